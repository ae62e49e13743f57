/*
 * Lists ChatGroupItem rows that a SchedulerListLoader builds from a cursor. loadCursor cancels any
 * running loader and starts a new one with this adapter as its callback; onItemsLoaded then
 * replaces the items and redraws, and each row is bound through SchedulerListViewHolder.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.ChatGroupItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.SchedulerListViewHolder;
import com.galvinia.soltenor.scheduler.loader.SchedulerListLoader;

import java.util.ArrayList;
import java.util.List;

public class SchedulerListAdapter extends BaseAdapter implements SchedulerListLoader.Callback {

	private List<ChatGroupItem> items = new ArrayList<>();
	/**
	 * Current loader, kept so a newer load or cancelLoading can cancel it.
	 */
	private SchedulerListLoader presenter;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchedulerListViewHolder holder =
				(SchedulerListViewHolder)BaseViewHolder.create(SchedulerListViewHolder.class, parent, convertView);

		ChatGroupItem item = getItemAt(position);
		holder.setData(item, position, getCount()).bindView();

		return holder.getItemView();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public ChatGroupItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public void cancelLoading() {
		if (presenter != null) {
			presenter.cancel(true);
		}
	}

	public void loadCursor(Cursor cursor) {
		cancelLoading();

		// A new loader is made for each cursor, with this adapter receiving its result.
		presenter = new SchedulerListLoader(cursor, this);
		presenter.execute();
	}

	// implements SchedulerListLoader.Callback
	@Override
	public void onItemsLoaded(List<ChatGroupItem> loadedItems) {
		// Replaces rather than appends, so each load shows only its own rows.
		this.items.clear();
		items.addAll(loadedItems);
		notifyDataSetChanged();
	}
}
