/*
 * Lists the members of a chat. setCursor copies each cursor row into a Member object once, and
 * getView binds those objects, not the cursor. The contacts item UI hook from HookRegistry
 * supplies each row's description line. The creator id list, set separately, decides which rows
 * show the admin label. Either setter redraws the whole list.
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
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.ChatroomMemberFragment.ChatroomMemberQuery.PROJ_COL;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of one chat (ChatroomMemberFragment's member cursor); the chat's creators (its
 * admins, from setCreatorIds) carry an admin label.
 */
public class ChatroomMemberAdapter extends BaseAdapter {

    /**
     * Adds to ContactDataItem the fields this list needs: the contact id matched against creator
     * ids, the chat id, the built avatar url and the online flag.
     */
    public static class Member extends ContactDataItem {
        public String contactId;
        public String chatId;
        public String avatarUrl;
        public boolean online;
    }

    private final Context context;
    private final ContactsItemUiHook uiHook;
    private List<Member> members = new ArrayList<>();
    /**
     * Starts empty so the admin check works before setCreatorIds is called.
     */
    private List<String> creatorIds = new ArrayList<>();

    public ChatroomMemberAdapter(Context context) {
        this.context = context;
        // The hook is looked up by the CONTACTS_ITEM_UI key and cast to ContactsItemUiHook.
        uiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
    }

    /**
     * Builds a new list and swaps it in at the end. If a read throws partway, the exception is
     * logged and the rows read so far are still shown. A null or empty cursor yields an empty
     * list.
     */
    public void setCursor(Cursor cursor) {
        List<Member> loaded = new ArrayList<>();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Member member = new Member();
                    member.contactId = cursor.getString(PROJ_COL.ID.ordinal());
                    member.name = cursor.getString(PROJ_COL.NAME.ordinal());
                    member.avatarUrl = ApiHelper.buildUrl(cursor.getString(PROJ_COL.AVATAR_ID.ordinal()), true);
                    member.description = cursor.getString(PROJ_COL.DESCRIPTION.ordinal());
                    member.publicMessage = cursor.getString(PROJ_COL.PUBLIC_MESSAGE.ordinal());
                    member.chatId = cursor.getString(PROJ_COL.CHAT_ID.ordinal());
                    member.department = cursor.getString(PROJ_COL.DEPARTMENT.ordinal());
                    // Only the value 1 marks a member online; any other value means offline.
                    member.online = cursor.getInt(PROJ_COL.ONLINE.ordinal()) == 1;
                    member.deviceCount = cursor.getInt(PROJ_COL.DEVICE_COUNT.ordinal());
                    member.phoneNum = cursor.getString(PROJ_COL.PHONE_NUM.ordinal());
                    member.jobFunction = cursor.getString(PROJ_COL.JOB_FUNCTION.ordinal());
                    member.storeName = cursor.getString(PROJ_COL.STORE_NAME.ordinal());
                    // An empty name becomes the no-member placeholder before the deleted check. A
                    // deleted member without a name therefore shows the placeholder with the
                    // deleted suffix appended.
                    if (TextUtils.isEmpty(member.name)) {
                        member.name = context.getString(R.string.name_no_member);
                    }
                    if (cursor.getInt(PROJ_COL.DELETED.ordinal()) == 1) {
                        member.name += context.getString(R.string.name_deleted);
                    }
                    loaded.add(member);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        members = loaded;
        notifyDataSetChanged();
    }

    public void setCreatorIds(List<String> creatorIds) {
        // A null list is replaced by an empty one so contains never meets null.
        this.creatorIds = creatorIds == null ? new ArrayList<>() : creatorIds;
        notifyDataSetChanged();
    }

    public Member getMember(int position) {
        // A position outside 0 to getCount minus 1 throws IndexOutOfBoundsException.
        return members.get(position);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return getMember(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_member_item, parent, false);
        }
        Member member = getMember(position);
        ((TextView) convertView.findViewById(R.id.contacts_name_textview)).setText(member.name);
        // The hook decides the description text. An empty result hides the view so the row takes
        // no space for it.
        String desc = uiHook.getDisplayText(member);
        TextView descView = convertView.findViewById(R.id.contacts_desc_textview);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.chatroom_member_admin_textview)
                .setVisibility(creatorIds.contains(member.contactId) ? View.VISIBLE : View.GONE);
        // The device icon shows when the member has at least one device.
        convertView.findViewById(R.id.contacts_device_imageview).setVisibility(member.deviceCount > 0 ? View.VISIBLE : View.GONE);
        Picasso.with(parent.getContext())
                .load(member.avatarUrl)
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) convertView.findViewById(R.id.contacts_avatar_imageview));
        return convertView;
    }
}
