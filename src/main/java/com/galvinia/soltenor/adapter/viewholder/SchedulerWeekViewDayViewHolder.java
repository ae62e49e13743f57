/*
 * Shows a day header for one LastSeenItem, turning its timestamp into a day-of-month number and a
 * weekday label. Unlike the BaseViewHolder subclasses, this holder binds its views in its
 * constructor. setItem must be called before updateDate.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.LastSeenItem;
import com.hkgcommunity.R;

import java.util.Calendar;

public class SchedulerWeekViewDayViewHolder extends RecyclerView.ViewHolder {
	
    TextView mWeekdayTextView;
    
	TextView mNumberTextView;
    
	private LastSeenItem item;

	public SchedulerWeekViewDayViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
	
	public SchedulerWeekViewDayViewHolder setItem(LastSeenItem item) {
		this.item = item;
		return this;
	}
	
	private LastSeenItem getItem() {
		return item;
	}
	
    /**
     * Calendar.getInstance uses the device's default time zone, so the same timestamp can fall on
     * a different day on another device.
     */
    public void updateDate() {
    	try {
    		Calendar cal = Calendar.getInstance();
    		cal.setTimeInMillis(getItem().timestamp);
    		
    		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
    		int day = cal.get(Calendar.DAY_OF_MONTH);
    		
    		mNumberTextView.setText(Integer.toString(day));
    		mWeekdayTextView.setText(getWeekdayLabel(weekDay));
    	} catch (NumberFormatException e) {
    		CommonLogger.logException(e);
    		mNumberTextView.setText("");
    		mWeekdayTextView.setText("");
    	}
    }
    
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so the label index is one less; for example,
     * Wednesday (4) reads labels[3]. If the array is shorter, the error is logged and an empty
     * label is returned.
     */
    private String getWeekdayLabel(int dayOfWeek) {
    	String[] labels = itemView.getResources().getStringArray(R.array.SchedulerWeekDayLabels);
    	
    	try {
    	    return labels[dayOfWeek - 1];
        } catch (ArrayIndexOutOfBoundsException e) {
            CommonLogger.logException(e);
            return "";
        }
    }
}
