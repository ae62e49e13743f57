/*
 * Connects the question fragment's layout to its fields and click handlers. bind looks up each
 * view in the inflated source, casts it to the field's type and, for the bottom-bar buttons,
 * attaches listeners that call back into the fragment. unbind clears the same fields once the view
 * is torn down. The fragment must declare these fields and handler methods without private access
 * so this class can reach them.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * Works for the fragment class and its subclasses. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls use it.
 */
public class TrainingQuizQuestionFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.TrainingQuizQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed layout id shows up at bind time.
    view = finder.findRequiredView(source, R.id.training_quiz_question_bottom_bar_next_imageview, "field 'mNextImageView' and method 'onNextClick'");
    // castView fails with the description if the view is not an ImageView, which guards a layout
    // change to another widget type.
    target.mNextImageView = finder.castView(view, R.id.training_quiz_question_bottom_bar_next_imageview, "field 'mNextImageView'");
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap moves
    // forward only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.training_quiz_question_bottom_bar_previous_imageview, "field 'mPreviousImageView' and method 'onPreviousClick'");
    target.mPreviousImageView = finder.castView(view, R.id.training_quiz_question_bottom_bar_previous_imageview, "field 'mPreviousImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClick();
      }
    });
    view = finder.findRequiredView(source, R.id.training_quiz_question_bottom_bar_remain_time_textview, "field 'mRemainTimeTextView'");
    target.mRemainTimeTextView = finder.castView(view, R.id.training_quiz_question_bottom_bar_remain_time_textview, "field 'mRemainTimeTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_header_question_textview, "field 'mQuestionTextView'");
    target.mQuestionTextView = finder.castView(view, R.id.training_quiz_question_header_question_textview, "field 'mQuestionTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_box_layout, "field 'mAnswerBoxLayout'");
    // The field is typed as a plain View, so no cast is needed.
    target.mAnswerBoxLayout = view;
    view = finder.findRequiredView(source, R.id.training_quiz_question_header_exam_name_textview, "field 'mExamNameTextView'");
    target.mExamNameTextView = finder.castView(view, R.id.training_quiz_question_header_exam_name_textview, "field 'mExamNameTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_radio_group, "field 'mAnswerRadioGroup'");
    target.mAnswerRadioGroup = finder.castView(view, R.id.training_quiz_question_answer_radio_group, "field 'mAnswerRadioGroup'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_box_answer_textview, "field 'mAnswerBoxAnswerTextView'");
    target.mAnswerBoxAnswerTextView = finder.castView(view, R.id.training_quiz_question_answer_box_answer_textview, "field 'mAnswerBoxAnswerTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_box_question_id_info_textview, "field 'mAnswerBoxQuestionIdInfoTextView'");
    target.mAnswerBoxQuestionIdInfoTextView = finder.castView(view, R.id.training_quiz_question_answer_box_question_id_info_textview, "field 'mAnswerBoxQuestionIdInfoTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_box_chapter_info_textview, "field 'mAnswerBoxChapterInfoTextView'");
    target.mAnswerBoxChapterInfoTextView = finder.castView(view, R.id.training_quiz_question_answer_box_chapter_info_textview, "field 'mAnswerBoxChapterInfoTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_scrollview, "field 'mQuestionAnswerScrollView'");
    target.mQuestionAnswerScrollView = finder.castView(view, R.id.training_quiz_question_scrollview, "field 'mQuestionAnswerScrollView'");
    view = finder.findRequiredView(source, R.id.training_quiz_question_answer_box_question_id_textview, "field 'mAnswerBoxQuestionIdTextView'");
    target.mAnswerBoxQuestionIdTextView = finder.castView(view, R.id.training_quiz_question_answer_box_question_id_textview, "field 'mAnswerBoxQuestionIdTextView'");
    // The menu and font buttons are looked up only to attach click handlers. No field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.training_quiz_question_bottom_bar_menu_imageview, "method 'onMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    view = finder.findRequiredView(source, R.id.training_quiz_question_bottom_bar_font_imageview, "method 'onFontClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The listeners stay on the views, which are discarded
    // along with the fragment's view.
    target.mNextImageView = null;
    target.mPreviousImageView = null;
    target.mRemainTimeTextView = null;
    target.mQuestionTextView = null;
    target.mAnswerBoxLayout = null;
    target.mExamNameTextView = null;
    target.mAnswerRadioGroup = null;
    target.mAnswerBoxAnswerTextView = null;
    target.mAnswerBoxQuestionIdInfoTextView = null;
    target.mAnswerBoxChapterInfoTextView = null;
    target.mQuestionAnswerScrollView = null;
    target.mAnswerBoxQuestionIdTextView = null;
  }
}
