/*
 * Shows one calendar event in a profile list, reusing the calendar list-item layout with its
 * action area hidden and its divider shown. Chained setters fill the title and date range and
 * record the event id. A click on the content layout, wired by the binder, opens
 * AaCommEventContentActivity with that id.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommEventContentActivity;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.hkgcommunity.R;

public class AaCommProfileEventItem extends RelativeLayout {

  View mActionLayout;
  AaCommCalendarListContentLinearLayout mContentLayout;
  TextView mTitleTextView;
  TextView mDateTextView;
  View mDivider;

  private String eventId;

  public AaCommProfileEventItem(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_aa_comm_calendar_list_item, this);
    ButterKnife.bind(this);
    mActionLayout.setVisibility(View.GONE);
    mDivider.setVisibility(View.VISIBLE);
  }

  public AaCommProfileEventItem setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  public AaCommProfileEventItem setTitle(String title) {
    mTitleTextView.setText(title);
    return this;
  }

  /**
   * Both epoch values go unchanged to CalendarEventSync.formatEventTime, which builds the whole
   * displayed string.
   */
  public AaCommProfileEventItem setDateRange(double startTimeEpoch, double endTimeEpoch) {
    mDateTextView.setText(CalendarEventSync.formatEventTime(startTimeEpoch, endTimeEpoch));
    return this;
  }

  /**
   * Package-private so the binder's click listener can call it. There is no empty check here, so
   * the extra carries null if setEventId was never called.
   */
  void onItemClick() {
    Intent startIntent = new Intent(getContext(), AaCommEventContentActivity.class);
    startIntent.putExtra("EXTRA_EVENT_ID", eventId);
    getContext().startActivity(startIntent);
  }
}
