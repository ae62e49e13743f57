/*
 * Default answers for the news detail and vote screens, which subclasses can override. The title
 * passes through unchanged, and the toolbar, view and listener callbacks do nothing. Most feature
 * switches return true; vote closing, multi-choice, comment hiding and canVote return false. The
 * message and layout lookups return fixed resources whatever the key.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.fragment.NewsDetailFragment;
import com.galvinia.soltenor.ui.ToolBarHandler;
import com.hkgcommunity.R;

public class NewsUiHook extends BaseHook {
    public String transformTitle(String title) {
        return title;
    }

    public void configureToolBar(ToolBarHandler handler, Fragment fragment) {
        // Hook may configure toolbar behavior
    }

    public void configureToolBarWithTitle(ToolBarHandler handler, Fragment fragment, String title) {
        // Hook may configure toolbar with a custom title
    }

    public void decorateView(String key, View view) {
        // Hook may decorate item view
    }

    public void decorateLayout(String key, LinearLayout layout) {
        // Hook may decorate item layout
    }

    public boolean isVoteEnabled() {
        return true;
    }

    public String getPlaceholderText(Context context) {
        return "";
    }

    /**
     * Returns false for every key and selection, so a screen that needs voting to be allowed
     * depends on a subclass overriding this.
     */
    public boolean canVote(String key, String[] selected) {
        return false;
    }

    /**
     * The key is ignored here, and each key-taking resource lookup in this class returns the same
     * resource for every key.
     */
    public int getAlreadyVotedRes(String key) {
        return R.string.vote_detail_vote_already;
    }

    public boolean isCommentsHidden() {
        return false;
    }

    public int getExpiredRes(String key) {
        return R.string.vote_detail_expired;
    }

    public boolean isShareEnabled() {
        return true;
    }

    public int getSuccessRes(String key) {
        return R.string.vote_detail_vote_success;
    }

    public boolean isVoteResultVisible() {
        return true;
    }

    public boolean isAnswerSelectable() {
        return true;
    }

    public int getAnswerLayoutRes(String key) {
        return R.layout.view_vote_answer;
    }

    public boolean isVoteClosed() {
        return false;
    }

    public String getVoteTitle() {
        return "";
    }

    public boolean isPercentShown() {
        return true;
    }

    /**
     * count picks the plural form, and both values fill the format string in order, percentage
     * first and then count. For count 3 and percentage 42.5f, the quantity string receives (42.5f,
     * 3) and uses the form matching 3.
     */
    public String formatVotePercent(Context context, int count, float percentage) {
        int plural = R.plurals.vote_detail_vote_percent_count;

        return context.getResources().getQuantityString(plural, count, percentage, count);
    }

    public boolean isResultVisible() {
        return true;
    }

    public boolean isAnonymousAllowed() {
        return true;
    }

    public boolean isMultiChoice() {
        return false;
    }

    public void attachListener(Context context, NewsDetailFragment.NewsDetailInfo newsDetail) {
        // Allow hooks to attach listeners to news detail info
    }
}
