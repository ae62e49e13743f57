/*
 * Shows share targets produced by the SHARE hook, keeps only those that support the requested
 * share type, and shares through the one the user taps. getProjection sets up the toolbar, reads
 * the arguments and fills the container. If exactly one target survives, it shares at once and
 * closes the activity. A ResetMarker arriving on the subscription stream also closes the activity.
 */
package com.galvinia.soltenor.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import butterknife.ButterKnife;

import com.galvinia.soltenor.event.ResetMarker;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.ShareHook;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShareToFragment extends BaseFragment {
    LinearLayout mItemLayout;

    /**
     * Copied from the arguments by onNotFound; shareType decides which items are shown, and all
     * three values are handed to shareToContacts.
     */
    private int shareType;
    private String shareText;
    private Uri shareMediaUri;

    private ShareHook shareHook;

    public static ShareToFragment newInstance(int type, String text, Uri uri) {
        ShareToFragment f = new ShareToFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SHARE_TYPE", type);
        bundle.putString("EXTRA_SHARE_TEXT", text);
        bundle.putParcelable("EXTRA_SHARE_MEDIA_URI", uri);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_to, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.share_to_title);
        getHostActivity().getToolBarHandler().hideRightButtons();
        getHostActivity().getToolBarHandler().showLeftButton();
        shareHook = (ShareHook) HookRegistry.createHook("SHARE");
        // The arguments must be read before populateItems, because isShareTypeSupported filters by
        // shareType.
        onNotFound();
        populateItems();
        autoShareSingleItem();
    }

    private void onNotFound() {
        shareType = getArguments().getInt("EXTRA_SHARE_TYPE");
        shareText = getArguments().getString("EXTRA_SHARE_TEXT");
        shareMediaUri = getArguments().getParcelable("EXTRA_SHARE_MEDIA_URI");
    }

    private void populateItems() {
        List<View> itemList = shareHook.createShareItems(getContext(), mItemLayout);
        for (View item : itemList) {
            // Unsupported items are never added, so the container's child count equals the number
            // of usable targets.
            if (shareHook.isShareTypeSupported(item, shareType)) {
                item.setOnClickListener(itemClickListener);
                mItemLayout.addView(item);
            }
        }
    }

    private void autoShareSingleItem() {
        int childs = mItemLayout.getChildCount();
        // For example, three created items with one supporting the type leave one child, which is
        // shared immediately before finish. With zero children, or two or more, the screen stays
        // open for the user.
        if (childs == 1) {
            shareThroughItem(mItemLayout.getChildAt(0));
            getActivity().finish();
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when populateItems attaches it.
     * Every item shares this listener, and the tapped view identifies the target.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shareThroughItem(v);
        }
    };

    private void shareThroughItem(View item) {
        shareHook.shareToContacts(item, shareType, shareText, shareMediaUri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> stream) {
        return stream.subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof ResetMarker) {
                            onShareCompleted((ResetMarker)o);
                        }
                    }
                });
    }

    private void onShareCompleted(ResetMarker e) {
        // A marker can arrive after the fragment is detached; without a context it is ignored and
        // nothing is finished.
        if (getContext() == null) {
            return;
        }
        getActivity().finish();
    }
}
