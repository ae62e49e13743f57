/*
 * Lets the user reorder topics stored as AaCommRealmCategory rows, toggle their level, take them
 * off the list and add them back. Two async queries on the realm opened in setupContent feed the
 * screen. Rows with an order value reach a drag list through the adapter, and rows without one
 * become add buttons in the flexbox. Drag, bell, remove and add actions write the rows in realm
 * transactions and queue background jobs. Each listener redraws its view only on the first result
 * or when its row count changes. onPause queues an order job, and onDestroy marks rows read, drops
 * the listeners and closes the realm.
 */
package com.galvinia.soltenor.activity;

import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AaCommManageTopicAdapter;
import com.galvinia.soltenor.job.AaCommCategorySetOrderJob;
import com.galvinia.soltenor.job.AaCommMutePostCategoryJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.ui.AaCommAddTopicBtn;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for managing topics: a drag-sortable list fed by topicsByOrder, and a row of add buttons
 * fed by topicsByName. Both are live AaCommRealmCategory queries on this activity's realm.
 */
public class AaCommManageTopicActivity extends SoltenorBaseActivity implements AaCommManageTopicAdapter.ManageTopicListener, AaCommAddTopicBtn.TopicListener, AaCommToolbar.AaCommToolbarListener {
    AaCommToolbar mToolbar;
    RecyclerView mTopicRecyclerView;
    FlexboxLayout mAddTopicLayout;

