/*
 * Binds the fragment's content layout, submit button and finish text view from the inflated
 * layout, and wires the submit button's clicks to submit(). bind must run before any of those
 * fields are used, and unbind clears them so the fragment no longer references the views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class QuestionnaireFormFragment$$ViewBinder<T extends QuestionnaireFormFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the last argument only names the field for
        // that error message.
        view = (View) finder.findRequiredView(source, R.id.questionnaire_form_content_layout, "field 'mContentLayout'");
        target.mContentLayout = (LinearLayout) finder.castView(view, R.id.questionnaire_form_content_layout, "field 'mContentLayout'");
        view = (View) finder.findRequiredView(source, R.id.questionnaire_form_submit_button, "field 'mSubmitButton' and method 'submit'");
        target.mSubmitButton = view;
        // Clicks that arrive in quick succession are dropped, so one burst of taps calls submit()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.questionnaire_form_finish_textview, "field 'mFinishTextView'");
        target.mFinishTextView = (TextView) finder.castView(view, R.id.questionnaire_form_finish_textview, "field 'mFinishTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mContentLayout = null;
        target.mSubmitButton = null;
        target.mFinishTextView = null;
    }
}
