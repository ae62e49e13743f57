/*
 * Renders a single vote option whose id arrives in the arguments, taking its image, HTML body and
 * order from SoltenorHelper's current vote. onActivityCreated sorts the options, finds the one
 * with the argument id, hides the arrow on the side that has no neighbour, loads the first image
 * and shows the body in a WebView inflated from a stub. A tick tap posts a LabelEnabled event
 * asking for the opposite state, and setSelected writes the new state both to the tick and to the
 * arguments, where a recreated view reads it back.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.event.LabelEnabled;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * Shows one option of the current vote: its image, its HTML body and a tick. Content comes from
 * SoltenorHelper's current vote, not from the arguments.
 */
public class VoteDetailV2OptionDetailItemFragment extends Fragment {

    /**
     * Last HTML handed to the WebView; onDestroyView clears it so the new WebView of a recreated
     * view always loads.
     */
    private String lastHtml;
    /**
     * Set only when onActivityCreated finds the option; onTickClick and getOptionId read it.
     */
    private VoteResponseV2.Option selectedOption;

    /**
     * Option id, selection and tick visibility travel in the arguments bundle; the content itself
     * is read later from the current vote.
     */
    public static VoteDetailV2OptionDetailItemFragment newInstance(final String optionId,
                                                                   final boolean isSelected,
                                                                   final boolean isHideVoteTick) {
        Bundle args = new Bundle();
        args.putString("EXTRA_OPTION_ID", optionId);
        args.putBoolean("EXTRA_IS_SELECTED", isSelected);
        args.putBoolean("EXTRA_IS_HIDE_VOTE_TICK", isHideVoteTick);

        VoteDetailV2OptionDetailItemFragment fragment = new VoteDetailV2OptionDetailItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vote_detail_v2_option_detail_item, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs after the views are bound; it returns early and leaves the views as inflated when there
     * is no current vote or no option with the argument id.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VoteResponseV2 currentVote = SoltenorHelper.getCurrentVote();
        if (currentVote == null) {
            return;
        }

        VoteResponseV2.Option option = null;
        List<VoteResponseV2.Option> options = currentVote.options;
        // Sorts the vote's own option list in place by ascending order, so the index checks below
        // follow display position; e.g. orders 3, 1, 2 become 1, 2, 3 and the option with order 1
        // sits at index 0.
        Collections.sort(options, (option1, option2) -> option1.order - option2.order);
        for (VoteResponseV2.Option optionEntry : options) {
            if (optionEntry.option_id.equals(getArguments().getString("EXTRA_OPTION_ID"))) {
                option = optionEntry;
                break;
            }
        }
        if (option == null) {
            return;
        }
        selectedOption = option;

        // A vote with one option is both first and last, so both arrows are hidden.
        if (options.indexOf(option) == 0) {
            mLeftArrowImageView.setVisibility(View.INVISIBLE);
        }
        if (options.indexOf(option) == options.size() - 1) {
            mRightArrowImageView.setVisibility(View.INVISIBLE);
        }

        String[] images = getImageUrls(option);
        // Only the first URL is shown; with no images the image view and the dummy tick are both
        // collapsed.
        if (images.length > 0) {
            Picasso.with(getContext())
                    .load(ApiHelper.buildUrl(images[0], true))
                    .centerCrop()
                    .fit()
                    .into(mContentImageView);
            mContentImageView.setVisibility(View.VISIBLE);
        } else {
            mContentImageView.setImageResource(R.drawable.transparent_pixel);
            mContentImageView.setVisibility(View.GONE);
            mDummyTickImageView.setVisibility(View.GONE);
        }

        // A ViewStub can be inflated only once, which holds because this runs once for each
        // created view.
        WebView webView = (WebView) mWebviewStub.inflate();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Consume long clicks so no text selection is started
        webView.setOnLongClickListener(v -> true);
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        if (getActivity() instanceof SecureBaseActivity) {
            ((SecureBaseActivity) getActivity()).applyLocale();
        }
        String html = SoltenorHelper.wrapHtmlWithStyle(CompressUtils.nullToEmpty(option.html_content));
        // Skips loading when this same HTML was already loaded into the current view.
        if (!html.equals(lastHtml)) {
            lastHtml = html;
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }

        // Reads the selection from the arguments, which setSelected keeps up to date.
        mTickImageView.setSelected(getArguments().getBoolean("EXTRA_IS_SELECTED"));
        if (getArguments().getBoolean("EXTRA_IS_HIDE_VOTE_TICK")) {
            mTickImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Splits a comma-separated list without trimming; e.g. "a.jpg,b.jpg" gives two entries, while
     * null or empty gives none.
     */
    private String[] getImageUrls(final VoteResponseV2.Option option) {
        if (TextUtils.isEmpty(option.images)) {
            return new String[0];
        }
        return option.images.split(",");
    }

    /**
     * Posts the opposite of the tick's current state but leaves the tick as is; it changes only
     * when setSelected is called.
     */
    void onTickClick() {
        SoltenorApp.getInstance().getEventBus().post(new LabelEnabled(selectedOption.option_id, !mTickImageView.isSelected()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        lastHtml = null;
    }

    public String getOptionId() {
        return selectedOption.option_id;
    }

    /**
     * Writes to the arguments as well as the view so that a recreated view restores the state in
     * onActivityCreated; the view must be bound when this is called.
     */
    public void setSelected(final boolean isSelected) {
        getArguments().putBoolean("EXTRA_IS_SELECTED", isSelected);
        mTickImageView.setSelected(isSelected);
    }

    /**
     * Filled by the generated ViewBinder and set to null when onDestroyView unbinds.
     */
    ImageView mContentImageView;
    ImageView mTickImageView;
    ViewStub mWebviewStub;
    ImageView mLeftArrowImageView;
    ImageView mRightArrowImageView;
    View mDummyTickImageView;
}
