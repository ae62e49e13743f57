/*
 * Lists inbox notifications stored in Realm, newest first, and offers an edit mode in which the
 * user selects some or all of them to mark as read or delete. setupContent opens a Realm, which
 * onDestroy closes. It also starts an async query whose change listener pushes results into
 * AaCommInboxAdapter and toggles the empty-state text, and it queues an AaCommGetInboxJob in the
 * background. Delete and read each run a Realm transaction on a background thread, rebuilding the
 * selection query there from the adapter's state. On success, each calls onTopRightActionBtnClick
 * to leave edit mode, and marking read also queues jobs for the affected posts and notifications.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.adapter.AaCommInboxAdapter;
import com.galvinia.soltenor.job.AaCommGetInboxJob;
import com.galvinia.soltenor.job.AaCommReadInboxJob;
import com.galvinia.soltenor.job.AaCommReadPostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.AaCommRealmInboxExtra;
import com.galvinia.soltenor.realm.model.AaCommRealmInbox;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AaCommInboxActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    View mTopLeftActionBtn;

    TextView mTopRightActionBtn;

    RecyclerView mRecyclerView;

    View mReadBtn;

    View mDeleteBtn;

    LinearLayout mBottomActionLayout;

    View mBottomDivider;

    TextView mEmptyContentTextView;

    /**
     * Owned by this activity: opened in setupContent, and closed in onDestroy after the change
     * listeners are removed.
     */
    private Realm realm;

    private AaCommInboxAdapter inboxAdapter;

    /**
     * True while the adapter is in selection mode and the bottom read/delete bar is visible; only
     * onTopRightActionBtnClick flips it.
     */
    private boolean editMode = false;

    private RealmResults<AaCommRealmInbox> notificationResults;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_inbox);
        ButterKnife.bind(this);

        realm = AaCommRealmProvider.openAaCommRealm(this);

        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);

        mToolbar.setTitle(R.string.aa_comm_inbox_title);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        // Id 1 opens AaCommManageTopicActivity; id 0 is back.
        mToolbar.addRightIconButton(1, R.drawable.aa_comm_toolbar_notification, true);

        inboxAdapter = new AaCommInboxAdapter(this);
        mRecyclerView.setAdapter(inboxAdapter);

        handleSessionExpired();

        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetInboxJob());
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            finish();
        } else if (buttonId == 1) {
            Intent i = new Intent(AaCommInboxActivity.this, AaCommManageTopicActivity.class);
            startActivity(i);
        }
    }

    private void handleSessionExpired() {
        // findAllAsync returns an unloaded result at once. The listener fires when the query
        // completes and again whenever matching rows change.
        notificationResults = realm.where(AaCommRealmInbox.class)
                .equalTo("isDeleted", false)
                .sort("timestamp", Sort.DESCENDING)
                .findAllAsync();

        notificationResults.addChangeListener(this::onResultsChanged);
    }

    private void onResultsChanged(RealmResults<?> collection, OrderedCollectionChangeSet changeSets) {
        showNotifications();
    }

    private void showNotifications() {
        if (notificationResults == null) {
            return;
        }
        inboxAdapter.setItems(notificationResults);
        // The empty-state text shows only when no undeleted notifications remain.
        mEmptyContentTextView.setVisibility(notificationResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (notificationResults != null) {
            notificationResults.removeAllChangeListeners();
        }

        if (realm != null) {
            realm.close();
        }
    }

    void onTopLeftActionBtnClick() {
        inboxAdapter.setSelectAll(true);
    }

    void onTopRightActionBtnClick() {
        // Entering edit mode needs at least one notification, but leaving is always allowed. This
        // lets the delete and read callbacks exit edit mode even after the list has become empty.
        if ((notificationResults == null || notificationResults.isEmpty()) && !editMode) {
            return;
        }
        editMode = !editMode;

        if (editMode) {
            mTopLeftActionBtn.setVisibility(View.VISIBLE);
            mTopRightActionBtn.setText(R.string.aa_comm_inbox_cancel);
            mBottomDivider.setVisibility(View.VISIBLE);
            mBottomActionLayout.setVisibility(View.VISIBLE);

        } else {
            mTopLeftActionBtn.setVisibility(View.INVISIBLE);
            mTopRightActionBtn.setText(R.string.aa_comm_inbox_edit);
            mBottomDivider.setVisibility(View.GONE);
            mBottomActionLayout.setVisibility(View.GONE);
        }

        inboxAdapter.setSelectionMode(editMode);
    }

    /**
     * Takes the realm of the calling transaction, because Realm results are confined to the thread
     * of the realm that made them.
     */
    private RealmResults<AaCommRealmInbox> buildNotificationQuery(Realm realm) {
        RealmQuery<AaCommRealmInbox> query = realm.where(AaCommRealmInbox.class);

        // In select-all mode the query keeps every row except the deselected ones. With nothing
        // deselected it has no condition and matches all rows, deleted ones included, so callers
        // add their own filter.
        if (inboxAdapter.isSelectAll()) {
            for (String id : inboxAdapter.getDeselectedIds()) {
                query.notEqualTo("notificationId", id);
            }
        } else {
            Set<String> selectedIds = inboxAdapter.getSelectedIds();
            if (selectedIds.isEmpty()) {
                // An empty selection still needs a condition, because a bare query would match
                // every row; this one narrows the match to that single id.
                query.equalTo("notificationId", "nothing_will_be_selected");
            } else {
                boolean start = false;
                for (String id : selectedIds) {
                    // The start flag places query.or() between id conditions only, never before the
                    // first one.
                    if (start) {
                        query.or();
                    }
                    // For ids a, b and c this builds notificationId == a OR notificationId == b OR
                    // notificationId == c.
                    query.equalTo("notificationId", id);
                    start = true;
                }
            }
        }

        return query.findAll();
    }

    void onDeleteBtnClick() {
        // deleteSelected runs on a background thread, and on success the callback toggles edit
        // mode off. No error callback is given, so a failed transaction leaves edit mode on.
        realm.executeTransactionAsync(this::deleteSelected, this::onTopRightActionBtnClick);
    }

    private void deleteSelected(Realm realm) {
        // Rows already deleted are skipped; each remaining selected row gets setArchived(true) in
        // the same transaction.
        RealmResults<com.galvinia.soltenor.realm.model.AaCommRealmInbox> results =
                buildNotificationQuery(realm).where().equalTo("isDeleted", false).findAll();
        for (com.galvinia.soltenor.realm.model.AaCommRealmInbox note : results) {
            note.setArchived(true);
        }
    }

    void onReadBtnClick() {
        List<String> postIdsForRead = new ArrayList<>();
        List<String> notificationIdsForRead = new ArrayList<>();
        // The two lists are filled inside the background transaction and only read in the success
        // callback, after that transaction has finished.
        realm.executeTransactionAsync(rm -> collectUnread(postIdsForRead, notificationIdsForRead, rm),
                () -> submitReadJobs(postIdsForRead, notificationIdsForRead));
    }

    private void collectUnread(List<String> postIdsForRead, List<String> notificationIdsForRead, Realm realm) {
        RealmResults<com.galvinia.soltenor.realm.model.AaCommRealmInbox> results =
                buildNotificationQuery(realm).where().equalTo("isRead", false).findAll();
        for (AaCommRealmInbox note : results) {
            AaCommRealmInboxExtra team = note.getTeam();
            if (team != null && !TextUtils.isEmpty(team.getPostId())) {
                // A note whose team has no postId, or no matching AaCommRealmPostSummary, adds no post id. Its
                // label is still collected.
                AaCommRealmPostSummary t = realm.where(AaCommRealmPostSummary.class).equalTo("postId", team.getPostId()).findFirst();
                if (t != null) {
                    // The value queued as a post id is the summary's getName(), not the team's
                    // postId.
                    postIdsForRead.add(t.getName());
                }
            }

            note.setRead(true);
            // Only unread selected notes reach this point, so notes already read queue no job;
            // each note is identified to the read job by its label.
            notificationIdsForRead.add(note.getLabel());
        }
    }

    private void submitReadJobs(List<String> postIdsForRead, List<String> notificationIdsForRead) {
        for (String postId : postIdsForRead) {
            // One job per collected entry, so a post referenced by several notes is queued once
            // per note.
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommReadPostJob(postId, "notification"));
        }

        for (String notificationId : notificationIdsForRead) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommReadInboxJob(notificationId));
        }

        // Runs last, so edit mode is left only after every job has been queued.
        onTopRightActionBtnClick();
    }
}
