/*
 * Reads the chosen members from a contacts cursor into a list in one pass and shows each with
 * name, hook-provided description, device icon and avatar. swapCursor replaces the whole list and
 * redraws. Each row's remove button reports its bind-time position on the app event bus instead of
 * changing the list here, so the list changes only on the next swapCursor.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.OffsetHolder;
import com.galvinia.soltenor.fragment.NewGroupFragment.NewGroupQuery.CONTACTS_PROJ_COL;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The members picked for a new group (NewGroupFragment's contacts cursor). A row's remove button,
 * shown when the row is swiped open, posts an OffsetHolder with the row's position; the fragment
 * then drops that member from its selection.
 */
public class NewGroupAdapter extends BaseAdapter {

    /**
     * Adds the row id and an already resolved avatar URL to the contact fields that the UI hook
     * reads.
     */
    public static class MemberItem extends ContactDataItem {
        public String id;
        public String avatarUrl;
    }

    private final Context context;
    /**
     * Created once from the registry by its key. Its getDisplayText decides the text of the
     * secondary line.
     */
    private final ContactsItemUiHook uiHook;
    /**
     * Replaced as a whole by swapCursor rather than edited in place.
     */
    private List<MemberItem> items = new ArrayList<>();

    public NewGroupAdapter(Context context) {
        this.context = context;
        uiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
    }

    /**
     * Reads every row at once; the cursor is left to its loader.
     */
    public void swapCursor(Cursor cursor) {
        List<MemberItem> loaded = new ArrayList<>();
        // An exception while reading stops the loop but is only logged. Rows read before it are
        // still shown, and the list is empty if the first row fails.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    MemberItem item = new MemberItem();
                    item.id = cursor.getString(CONTACTS_PROJ_COL.ID.ordinal());
                    item.name = cursor.getString(CONTACTS_PROJ_COL.NAME.ordinal());
                    // The avatar id is turned into a full URL once here, not on every bind.
                    item.avatarUrl = ApiHelper.buildUrl(cursor.getString(CONTACTS_PROJ_COL.AVATAR_ID.ordinal()), true);
                    item.description = cursor.getString(CONTACTS_PROJ_COL.DESCRIPTION.ordinal());
                    item.publicMessage = cursor.getString(CONTACTS_PROJ_COL.PUBLIC_MESSAGE.ordinal());
                    item.department = cursor.getString(CONTACTS_PROJ_COL.DEPARTMENT.ordinal());
                    item.deviceCount = cursor.getInt(CONTACTS_PROJ_COL.DEVICE_COUNT.ordinal());
                    item.phoneNum = cursor.getString(CONTACTS_PROJ_COL.PHONE_NUM.ordinal());
                    item.jobFunction = cursor.getString(CONTACTS_PROJ_COL.JOB_FUNCTION.ordinal());
                    item.storeName = cursor.getString(CONTACTS_PROJ_COL.STORE_NAME.ordinal());
                    // A null or empty name falls back to the string resource for a missing member,
                    // so a row never shows a blank name.
                    if (TextUtils.isEmpty(item.name)) {
                        item.name = context.getString(R.string.name_no_member);
                    }
                    loaded.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        items = loaded;
        notifyDataSetChanged();
    }

    public MemberItem getItemAt(int position) {
        // Unlike a bounds-checked lookup, this throws for a position outside the list.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_group_member_item, parent, false);
        }
        MemberItem item = getItemAt(position);
        ((TextView) convertView.findViewById(R.id.contacts_name_textview)).setText(item.name);
        // The hook decides the text. An empty result hides the line so that a recycled row leaves
        // no stale description.
        String desc = uiHook.getDisplayText(item);
        TextView descView = convertView.findViewById(R.id.contacts_desc_textview);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // The device icon appears only when the member has at least one device.
        convertView.findViewById(R.id.contacts_device_imageview).setVisibility(item.deviceCount > 0 ? View.VISIBLE : View.GONE);
        Picasso.with(parent.getContext())
                .load(item.avatarUrl)
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) convertView.findViewById(R.id.contacts_avatar_imageview));
        // The listener is reset on every bind, so a recycled row posts its current position, not
        // the one it had before.
        convertView.findViewById(R.id.new_group_member_remove_btn).setOnClickListener(
                v -> SoltenorApp.getInstance().getEventBus().post(new OffsetHolder(position)));
        return convertView;
    }
}
