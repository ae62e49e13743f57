package com.galvinia.soltenor.adapter;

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
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.fragment.ChatroomMessageInfoFragment.ChatroomMemberQuery;
import com.galvinia.soltenor.fragment.ChatroomMessageInfoFragment.MessageDeliveryInfoQuery;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.util.LanguageHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class is used as an adapter for a list view displaying the delivery and read status of a chatroom message.
 * <br><br>
 * The rows are built either from the cursors of the chatroom members and of the message delivery information (see:
 * {@link ChatroomMemberQuery} & {@link MessageDeliveryInfoQuery}) or from a preset list of items. The
 * {@link ChatroomHook} decides whether members without read or delivery information are listed too. The
 * {@link IntCallback} given to the constructor is called with the row count once the data is processed and sorted.
 */

public class ChatroomMessageInfoAdapter extends BaseAdapter {

    /**
     * A class for storing the information of a contact in the chatroom.
     */

    public static class ContactEntry {
        public String contactId;
        public String name;
        public String imageUri;
        public int deviceCount;
    }

    /**
     * The kinds of rows shown in the list.
     */

    public static enum ROW_TYPE {
        HEADER(), CONTENT();

        /**
         * A single copy of values(), shared by getView and getViewTypeCount. The index and the
         * count must come from the same array.
         */
        private static final ROW_TYPE[] cachedValues = ROW_TYPE.values();
    }

    /**
     * A row of the list: either a section header or a contact with its delivery and read times.
     */

    public static class MessageDeliveryItem implements Serializable {
        public String contactId;
        public String name;
        public String imageUri;
        public String deliveryTime;
        public String readTime;
        public boolean isReadItem;
        public boolean isDeliveryItem;
        public int headerTitleRes;
        public boolean isHeader;
        public long deliveryTimeMillis;
        public long readTimeMillis;
        public int contactDeviceCount;
        public ROW_TYPE rowType;
    }


    /**
     * This UI-dependent class is used to store the views displayed on a row such as the {@link #avatarImageView},
     * {@link #nameTextView}, {@link #timeTextView}, {@link #headerTitleTextView}, and {@link #deviceImageView}.
     */

    static class ViewHolder {
        ImageView avatarImageView;
        TextView nameTextView;
        TextView timeTextView;
        TextView headerTitleTextView;
        ImageView deviceImageView;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // ChatroomMemberQuery & MessageDeliveryInfoQuery cursors.
    private Cursor memberCursor;
    private Cursor deliveryCursor;
    // The list of items to be displayed on the list view.
    private List<MessageDeliveryItem> displayItems = new ArrayList<>();
    // The supplied items used instead of the delivery cursor.
    private List<MessageDeliveryItem> presetItems;
    // The asynchronous task running all the item data.
    private DataLoadTask loadTask;
    // The hook that decides whether to include the "unread" objects.
    private ChatroomHook chatroomHook;
    // The listener to be called when the data is ready.
    private IntCallback dataReadyListener;


    /**
     * Initialises a chatroom message information adapter.
     * @param listener a listener to be called with the row count once the data is ready.
     */

    public ChatroomMessageInfoAdapter(IntCallback listener) {
        // A null listener fails here, at construction, and not later when the data arrives.
        this.dataReadyListener = listener;
        if (dataReadyListener == null) {
            throw new IllegalStateException("You must set data ready listener on this adapter");
        }
        // The hook is created once per adapter and consulted on every load.
        chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
    }


