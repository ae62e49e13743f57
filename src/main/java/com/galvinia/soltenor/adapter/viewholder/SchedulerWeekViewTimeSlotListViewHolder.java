/*
 * Shows one user's row in the week view's time-slot grid: up to five text cells, one per date,
 * each labelled with the time slot found for that date. The owner passes in the shared cache, user
 * list, dates and slot map through the chained setters before bindView runs. bindView then picks
 * the user at position getStart.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.fragment.cache.DayEntry;
import com.galvinia.soltenor.fragment.cache.KeyedCache;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.hkgcommunity.R;

import java.util.List;
import java.util.Map;

public class SchedulerWeekViewTimeSlotListViewHolder extends BaseViewHolder<Void> {
	
    LinearLayout mRootLayout;
    
    TextView mTextView1;
    
    TextView mTextView2;
    
    TextView mTextView3;
    
    TextView mTextView4;
    
    TextView mTextView5;
	
    /**
     * Indexed by date position, so cell i shows the slot for dates.get(i).
     */
    private TextView[] slotViews;
    
	private KeyedCache slotLookup;
	
	private List<DepartmentItem> users;
	
	private List<String> dates;
    
    private Map<String, TimeSlotData> slotMap;
    
	@Override
	protected void onViewInflated() {
		super.onViewInflated();
		
		slotViews = new TextView[5];
		slotViews[0] = mTextView1;
		slotViews[1] = mTextView2;
		slotViews[2] = mTextView3;
		slotViews[3] = mTextView4;
		slotViews[4] = mTextView5;
	}

	public SchedulerWeekViewTimeSlotListViewHolder setSlotLookup(KeyedCache slotLookup) {
		this.slotLookup = slotLookup;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotListViewHolder setUsers(List<DepartmentItem> users) {
		this.users = users;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotListViewHolder setDates(List<String> dates) {
		this.dates = dates;
		return this;
	}
	
	public SchedulerWeekViewTimeSlotListViewHolder setSlotMap(Map<String, TimeSlotData> slotMap) {
		this.slotMap = slotMap;
		return this;
	}
    
	@Override
	public void bindView() {
		// The user's parentId, not its id, is the key looked up in slotLookup for every date.
		DepartmentItem user = users.get(getStart());
		
		bindSlots(user.parentId);
	        
		int backgroundColor = SchedulerDateUtils.getRowBackgroundColor(getItemView().getContext(), getStart());
		mRootLayout.setBackgroundColor(backgroundColor);
	}
	
	private void bindSlots(String timeSlot) {
		// With no dates, every cell becomes INVISIBLE and keeps its space. Unused trailing cells
		// further down become GONE instead.
		if (this.dates == null) {
    		for (TextView slot_view : slotViews)
    	        slot_view.setVisibility(View.INVISIBLE);
    		
    		return;
    	}
    	
    	for (int i=0; i<this.dates.size(); i++) {
    		// The lookup has two steps. The cache maps date and key to a DayEntry, and that
    		// entry's time slot id is then looked up in slotMap. A miss at either step leaves the
    		// cell text null, so the cell shows empty.
    		DayEntry entry = slotLookup.get(this.dates.get(i), timeSlot);
    		
    		String cellLabel = null;
    		if (entry != null) {
    			TimeSlotData slot = slotMap.get(entry.getTimeSlotId());
    			if (slot != null)
    			    cellLabel = slot.getLabel();
    		}
    		
    		slotViews[i].setText(cellLabel);
    		slotViews[i].setVisibility(View.VISIBLE);
    	}
    	
    	// For example, with three dates, cells 0 to 2 are filled and visible, and cells 3 and 4
    	// collapse.
    	for (int i=this.dates.size(); i<this.slotViews.length; i++)
    		this.slotViews[i].setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
		return R.layout.view_scheduler_week_view_time_slot_user_row_item;
	}
}
