/*
 * Holds DepartmentItem rows handed in from outside and binds each one through
 * SchedulerWeekViewContactsViewHolder; setItems and clearItems replace the contents and redraw.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.SchedulerWeekViewContactsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchedulerWeekContactsAdapter extends BaseAdapter {

	private List<DepartmentItem> items = new ArrayList<>();

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchedulerWeekViewContactsViewHolder holder =
				(SchedulerWeekViewContactsViewHolder)BaseViewHolder.create(SchedulerWeekViewContactsViewHolder.class, parent, convertView);

		DepartmentItem item = getItemAt(position);
		holder.setData(item, position, getCount()).bindView();

		return holder.getItemView();
	}

	public DepartmentItem getItemAt(int position) {
		return items.get(position);
	}


	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Copies the entries into the adapter's own list, so later changes to the passed list do not
	 * show until setItems is called again.
	 */
	public void setItems(List<DepartmentItem> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

}
