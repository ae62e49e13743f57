/*
 * Shows a grid of device images or videos, of which up to 20 can be selected at once. loadCursor
 * starts a LoadMediaTask on the thread pool that turns cursor rows into MediaItem records; when
 * the task finishes on the main thread, its list replaces items and the grid redraws. getView
 * binds each cell, loads its thumbnail with Picasso and marks the cell selected if its id is in
 * selectedItems. Each cell's click listener checks the duration and date limits and the selection
 * cap, then publishes the new selection count as a PageNumber event.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.media.ImageColumns;
import com.galvinia.soltenor.activity.media.VideoColumns;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.MediaLimitEvent;
import com.galvinia.soltenor.event.PageNumber;
import com.galvinia.soltenor.util.EventBus;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaGridAdapter extends BaseAdapter {

	private Context context;
	private boolean hideSelectView;
	// 0 lists images, 1 lists videos
	private int mediaType;

	/**
	 * Replaced wholesale by each finished load, and positions index straight into it, so it is
	 * only changed on the main thread.
	 */
	private ArrayList<MediaItem> items = new ArrayList<MediaItem>();
	/**
	 * Keyed by String.valueOf(item.id), so a selection survives a reload as long as the ids stay
	 * the same; insertion order is not kept.
	 */
	private HashMap<String, MediaItem> selectedItems = new HashMap<String, MediaItem>();

	/**
	 * Most recent load, held so that a later loadCursor or cancelLoading can cancel it.
	 */
	private LoadMediaTask loadTask;

	private LayoutInflater inflater;

	public MediaGridAdapter(Context context, boolean hideSelectView, int mediaType) {
		this.context = context;
		this.hideSelectView = hideSelectView;
		this.mediaType = mediaType;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MediaViewHolder holder;

		View v;
		// A new cell builds its holder and one click listener once; a recycled cell gets both back
		// from the view tags.
		if (convertView == null) {
			holder = new MediaViewHolder();

			v = inflater.inflate(R.layout.view_media_item, parent, false);
			holder.frameLayout = v.findViewById(R.id.media_item_frame_layout);

			holder.descLayout = v.findViewById(R.id.media_item_desc_layout);
			// Image cells never show the description strip, which carries the video duration.
			if (mediaType == 0) {
				holder.descLayout.setVisibility(View.GONE);
			}

			holder.durationText = (TextView)v.findViewById(R.id.media_item_duration_textview);
			holder.thumbnail = (ImageView)v.findViewById(R.id.media_item_imageview);
			holder.selectIcon = (ImageView)v.findViewById(R.id.media_item_select_imageview);
			if (hideSelectView) {
				holder.selectIcon.setVisibility(View.GONE);
			}

			holder.contentLayout = v.findViewById(R.id.media_item_content_layout);

			SelectClickListener clickListener = new SelectClickListener();
			holder.frameLayout.setOnClickListener(clickListener);
			// Stored as the tag so a recycled cell finds its listener and only has to retarget the
			// position.
			holder.frameLayout.setTag(clickListener);

			v.setTag(holder);
		} else {
			v = convertView;
			holder = (MediaViewHolder)v.getTag();
		}

		MediaItem item = getItemAt(position);
		SelectClickListener clickListener = (SelectClickListener)holder.frameLayout.getTag();
		// Must run on every bind, otherwise a recycled cell would toggle the row it was first
		// built for.
		clickListener.setPosition(position);

		boolean isSelected = selectedItems.get(String.valueOf(item.id)) != null;
		holder.selectIcon.setSelected(isSelected);

		if (mediaType == 1) {
			// Duration is in milliseconds and formatElapsedTime takes seconds, e.g. 125000 ms
			// becomes 125 s and shows as "02:05".
			holder.durationText.setText(DateUtils.formatElapsedTime(item.duration / 1000));
		}

		// Decoded at media_item_size square in RGB_565, which uses two bytes per pixel instead of
		// four, keeping grid memory low.
		Picasso.with(context).load(item.path).resizeDimen(R.dimen.media_item_size, R.dimen.media_item_size).centerCrop()
				.config(Bitmap.Config.RGB_565).into(holder.thumbnail);

		return v;
	}

	private static class MediaViewHolder {
		View frameLayout;
		View descLayout;
		TextView durationText;
		ImageView thumbnail;
		ImageView selectIcon;
		View contentLayout;
	}

	private class SelectClickListener implements View.OnClickListener {

		private int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			MediaItem item = getItemAt(position);

			long videoBeforeTime = SharedManagerProvider.getSharedManager().getVideoBeforeTime();
			long imageBeforeTime = SharedManagerProvider.getSharedManager().getImageBeforeTime();
			// Video is judged by a positive duration rather than by mediaType, so a row with
			// duration 0 never takes the video branches.
			boolean isVideo = item.duration > 0;

			boolean isVideoLongerThanDurationLimit = item.duration > SharedManagerProvider.getSharedManager().getMaxVideoDuration();
			boolean isVideoOlderThanTimeLimit = isVideo && item.dateAdded > videoBeforeTime && videoBeforeTime >= 0;
			boolean isImageOlderThanTimeLimit = !isVideo && item.dateAdded > imageBeforeTime;
			boolean shouldSkipByBeforeTimeLimit = isVideoOlderThanTimeLimit || isImageOlderThanTimeLimit;
			// When a limit is hit the item is not toggled; the event carries the offending
			// duration or date, and -1 for each limit not hit.
			if (isVideoLongerThanDurationLimit || shouldSkipByBeforeTimeLimit) {
				EventBus bus = SoltenorApp.getInstance().getEventBus();
				bus.publish(new MediaLimitEvent(isVideoLongerThanDurationLimit ? item.duration : -1,
						shouldSkipByBeforeTimeLimit ? item.dateAdded : -1, isVideo));

				return;
			}

			String itemId = String.valueOf(item.id);
			MediaItem selectedItem = selectedItems.get(itemId);
			// Deselecting is checked first, so an item can still be removed while the cap of 20 is
			// reached.
			if (selectedItem != null) {
				selectedItems.remove(itemId);
			} else {
				if (selectedItems.size() >= 20) {
					showMaxPickToast();
					return;
				}

				selectedItems.put(itemId, item);
			}


			// Redraws every cell so the select icons match the new state.
			notifyDataSetChanged();

			SoltenorApp.getInstance().getEventBus().publish(new PageNumber(selectedItems.size()));
		}

		private void showMaxPickToast() {
			String message = context.getString(R.string.media_picker_exceed_max_pick, 20);
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller change what the grid shows
	 * as selected.
	 */
	public HashMap<String, MediaItem> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Publishes a count of 0 so listeners reset along with the grid.
	 */
	public void clearSelection() {
		selectedItems.clear();
		notifyDataSetChanged();

		SoltenorApp.getInstance().getEventBus().publish(new PageNumber(selectedItems.size()));
	}

	private class LoadMediaTask extends AsyncTask<Cursor, Void, Void> {

		/**
		 * Each task fills its own list, so a task cancelled midway never mixes partial rows into
		 * items.
		 */
		private ArrayList<MediaItem> loadedItems = new ArrayList<MediaItem>();

		@Override
		protected Void doInBackground(Cursor... params) {
			return parseCursor(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			publishResult(result);
		}

		/**
		 * Reads one MediaItem per row from image or video columns, chosen by mediaType; a null or
		 * empty cursor yields an empty list, which then clears the grid.
		 */
		protected Void parseCursor(Cursor... params) {
			Cursor cursor = params[0];
			if (cursor != null) {
				try {
					final int count = cursor.getCount();
					if (count > 0) {
						boolean isImage = mediaType == 0;
						String scheme = isImage ? "mediastore.imageid" : "mediastore.videoid";

						cursor.moveToFirst();
						// Stops after the last row or as soon as the task is cancelled.
						do {
							MediaItem item = new MediaItem();

							item.id = isImage ?
									ImageColumns.readId(cursor) :
									VideoColumns.readId(cursor);

							item.dateAdded = isImage ?
									ImageColumns.readSize(cursor) :
									VideoColumns.readSize(cursor);

							int orientation = 0;
							if (isImage) {
								orientation = ImageColumns.readOrientation(cursor);
							} else {
								item.duration = VideoColumns.readDuration(cursor);
							}
							item.orientation = orientation;
							// The thumbnail source is built from the scheme, the id and the
							// orientation, then passed through ApiHelper.normalizeUrl before
							// Picasso loads it.
							item.path = ApiHelper.normalizeUrl(scheme + "://" + item.id + "/orientation/" + orientation);

							loadedItems.add(item);
						} while (!isCancelled() && cursor.moveToNext());
					}
				} catch (Exception ex) {
					// A failing row is logged and ends the scan; rows read before it are still
					// published.
					CommonLogger.logException(ex);
				}
			}

			return null;
		}

		/**
		 * Runs from onPostExecute on the main thread; AsyncTask skips onPostExecute for a
		 * cancelled task, so a superseded load never overwrites newer items.
		 */
		protected void publishResult(Void result) {
			super.onPostExecute(result);

			items.clear();
			items.addAll(loadedItems);
			notifyDataSetChanged();
		}
	}

	public void cancelLoading() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
	}

	/**
	 * Cancels any load in flight, then runs the new one on the parallel thread pool rather than
	 * AsyncTask's serial default.
	 */
	public void loadCursor(Cursor cursor) {
		cancelLoading();

		loadTask = new LoadMediaTask();
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public MediaItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across reloads.
		return position;
	}

	public static class MediaItem {
		public long id;
		public String path;
		public long dateAdded;
		public int orientation;
		public long duration;
	}
}