    /**
     * Sets a new view (or reuses a recyclable one) and fills it with message read and delivery information regarding
     * the avatar, name, read/delivery time, header title, and device icon.
     * @param position the position in the list being handled.
     * @param convertView a recycled view.
     * @param parent the parent view.
     * @return the new view associated with the provided position.
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Indexes the cached array by the type ordinal. values() would allocate a new array on
        // every call.
        ROW_TYPE rowType = ROW_TYPE.cachedValues[getItemViewType(position)];
        ViewHolder vh = null;
        // If this is the initial building of the view, inflate it and attach a holder.
        if (convertView == null) {
            switch (rowType) {
                case HEADER:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_message_info_header_item, parent, false);

                    vh = new ViewHolder(convertView);
                    break;
                case CONTENT:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_message_info_contacts_item, parent, false);

                    vh = new ViewHolder(convertView);
                    break;
            }
            // The holder is kept on the view so that later recycling skips the ButterKnife
            // lookups.
            if (convertView != null) {
                convertView.setTag(vh);
            }
        } else {
            // Android only recycles a view into a position of the same view type, so the stored
            // holder matches this layout.
            vh = (ViewHolder) convertView.getTag();
        }

        // A view without a holder is returned as it is.
        if (vh == null) {
            return convertView;
        }

        MessageDeliveryItem item = this.getItemAt(position);
        switch (rowType) {
            case HEADER:
                vh.headerTitleTextView.setText(parent.getResources().getString(item.headerTitleRes));
                break;
            case CONTENT:
                String realName = item.name;
                // In the case when the contact's name is empty, use a place-holder text instead
                if (TextUtils.isEmpty(realName) && convertView != null) {
                    realName = convertView.getResources().getString(R.string.name_no_member);
                }
                vh.nameTextView.setText(realName);
                // Read rows show their read time, and all other rows show their delivery time.
                vh.timeTextView.setText(item.isReadItem ? item.readTime : item.deliveryTime);
                // The time is hidden when the text is empty. Unread rows never set either time.
                vh.timeTextView.setVisibility(TextUtils.isEmpty(vh.timeTextView.getText()) ? View.GONE : View.VISIBLE);
                // The device icon is shown only when the contact has at least one device.
                vh.deviceImageView.setVisibility(item.contactDeviceCount > 0 ? View.VISIBLE : View.GONE);

                // Trigger the download of the URL asynchronously into the image view.
                Picasso.with(parent.getContext())
                        .load(item.imageUri)
                        .placeholder(R.drawable.contacts_placeholder)
                        .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(vh.avatarImageView);
                break;
        }

        return convertView;
    }

    /**
     * Returns the number of row types based on {@link ROW_TYPE}.
     * @return the number of row types based on {@link ROW_TYPE}.
     */

    @Override
    public int getViewTypeCount() {
        // Android expects getItemViewType to return values from 0 to this count minus one. Every
        // ordinal of ROW_TYPE is within that range.
        return ROW_TYPE.cachedValues.length;
    }

    /**
     * Returns the view type of the row at the specified position in the list.
     * @param position the position in the list that is being assessed.
     * @return the view type of the row at the specified position in the list.
     */

    @Override
    public int getItemViewType(int position) {
        // A position past the loaded rows reports CONTENT instead of throwing.
        if (position >= this.displayItems.size()) {
            return ROW_TYPE.CONTENT.ordinal();
        }
        return this.getItemAt(position).rowType.ordinal();
    }

    /**
     * Gets the {@link MessageDeliveryItem} object at the requested position in the list.
     *
     * @param position Position of the item requested.
     * @return A populated {@link MessageDeliveryItem} object.
     */

    public MessageDeliveryItem getItemAt(int position) {
        return displayItems.get(position);
    }

    /**
     * Gets the number of displayed rows, headers included.
     *
     * @return the number of displayed rows.
     */

    @Override
    public int getCount() {
        return displayItems.size();
    }

    /**
     * Sets the cursor for the message delivery information.
     * @param c The cursor.
     */

    public void setDeliveryCursor(Cursor c) {
        // This only stores the cursor. Loading starts in setMemberCursor, so set this cursor first
        // if the next load should use it.
        deliveryCursor = c;
    }

    /**
     * Sets the {@link #memberCursor} for the chatroom members and commences the data loading process.
     *
     * @param c The cursor for the list of all chatroom members' information.
     */

