/*
 * Lists notification ringtones for a group and marks one as chosen. The constructor builds the
 * list once: a default entry first, then one entry per sound from the CHATROOM hook's map. Each
 * entry is marked selected by comparing its key with the ringtone passed in. selectRingtone later
 * moves the mark to another entry, keeping a single selection.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.GroupSetNotificationRingtoneViewHolder;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupRingtoneAdapter extends BaseAdapter {

    private Context context;

    /**
     * The key of the current ringtone. Null or empty selects the default entry.
     */
    private String selectedRingtone;

    private List<RingtoneItem> items = new ArrayList<>();


    public GroupRingtoneAdapter(Context context, String selectedRingtone) {
        this.context = context;
        this.selectedRingtone = selectedRingtone;
        // getCount reads items, so building them here gives a full list from the first draw.
        buildItems();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public RingtoneItem getRingtoneAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRingtoneAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupSetNotificationRingtoneViewHolder vh = (GroupSetNotificationRingtoneViewHolder) BaseViewHolder.create(GroupSetNotificationRingtoneViewHolder.class, parent, convertView);
        RingtoneItem item = getRingtoneAt(position);
        vh.setData(item, position, getCount()).bindView();
        return vh.getItemView();
    }

    private void buildItems() {
        items.clear();
        // the default ringtone comes first
        RingtoneItem defaultRingtone = new RingtoneItem()
                .setTitle(context.getString(R.string.group_set_notification_ringtone_default_ringtone))
                .setResId(-1)
                .setKey("")
                .setSelected(TextUtils.isEmpty(selectedRingtone));
        // The default entry carries an empty key and resId -1. It is selected only when
        // selectedRingtone is null or empty.
        items.add(defaultRingtone);

        ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        Map<String, Integer> ringtones = hook.getNotificationSounds();
        // Entries follow the map's own iteration order. Title and key are both the map key, and
        // resId is the map value. A non-empty selectedRingtone that matches no key leaves every
        // entry unselected, the default included.
        for (Map.Entry<String, Integer> entry : ringtones.entrySet()) {
            RingtoneItem item = new RingtoneItem()
                    .setTitle(entry.getKey())
                    .setResId(entry.getValue())
                    .setKey(entry.getKey())
                    .setSelected(entry.getKey().equals(selectedRingtone));
            items.add(item);
        }

        notifyDataSetChanged();
    }

    public void selectRingtone(RingtoneItem item) {
        // All marks are cleared before the new one is set, so at most one listed item shows as
        // selected. If the item passed in isn't from this list, every listed item ends up
        // unselected.
        for (RingtoneItem i : items) {
            i.setSelected(false);
        }
        item.setSelected(true);
        notifyDataSetChanged();
    }


    /**
     * A plain holder whose setters return this, so an item is built in one chained expression.
     */
    public static class RingtoneItem {
        private String title;
        private int resId;
        private boolean selected;
        private String key;

        public String getTitle() {
            return title;
        }

        public RingtoneItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getResId() {
            return resId;
        }

        public RingtoneItem setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public boolean isSelected() {
            return selected;
        }

        public RingtoneItem setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public String getKey() {
            return key;
        }

        public RingtoneItem setKey(String key) {
            this.key = key;
            return this;
        }
    }
}
