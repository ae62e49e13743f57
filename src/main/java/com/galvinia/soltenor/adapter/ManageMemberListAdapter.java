/*
 * Lists the members of a group either for adding or for removal. Position 0 is a header showing a
 * member count supplied from outside, and every later row is one member. loadCursor runs a
 * background task that copies each cursor row into a MemberRow. On the main thread it then swaps
 * in the new list and keeps the cursor, so getView can look up each avatar URL lazily by the row's
 * cursor position. In add mode, tapping a row toggles its contact id in a string set. In remove
 * mode, a per-row button asks for confirmation and then posts a NameHolder event with the member's
 * contact id on the app event bus.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NameHolder;
import com.galvinia.soltenor.fragment.groupmanagemember.GroupManageMemberProjection;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ManageMemberListAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Shown in the header text. It is set only through setMemberCount and is not derived from the
   * size of members.
   */
  private int memberCount;
  /**
   * After a load this holds the header at index 0, followed by one row per cursor row. It is
   * replaced as a whole in onPostExecute.
   */
  private ArrayList<MemberRow> members = new ArrayList<>();
  private CursorLoadTask loadTask;
  /**
   * Kept after each load because getView moves it to a row's cursorPosition to read the avatar. A
   * cursor that is closed or replaced makes that lookup throw, which is caught there.
   */
  private Cursor cursor;
  /**
   * Holds contact ids as strings. It is read in getView only in add mode.
   */
  private HashSet<String> selectedIds = new HashSet<>();
  private ContactsItemUiHook contactsUiHook;
  private boolean isAddMode;
  private OnDataLoadedListener listener;

  public ManageMemberListAdapter(Context context, boolean isAddMode, OnDataLoadedListener listener) {
    this.context = context;
    this.isAddMode = isAddMode;
    this.listener = listener;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The cast assumes the registry returns a ContactsItemUiHook for this key. The hook supplies
    // each content row's title text.
    this.contactsUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
  }

  @Override
  public long getItemId(int position) {
    // The id is simply the position, so ids do not follow a member across reloads.
    return position;
  }

  @Override
  public Object getItem(int position) {
    return getMember(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parentView) {
    RowViewHolder holder = null;
    // The ordinal returned by getItemViewType indexes the cached enum values. For example, 0 is
    // HEADER and 1 is CONTENT.
    ROW_TYPE rowType = ROW_TYPE.VALUES[getItemViewType(position)];
    if (convertView == null) {
      holder = new RowViewHolder();
      switch (rowType) {
        case HEADER:
          convertView = inflater.inflate(R.layout.view_manage_member_header_item, parentView, false);
          holder.headerView = (TextView) convertView.findViewById(R.id.manage_member_header_title_textview);
          break;
        case CONTENT:
          // isAddMode is set only in the constructor, so every recycled content row was inflated
          // from the same layout this call would pick.
          int layoutId = isAddMode ? R.layout.view_add_member_item : R.layout.view_remove_member_item;
          convertView = inflater.inflate(layoutId, parentView, false);
          if (isAddMode) {
            holder.avatarView = (ImageView) convertView.findViewById(R.id.add_member_item_avatar_imageview);
            holder.nameView = (TextView) convertView.findViewById(R.id.add_member_item_name_textview);
            holder.titleView = (TextView) convertView.findViewById(R.id.add_member_item_title_textview);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.add_member_item_selected_imageview);
            holder.deviceView = (ImageView) convertView.findViewById(R.id.add_member_item_device_imageview);
          } else {
            holder.avatarView = (ImageView) convertView.findViewById(R.id.remove_member_item_avatar_imageview);
            holder.nameView = (TextView) convertView.findViewById(R.id.remove_member_item_name_textview);
            holder.titleView = (TextView) convertView.findViewById(R.id.remove_member_item_title_textview);
            // Each inflated remove row gets one listener, which is kept in the button's tag.
            // Rebinding then only updates its position instead of creating a new listener.
            RemoveClickListener listener = new RemoveClickListener();
            holder.removeView = (ImageView) convertView.findViewById(R.id.remove_member_item_remove_imageview);
            holder.removeView.setOnClickListener(listener);
            holder.removeView.setTag(listener);
            holder.deviceView = (ImageView) convertView.findViewById(R.id.remove_member_item_device_imageview);
          }
          break;
        default:
          break;
      }
      if (convertView != null) {
        convertView.setTag(holder);
      }
    } else {
      holder = (RowViewHolder) convertView.getTag();
    }
    MemberRow member = getMember(position);
    switch (rowType) {
      case HEADER:
        holder.headerView.setText(context.getString(R.string.manage_member_contacts, memberCount));
        break;
      case CONTENT:
        // The avatar URL is resolved lazily from the cursor the first time the row is shown
        if (!member.avatarLoaded) {
          // If the lookup throws, avatarLoaded stays false and the lookup is tried again the next
          // time this row is bound. Until then Picasso is given a null URL.
          try {
            cursor.moveToPosition(member.cursorPosition);
            member.avatarUrl = ApiHelper.buildUrl(GroupManageMemberProjection.getAvatarUrl(cursor), true);
            member.avatarLoaded = true;
          } catch (Exception e) {
            CommonLogger.logException(e);
            member.avatarLoaded = false;
          }
        }
        holder.nameView.setText(member.name);
        holder.titleView.setText(contactsUiHook.getDisplayText(member));
        if (isAddMode) {
          // Membership is checked on the string form of contactId, the same form that
          // toggleSelection stores.
          boolean isSelected = selectedIds.contains(String.valueOf(member.contactId));
          holder.selectedView.setSelected(isSelected);
        } else {
          RemoveClickListener listener = (RemoveClickListener) holder.removeView.getTag();
          // A recycled row may have shown another member, so the listener's position must be reset
          // on every bind. Otherwise the dialog would name the wrong member.
          listener.setPosition(position);
        }
        holder.deviceView.setVisibility(member.deviceCount > 0 ? View.VISIBLE : View.GONE);
        // RGB_565 uses 2 bytes per pixel instead of 4, and the resize keeps each decoded bitmap at
        // the avatar size set in the dimension resource.
        Picasso.with(context)
            .load(member.avatarUrl)
            .placeholder(R.drawable.contacts_placeholder)
            .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
            .centerCrop()
            .config(Bitmap.Config.RGB_565)
            .into(holder.avatarView);
        break;
      default:
        break;
    }
    return convertView;
  }

  public MemberRow getMember(int position) {
    return members.get(position);
  }

  @Override
  public int getCount() {
    return members.size();
  }

  @Override
  public int getViewTypeCount() {
    return ROW_TYPE.VALUES.length;
  }

  @Override
  public int getItemViewType(int position) {
    // A position past the end is reported as CONTENT instead of reaching members.get and throwing.
    if (position >= members.size()) {
      return ROW_TYPE.CONTENT.ordinal();
    }
    return getMember(position).rowType.ordinal();
  }

  public void setMemberCount(int count) {
    memberCount = count;
  }

  /**
   * Returns the live set, so changes the caller makes show up in the rows after the next
   * notifyDataSetChanged.
   */
  public HashSet<String> getSelectedIds() {
    return selectedIds;
  }

  public void setSelectedIds(Set<String> selectedIds) {
    // Copies the given set, so later changes to the caller's set do not reach the adapter.
    this.selectedIds = new HashSet<>(selectedIds);
    notifyDataSetChanged();
  }

  public void toggleSelection(int position) {
    MemberRow row = getMember(position);
    // The header has no contact, so tapping it changes nothing. After a load the header is at
    // position 0.
    if (row.rowType == ROW_TYPE.HEADER) {
      return;
    }
    String contactId = String.valueOf(row.contactId);
    if (selectedIds.contains(contactId)) {
      selectedIds.remove(contactId);
    } else {
      selectedIds.add(contactId);
    }
    notifyDataSetChanged();
  }

  public void removeSelected(String contactId) {
    selectedIds.remove(contactId);
    notifyDataSetChanged();
  }

  public void cancelLoad() {
    if (loadTask != null) {
      // cancel(true) also interrupts the worker thread. A cancelled AsyncTask does not run
      // onPostExecute, so the current members and cursor stay as they are.
      loadTask.cancel(true);
    }
  }

  public void loadCursor(Cursor cursor) {
    cancelLoad();
    loadTask = new CursorLoadTask();
    // The thread-pool executor lets this load run alongside other AsyncTasks instead of waiting in
    // the default serial queue.
    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
  }

  private static class RowViewHolder {

    TextView headerView;
    ImageView selectedView;
    ImageView avatarView;
    TextView nameView;
    TextView titleView;
    ImageView deviceView;
    ImageView removeView;
  }

  /**
   * Ordinals double as the adapter's view types, so getViewTypeCount returns 2. VALUES caches
   * values() so a new array is not copied on every bind.
   */
  private enum ROW_TYPE {

    HEADER, CONTENT;

    private static final ROW_TYPE[] VALUES = ROW_TYPE.values();
  }

  /**
   * cursorPosition links the row back to the cursor for the lazy avatar lookup, and avatarLoaded
   * records whether that lookup has succeeded.
   */
  public static class MemberRow extends ContactDataItem {

    public ROW_TYPE rowType;
    public int cursorPosition;
    public boolean avatarLoaded;
    public String avatarUrl;
    public String contactId;
  }

  public static interface OnDataLoadedListener {

    public void onDataLoaded();
  }

  private class CursorLoadTask extends AsyncTask<Cursor, Void, Void> {

    /**
     * Built off the main thread and handed to members only in onPostExecute, so the adapter's list
     * is never changed from the worker thread.
     */
    private ArrayList<MemberRow> loadedMembers = new ArrayList<>();
    private Cursor cursor;

    @Override
    protected Void doInBackground(Cursor... params) {
      cursor = params[0];
      try {
        // A null or empty cursor skips the loop, so the published list holds only the header.
        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();
          do {
            MemberRow member = new MemberRow();
            // The position is recorded before moveToNext. With three cursor rows, adapter
            // positions 1, 2 and 3 therefore map to cursor positions 0, 1 and 2, because the
            // header sits at 0.
            member.cursorPosition = cursor.getPosition();
            member.rowType = ROW_TYPE.CONTENT;
            member.department = GroupManageMemberProjection.getPhone(cursor);
            member.publicMessage = GroupManageMemberProjection.getEmail(cursor);
            member.description = GroupManageMemberProjection.getRole(cursor);
            member.phoneNum = GroupManageMemberProjection.getNickname(cursor);
            member.jobFunction = GroupManageMemberProjection.getRemark(cursor);
            member.storeName = GroupManageMemberProjection.getBio(cursor);
            member.deviceCount = GroupManageMemberProjection.getStatus(cursor);
            member.name = GroupManageMemberProjection.getName(cursor);
            if (TextUtils.isEmpty(member.name)) {
              // A member with an empty name is shown with a placeholder string.
              member.name = context.getString(R.string.name_no_member);
            }
            member.contactId = GroupManageMemberProjection.getId(cursor);
            loadedMembers.add(member);
          } while (!isCancelled() && cursor.moveToNext());
        }
        // avatarLoaded is true so that getView never reads the cursor for the header.
        MemberRow header = new MemberRow();
        header.avatarLoaded = true;
        header.rowType = ROW_TYPE.HEADER;
        loadedMembers.add(0, header);
      } catch (Exception e) {
        // If a read throws inside the loop, the header is not added, and the rows read so far are
        // published without it.
        CommonLogger.ignore(e);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      // The cursor is stored on the main thread at the same moment as the list, so each
      // cursorPosition refers to the cursor the rows were read from.
      ManageMemberListAdapter.this.cursor = cursor;
      members.clear();
      members.addAll(loadedMembers);
      notifyDataSetChanged();
      if (listener != null) {
        listener.onDataLoaded();
      }
    }
  }

  private class RemoveClickListener implements View.OnClickListener {

    private int position;

    public void setPosition(int position) {
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      // The member is taken when the button is clicked, from the position set at the last bind.
      final MemberRow member = getMember(position);
      // Because the dialog cannot be cancelled, it closes only through Accept or Cancel. Only
      // Accept posts the removal event, and Cancel does nothing else.
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
          .setTitle(R.string.manage_member_remove_title)
          .setMessage(context.getString(R.string.manage_member_remove_content, member.name))
          .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The adapter does not remove anything itself. Whatever subscribes to NameHolder on
              // the event bus acts on the contact id.
              SoltenorApp.getInstance().getEventBus().post(new NameHolder(member.contactId));
            }
          })
          .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
          })
          .setCancelable(false);
      dialogBuilder.show();
    }
  }
}
