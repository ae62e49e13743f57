/*
 * Connects TrainingResultFragment to its inflated layout. bind looks up six required views by id,
 * casts each to the type of the matching fragment field and stores it there. It then attaches tap
 * handlers to two text views; these forward to the fragment's wrong-question and all-question
 * review methods. unbind nulls the six view fields so the fragment keeps no views once its layout
 * is gone; it only makes sense after bind, since the fields are set there.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class TrainingResultFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.TrainingResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of its target, so a missing view, or one of the wrong type,
    // fails with a message naming the field or method it was meant for.
    view = finder.findRequiredView(source, R.id.training_result_exam_name_textview, "field 'mExamNameTextView'");
    target.mExamNameTextView = finder.castView(view, R.id.training_result_exam_name_textview, "field 'mExamNameTextView'");
    view = finder.findRequiredView(source, R.id.training_result_correct_number_stat_textview, "field 'mCorrectNumberStatTextView'");
    target.mCorrectNumberStatTextView = finder.castView(view, R.id.training_result_correct_number_stat_textview, "field 'mCorrectNumberStatTextView'");
    view = finder.findRequiredView(source, R.id.training_result_correct_percentage_stat_textview, "field 'mCorrectPercentageStatTextView'");
    target.mCorrectPercentageStatTextView = finder.castView(view, R.id.training_result_correct_percentage_stat_textview, "field 'mCorrectPercentageStatTextView'");
    view = finder.findRequiredView(source, R.id.training_result_state_textview, "field 'mResultStateTextView'");
    target.mResultStateTextView = finder.castView(view, R.id.training_result_state_textview, "field 'mResultStateTextView'");
    view = finder.findRequiredView(source, R.id.training_result_state_imageview, "field 'mResultStateImageView'");
    target.mResultStateImageView = finder.castView(view, R.id.training_result_state_imageview, "field 'mResultStateImageView'");
    view = finder.findRequiredView(source, R.id.training_result_result_group, "field 'mResultGroup'");
    target.mResultGroup = finder.castView(view, R.id.training_result_result_group, "field 'mResultGroup'");
    view = finder.findRequiredView(source, R.id.training_result_show_wrong_questions_textview, "method 'onShowWrongQuestionsClick'");
    // The debouncing listener collapses rapid repeated taps into a single call, so a quick double
    // tap does not start two review screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowWrongQuestionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.training_result_show_all_questions_textview, "method 'onShowAllQuestionsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllQuestionsClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind are left on the views.
    target.mExamNameTextView = null;
    target.mCorrectNumberStatTextView = null;
    target.mCorrectPercentageStatTextView = null;
    target.mResultStateTextView = null;
    target.mResultStateImageView = null;
    target.mResultGroup = null;
  }
}
