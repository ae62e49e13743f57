/*
 * Lists news messages from one chat so the user can pick one to share content into. getProjection
 * reads the arguments, attaches an empty adapter and restarts loader 0. That loader's cursor over
 * the message attachment URI is filtered by type, expiry and chat ID, and onLoadFinished hands the
 * cursor to the adapter. Confirming a tapped item opens that news in full with the share payload,
 * closes this activity and broadcasts a ResetMarker.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ShareToNewsAdapter;
import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ResetMarker;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.galvinia.soltenor.loaderQuery.cursor.MessageStatusReader;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;

public class ShareToNewsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {
    ListView mListView;

    private int shareType;
    private String shareText;
    private Uri shareMediaUri;
    /**
     * Matched as a substring of the message chat ID column, not compared for equality.
     */
    private String newsChatId;

    private ShareToNewsAdapter newsAdapter;

    public static ShareToNewsFragment newInstance(int type, String text, Uri uri, String chatId) {
        ShareToNewsFragment f = new ShareToNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SHARE_TYPE", type);
        bundle.putString("EXTRA_SHARE_TEXT", text);
        bundle.putParcelable("EXTRA_SHARE_MEDIA_URI", uri);
        bundle.putString("EXTRA_NEWS_CHAT_ID", chatId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_to_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButtons();
        onNotFound();
        newsAdapter = new ShareToNewsAdapter();
        mListView.setAdapter(newsAdapter);
        // restartLoader discards any earlier loader 0, so the query always uses the current
        // newsChatId.
        getLoaderManager().restartLoader(0, null, this);
    }

    private void onNotFound() {
        shareType = getArguments().getInt("EXTRA_SHARE_TYPE");
        shareText = getArguments().getString("EXTRA_SHARE_TEXT");
        shareMediaUri = getArguments().getParcelable("EXTRA_SHARE_MEDIA_URI");
        newsChatId = getArguments().getString("EXTRA_NEWS_CHAT_ID");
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
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only ID 0 is known; any other ID yields null.
        switch (id) {
            case 0:
                return createNewsLoader();
        }
        return null;
    }

    private Loader<Cursor> createNewsLoader() {
        // The chat ID clause is appended after the shared filter, so its argument must be the last
        // element of the argument array.
        String selection = MessageQueries.typeAndExpiryFilter + " and " +
                "message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " like ?";
        String[] args = MessageQueries.buildArgs();
        // For example, if buildArgs returns two values, newArgs has length 3: indices 0 and 1 are
        // copied, and index 2 gets the pattern, such as %42% for chat ID 42, which matches any
        // chat ID containing 42.
        String[] newArgs = new String[args.length + 1];
        System.arraycopy(args, 0, newArgs, 0, args.length);
        newArgs[newArgs.length - 1] = "%" + newsChatId + "%";
        return new CursorLoader(
                getContext(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                MessageStatusReader.getProjection(),
                selection,
                newArgs,
                MessageQueries.sortOrder);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // This narrows the raw LoaderCallbacks signature; only Cursor loaders are created, so the
        // casts hold.
        onNewsLoaded((Loader<Cursor>)loader, (Cursor)data);
    }

    public void onNewsLoaded(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 0:
                // Results from any other loader ID are ignored.
                newsAdapter.loadCursor(data);
        }
    }

    /**
     * Nothing is done on reset, and the adapter is not told about it.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void onItemClick(int position) {
        // The row is fetched from the list, so this cast depends on the adapter returning NewsItem
        // objects. Its authorName fills the confirmation text.
        final NewsItem item = (NewsItem)mListView.getItemAtPosition(position);
        String message = getString(R.string.share_to_news_confirm_share, item.authorName);
        getHostActivity().getDialogHelper().showConfirmDialog(message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoltenorHelper.openNewsDetailFull(getContext(), false, false, false, item.title,
                        false, null, null, shareType, shareText, shareMediaUri);
                getActivity().finish();
                // Finish comes before the dispatch; ResetMarker is the event ShareToFragment
                // reacts to by finishing its own activity.
                SoltenorApp.getInstance().getEventBus().dispatchEvent(new ResetMarker());
            }
        });
    }
}
