/*
 * Fills a RecyclerView with members read from a cursor, each with a name, a device icon and an
 * avatar. changeCursor cancels any running load and starts a SelectedRowLoadTask, which turns the
 * cursor rows into SelectedMember objects off the UI thread and then replaces items on the UI
 * thread. Each row's cancel icon carries its own ItemClickListener. On a click, that listener
 * sends the member's id as a ValueHolder event through the app's event bus.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.ValueHolder;
import com.galvinia.soltenor.fragment.groupmember.GroupMemberColumns;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddMemberSelectedAdapter extends RecyclerView.Adapter<AddMemberSelectedAdapter.SelectedItemViewHolder>
{
    /**
     * Builds rows in the background, and only onPostExecute touches the adapter's items. A null
     * cursor returns early, so the published list is empty.
     */
    private class SelectedRowLoadTask extends AsyncTask< Cursor, Void, Void>
    {
        private ArrayList<SelectedMember> rows = new ArrayList<SelectedMember>();

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            items.clear();
            items.addAll(rows);
            notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Cursor... cursors)
        {
            Cursor cursor = cursors[0];
            if (cursor == null){
                return null;
            }
            try
            {
                if (cursor.getCount() > 0)
                {
                    cursor.moveToFirst();

                    do {
                        SelectedMember row = new SelectedMember();
                        row.memberId = GroupMemberColumns.getMemberId(cursor);
                        row.name = GroupMemberColumns.getMemberName(cursor);
                        // deviceCount is filled from getMemberRole. Any value above zero shows the
                        // device icon.
                        row.deviceCount = GroupMemberColumns.getMemberRole(cursor);
                        if (TextUtils.isEmpty(row.name)){
                            row.name = context.getString(R.string.name_no_member);
                        }
                        // The avatar URL is built here during loading, not lazily when the row is
                        // bound.
                        String avatarId = GroupMemberColumns.getMemberAvatar(cursor);
                        row.avatarUrl = ApiHelper.buildUrl(avatarId, true);
                        // Any status other than zero marks the row as a group, which later selects
                        // the group placeholder image.
                        row.group = GroupMemberColumns.getMemberStatus(cursor) == 0 ? false : true;

                        rows.add(row);

                        // Stopping on cancel leaves the work unpublished, because AsyncTask skips
                        // onPostExecute for cancelled tasks.
                        if (isCancelled())
                        {
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            }
            catch (Exception e)
            {
                CommonLogger.logException(e);
            }

            return null;
        }
    }

    /**
     * There is one instance per view holder. bindItem updates its position, so a click uses the
     * member currently bound to that holder.
     */
    private class ItemClickListener implements View.OnClickListener{
        private int position;

        public void setPosition(int position)
        {
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            // Reads the member from items at click time, then sends its id on the app event bus
            // for other code to handle.
            ValueHolder holder = new ValueHolder(items.get(position).memberId);
            SoltenorApp.getInstance().getEventBus().dispatchEvent(holder);

        }
    }
    public static class SelectedMember
    {
        public String memberId;
        public String name;
        public String avatarUrl;
        public int deviceCount;
        public boolean group;
    }
    /**
     * Views are found once by id when the holder is created and reused on every bind.
     */
    protected static class SelectedItemViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView avatarImageView;

        public TextView nameTextView;

        public ImageView cancelImageView;

        public ImageView deviceImageView;

        public SelectedItemViewHolder(View v ){
            super(v);
            avatarImageView = (ImageView)v.findViewById(R.id.add_member_selected_item_avatar_imageview);
            cancelImageView = (ImageView)v.findViewById(R.id.add_member_selected_item_cancel_imageview);
            nameTextView = (TextView)v.findViewById(R.id.add_member_selected_item_textview);
            deviceImageView = (ImageView)v.findViewById(R.id.add_member_selected_item_device_imageview);
        }
    }

    private ArrayList<SelectedMember> items = new ArrayList<SelectedMember>();

    private Context context;

    private SelectedRowLoadTask loadTask;

    public AddMemberSelectedAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SelectedItemViewHolder holder, int position){
        bindItem(holder, position);
    }

    @Override
    public SelectedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return inflateItem(parent, viewType);
    }
    public SelectedItemViewHolder inflateItem(ViewGroup parent, int type){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_add_member_selected_item, parent, false);
        SelectedItemViewHolder holder = new SelectedItemViewHolder(v);
        // The listener is kept in the tag so that binding can update its position
        ItemClickListener clickListener = new ItemClickListener();
        holder.cancelImageView.setOnClickListener(clickListener);
        holder.cancelImageView.setTag(clickListener);
        return holder;
    }
    public void bindItem(SelectedItemViewHolder holder, int position){

        SelectedMember member = items.get(position);
        holder.nameTextView.setText(member.name);
        holder.deviceImageView.setVisibility(member.deviceCount > 0 ? View.VISIBLE : View.GONE);
        // Group members get the group placeholder and everyone else the contact placeholder. The
        // placeholder is shown until the avatar loads, or instead of it.
        int palceHolderImg = member.group ? R.drawable.contacts_group_placeholder : R.drawable.contacts_placeholder;
        Picasso.with(SoltenorApp.getInstance()).load(member.avatarUrl).placeholder(palceHolderImg)
                .resizeDimen(R.dimen.add_member_selected_item_img_size,
                        R.dimen.add_member_selected_item_img_size).centerCrop()
                .into(holder.avatarImageView);
        // Fetches the listener stored in the tag by inflateItem and points it at this position.
        ItemClickListener clickListener = (ItemClickListener)holder.cancelImageView.getTag();
        clickListener.setPosition(position);
    }
    @Override
    public  int getItemCount(){
        return items.size();
    }
    private void cancelLoad()
    {
        if (loadTask != null)
        {
            loadTask.cancel(true);
        }
    }
    /**
     * Cancelling the previous task first means only the latest cursor's rows reach items.
     */
    public void changeCursor(Cursor cursor)
    {
        cancelLoad();
        loadTask = new SelectedRowLoadTask();
        loadTask.execute(cursor);
    }
}
