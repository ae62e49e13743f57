/*
 * Looks up eight views in the fragment's layout by resource id and assigns each to the matching
 * package-visible field of the target VoteDetailFragment. unbind sets those same eight fields back
 * to null. The fragment reaches bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two calls.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailFragment$$ViewBinder<T extends VoteDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when an id is absent, and the quoted
        // field description is what appears in that failure message; castView then casts to the
        // field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.vote_detail_name_textview, "field 'mNameTextView'");
        target.mNameTextView = finder.castView(view, R.id.vote_detail_name_textview, "field 'mNameTextView'");
        view = finder.findRequiredView(source, R.id.vote_detail_date_textview, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.vote_detail_date_textview, "field 'mDateTextView'");
        view = finder.findRequiredView(source, R.id.vote_detail_avatar_imageview, "field 'mAvatarImageView'");
        target.mAvatarImageView = finder.castView(view, R.id.vote_detail_avatar_imageview, "field 'mAvatarImageView'");
        view = finder.findRequiredView(source, R.id.vote_detail_content_textview, "field 'mContentTextView'");
        target.mContentTextView = finder.castView(view, R.id.vote_detail_content_textview, "field 'mContentTextView'");
        view = finder.findRequiredView(source, R.id.vote_detail_answer_result_layout, "field 'mAnswerAndResultLayout'");
        target.mAnswerAndResultLayout = finder.castView(view, R.id.vote_detail_answer_result_layout, "field 'mAnswerAndResultLayout'");
        view = finder.findRequiredView(source, R.id.vote_detail_already_voted_textview, "field 'mAlreadyVotedTextView'");
        target.mAlreadyVotedTextView = finder.castView(view, R.id.vote_detail_already_voted_textview, "field 'mAlreadyVotedTextView'");
        view = finder.findRequiredView(source, R.id.vote_detail_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.vote_detail_scrollview, "field 'mScrollView'");
        // The stub is stored as a ViewStub; the fragment inflates it into a WebView on demand, so
        // this field keeps pointing at the stub itself.
        view = finder.findRequiredView(source, R.id.vote_detail_content_webview_stub, "field 'mContentWebviewStub'");
        target.mContentWebviewStub = finder.castView(view, R.id.vote_detail_content_webview_stub, "field 'mContentWebviewStub'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the destroyed view
        // hierarchy; code that runs afterwards sees null for all eight views.
        target.mNameTextView = null;
        target.mDateTextView = null;
        target.mAvatarImageView = null;
        target.mContentTextView = null;
        target.mAnswerAndResultLayout = null;
        target.mAlreadyVotedTextView = null;
        target.mScrollView = null;
        target.mContentWebviewStub = null;
    }
}
