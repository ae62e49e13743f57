/*
 * Hosts one block of days in the week view as a ListView of user rows, and keeps every such
 * ListView scrolled to the same row. A static list collects each holder's ListView, and a static
 * position and offset remember the last scroll so that newly bound lists open there. Callers set
 * the cache, users, time range, day offset and count, slot map and scroll listener through the
 * chained setters, then call bindContent. bindContent builds the dates, attaches a new adapter,
 * restores the shared scroll and installs the sync listener. reset clears all shared state.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.SchedulerWeekViewTimeSlotListAdapter;
import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.fragment.cache.KeyedCache;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SchedulerWeekViewTimeSlotViewHolder extends RecyclerView.ViewHolder {
	
	/**
	 * Shared by every instance. A list is added in the constructor, and bindContent adds it again
	 * only if reset removed it.
	 */
	private static List<ListView> syncedListViews = new ArrayList<ListView>();
	
	private SchedulerWeekViewTimeSlotListAdapter adapter;
	
    ListView mListView;
    
	private KeyedCache slotLookup;
	
	private List<DepartmentItem> users;
	
	private long startTime;
	
	private long endTime;
	
	private int dayOffset;
	
	private int dayCount;
	
    private Map<String, TimeSlotData> slotMap;
    
    private AbsListView.OnScrollListener scrollListener;
    
    /**
     * Static so the last scroll position carries over to other holders. syncScroll writes it and
     * restoreScrollPosition reads it.
     */
    private static int scrollPosition;
    
    private static int scrollOffset;
	
	public SchedulerWeekViewTimeSlotViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		
		syncedListViews.add(mListView);
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setSlotLookup(KeyedCache slotLookup) {
		this.slotLookup = slotLookup;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setUsers(List<DepartmentItem> users) {
		this.users = users;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setStartTime(long startTime) {
		this.startTime = startTime;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setEndTime(long endTime) {
		this.endTime = endTime;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setDayOffset(int dayOffset) {
		this.dayOffset = dayOffset;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setDayCount(int dayCount) {
		this.dayCount = dayCount;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setSlotMap(Map<String, TimeSlotData> slotMap) {
		this.slotMap = slotMap;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotViewHolder setScrollListener(AbsListView.OnScrollListener listener) {
		this.scrollListener = listener;
		return this;
	}
	
	public void bindContent() {
		if (!syncedListViews.contains(mListView))
			syncedListViews.add(mListView);
		
		adapter = new SchedulerWeekViewTimeSlotListAdapter();
		
		List<String> dates = buildDates();
		adapter.setData(slotLookup, users, dates, slotMap);
		mListView.setAdapter(adapter);
		
		restoreScrollPosition();
		
		attachScrollListener();
	}
	
	private void attachScrollListener() {
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				SchedulerWeekViewTimeSlotViewHolder.syncScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				// Syncing runs before the caller's listener. scrollListener is called
				// unconditionally, so it must be set before scrolling starts.
				scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
		});
	}
	
	private void restoreScrollPosition() {
		mListView.setSelectionFromTop(scrollPosition, scrollOffset);
	}
	
	private List<String> buildDates() {
		List<String> dates = new ArrayList<String>(this.dayCount);
		
		// Skips dayOffset blocks of dayCount days each. For example, offset 2 with 5 days starts
		// 10 days after startTime. The L suffixes keep the millisecond arithmetic in long.
		long firstDayTime = this.startTime + (this.dayOffset * this.dayCount * 24L * 60L * 60L * 1000L);
		
		for (int i=0; i<this.dayCount; i++) {
			long time = firstDayTime + (i * 24L * 60L * 60L * 1000L);
			
			// Dates after endTime are dropped, so the last block can hold fewer than dayCount
			// dates.
			if (time > this.endTime)
				break;
			
			dates.add(DateTimeUtils.formatDate(time, "yyyy-MM-dd"));
		}
		
		return dates;
	}
	
	/**
	 * Moves every other registered ListView to the source's first visible row and that row's top
	 * offset, skipping lists already at that position, then records both values for later
	 * restores. A null or empty source view does nothing.
	 */
	public static void syncScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((view == null) || (view.getChildCount() == 0))
			return;
		
		for (ListView lv : SchedulerWeekViewTimeSlotViewHolder.syncedListViews) {
			if (lv != null && lv != view) {
				boolean isSameFirstVisibleItem = (lv.getFirstVisiblePosition() == firstVisibleItem);
				boolean isSameTop = (lv.getChildAt(0) != null && 
						lv.getChildAt(0).getTop() == view.getChildAt(0).getTop());
				
				boolean isSameScrollPosition = (isSameFirstVisibleItem && isSameTop);
				if (!isSameScrollPosition)
					lv.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop());
			}
		}
		
		SchedulerWeekViewTimeSlotViewHolder.scrollPosition = firstVisibleItem;
		SchedulerWeekViewTimeSlotViewHolder.scrollOffset = view.getChildAt(0).getTop();
	}
	
	public static void reset() {
		syncedListViews.clear();
		
		scrollPosition = 0;
		scrollOffset = 0;
	}
}
