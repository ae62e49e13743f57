/*
 * Binds the month-view fragment's views. bind finds each required view in the source by resource
 * id, casts it and stores it in the target's package-visible field. It also wires the time-slot
 * info icon to call showTimeSlotInfoDialog. unbind nulls the five stored view fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class SchedulerMonthViewFragment$$ViewBinder<T extends SchedulerMonthViewFragment>
implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout lacking
    // any of these views breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.scheduler_month_view_avatar_imageview,
        "field \'mAvatarImageView\'");
    target.mAvatarImageView = finder.castView(view, R.id.scheduler_month_view_avatar_imageview,
        "field \'mAvatarImageView\'");
    view = finder.findRequiredView(source, R.id.scheduler_month_view_name_textview,
        "field \'mNameTextView\'");
    target.mNameTextView = finder.castView(view, R.id.scheduler_month_view_name_textview,
        "field \'mNameTextView\'");
    view = finder.findRequiredView(source, R.id.scheduler_month_view_desc_textview,
        "field \'mDescTextView\'");
    target.mDescTextView = finder.castView(view, R.id.scheduler_month_view_desc_textview,
        "field \'mDescTextView\'");
    view = finder.findRequiredView(source, R.id.scheduler_month_view_calendarview,
        "field \'mMaterialCalendarView\'");
    target.mMaterialCalendarView = finder.castView(view, R.id.scheduler_month_view_calendarview,
        "field \'mMaterialCalendarView\'");
    view = finder.findRequiredView(source, R.id.scheduler_month_view_date_desc_textview,
        "field \'mDateDescTextView\'");
    target.mDateDescTextView = finder.castView(view, R.id.scheduler_month_view_date_desc_textview,
        "field \'mDateDescTextView\'");
    // The info icon is never stored in a field; only its click is bound, so unbind has nothing of
    // its own to clear.
    view = finder.findRequiredView(source, R.id.scheduler_month_view_time_info_imageview,
        "method \'showTimeSlotInfoDialog\'");
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View clickedView) {
          target.showTimeSlotInfoDialog();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the calendar field is what lets the fragment's isViewReady turn away loader and task
    // results that arrive after the view is gone.
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mDescTextView = null;
    target.mMaterialCalendarView = null;
    target.mDateDescTextView = null;
  }
}
