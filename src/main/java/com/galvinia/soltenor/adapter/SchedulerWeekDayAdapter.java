/*
 * RecyclerView adapter for the days of a scheduler week view. loadDays cancels any running
 * DateRangeLoader and starts one for the given range; its callback replaces items with the loaded
 * LastSeenItem list and redraws. Every row uses the same layout and holder.
 */
package com.galvinia.soltenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.LastSeenItem;
import com.galvinia.soltenor.adapter.viewholder.SchedulerWeekViewDayViewHolder;
import com.galvinia.soltenor.scheduler.loader.DateRangeLoader;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class SchedulerWeekDayAdapter extends RecyclerView.Adapter {

	private DateRangeLoader loadTask;

	private List<LastSeenItem> items = new ArrayList<>();

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, since all rows share one layout.
		return createDayHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createDayHolder is the only place holders are made.
		bindDayHolder((SchedulerWeekViewDayViewHolder)holder, position);
	}

	public SchedulerWeekViewDayViewHolder createDayHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.view_scheduler_week_view_day_item, parent, false);

		return new SchedulerWeekViewDayViewHolder(v);
	}

	public void bindDayHolder(SchedulerWeekViewDayViewHolder holder, int position) {
		// A position past the end of the list is logged and the holder is left unbound instead of
		// crashing.
		try {
			LastSeenItem item = items.get(position);

			holder.setItem(item).updateDate();
		} catch (IndexOutOfBoundsException ex) {
			CommonLogger.logException(ex);
		}
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public void loadDays(String dateFrom, String dateTo) {
		if (loadTask != null) {
			// Cancels the previous loader before a new range starts.
			loadTask.cancel(true);
		}

		// Each loader gets its own callback, which replaces the whole list.
		loadTask = new DateRangeLoader(dateFrom, dateTo, new DateRangeLoader.Callback() {
			@Override
			public void onDatesLoaded(List<LastSeenItem> loadedItems) {
				items.clear();
				items.addAll(loadedItems);
				notifyDataSetChanged();
			}
		});

		loadTask.execute();
	}

}