    /**
     * Opened in setupContent and closed last in onDestroy; every query, listener and synchronous
     * transaction on this screen goes through it.
     */
    private Realm realm;
    private RealmResults<AaCommRealmCategory> topicsByName;
    private RealmResults<AaCommRealmCategory> topicsByOrder;
    private AaCommManageTopicAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Plain copy of the topicsByOrder results handed to the adapter; onMove reorders it in place,
     * and only updateTopicList replaces it.
     */
    private List<AaCommRealmCategory> topics;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_manage_topic);
        ButterKnife.bind(this);
        // Must be open before setupTopicList and setupTopicQueries, which both use it.
        realm = AaCommRealmProvider.openAaCommRealm(this);
        mToolbar.setListener(this);
        mToolbar.setTitle(R.string.aa_comm_manage_topic_title);
        mToolbar.setShowDivider(true);
        // The button id 0 given here is the one onButtonClick answers with finish.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        setupTopicList();
        // The change listeners read adapter, which setupTopicList has already created by this
        // point.
        setupTopicQueries();
    }

    private void setupTopicList() {
        adapter = new AaCommManageTopicAdapter(this, this);
        mTopicRecyclerView.setAdapter(adapter);
        mTopicRecyclerView.setNestedScrollingEnabled(true);
        // Drag directions up | down, swipe directions left | right.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(3, 12) {
            // Long-press dragging and swiping are both off, so a drag starts only from
            // onHandleTouch, and onSwiped is never reached with real work.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Positions are read before anything moves. The realm write runs synchronously,
                // and then the adapter is told of the move so the row follows the finger.
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                realm.executeTransaction(transactionRealm -> swapOrderInRealm(fromPos, toPos, transactionRealm));
                adapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {}

            // Moves the item one slot at a time by swapping neighbours' scores and their list
            // slots, so each slot keeps its score while the items rotate; it must run inside a
            // transaction because it writes managed objects. Example: A,B,C,D with scores
            // 10,20,30,40, moving from 1 to 3: the first step gives A10 C20 B30 D40, and the
            // second gives A10 C20 D30 B40.
            private void swapOrderInRealm(int fromPos, int toPos, Realm transactionRealm) {
                if (fromPos < toPos) {
                    for (int i = fromPos; i < toPos; i++) {
                        AaCommRealmCategory orderable = topics.get(i);
                        AaCommRealmCategory next = topics.get(i + 1);
                        int pos = orderable.getScore();

                        // Swap the order values.
                        orderable.setScore(next.getScore());
                        next.setScore(pos);

                        // Swap their positions.
                        Collections.swap(topics, i, i + 1);
                    }
                } else {
                    // An upward move mirrors the loop above, walking from fromPos down to toPos
                    // and swapping with the previous item each time.
                    for (int i = fromPos; i > toPos; i--) {
                        AaCommRealmCategory orderable = topics.get(i);
                        AaCommRealmCategory previous = topics.get(i - 1);
                        int pos = orderable.getScore();

                        // Swap the order values.
                        orderable.setScore(previous.getScore());
                        previous.setScore(pos);

                        // Swap their positions.
                        Collections.swap(topics, i, i - 1);
                    }
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(mTopicRecyclerView);
    }

    private void setupTopicQueries() {
        // Rows with a non-null order, sorted by it, leaving out the CATE_ID_ALL row; these fill
        // the draggable list.
        topicsByOrder = realm.where(AaCommRealmCategory.class)
                .isNotNull("order")
                .sort("order")
                .notEqualTo("categoryId", "CATE_ID_ALL")
                .findAllAsync();
        topicsByOrder.addChangeListener((results, changeSet) -> onTopicsByOrderChanged(results, changeSet));
        // The complement of the query above: rows whose order is null, sorted by sortName and also
        // without CATE_ID_ALL; each one becomes an add button.
        topicsByName = realm.where(AaCommRealmCategory.class)
                .isNull("order")
                .sort("sortName")
                .notEqualTo("categoryId", "CATE_ID_ALL")
                .findAllAsync();
        topicsByName.addChangeListener((results, changeSet) -> onTopicsByNameChanged(results, changeSet));
    }

    private void onTopicsByOrderChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        // Only the first result or a change in row count rebuilds topics. A change that keeps the
        // count, such as the score swaps written by onMove, leaves the local list and its drag
        // order as they are.
        boolean onChange = adapter.getItemCount() != results.size();
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL || onChange) {
            updateTopicList(results);
        }
    }

    private void onTopicsByNameChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        // The same rule applies to the buttons: the flexbox child count, which
        // rebuildAddTopicButtons keeps equal to the size of the results, serves as the last known
        // count.
        boolean onChange = mAddTopicLayout.getChildCount() != results.size();
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL || onChange) {
            rebuildAddTopicButtons(results);
        }
    }

    private void updateTopicList(RealmResults<AaCommRealmCategory> results) {
        // Copies the results into a plain list so that onMove can reorder entries with
        // Collections.swap.
        topics = new ArrayList<>(results);
        adapter.setTopics(topics);
    }

    private void rebuildAddTopicButtons(RealmResults<AaCommRealmCategory> results) {
        // All buttons are rebuilt from scratch on each call; nothing from the previous set is
        // kept.
        mAddTopicLayout.removeAllViews();
        for (AaCommRealmCategory topic : results) {
            AaCommAddTopicBtn addTopicBtn = new AaCommAddTopicBtn(this);
            addTopicBtn.setListener(this)
                    .setTopic(topic.getEmail())
                    .setDotVisible(!topic.isActive2())
                    .setText(topic.getFirstName());
            mAddTopicLayout.addView(addTopicBtn);
        }
    }

    @Override
    public void onButtonClick(int button) {
        if (button == 0) {
            finish();
        }
    }

    @Override
    public void onHandleTouch(AaCommManageTopicAdapter.ItemViewHolder holder, MotionEvent event) {
        // ACTION_DOWN on the handle starts the drag by hand, because long-press dragging is turned
        // off.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            itemTouchHelper.startDrag(holder);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Refresh after user released from drag action.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemoveClick(int position) {
        // If the adapter returns null, the call ends with no job queued and no write made.
        AaCommRealmCategory topic = adapter.getTopic(position);
        if (topic == null) {
            return;
        }
        // The getEmail value is the key that clearOrderInRealm matches against categoryId.
        String topicId = topic.getEmail();
        // The job is queued before the local write and does not depend on its result.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(new String[]{topicId}, true));
        // This transaction has no success callback, so any redraw comes from the query listeners'
        // count check.
        realm.executeTransactionAsync(transactionRealm -> clearOrderInRealm(topicId, transactionRealm));
    }

    /**
     * Static and given the transaction's realm, so it touches no field of the activity. It clears
     * the score and sets level 1; a missing row is skipped, and any exception is logged instead of
     * thrown.
     */
    private static void clearOrderInRealm(String topicId, Realm realm) {
        try {
            AaCommRealmCategory topic = realm.where(AaCommRealmCategory.class)
                    .equalTo("categoryId", topicId)
                    .findFirst();
            if (topic != null) {
                topic.setScore(null);
                topic.setLevel(1);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onBellClick(int position) {
        AaCommRealmCategory topic = adapter.getTopic(position);
        if (topic == null) {
            return;
        }
        String topicId = topic.getEmail();
        // Level 0 queues the job with true and any other level with false, matching the toggle
        // that follows.
        if(topic.getLevel() == 0) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(new String[]{topicId}, true));
        } else {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(new String[]{topicId}, false));
        }
        // The success callback redraws the list, because a level change keeps the row count and so
        // does not make onTopicsByOrderChanged rebuild.
        realm.executeTransactionAsync(transactionRealm -> toggleMutedInRealm(topicId, transactionRealm),
                () -> refreshAfterMuteToggled()
        );
    }

    private static void toggleMutedInRealm(String topicId, Realm realm) {
        AaCommRealmCategory topic = realm.where(AaCommRealmCategory.class)
                .equalTo("categoryId", topicId)
                .findFirst();
        if (topic != null) {
            // Example: level 0 becomes 1, and 1 or any other value becomes 0.
            topic.setLevel(topic.getLevel() == 0 ? 1 : 0);
        }
    }

    private void refreshAfterMuteToggled() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTopicClick(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // Adding a topic queues the job with false, whatever state the row is in.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(new String[]{topic}, false));
        realm.executeTransactionAsync(transactionRealm -> appendToEndInRealm(topic, transactionRealm),
                () -> refreshAfterTopicAdded()
        );
    }

    /**
     * Puts the topic after every ordered record: its score becomes one past the number read into
     * max, so 4 gives 5, and 0 when that number is null. The query reads every AaCommRealmCategory row, not
     * only this category.
     */
    private static void appendToEndInRealm(String topicId, Realm realm) {
        try {
            AaCommRealmCategory topic = realm.where(AaCommRealmCategory.class)
                    .equalTo("categoryId", topicId)
                    .findFirst();
            Number max = realm.where(AaCommRealmCategory.class)
                    .max("order");
            if (topic != null) {
                topic.setScore(max == null ? 0 : max.intValue() + 1);
                // Level 0 is the value that onBellClick treats as the state that queues the job
                // with true.
                topic.setLevel(0);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Runs as the success callback of the append transaction, so the adapter rebinds after the
     * write commits.
     */
    private void refreshAfterTopicAdded() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts an async transaction, so the caller must do this while the realm is still open.
     */
    private void markTopicsRead() {
        realm.executeTransactionAsync(transactionRealm -> markTopicsLocalRead(transactionRealm));
    }

    private static void markTopicsLocalRead(Realm transactionRealm) {
        // Every row whose isLocalRead is false gets setActive2(true), which hides its dot the next
        // time the add buttons are built.
        RealmResults<AaCommRealmCategory> topics = transactionRealm.where(AaCommRealmCategory.class)
                .equalTo("isLocalRead", false)
                .findAll();
        for (AaCommRealmCategory topic : topics) {
            topic.setActive2(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued on every pause, whether or not any topic was moved.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommCategorySetOrderJob());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // Starts the transaction before realm.close below, while the realm is still open.
            markTopicsRead();
        }
        if (topicsByOrder != null) {
            // Both listener sets are removed before the realm is closed, which comes last.
            topicsByOrder.removeAllChangeListeners();
        }
        if (topicsByName != null) {
            topicsByName.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }
}
