/*
 * List row for the calendar that shows either an event or a post. init inflates and binds the
 * views, gives the swipe content layout its action buttons, and sets the clamp to the action
 * area's width after the first layout. bindEvent or bindPost then fills in the title, date range
 * and bar colour. A tap on the content opens the detail screen for whichever item is bound. The
 * add and edit actions close the swipe first, then pass the event to the listener or open a dialog
 * through the fragment manager.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommEventContentActivity;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.fragment.AddEventNoteDialogFragment;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.hkgcommunity.R;

public class AaCommCalendarListItem extends FrameLayout {
    /**
     * One of these two is expected to be bound; onItemClick and getItemStartTime check event
     * first.
     */
    private AaCommRealmEvent event;
    private AaCommRealmPostSummary post;

    private OnAddListener addListener;

    private FragmentManager fragmentManager;

    View mLeftBar;

    TextView mTitleTextView;

    TextView mDateTextView;

    View mDivider;

    AaCommCalendarListContentLinearLayout mContentLayout;

    LinearLayout mActionLayout;

    View mAddActionBtn;

    View mEditActionBtn;

    public AaCommCalendarListItem(Context context) {
        super(context);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_aa_comm_calendar_list_item, this);

        ButterKnife.bind(this);

        // Limit the swipe distance to the width of the action buttons
        mActionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed after the first layout, so the clamp is set only once
                // and later width changes to the action area are not picked up.
                mActionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mContentLayout.setClampX(mActionLayout.getWidth());
            }
        });

        // Handing over the buttons lets taps in the revealed area reach them.
        mContentLayout.setEditBtn(mEditActionBtn);
        mContentLayout.setAddBtn(mAddActionBtn);
    }

    public AaCommCalendarListItem setOnAddListener(OnAddListener listener) {
        addListener = listener;
        return this;
    }

    public AaCommCalendarListItem setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
        return this;
    }

    public AaCommCalendarListItem bindEvent(AaCommRealmEvent item) {
        event = item;

        setTitle(item.getDescription());
        // The event's rate and weight are passed to the formatter as start and end.
        setDateRange(item.getRate(), item.getWeight());
        // Priority 10 or higher gets the my-events colour; 9 or lower gets the promotion colour.
        int barColorResource = item.getPriority() >= 10 ? R.color.aa_comm_calendar_list_item_my_events_bar : R.color.aa_comm_calendar_list_item_promotion_bar;
        setBarColor(ContextCompat.getColor(getContext(), barColorResource));

        return this;
    }

    public AaCommCalendarListItem bindPost(AaCommRealmPostSummary item) {
        post = item;

        setTitle(post.getDescription());
        // The post's max budget is passed as start and its min budget as end.
        setDateRange(post.getMaxBudget(), post.getMinBudget());
        setBarColor(ContextCompat.getColor(getContext(), R.color.aa_comm_calendar_list_item_promotion_bar));

        // Posts have no actions, so swiping is disabled
        mActionLayout.setVisibility(GONE);
        // A clamp of 0 keeps the content at left 0, so it cannot be swiped.
        mContentLayout.setClampX(0);

        return this;
    }

    public Double getItemStartTime() {
        if (event != null) {
            return event.getRate();
        } else if (post != null) {
            return post.getMaxBudget();
        }

        // Returns 0.0 when neither item has been bound.
        return 0.0d;
    }

    private AaCommCalendarListItem setTitle(String s) {
        mTitleTextView.setText(s);
        return this;
    }

    private AaCommCalendarListItem setBarColor(int color) {
        mLeftBar.setBackgroundColor(color);
        return this;
    }

    public AaCommCalendarListItem setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    private AaCommCalendarListItem setDateRange(double start, double end) {
        mDateTextView.setText(CalendarEventSync.formatEventTime(start, end));
        return this;
    }

    void onItemClick() {
        if (event != null) {
            Intent intent = new Intent(getContext(), AaCommEventContentActivity.class);
            // The event's title is sent as the event id extra; for posts, the name is sent
            // instead.
            intent.putExtra("EXTRA_EVENT_ID", event.getTitle());
            getContext().startActivity(intent);
        } else if (post != null) {
            Intent intent = new Intent(getContext(), AaCommPostContentActivity.class);
            intent.putExtra("EXTRA_POST_ID", post.getName());
            getContext().startActivity(intent);
        }
    }

    void onAddActionBtnClick() {
        // The swipe closes before the listener is notified.
        mContentLayout.close();

        if (addListener != null) {
            // The listener gets the event field, which is null when only a post is bound.
            addListener.onAdd(event);
        }
    }

    void onEditActionBtnClick() {
        mContentLayout.close();

        // This needs a bound event and a fragment manager set beforehand; the dialog is shown with
        // an empty tag.
        AddEventNoteDialogFragment.newInstance(event.getTitle()).show(fragmentManager, "");
    }

    public interface OnAddListener {
        void onAdd(AaCommRealmEvent event);
    }
}
