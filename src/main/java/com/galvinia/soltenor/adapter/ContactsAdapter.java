/*
 * Turns a contacts query cursor into the rows of a sectioned ListView and binds them to recycled
 * header and contact views. loadCursor hands the cursor to a LoadRowsTask, and the adapter's row
 * list and cursor are replaced together only when that task publishes, so getView's lazy cursor
 * reads always match the rows. Collapsed sections, the header filter mask and the section counts
 * given to setCounts decide what is built and how headers read. Tapping a header toggles its
 * section and rebuilds at once from the current cursor. Tapping favorite writes to the contacts
 * provider instead of editing rows, and selection is tracked by contact id.
 */
package com.galvinia.soltenor.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns;
import com.galvinia.soltenor.fragment.ContactsFragment.ContactsQuery.CONTACTS_PROJ_COL;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Flattens a contacts cursor into header and content rows for a sectioned list. Rows for a new
 * cursor are rebuilt off the main thread by LoadRowsTask. Content rows read their avatar, member count, id and chat
 * id from the cursor the first time they are bound.
 */
public class ContactsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The cursor the current rows point into; only publishResult assigns it, so it always belongs
     * to the same build as rows.
     */
    private Cursor cursor;
    /**
     * The background build in flight, or null; each loadCursor replaces it and cancelLoad clears
     * it.
     */
    private LoadRowsTask loadTask;

    /**
     * The flattened list the ListView sees, with header and content rows in display order;
     * publishResult replaces its contents as a whole.
     */
    private ArrayList<ContactRow> rows = new ArrayList<ContactRow>();
    /**
     * Per-section totals supplied through setCounts and shown in header titles; they are not
     * counted from the cursor.
     */
    private int announcementCount, favoriteCount,
            individualCount, groupCount;

    /**
     * Sections whose content rows are left out of a build; their header rows are still emitted, so
     * the user can expand them again.
     */
    private HashSet<HEADER_TYPE> collapsedHeaders = new HashSet<HEADER_TYPE>();
    /**
     * Selected rows keyed by contact id; getView marks a row selected when its id is a key here.
     */
    private HashMap<String, ContactRow> selectedItems = new HashMap<String, ContactRow>();
    private final boolean selectionMode;

    // Bit flags of the header types to show (1 favorite, 2 announcement, 4 group, 8 individual)
    private int headerFilterMask;
    /**
     * Obtained from HookRegistry by key; getView asks it for each content row's description line.
     */
    private ContactsItemUiHook itemUiHook;

    // Header row settings
    private final String announcementLabel, groupLabel,
            individualLabel, favoriteLabel;

    // Favorite item settings
    private final String favoriteListText, favoriteRemoveText;

    public ContactsAdapter(Context context, boolean selectionMode) {
        this.context = context;
        this.selectionMode = selectionMode;
        inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 31 sets every flag that addHeaderRows checks (1, 2, 4 and 8), so all four section
        // headers show by default.
        headerFilterMask = 31;
        itemUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");

        announcementLabel = this.context.getString(R.string.contact_header_announcement);
        groupLabel = this.context.getString(R.string.contact_header_group);
        individualLabel = this.context.getString(R.string.contact_header_individual);
        favoriteLabel = this.context.getString(R.string.contact_header_favorite);

        favoriteListText = this.context.getString(R.string.contact_list_favorite);
        favoriteRemoveText = this.context.getString(R.string.contact_list_favorite_remove);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, header and content, so the ListView only hands back a recycled view of
        // the same layout.
        return ROW_TYPE.VALUES.length;
    }

    @Override
    public int getItemViewType(int position) {
        // getView looks ahead at position + 1 to decide dividers; past the end this reports
        // CONTENT instead of reading rows, so the last row does not throw.
        if (position >= rows.size()) {
            return ROW_TYPE.CONTENT.ordinal();
        }

        return getRow(position).rowType.ordinal();
    }

    public ContactRow getRow(int position) {
        return rows.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are rebuilt.
        return position;
    }

    /**
     * A cancelled AsyncTask does not run onPostExecute, so the rows of the dropped build are never
     * published.
     */
    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * The old rows and cursor stay on screen until the new build publishes. Cancelling first keeps
     * a slower, older build from overwriting a newer one.
     */
    public void loadCursor(Cursor cursor) {
        cancelLoad();
        loadTask = new LoadRowsTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ROW_TYPE rowType = ROW_TYPE.VALUES[getItemViewType(position)];

        if (convertView == null) {
            holder = new ViewHolder();

            switch (rowType) {
                case HEADER:
                    convertView = inflater.inflate(R.layout.view_contacts_header_item, parent, false);
                    // One listener per header view, kept as the title's tag and retargeted at
                    // every bind, so a recycled view needs no new listener.
                    HeaderClickListener headerListener = new HeaderClickListener();

                    holder.headerTitleText = (TextView) convertView.findViewById(R.id.contacts_header_title_textview);
                    holder.headerTitleText.setOnClickListener(headerListener);
                    holder.headerTitleText.setTag(headerListener);

                    holder.divider = convertView.findViewById(R.id.contacts_header_bottom_divider);
                    holder.arrowImage = convertView.findViewById(R.id.contacts_header_arrow_imageview);
                    break;
                case CONTENT:
                    convertView = inflater.inflate(R.layout.view_contacts_content_item, parent, false);

                    holder.avatarImage = (ImageView) convertView.findViewById(R.id.contacts_avatar_imageview);
                    holder.nameText = (TextView) convertView.findViewById(R.id.contacts_name_textview);
                    holder.descText = (TextView) convertView.findViewById(R.id.contacts_desc_textview);
                    holder.deviceImage = (ImageView) convertView.findViewById(R.id.contacts_device_imageview);
                    holder.divider = convertView.findViewById(R.id.contacts_divider);
                    holder.dividerSpacer = convertView.findViewById(R.id.contacts_divider_left_spacer);
                    holder.memberCountText = (TextView) convertView.findViewById(R.id.contacts_member_count_textview);

                    FavoriteClickListener favoriteListener = new FavoriteClickListener();
                    holder.favoriteButton = convertView.findViewById(R.id.contacts_action_favorite_btn);
                    holder.favoriteButton.setOnClickListener(favoriteListener);
                    holder.favoriteButton.setTag(favoriteListener);

                    holder.favoriteText = (TextView) convertView.findViewById(R.id.contacts_action_favorite_btn_textview);

                    holder.selectedImage = (ImageView) convertView.findViewById(R.id.contacts_item_selected_imageview);
                    break;
            }

            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactRow row = getRow(position);
        switch (rowType) {
            case HEADER:
                holder.headerTitleText.setText(buildHeaderTitle(context, row.headerType));
                HeaderClickListener headerListener = (HeaderClickListener) holder.headerTitleText.getTag();
                headerListener.setHeaderType(row.headerType);

                // A header followed directly by another header has no content rows under it (for
                // example when its section is collapsed), so its bottom divider is hidden.
                boolean hasDuplicatedItem = getItemViewType(position + 1) == ROW_TYPE.HEADER.ordinal();
                holder.divider.setVisibility(hasDuplicatedItem ? View.INVISIBLE : View.VISIBLE);

                // The arrow sits at 0 degrees for a collapsed section and at -180 for an expanded
                // one.
                if (collapsedHeaders.contains(row.headerType)) {
                    holder.arrowImage.setRotation(0);
                } else {
                    holder.arrowImage.setRotation(-180);
                }
                break;
            case CONTENT:
                // Avatar URL, member count, id and chat id are read on first bind by moving the
                // cursor back to the recorded position. If a read fails, loaded stays false and
                // the next bind tries again. Until then row.id is null, and both the favorite
                // listener and the selection map rely on it.
                if (!row.loaded) {
                    try {
                        cursor.moveToPosition(row.cursorPosition);
                        // Load the avatar URL
                        String pin = cursor.getString(CONTACTS_PROJ_COL.AVATAR_ID.ordinal());
                        row.avatarUrl = ApiHelper.buildUrl(pin, true);

                        // Load the member count
                        row.memberCount = cursor.getInt(CONTACTS_PROJ_COL.CHAT_MEMBER_COUNT.ordinal());
                        row.id = cursor.getString(CONTACTS_PROJ_COL.ID.ordinal());
                        row.chatId = cursor.getString(CONTACTS_PROJ_COL.CHAT_ID.ordinal());
                        row.loaded = true;
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                        row.loaded = false;
                    }
                }

                holder.nameText.setText(row.name);

                // A null or empty description hides the text view rather than leaving a blank
                // line.
                String description = itemUiHook.getDisplayText(row);
                holder.descText.setText(description);
                holder.descText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

                // The count is hidden for types 0 and 2, the individual and announcement sections.
                // Any other type, such as 1 for groups, shows it.
                boolean hideMemberCount = row.contactType == 0 || row.contactType == 2;
                holder.memberCountText.setText(String.valueOf(row.memberCount));
                holder.memberCountText.setVisibility(hideMemberCount ?
                        View.GONE : View.VISIBLE);

                // The device icon shows only for type 0 contacts that report at least one device.
                if (row.contactType == 0 && row.deviceCount > 0) {
                    holder.deviceImage.setVisibility(View.VISIBLE);
                } else {
                    holder.deviceImage.setVisibility(View.GONE);
                }

                // The divider shows only when another content row follows, so the last row of a
                // section has none. At the very end the look-ahead reports CONTENT, so the final
                // row keeps its divider.
                boolean hasDivider = getItemViewType(position + 1) == ROW_TYPE.CONTENT.ordinal();
                holder.divider.setVisibility(hasDivider ? View.VISIBLE : View.INVISIBLE);

                FavoriteClickListener favoriteListener = (FavoriteClickListener) holder.favoriteButton.getTag();
                // The listener belongs to the recycled view, not to a row, so its position must be
                // refreshed at every bind.
                favoriteListener.setPosition(position);
                holder.favoriteText.setText(row.favorite ? favoriteRemoveText : favoriteListText);

                // Type 0 gets the person placeholder and every other type the group one.
                int placeholder = row.contactType == 0 ? R.drawable.contacts_placeholder :
                        R.drawable.contacts_group_placeholder;
                // Load the avatar image and display the selection state
                Picasso.with(context).load(row.avatarUrl).placeholder(placeholder)
                        .resizeDimen(R.dimen.contact_list_item_avatar_img_size,
                                R.dimen.contact_list_item_avatar_img_size).centerCrop().into(holder.avatarImage);

                holder.selectedImage.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                // Selection is matched by id, so it survives a rebuild as long as the contact's id
                // is unchanged.
                holder.selectedImage.setSelected(selectedItems.containsKey(row.id));
                break;
        }

        return convertView;
    }

    /**
     * Fills the contacts_header_title format with the section label and its count from setCounts.
     * A null context or TOTAL_COUNT gives an empty string.
     */
    private String buildHeaderTitle(Context context, HEADER_TYPE headerType) {
        if (context == null) {
            return "";
        }

        String label = "";
        switch (headerType) {
            case ANNOUNCEMENT:
                label = context.getString(R.string.contacts_header_title,
                        announcementLabel, announcementCount);
                break;
            case GROUP:
                label = context.getString(R.string.contacts_header_title,
                        groupLabel, groupCount);
                break;
            case INDIVIDUAL:
                label = context.getString(R.string.contacts_header_title,
                        individualLabel, individualCount);
                break;
            case FAVORITE:
                label = context.getString(R.string.contacts_header_title,
                        favoriteLabel, favoriteCount);
                break;
        }
        return label;
    }

    public boolean isIndividualCollapsed() {
        return collapsedHeaders.contains(HEADER_TYPE.INDIVIDUAL);
    }

    /**
     * Only stores the numbers; no notifyDataSetChanged is called, so header titles pick them up at
     * their next bind.
     */
    public void setCounts(int favoriteCount, int announcementCount,
                          int groupCount, int individualCount) {
        this.favoriteCount = favoriteCount;
        this.announcementCount = announcementCount;
        this.groupCount = groupCount;
        this.individualCount = individualCount;
    }

    /**
     * Adds the row by id, or removes it if present, then redraws. Returns the new selection size,
     * e.g. 3 after adding to a selection of 2. The row's id is set on its first bind.
     */
    public int toggleSelection(ContactRow row) {
        if (selectedItems.containsKey(row.id)) {
            selectedItems.remove(row.id);
        } else {
            selectedItems.put(row.id, row);
        }

        notifyDataSetChanged();
        return selectedItems.size();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect what getView
     * marks as selected.
     */
    public Map<String, ContactRow> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Ordinals serve as the view type ids. VALUES caches values(), which would otherwise build a
     * new array on every call.
     */
    private enum ROW_TYPE {
        HEADER,
        CONTENT;

        private static final ROW_TYPE[] VALUES = values();
    }

    /**
     * Ordinal order is the display order of sections and also the index into LoadRowsTask's
     * headerRows; TOTAL_COUNT has no header row.
     */
    private enum HEADER_TYPE {
        FAVORITE,
        ANNOUNCEMENT,
        GROUP,
        INDIVIDUAL,
        TOTAL_COUNT
    }

    /**
     * Holds the child views of both layouts; only the fields of the inflated row type are set and
     * the rest stay null.
     */
    private static class ViewHolder {
        public TextView headerTitleText;

        public ImageView avatarImage;
        public TextView nameText;
        public TextView descText;
        public View divider;
        public View dividerSpacer;
        public ImageView deviceImage;
        public View arrowImage;
        public ImageView selectedImage;
        public TextView memberCountText;

        public View favoriteButton;
        public TextView favoriteText;
    }

    private class HeaderClickListener implements
            View.OnClickListener {

        private HEADER_TYPE headerType;

        public void setHeaderType(HEADER_TYPE headerType) {
            this.headerType = headerType;
        }

        /**
         * Toggles the bound section, then rebuilds the rows synchronously on the main thread from
         * the current cursor without executing the task. Any pending background build is cancelled
         * first so it cannot overwrite the result.
         */
        @Override
        public void onClick(View view) {
            if (collapsedHeaders.contains(headerType)) {
                collapsedHeaders.remove(headerType);
            } else {
                collapsedHeaders.add(headerType);
            }

            cancelLoad();
            LoadRowsTask task = new LoadRowsTask();
            task.buildRows(cursor);
            task.publishResult(null);
        }

    }

    private class FavoriteUpdateHandler extends AsyncQueryHandler {

        public FavoriteUpdateHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onUpdateComplete(int token, Object cookie, int result) {
            // After the provider update completes, observers of the chat info URI are notified;
            // the adapter's rows are left as they are.
            super.onUpdateComplete(token, cookie, result);
            context.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatInfoUri,
                    null);
        }
    }

    private class FavoriteClickListener implements
            View.OnClickListener {

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Stores the opposite of the row's favorite flag for its contact id through an
         * asynchronous provider update; the row changes only when a later cursor is loaded.
         */
        @Override
        public void onClick(View view) {
            ContactRow row = getRow(position);

            ContentResolver cr = context.getContentResolver();
            // The token is the hash of the contact id, which the update handler receives back when
            // the update completes.
            int token = row.id.hashCode();

            Uri uri = Contacts.CONTACTS_URI;

            String where = Columns.ID.getName() + " = ?";
            String[] selectionArgs = new String[]{
                    row.id
            };

            ContentValues values = new ContentValues();
            values.put(Columns.IS_FAVORITE.getName(), !row.favorite);
            FavoriteUpdateHandler updateHandler = new FavoriteUpdateHandler(cr);
            updateHandler.startUpdate(token, null, uri, values, where, selectionArgs);
        }
    }

    /**
     * A single list entry. Header rows use only rowType, headerType and loaded. Content rows get
     * most fields during the build and the rest on first bind.
     */
    public static class ContactRow extends ContactDataItem {

        public String id;
        public String avatarUrl;
        public String chatId;
        public int memberCount;

        public int contactType;
        public ROW_TYPE rowType;

        public boolean loaded, favorite;
        public HEADER_TYPE headerType;

        /**
         * Where the row sits in its cursor; getView moves the cursor back here for the lazy reads.
         */
        public int cursorPosition;
        /**
         * Parsed from the expiry column, or -1 when that column is empty or not a number.
         */
        public long expiryDuration;
    }

    /**
     * Builds the full row list into its own lists, in the background for a new cursor and on the
     * main thread when a header tap rebuilds from the current cursor. The adapter's rows and cursor
     * change only in publishResult, on the main thread.
     */
    private class LoadRowsTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Rows for the new list, built privately and copied into the adapter only on publish.
         */
        private ArrayList<ContactRow> resultRows = new ArrayList<ContactRow>();
        /**
         * The four header rows, indexed by HEADER_TYPE ordinal.
         */
        private ArrayList<ContactRow> headerRows = new ArrayList<ContactRow>();
        /**
         * The first header not yet emitted. Headers are emitted in ordinal order, each at most
         * once per build.
         */
        private int nextHeaderIndex;
        private Cursor rowCursor;

        @Override
        protected Void doInBackground(Cursor... params) {
            return buildRows(params);
        }

        /**
         * Walks the cursor once and places rows in cursor order, emitting headers whenever the
         * section changes. Sections group correctly only if the cursor returns favorites first and
         * then contacts in header order.
         */
        protected Void buildRows(Cursor... params) {
            rowCursor = params[0];
            try {
                // A null or empty cursor leaves resultRows empty, so publishing clears the list.
                if (rowCursor != null && rowCursor.getCount() > 0) {

                    headerRows.add(HEADER_TYPE.FAVORITE.ordinal(),
                            createHeader(true, -1));
                    headerRows.add(HEADER_TYPE.ANNOUNCEMENT.ordinal(),
                            createHeader(false, 2));
                    headerRows.add(HEADER_TYPE.GROUP.ordinal(),
                            createHeader(false, 1));
                    headerRows.add(HEADER_TYPE.INDIVIDUAL.ordinal(),
                            createHeader(false, 0));
                    nextHeaderIndex = 0;

                    // -1 matches no contact type, so the first visible row always triggers a
                    // header, whether it is a favorite or not.
                    int lastType = -1;
                    boolean lastFavorite = false;

                    rowCursor.moveToFirst();
                    do {
                        ContactRow row = new ContactRow();

                        row.cursorPosition = rowCursor.getPosition();
                        row.contactType = rowCursor.getInt(CONTACTS_PROJ_COL.CONTACT_TYPE.ordinal());
                        row.publicMessage = rowCursor.getString(CONTACTS_PROJ_COL.PUBLIC_MESSAGE.ordinal());
                        row.description = rowCursor.getString(CONTACTS_PROJ_COL.DESCRIPTION.ordinal());
                        row.department = rowCursor.getString(CONTACTS_PROJ_COL.DEPARTMENT.ordinal());

                        row.name = rowCursor.getString(CONTACTS_PROJ_COL.NAME.ordinal());
                        row.phoneNum = rowCursor.getString(CONTACTS_PROJ_COL.PHONE_NUM.ordinal());
                        row.jobFunction = rowCursor.getString(CONTACTS_PROJ_COL.JOB_FUNCTION.ordinal());
                        row.storeName = rowCursor.getString(CONTACTS_PROJ_COL.STORE_NAME.ordinal());
                        row.deviceCount = rowCursor.getInt(CONTACTS_PROJ_COL.DEVICE_COUNT.ordinal());
                        if (TextUtils.isEmpty(row.name)) {
                            int strId = row.contactType == 0 ? R.string.name_no_member :
                                    R.string.name_no_group;
                            row.name = context.getString(strId);
                        }

                        row.favorite = rowCursor.getInt(CONTACTS_PROJ_COL.IS_FAVORITE.ordinal()) == 1;
                        row.rowType = ROW_TYPE.CONTENT;

                        String durationStr = rowCursor.getString(CONTACTS_PROJ_COL.EXPIRY_DURATION.ordinal());
                        long expiryDuration = -1;
                        if (!TextUtils.isEmpty(durationStr)) {
                            try {
                                expiryDuration = Long.parseLong(durationStr);
                            } catch (Exception exp) {
                                CommonLogger.logException(exp);
                            }
                        }
                        row.expiryDuration = expiryDuration;

                        HEADER_TYPE rowHeaderType = headerTypeFor(row.favorite, row.contactType);
                        // Rows of a collapsed section are skipped, and lastType and lastFavorite
                        // are left alone, so the next visible row is compared with the last
                        // visible one.
                        if (!isCollapsed(rowHeaderType)) {
                            boolean typeChanged = row.contactType != lastType;
                            boolean favoriteChanged = row.favorite != lastFavorite;
                            // A non-favorite row that changes type, or any change in the favorite
                            // flag, starts a section. For example, favorites of types 0 and 1
                            // followed by types 2, 1 and 0 give FAVORITE with two rows, then
                            // ANNOUNCEMENT, GROUP and INDIVIDUAL with one row each.
                            if ((typeChanged && !row.favorite) || favoriteChanged) {
                                addHeaderRows(rowHeaderType);
                            }

                            resultRows.add(row);
                            lastType = row.contactType;
                            lastFavorite = row.favorite;
                        }

                        // Checked after each row so that a cancelled build stops early; its rows
                        // are never published.
                        if (isCancelled()) {
                            break;
                        }
                    } while (rowCursor.moveToNext());

                    // Emits any headers not yet reached, so every section up to INDIVIDUAL ends up
                    // with a header. If the cursor holds only group rows, the first of them emits
                    // FAVORITE, ANNOUNCEMENT and GROUP, and this call adds INDIVIDUAL.
                    if (!isCancelled()) {
                        addHeaderRows(HEADER_TYPE.INDIVIDUAL);
                    }
                }
            } catch (Exception err) {
                // A read failure is logged, and whatever was built before it is still published.
                CommonLogger.logException(err);
            }

            return null;
        }

        /**
         * Favorite wins over type. Type 1 maps to GROUP, 2 to ANNOUNCEMENT, and 0 or any other
         * value to INDIVIDUAL.
         */
        private HEADER_TYPE headerTypeFor(boolean favorite, int rowType) {
            if (favorite) {
                return HEADER_TYPE.FAVORITE;
            } else {
                switch (rowType) {
                    case 0:
                    default:
                        return HEADER_TYPE.INDIVIDUAL;
                    case 1:
                        return HEADER_TYPE.GROUP;
                    case 2:
                        return HEADER_TYPE.ANNOUNCEMENT;
                }
            }
        }

        private boolean isCollapsed(HEADER_TYPE headerType) {
            return collapsedHeaders.contains(headerType);
        }

        /**
         * Header rows have no cursor position. The favorite flag and type go through
         * headerTypeFor, so true with -1 gives FAVORITE.
         */
        private ContactRow createHeader(boolean
                                                favorite, int type) {
            ContactRow row = new ContactRow();
            row.loaded = true;
            row.rowType = ROW_TYPE.HEADER;
            row.headerType = headerTypeFor(favorite, type);
            return row;
        }

        /**
         * Emits the headers from nextHeaderIndex through the given type, each only if its flag is
         * set in headerFilterMask, then sets nextHeaderIndex just past that type. With
         * nextHeaderIndex 1 and GROUP, it emits ANNOUNCEMENT and GROUP and leaves the index at 3.
         */
        private void addHeaderRows(HEADER_TYPE headerType) {
            for (int index = nextHeaderIndex; index <= headerType.ordinal(); index++) {
                boolean show = false;
                ContactRow row = headerRows.get(index);

                switch (row.headerType) {
                    case ANNOUNCEMENT:
                        show = hasFlag(headerFilterMask, 2);
                        break;
                    case FAVORITE:
                        show = hasFlag(headerFilterMask, 1);
                        break;
                    case GROUP:
                        show = hasFlag(headerFilterMask, 4);
                        break;
                    case INDIVIDUAL:
                        show = hasFlag(headerFilterMask, 8);
                        break;
                }

                if (show) {
                    resultRows.add(row);
                }
            }

            nextHeaderIndex = headerType.ordinal() + 1;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            publishResult(aVoid);
        }

        /**
         * Runs on the main thread, both from onPostExecute and from header taps, and swaps cursor
         * and rows together before redrawing.
         */
        protected void publishResult(Void aVoid) {
            super.onPostExecute(aVoid);

            cursor = rowCursor;
            rows.clear();
            rows.addAll(resultRows);
            notifyDataSetChanged();
        }

        /**
         * True only when every bit of flag is set, e.g. mask 31 with flag 4 gives 4 == 4.
         */
        private boolean hasFlag(int flags, int flag) {
            return (flags & flag) == flag;
        }
    }

}
