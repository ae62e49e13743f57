/*
 * Lists a chatroom's documents, grouped under month headers, with an optional multi-select mode.
 * loadDocs passes a cursor to a background task. The task turns each row into a DocItem and
 * inserts a header item whenever the month changes. When the task finishes, the new list is
 * swapped in on the main thread and the list view is refreshed. getView inflates one of two
 * layouts based on itemType: it formats header dates itself and leaves file rows to ViewHolder. A
 * tap on a file row either opens the attachment or goes to itemSelectListener. That listener
 * toggles the file's id in selectedIds and reports the new count to SelectionCountListener.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.fragment.ChatroomDocBrowserFragment;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.LanguageHelper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ChatroomDocBrowserAdapter extends BaseAdapter {

    private String chatroomId;
    private ArrayList<DocItem> items = new ArrayList<>();
    /**
     * Set from the UI language each time a load finishes, then passed to every file row as its
     * useEnglish flag for date formatting.
     */
    private boolean dateFormatChanged;
    private SelectionCountListener selectionCountListener;
    private boolean selectionMode;
    /**
     * remove returns false when the id is absent, so one call either removes or adds. For example,
     * with selectedIds {"a"}, tapping "a" removes it and reports 0, then tapping "b" adds it and
     * reports 1. Taps are ignored outside selection mode.
     */
    private ViewHolder.ItemSelectListener itemSelectListener = new ViewHolder.ItemSelectListener() {
        @Override
        public void onItemSelected(DocItem item) {
            if (!selectionMode) {
                return;
            }
            if (!selectedIds.remove(item.fileId)) {
                selectedIds.add(item.fileId);
            }
            notifyDataSetChanged();
            if (selectionCountListener != null) {
                selectionCountListener.onSelectionCountChanged(selectedIds.size());
            }
        }
    };
    /**
     * Selection is kept by fileId rather than by position, so recycled rows and reloaded lists
     * show the right state. Items that share a fileId share one selection state.
     */
    private HashSet<String> selectedIds = new HashSet<>();
    private DocLoadTask loadTask;

    public ChatroomDocBrowserAdapter(String chatroomId, SelectionCountListener selectionCountListener) {
        this.chatroomId = chatroomId;
        this.selectionCountListener = selectionCountListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getDocAt(position);
    }

    /**
     * The position is used as the id, so ids change whenever a reload inserts or removes headers.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This count must cover both itemType values, 0 for file rows and 1 for month headers, because
     * getItemViewType returns itemType directly.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = convertView;
        ViewHolder viewHolder = null;
        int type = getItemViewType(position);
        // Each layout keeps its holder in the root view's tag. The list recycles convertView only
        // within the same view type, so the cast matches the layout.
        switch (type) {
            case 0:
                if (convertView == null) {
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_doc_browser_item, parent, false);
                    viewHolder = new ViewHolder(rootView, itemSelectListener);
                    rootView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) rootView.getTag();
                }
                break;
            case 1:
                if (convertView == null) {
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_media_browser_date_item, parent, false);
                    viewHolder = new ViewHolder(rootView, itemSelectListener);
                    rootView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) rootView.getTag();
                }
                break;
            // No layout is inflated for other types, so without a recycled view the holder stays
            // null and the method returns null.
            default:
                if (convertView != null) {
                    viewHolder = (ViewHolder) rootView.getTag();
                }
                break;
        }
        if (viewHolder == null) {
            return null;
        }
        DocItem docItem = getDocAt(position);
        // Header rows show the month alone for times in the current year and the month with the
        // year otherwise. Chinese uses Chinese patterns.
        if (docItem.itemType == 1) {
            String dateFormat;
            if (DateTimeUtils.isThisYear(docItem.msgTime)) {
                dateFormat = LanguageHelper.isChinese() ? "M月" : "MMMM";
            } else {
                dateFormat = LanguageHelper.isChinese() ? "yyyy年M月" : "MMMM yyyy";
            }
            String recordTime = DateTimeUtils.formatDate(docItem.msgTime, dateFormat);
            viewHolder.dateItemTextView.setText(recordTime);
        } else {
            // Selection is looked up by fileId on every bind, so a recycled row never keeps the
            // previous item's state.
            viewHolder.bindItem(docItem, selectionMode, selectedIds.contains(docItem.fileId), dateFormatChanged);
            viewHolder.render();
        }
        return rootView;
    }

    @Override
    public boolean isEnabled(int position) {
        DocItem item = getDocAt(position);
        if (item == null) {
            return false;
        }
        // Month headers are disabled, so the list does not treat them as tappable.
        return item.itemType != 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report type 0 without reading items.
        if (position >= items.size()) {
            return 0;
        }
        return getDocAt(position).itemType;
    }

    public DocItem getDocAt(int position) {
        return items.get(position);
    }

    /**
     * Callers get a read-only view: later changes to the selection show through, but callers
     * cannot change it.
     */
    public Set<String> getSelectedIds() {
        return Collections.unmodifiableSet(selectedIds);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode drops the selection, so entering it again starts empty.
        if (!this.selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void cancelLoading() {
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so a cancelled load
        // never replaces items.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadDocs(Cursor docs) {
        // Any earlier load is cancelled first, so only the newest cursor's result reaches the
        // list.
        cancelLoading();
        loadTask = new DocLoadTask();
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queueing it behind other
        // AsyncTasks on the serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, docs);
    }

    public interface SelectionCountListener {
        void onSelectionCountChanged(int count);
    }

    private class DocLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * The list is built off the main thread and copied into items only in onPostExecute, so
         * the adapter's own list changes only on the main thread.
         */
        private ArrayList<DocItem> docItems = new ArrayList<>();

        @Override
        protected Void doInBackground(Cursor... params) {
            Cursor docCursor = params[0];
            if (docCursor != null) {
                try {
                    // An empty cursor gives an empty list, which still clears the adapter when the
                    // task finishes.
                    if (docCursor.getCount() > 0) {
                        docCursor.moveToFirst();
                        long previousTime = 0L;
                        do {
                            DocItem docItem = new DocItem();
                            docItem.fileId = docCursor.getString(ChatroomDocBrowserFragment.ChatroomDocBrowserQuery.DOC_PROJ_COL.ID.ordinal
                                    ());
                            docItem.msgTime = docCursor.getLong(ChatroomDocBrowserFragment.ChatroomDocBrowserQuery.DOC_PROJ_COL.MSG_TIME
                                    .ordinal());
                            docItem.fileName = docCursor.getString(ChatroomDocBrowserFragment.ChatroomDocBrowserQuery.DOC_PROJ_COL
                                    .FILE_NAME.ordinal());
                            // determine if should append month header before adding current one
                            if (!DateTimeUtils.isSameMonth(previousTime, docItem.msgTime) || previousTime == 0L) {
                                // previousTime starts at 0, which forces a header before the first
                                // row. Rows in months A, A, B give header A, doc, doc, header B,
                                // doc. Each month is compared only with the previous row, so a
                                // month that comes back after another month gets a second header.
                                DocItem monthHeader = new DocItem();
                                monthHeader.msgTime = docItem.msgTime;
                                monthHeader.itemType = 1;
                                docItems.add(monthHeader);
                            }
                            docItems.add(docItem);
                            previousTime = docItem.msgTime;
                        } while (!isCancelled() && docCursor.moveToNext());
                    }
                } catch (Exception ex) {
                    // An exception ends the loop, but the items read before it are still posted.
                    CommonLogger.logException(ex);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The language is read on the main thread, once per completed load.
            dateFormatChanged = LanguageHelper.isEnglish();
            items.clear();
            // The existing list object is refilled rather than replaced, and notifyDataSetChanged
            // then redraws every row.
            items.addAll(docItems);
            ChatroomDocBrowserAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * itemType 0 marks a file row. itemType 1 marks a month header, which carries only msgTime.
     */
    public static class DocItem {
        public String fileId;
        public long msgTime;
        public String fileName;
        public int itemType = 0;
    }

    /**
     * One holder class serves both layouts. A header holder uses only dateItemTextView, and a
     * file-row holder uses the other views.
     */
    static class ViewHolder {
        ImageView fileImageView;
        ImageView downloadImageView;
        ImageView selectionImageView;
        TextView nameTextView;
        TextView descTextView;
        View divider;
        TextView dateItemTextView;

        private Context context;
        private ItemSelectListener itemSelectListener;
        private DocItem item;
        private boolean useEnglish;
        private boolean isSelected;
        private boolean inSelectionMode;

        private ViewHolder(View view, ItemSelectListener itemSelectListener) {
            ButterKnife.bind(this, view);
            context = view.getContext();
            this.itemSelectListener = itemSelectListener;
        }

        /**
         * bindItem must run before render, because render reads every field set here.
         */
        private void bindItem(DocItem item, boolean inSelectionMode, boolean isSelected, boolean useEnglish) {
            this.item = item;
            this.inSelectionMode = inSelectionMode;
            this.isSelected = isSelected;
            this.useEnglish = useEnglish;
        }

        private void render() {
            updateDownloadIcon();
            updateSelectionView();
            updateFileIcon();
            updateDividerMargin();

            nameTextView.setText(item.fileName);
            // Any language other than English falls back to the Chinese locale and the Chinese
            // weekday pattern.
            Locale locale = useEnglish ? Locale.ENGLISH : Locale.CHINESE;
            String recordTime = DateTimeUtils.formatDate(item.msgTime, useEnglish
                    ? DateFormats.formatFullWeekdayDateTime() : DateFormats.formatFullWeekdayChineseDateTime(), locale, null);
            descTextView.setText(recordTime);
        }

        private boolean isDownloaded() {
            if (context == null) {
                return false;
            }
            // The download icon depends on whether the cached file exists.
            return FileMediaUtils.getCacheFile(context, item.fileId, 2).exists();
        }

        private void updateDownloadIcon() {
            // INVISIBLE rather than GONE keeps the icon's space in the row once the file is
            // downloaded.
            downloadImageView.setVisibility(isDownloaded() ? View.INVISIBLE : View.VISIBLE);
        }

        private void updateSelectionView() {
            // In selection mode the selection image takes the place of the file icon, which
            // updateFileIcon hides.
            selectionImageView.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
            selectionImageView.setSelected(isSelected);
        }

        private void updateFileIcon() {
            fileImageView.setVisibility(inSelectionMode ? View.GONE : View.VISIBLE);
        }

        private void updateDividerMargin() {
            // The cast requires the divider's parent to be a LinearLayout. The margin changes with
            // selection mode.
            LinearLayout.LayoutParams dividerLayoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
            dividerLayoutParams.leftMargin = context.getResources().getDimensionPixelSize(inSelectionMode ?
                    R.dimen.media_item_doc_general_space : R.dimen.media_item_doc_divider_margin_left);
            divider.setLayoutParams(dividerLayoutParams);
        }

        /**
         * In selection mode a tap toggles the item through the adapter's listener. Otherwise it
         * opens the document.
         */
        void onItemClick() {
            if (context == null) {
                return;
            }
            if (inSelectionMode) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(item);
                }
            } else {
                openAttachment();
            }
        }

        private void openAttachment() {
            Attachment.openAttachment(context, 2, item.fileId, item.fileName, 5);
        }

        interface ItemSelectListener {
            void onItemSelected(DocItem item);
        }
    }
}
