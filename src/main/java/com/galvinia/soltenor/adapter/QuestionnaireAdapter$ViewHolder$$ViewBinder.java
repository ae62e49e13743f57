/*
 * Binds the two views of a QuestionnaireAdapter row holder through ButterKnife: bind finds each
 * view by id, casts it and stores it on the holder's field, and unbind sets both fields back to
 * null.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class QuestionnaireAdapter$ViewHolder$$ViewBinder<T extends QuestionnaireAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks the id; the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.questionnaire_name_textview, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.questionnaire_name_textview, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.questionnaire_unread_count_bubble_imageview, "field 'bubbleImageView'");
        target.bubbleImageView = finder.castView(view, R.id.questionnaire_unread_count_bubble_imageview, "field 'bubbleImageView'");
    }

    @Override public void unbind(final T target) {
        target.nameTextView = null;
        target.bubbleImageView = null;
    }
}