    public void setMemberCursor(Cursor c) {
        memberCursor = c;
        // The previous task is cancelled, so a superseded load does not overwrite the rows. A
        // cancelled AsyncTask skips onPostExecute.
        cancelLoading();
        loadTask = new DataLoadTask();
        // Runs on the thread pool instead of the default serial executor, so this load does not
        // wait behind other tasks.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Calls this method to supply your own data to the adapter instead of cursor data.
     * @param presetItems The preset list of {@link MessageDeliveryItem} values.
     */

    public void setPresetItems(List<MessageDeliveryItem> presetItems) {
        // Once set, preset items take precedence over the delivery cursor for this and every later
        // load. Nothing here resets them to null.
        this.presetItems = presetItems;
        cancelLoading();
        loadTask = new DataLoadTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancels the load task if there's one.
     */

    private void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Builds all rows off the UI thread into lists owned by this task. displayItems is replaced
     * only in onPostExecute, on the main thread.
     */
    private class DataLoadTask extends AsyncTask<Void, Void, Void> {
        private List<MessageDeliveryItem> readItems;
        private List<MessageDeliveryItem> otherItems;
        private List<MessageDeliveryItem> resultItems;
        private List<MessageDeliveryItem> deliveryItems;
        private HashMap<String, ContactEntry> contactMap;

        public DataLoadTask() {
            readItems = new ArrayList<>();
            otherItems = new ArrayList<>();
            deliveryItems = new ArrayList<>();
            resultItems = new ArrayList<>();
            contactMap = new HashMap<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ContactEntry entry;
                if (memberCursor != null && memberCursor.getCount() > 0) {
                    memberCursor.moveToFirst();
                    do {
                        entry = new ContactEntry();
                        entry.deviceCount = memberCursor.getInt(ChatroomMemberQuery.PROJ_COL.DEVICE_COUNT.ordinal());
                        entry.name = memberCursor.getString(ChatroomMemberQuery.PROJ_COL.NAME.ordinal());
                        entry.imageUri = ApiHelper.buildUrl(memberCursor.getString(ChatroomMemberQuery.PROJ_COL.AVATAR_ID.ordinal()), true);
                        // Keyed by contact ID. If the same ID appears twice, the later cursor row
                        // replaces the earlier one.
                        contactMap.put(memberCursor.getString(ChatroomMemberQuery.PROJ_COL.ID.ordinal()), entry);
                    } while (memberCursor.moveToNext());
                }

                MessageDeliveryItem item;
                long readTime, deliveryTime;
                Set<String> contactIds = new HashSet<>();
                if (presetItems == null && deliveryCursor != null && deliveryCursor.getCount() > 0) {
                    deliveryCursor.moveToFirst();
                    do {
                        item = new MessageDeliveryItem();
                        item.rowType = ROW_TYPE.CONTENT;

                        item.contactId = deliveryCursor.getString(MessageDeliveryInfoQuery.PROJ_COL.CONTACT_ID.ordinal());
                        // A contact missing from the member cursor keeps a null name and image.
                        // getView then shows the placeholder name.
                        entry = contactMap.get(item.contactId);
                        if (entry != null) {
                            item.name = entry.name;
                            item.imageUri = entry.imageUri;
                            item.contactDeviceCount = entry.deviceCount;
                        }
                        readTime = deliveryCursor.getLong(MessageDeliveryInfoQuery.PROJ_COL.MSG_READ_TIME.ordinal());
                        deliveryTime = deliveryCursor.getLong(MessageDeliveryInfoQuery.PROJ_COL.MSG_DELIVER_TIME.ordinal());

                        item.readTimeMillis = readTime;
                        item.deliveryTimeMillis = deliveryTime;

                        // If user has read this message (has read timestamp), include in 'Read' section.
                        if (readTime > 0) {
                            readItems.add(item);
                            item.readTime = formatTime(readTime);
                            item.isReadItem = true;
                        }
                        // Read receipts are also a kind of delivery receipts.
                        // If user has received but not read this message (has delivery time), include in 'Delivery' section.
                        if (deliveryTime > 0 && !item.isReadItem) {
                            deliveryItems.add(item);
                            item.deliveryTime = formatTime(deliveryTime);
                            item.isDeliveryItem = true;
                        }
                        contactIds.add(item.contactId);
                    } while (deliveryCursor.moveToNext());
                } else if (presetItems != null) {
                    List<MessageDeliveryItem> finalList = new ArrayList<>();
                    List<MessageDeliveryItem> localRead = new ArrayList<>();
                    List<MessageDeliveryItem> localDelivery = new ArrayList<>();
                    // This copies only the list. The item objects are still shared with the
                    // caller, and their flags are set in this loop.
                    List<MessageDeliveryItem> presetCopy = new ArrayList<>(presetItems);
                    Set<String> readIds = new HashSet<>(), deliveryIds = new HashSet<>();
                    for (MessageDeliveryItem temp : presetCopy) {
                        // Firstly, if there are read items ...
                        if (temp.readTimeMillis > 0 && !readIds.contains(temp.contactId)) {
                            temp.isReadItem = true;
                            localRead.add(temp);
                            readIds.add(temp.contactId);
                        } else if (temp.deliveryTimeMillis > 0 && !readIds.contains(temp.contactId) && !deliveryIds.contains(temp.contactId)) {
                            temp.isDeliveryItem = true;
                            // Secondly, the set of non-read items are now tested for delivered items.
                            localDelivery.add(temp);
                            deliveryIds.add(temp.contactId);
                        }
                        contactIds.add(temp.contactId);
                    }

                    if (!localRead.isEmpty()) {
                        sortByReadTime(localRead);
                        MessageDeliveryItem headerItem = createReadHeader();
                        finalList.add(headerItem);
                        finalList.addAll(localRead);
                    }

                    if (!localDelivery.isEmpty()) {
                        sortByDeliveryTime(localDelivery);
                        MessageDeliveryItem headerItem = createDeliveryHeader();
                        finalList.add(headerItem);
                        finalList.addAll(localDelivery);
                    }

                    // The preset sections are finished here, which is why the cursor sections are
                    // appended only when presetItems is null.
                    resultItems.addAll(finalList);
                }

                // Members missing from both the delivery rows and the preset items become unread
                // rows. The hook decides whether they are listed at all.
                if (chatroomHook.isAttachAllowed()) {
                    Iterator it = contactMap.entrySet().iterator();

                    while (it.hasNext()) {
                        Map.Entry<String, ContactEntry> pair = (Map.Entry<String, ContactEntry>) it.next();
                        String key = pair.getKey();
                        ContactEntry value = pair.getValue();
                        if (!contactIds.contains(key)) {
                            item = new MessageDeliveryItem();
                            item.rowType = ROW_TYPE.CONTENT;
                            item.contactId = key;
                            item.name = value.name;
                            item.imageUri = value.imageUri;
                            item.contactDeviceCount = value.deviceCount;
                            otherItems.add(item);
                        }
                    }
                }

                // The section order is Read, then Delivered, then Unread. Each section is added
                // only if it has rows.
                if (presetItems == null) {
                    appendReadSection(readItems);
                    appendDeliverySection(deliveryItems);
                }
                appendUnreadSection(otherItems);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            return null;
        }

        private String formatTime(long timeInUTC) {
            // Every language other than English uses the Chinese locale and the Chinese date
            // format.
            boolean useChinese = !LanguageHelper.isEnglish();
            Locale locale = useChinese ? Locale.CHINESE : Locale.ENGLISH;
            String format = useChinese ? DateFormats.formatChineseDateTime() : DateFormats.formatLongMonthDateTime();
            return DateTimeUtils.formatDate(timeInUTC, format, locale, null);
        }

        private void appendUnreadSection(List<MessageDeliveryItem> items) {
            if (!items.isEmpty()) {
                // Unread rows all have readTimeMillis 0, so this sort effectively orders them by
                // name.
                sortByReadTime(items);
                MessageDeliveryItem headerItem = createUnreadHeader();
                resultItems.add(headerItem);
                resultItems.addAll(items);
            }
        }

        private void appendReadSection(List<MessageDeliveryItem> items) {
            if (!items.isEmpty()) {
                sortByReadTime(items);
                MessageDeliveryItem headerItem = createReadHeader();
                resultItems.add(headerItem);
                resultItems.addAll(items);
            }
        }

        private void appendDeliverySection(List<MessageDeliveryItem> items) {
            if (!items.isEmpty()) {
                sortByDeliveryTime(items);
                MessageDeliveryItem headerItem = createDeliveryHeader();
                resultItems.add(headerItem);
                resultItems.addAll(items);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showResults(aVoid);
        }

        /**
         * The listener receives the total row count, including the section headers.
         */
        protected void showResults(Void aVoid) {
            super.onPostExecute(aVoid);
            displayItems.clear();
            displayItems.addAll(resultItems);
            notifyDataSetChanged();
            if (dataReadyListener != null) {
                dataReadyListener.accept(getCount());
            }
        }
    }

    private MessageDeliveryItem createReadHeader() {
        MessageDeliveryItem item = new MessageDeliveryItem();
        item.isHeader = true;
        item.headerTitleRes = R.string.chatroom_message_info_read_header;
        item.rowType = ROW_TYPE.HEADER;
        return item;
    }

    private MessageDeliveryItem createUnreadHeader() {
        MessageDeliveryItem item = new MessageDeliveryItem();
        item.isHeader = true;
        item.headerTitleRes = R.string.chatroom_message_info_unread_header;
        item.rowType = ROW_TYPE.HEADER;
        return item;
    }

    private MessageDeliveryItem createDeliveryHeader() {
        MessageDeliveryItem item = new MessageDeliveryItem();
        item.isHeader = true;
        item.headerTitleRes = R.string.chatroom_message_info_delivery_header;
        item.rowType = ROW_TYPE.HEADER;
        return item;
    }

    private void sortByDeliveryTime(List<MessageDeliveryItem> items) {
        Collections.sort(items, (d1, d2) -> compareByDeliveryTime(d1, d2));
    }

    /**
     * Newest delivery first. For example, 2000 comes before 1000. Equal times fall back to the
     * name.
     */
    private static int compareByDeliveryTime(MessageDeliveryItem item1, MessageDeliveryItem item2) {
        if (item1.deliveryTimeMillis > item2.deliveryTimeMillis) {
            return -1;
        } else if (item1.deliveryTimeMillis < item2.deliveryTimeMillis) {
            return 1;
        }
        return (item1.name.compareTo(item2.name) > 0) ? 1 : -1;
    }

    private void sortByReadTime(List<MessageDeliveryItem> items) {
        Collections.sort(items, (d1, d2) -> compareByReadTime(d1, d2));
    }

    /**
     * Newest read first. Equal times fall back to the name.
     */
    private static int compareByReadTime(MessageDeliveryItem item1, MessageDeliveryItem item2) {
        if (item1.readTimeMillis > item2.readTimeMillis) {
            return -1;
        } else if (item1.readTimeMillis < item2.readTimeMillis) {
            return 1;
        }
        return (item1.name.compareTo(item2.name) > 0) ? 1 : -1;
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs do not identify the same contact across reloads.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
}
