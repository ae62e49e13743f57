/*
 * Feeds a RecyclerView with inbox entries from its own copy of the list. Each row shows an image,
 * a title, a localized date, read or unread styling and, in selection mode, a radio mark. Tapping
 * a row outside selection mode reads the entry's team action type to open a post, a web page or
 * account info. It marks the entry read by setting its pinned flag in Realm and queuing an
 * AaCommReadInboxJob. The adapter's setters, the binding code and each holder's onRadioClick all
 * share the selection fields, and every selection key is the entry label.
 */
package com.galvinia.soltenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.AaCommOpenAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.job.AaCommReadInboxJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmInbox;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Inbox list of AaCommRealmInbox rows with an optional selection mode. Selection is kept as a rule plus
 * exceptions: with selectAll every row is selected except those in deselectedIds; without it only
 * the rows in selectedIds are selected.
 */
public class AaCommInboxAdapter extends RecyclerView.Adapter {
    /**
     * Filled only through setItems, which copies the caller's rows, so later changes to the
     * caller's list are not seen until setItems runs again.
     */
    private List<AaCommRealmInbox> items = new ArrayList<>();

    /**
     * Used to open the Realm and start activities; the slide animation in openPopUpWeb runs only
     * when this is an Activity.
     */
    private Context context;
    /**
     * When true, row taps do nothing and each row shows its radio view.
     */
    private boolean selectionMode;
    private boolean selectAll;
    private Set<String> selectedIds = new HashSet<>();
    private Set<String> deselectedIds = new HashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AaCommInboxAdapter(Context context) {
        this.context = context;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId derives
        // them from each entry label.
        setHasStableIds(true);
    }

    public void setItems(List<AaCommRealmInbox> items) {
        // The selection sets are not touched here, so labels of rows that are gone stay in them.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        // Leaving selection mode resets the rule and both exception sets; entering it keeps
        // whatever state is already there.
        if (!selectionMode) {
            selectedIds.clear();
            deselectedIds.clear();
            selectAll = false;
        }
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        // selectedIds survives this call. With selectedIds {a}, setSelectAll(true) selects every
        // row, and a following setSelectAll(false) shows only a selected again.
        deselectedIds.clear();
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * The live set is returned, so edits made by the caller change what rows show at their next
     * bind.
     */
    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Only consulted while isSelectAll is true; also returned live.
     */
    public Set<String> getDeselectedIds() {
        return deselectedIds;
    }

    @Override
    public long getItemId(int position) {
        try {
            // Two labels with equal hash codes get the same id. A null label or an out-of-range
            // position throws, which is logged, and the position itself is then used as the id.
            return items.get(position).getLabel().hashCode();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return position;
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_inbox_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AaCommRealmInbox item = items.get(position);
        // The summary holds the image path, expanded to a full URL by the shared manager; a null
        // summary is passed to Picasso as is. fit and centerCrop scale the image to the image
        // view's size.
        String imageUrl = item.getSummary();
        if (imageUrl != null) {
            imageUrl = SharedManagerProvider.getSharedManager().getFullUrl(imageUrl);
        }
        Picasso.with(holder.imageView.getContext()).load(imageUrl).fit().centerCrop().into(holder.imageView);
        holder.titleTextView.setText(item.getDetails());

        // The Chinese pattern uses year, month and day with Chinese characters; the other uses
        // day, short month name and year. Both end with 24-hour time.
        String newPattern = AppLanguageManager.isChinese() ? "yyyy年M月d日, HH:mm" : "d MMM yyyy, HH:mm";
        // The entry's score is treated as the time value and turned into milliseconds before it is
        // formatted.
        String text = DateFormatUtil.formatDate(DateTimeUtils.toMillisDouble(item.getScore()), newPattern);
        holder.dateTextView.setText(text);

        // dot
        holder.dotImageView.setVisibility(item.isPinned() ? View.INVISIBLE : View.VISIBLE);
        // A pinned entry counts as read: its dot is hidden but keeps its space, and the normal
        // background is used. An unpinned entry shows the dot and the unread background;
        // markReadById is what sets pinned.
        holder.contentLayout.setBackgroundResource(item.isPinned()
                ? R.color.aa_comm_inbox_item_bg_normal
                : R.color.aa_comm_inbox_item_bg_unread);

        // GONE outside selection mode so the radio takes no space.
        holder.radioView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Example: with selectAll true and deselectedIds {b}, row a is selected and row b is not;
        // with selectAll false and selectedIds {b}, only row b is.
        boolean selected = (selectAll && !deselectedIds.contains(item.getLabel()))
                || (!selectAll && selectedIds.contains(item.getLabel()));
        holder.radioView.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so the click handlers can read the adapter's list, context and selection state.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView dotImageView;
        TextView titleTextView;
        TextView dateTextView;
        ImageView imageView;
        View contentLayout;
        View radioView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            // In selection mode a tap on the row is ignored; only the radio view changes the
            // selection.
            if (selectionMode) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION is reported while the row is being removed or the data reset, and
            // items.get would fail on it.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AaCommRealmInbox item = items.get(position);
            String notificationId = item.getLabel();
            // With a team, only action types 12, 9 and 101 do anything, and each of those paths
            // decides whether to mark the entry read. Other types neither navigate nor mark read.
            // Without a team the entry is only marked read.
            if (item.getTeam() != null) {
                int action = item.getTeam().getActionType();
                if (action == 12) { // open post content
                    openPostContent(notificationId, item.getTeam().getActionValue());
                } else if (action == 9) { // open url
                    openPopUpWeb(item.getTeam().getActionValue(), notificationId);
                } else if (action == 101) { // open account info
                    openAccountInfo(notificationId);
                }
            } else {
                // try-with-resources closes this Realm when the block ends; the update itself has
                // been handed to an asynchronous transaction before that.
                try (Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                    markNotificationRead(realm, notificationId);
                }
            }
        }

        void onRadioClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AaCommRealmInbox item = items.get(position);
            // The view is flipped first and its new state decides which set changes; no notify
            // call follows because the row already shows the change.
            radioView.setSelected(!radioView.isSelected());

            // Example: with selectAll true, unticking row c adds c to deselectedIds and ticking it
            // again removes it; with selectAll false, ticking c adds it to selectedIds.
            if (selectAll) {
                if (radioView.isSelected()) {
                    deselectedIds.remove(item.getLabel());
                } else {
                    deselectedIds.add(item.getLabel());
                }
            } else {
                if (radioView.isSelected()) {
                    selectedIds.add(item.getLabel());
                } else {
                    selectedIds.remove(item.getLabel());
                }
            }
        }

        /**
         * Updates the local AaCommRealmInbox, then queues a background job with the same id. The job is queued
         * even when no AaCommRealmInbox matches.
         */
        private void markNotificationRead(Realm realm, String notificationId) {
            // executeTransactionAsync returns at once, so the job is queued before the local
            // update has finished.
            realm.executeTransactionAsync(r -> markReadById(notificationId, r));
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommReadInboxJob(notificationId));
        }

