/*
 * Backs a grid of chatroom videos grouped by month, where each grid row is a run of columnCount
 * consecutive list items. loadItems hands a cursor to a background task that builds a fresh list:
 * a month header plus blank cells fills one whole row, and placeholder cells close off the
 * previous month's last partial row. The finished list replaces the adapter's list on the main
 * thread. getView inflates one of two layouts by view type and fills a shared ViewHolder. In
 * selection mode a click toggles the video's id and reports the count; otherwise it opens the
 * video player.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.GeneralVideoPlayerActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.fragment.ChatroomVideoBrowserFragment;
import com.galvinia.soltenor.ui.picassoHandler.SecureNetworkRequestHandler;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.LanguageHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ChatroomVideoBrowserAdapter extends BaseAdapter {

    /**
     * The most recently started load, kept so that a newer loadItems call can cancel it before it
     * delivers stale rows.
     */
    private CursorLoadTask loadTask;

    private Context context;
    private String chatroomId;
    private ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Applied as a Picasso transform to every video thumbnail, but not to the placeholder cells.
     */
    private WatermarkTransformation imageCache;
    private LayoutInflater inflater;
    private boolean selectionMode;
    /**
     * Attachment ids of checked videos; cleared whenever selection mode is switched off.
     */
    private HashSet<String> selectedIds = new HashSet<>();
    /**
     * Cells per grid row; all of the row padding in CursorLoadTask depends on this value.
     */
    private int columnCount;
    /**
     * Receives clicks only from holders bound while selection mode was on, and flips the item's
     * membership: remove returns false when the id was absent, so the id is added instead.
     */
    private ViewHolder.OnItemClickListener itemClickListener = new ViewHolder.OnItemClickListener() {
        @Override
        public void onItemClick(VideoItem item) {
            if (selectionMode) {
                if (!selectedIds.remove(item.id)) {
                    selectedIds.add(item.id);
                }

                // Redraws the grid so the tapped cell shows its new checked state.
                notifyDataSetChanged();

                if (selectionListener != null) {
                    selectionListener.onSelectionCountChanged(selectedIds.size());
                }
            }
        }
    };
    private OnSelectionCountChangedListener selectionListener;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public interface OnSelectionCountChangedListener {
        void onSelectionCountChanged(int selectionCount);
    }

    public ChatroomVideoBrowserAdapter(Context context, String chatroomId,
                                       OnSelectionCountChangedListener selectionListener) {
        this.context = context;
        this.chatroomId = chatroomId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageCache = new WatermarkTransformation(13);
        this.selectionListener = selectionListener;

        // Integer division; for example, a 1080 px screen and 250 px items give 4 columns. The
        // padding assumes the grid lays out exactly this many cells per row.
        int standardSize = context.getResources().getDimensionPixelSize(R.dimen.media_item_size);
        int screenWidth = ScreenUtils.getScreenWidth();
        columnCount = screenWidth / standardSize;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both layouts share one ViewHolder class, and optional binding leaves null any field that
        // is absent from the inflated layout.
        ViewHolder holder = null;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case VideoItem.VIEW_TYPE_LIB:
                case VideoItem.VIEW_TYPE_DEFAULT:
                    convertView = inflater.inflate(R.layout.view_chatroom_video_browser_item, parent, false);
                    holder = new ViewHolder(convertView, itemClickListener);
                    break;
                case VideoItem.VIEW_TYPE_DATE:
                case VideoItem.VIEW_TYPE_BLANK:
                    convertView = inflater.inflate(R.layout.view_chatroom_media_browser_date_item, parent, false);
                    holder = new ViewHolder(convertView, itemClickListener);
                    break;
            }
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            // A recycled view always comes from a layout of the same view type, because
            // getViewTypeCount reports all four types, so its tag is the matching holder.
            holder = (ViewHolder) convertView.getTag();
        }

        // no holder for an unknown view type
        if (holder == null) {
            return null;
        }
        VideoItem item = getItemAt(position);

        // Month headers show only the month for the current year and add the year otherwise, using
        // a Chinese pattern when that language is active.
        if (item.viewType == VideoItem.VIEW_TYPE_DATE) {
            String dateFormat;
            if (DateTimeUtils.isThisYear(item.messageTime)) {
                dateFormat = LanguageHelper.isChinese() ? "M月" : "MMMM";
            } else {
                dateFormat = LanguageHelper.isChinese() ? "yyyy年M月" : "MMMM yyyy";
            }
            String date = DateTimeUtils.formatDate(item.messageTime, dateFormat);
            holder.dateItemTextView.setText(date);
        } else if (item.viewType == VideoItem.VIEW_TYPE_BLANK) {
            // Blank cells share the date layout and are cleared, because the view may be recycled
            // from a header.
            holder.dateItemTextView.setText("");
        } else if (item.viewType == VideoItem.VIEW_TYPE_LIB) {
            // Placeholder cells pad a month's last row: the root view is hidden so the cell takes
            // up space without showing anything, and the holder is reset because the view may be
            // recycled from a video cell.
            holder.rootLayout.setVisibility(View.INVISIBLE);

            holder.thumbImageView.setImageBitmap(null);

            holder.bind(null, false, false);

            Picasso.with(context)
                    .load(R.drawable.ic_launcher)
                    .resizeDimen(R.dimen.media_item_size, R.dimen.media_item_size)
                    .placeholder(R.drawable.chatroom_img_placeholder)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.thumbImageView);
        } else {
            // Passes the current mode and whether this id is checked, so the holder can draw its
            // icons and route its click.
            holder.bind(item, selectionMode, selectedIds.contains(item.id));

            holder.updateDownloadIcon();
            holder.updateSelectionIcon();

            // Duration is stored in milliseconds; for example, 75000 becomes 75 seconds and is
            // shown as 01:15.
            holder.durationTextView.setText(android.text.format.DateUtils.formatElapsedTime(item.duration / 1000));

            Picasso.with(context)
                    .load(item.thumbUrl)
                    .transform(imageCache)
                    .resizeDimen(R.dimen.media_item_size, R.dimen.media_item_size)
                    .placeholder(R.drawable.chatroom_img_placeholder)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.thumbImageView);
        }

        return convertView;
    }


    @Override
    public boolean isEnabled(int position) {
        VideoItem item = getItemAt(position);

        if (item == null) {
            return false;
        }

        return item.viewType != VideoItem.VIEW_TYPE_DATE && item.viewType != VideoItem.VIEW_TYPE_BLANK && item.viewType != VideoItem.VIEW_TYPE_LIB;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report the default type instead of throwing.
        if (position >= items.size()) {
            return 0;
        }
        return getItemAt(position).viewType;
    }

    public VideoItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every VideoItem view type value, since the list uses the type as an index to
        // choose a recycle pool.
        return 4;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when rows shift after a reload.
        return position;
    }

    public Set<String> getSelectedIds() {
        // A read-only view of the live set, so it reflects toggles made after this call.
        return Collections.unmodifiableSet(selectedIds);
    }

    static class ViewHolder {
        View rootLayout;

        ImageView thumbImageView;

        TextView durationTextView;

        ImageView downloadImageView;

        ImageView selectionImageView;

        TextView dateItemTextView;

        private Context context;

        private VideoItem item;
        /**
         * Whether selection mode was on at bind time; this decides what a click does.
         */
        private boolean selected;
        /**
         * Whether this video's id is checked; drawn as the selection icon's selected state.
         */
        private boolean checked;

        private OnItemClickListener listener;

        interface OnItemClickListener {
            void onItemClick(VideoItem item);
        }

        private ViewHolder(View view, OnItemClickListener listener) {
            ButterKnife.bind(this, view);
            this.context = view.getContext();
            this.listener = listener;
        }

        private void bind(VideoItem item, boolean selected, boolean checked) {
            this.item = item;
            this.selected = selected;
            this.checked = checked;
        }

        private boolean isDownloaded() {
            // A video counts as downloaded when its cache file exists; without a context it is
            // never treated as downloaded.
            return (context != null) && FileMediaUtils.getCacheFile(context, item.id, 3).exists();
        }

        private void updateDownloadIcon() {
            downloadImageView.setVisibility(isDownloaded() ? View.GONE : View.VISIBLE);
        }

        private void updateSelectionIcon() {
            selectionImageView.setVisibility(selected ? View.VISIBLE : View.GONE);
            selectionImageView.setSelected(checked);
        }

        void onItemClick() {
            if (context == null) {
                return;
            }

            // In selection mode the click goes to the adapter to toggle the id; otherwise the
            // video opens directly.
            if (selected) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            } else {
                openPlayer();
            }
        }

        private void openPlayer() {

            // The player receives the attachment id and a fixed watermark page value.
            Intent intent = new Intent(context, GeneralVideoPlayerActivity.class);
            intent.putExtra("EXTRA_VIDEO_ID", item.id);
            intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", 4);
            context.startActivity(intent);
        }
    }


    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode drops all checks, but the count listener is not notified here.
        if (!this.selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadItems(Cursor cursor) {
        // Cancels any earlier load first; a cancelled AsyncTask never reaches onPostExecute, so an
        // older load cannot overwrite this one's list.
        cancelLoading();

        loadTask = new CursorLoadTask();
        // The thread pool lets this build run without queuing behind other AsyncTasks on the
        // default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
    }

    private class CursorLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Built separately and swapped in only in onPostExecute, so the adapter's own list is
         * touched only on the main thread.
         */
        private ArrayList<VideoItem> items = new ArrayList<>();

        @Override
        protected Void doInBackground(Cursor... params) {
            return buildItems(params);
        }

        protected Void buildItems(Cursor... params) {
            Cursor cursor = params[0];

            if (cursor != null) {
                try {
                    // A null or empty cursor leaves this list empty, and applying it still clears
                    // the grid.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        // Zero marks that no video has been seen yet, so the first video gets a
                        // header with no padding before it.
                        long lastMsgTime = 0;
                        while (true) {
                            VideoItem item = new VideoItem();
                            item.id = cursor.getString(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.ATTACHMENT_ID.ordinal());
                            item.duration = cursor.getInt(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.DURATION.ordinal());
                            item.messageTime = cursor.getLong(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.MSG_TIME.ordinal());

                            String thumbUrl = cursor.getString(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.PREVIEW_IMAGE_ID.ordinal());
                            String contentType = cursor.getString(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.CONTENT_TYPE.ordinal());
                            String msgId = cursor.getString(ChatroomVideoBrowserFragment.VideoBrowserQuery.PROJ_COL.ID.ordinal());

                            // When no preview id is stored, a thumbnail address is built from the
                            // attachment id, its general type and the message id.
                            if (TextUtils.isEmpty(thumbUrl)) {
                                thumbUrl = SecureNetworkRequestHandler.buildSecureUrl(item.id,
                                        Attachment.getGeneralType(contentType),
                                        msgId, "THUMB");
                            }
                            item.thumbUrl = ApiHelper.buildUrl(thumbUrl, true);

                            // Taken when a new month starts, and also for the very first video.
                            if (!DateTimeUtils.isSameMonth(lastMsgTime, item.messageTime) || lastMsgTime == 0) {
                                //then insert an empty item to pack current row
                                if (lastMsgTime != 0) {
                                    // With 4 columns and 7 items so far, 7 % 4 = 3, so one
                                    // placeholder completes the row; with 8 items the count is 4,
                                    // equal to columnCount, so nothing is added. Header and blank
                                    // cells can be counted here because together they always fill
                                    // a whole row.
                                    int difference = items.size() % columnCount;
                                    int emptyItemCount = columnCount - difference;
                                    if (emptyItemCount != columnCount) {
                                        for (int i = 0; i < emptyItemCount; i++) {
                                            VideoItem emptyItem = new VideoItem();
                                            emptyItem.viewType = VideoItem.VIEW_TYPE_LIB;
                                            items.add(emptyItem);
                                        }
                                    }
                                }

                                //then insert date item
                                VideoItem dateItem = new VideoItem();
                                dateItem.messageTime = item.messageTime;
                                dateItem.viewType = VideoItem.VIEW_TYPE_DATE;
                                items.add(dateItem);

                                //blank item is inserted to pad the remaining columns in date item row ,except the date item we already have
                                int blankItemCount = columnCount - 1;
                                for (int i = 0; i < blankItemCount; i++) {
                                    VideoItem blankItem = new VideoItem();
                                    blankItem.viewType = VideoItem.VIEW_TYPE_BLANK;
                                    items.add(blankItem);
                                }

                            }

                            items.add(item);

                            lastMsgTime = item.messageTime;

                            // Checked after each video, so a cancelled load stops early; its
                            // partial list is discarded because cancelled tasks skip
                            // onPostExecute.
                            if (isCancelled()) {
                                break;
                            }

                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure is logged, and the rows built so far are still delivered.
                    CommonLogger.logException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            applyItems(aVoid);
        }

        protected void applyItems(Void aVoid) {
            super.onPostExecute(aVoid);

            // Replaces the list in place, then notifies the grid so it redraws from the new rows.
            ChatroomVideoBrowserAdapter.this.items.clear();
            ChatroomVideoBrowserAdapter.this.items.addAll(items);

            ChatroomVideoBrowserAdapter.this.notifyDataSetChanged();
        }
    }


    /**
     * One cell of the grid. Only default cells carry an id, a thumbnail and a duration; header
     * cells hold only a message time, and blank and placeholder cells hold no data.
     */
    public static class VideoItem {
        public static final int VIEW_TYPE_DEFAULT = 0;
        public static final int VIEW_TYPE_DATE = 1;
        public static final int VIEW_TYPE_LIB = 2;
        public static final int VIEW_TYPE_BLANK = 3;

        public String id;
        public String thumbUrl;
        public long duration;
        public long messageTime;
        public int viewType = VIEW_TYPE_DEFAULT;
    }
}