        private void markReadById(String notificationId, Realm transactionRealm) {
            // Looks up the entry whose notificationId field equals the label; if several match,
            // only the first is changed, and pinned true is what the list shows as read.
            AaCommRealmInbox note2 = transactionRealm.where(AaCommRealmInbox.class).equalTo("notificationId", notificationId).findFirst();
            if (note2 != null) {
                note2.setPinned(true);
            }
        }

        private void openPostContent(String notificationId, String postId) {
            // A null or empty post id returns before anything else, so the entry is not marked
            // read either.
            if (TextUtils.isEmpty(postId)) {
                return;
            }

            try (Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                // Finds the post whose display end is unset or still ahead. displayEnd is compared
                // in seconds, hence currentTimeMillis divided by 1000 as a double.
                AaCommRealmPostSummary post = realm.where(AaCommRealmPostSummary.class).beginGroup().isNull("displayEnd")
                        .or().greaterThan("displayEnd", System.currentTimeMillis() / 1000d).endGroup()
                        .equalTo("postId", postId).findFirst();
                // When the post is missing or its display has ended, the entry is marked read and
                // no screen opens.
                if (post == null) {
                    // postId not available
                    markNotificationRead(realm, notificationId);
                    return;
                }
            }

            // Reached only when the post was found; the Realm is already closed, and this path
            // does not mark the entry read.
            Intent intent = new Intent(context, AaCommPostContentActivity.class);
            intent.putExtra("EXTRA_POST_ID", postId);
            intent.putExtra("EXTRA_READ_ORIGIN", "notification");
            context.startActivity(intent);
        }

        private void openPopUpWeb(String url, String notificationId) {
            // The url is passed on unchecked, and the entry is marked read only after the activity
            // has been started.
            Intent intent = new Intent(context, AaCommPopUpWebActivity.class);
            intent.putExtra("EXTRA_URL", url);
            context.startActivity(intent);

            // overridePendingTransition exists only on Activity, so with any other context the
            // default transition is used.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
            }

            try (Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                markNotificationRead(realm, notificationId);
            }
        }

        private void openAccountInfo(String notificationId) {
            Intent intent = new Intent(context, AaCommOpenAccountInfoActivity.class);
            // Asks the account info screen to redirect to account verification.
            intent.putExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", true);
            context.startActivity(intent);
            try (Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                markNotificationRead(realm, notificationId);
            }
        }
    }
}
