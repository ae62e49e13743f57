/*
 * Keeps one Realm open for the screen's lifetime and chains three asynchronous queries whose
 * listeners drive the list. The first delivery of the "save" interactions query deletes any stored
 * bookmark filter in a background transaction. Only after that commits does the screen start
 * watching the filter preference. Each filter change then rebuilds the post query from the current
 * bookmark ids and the parsed filter, while later changes to the bookmark collection only refresh
 * the bookmarked ids in the adapter. onDestroy removes all listeners before closing the Realm.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AaCommBookmarkAdapter;
import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.AaCommToolbarBtn;
import com.galvinia.soltenor.util.AaCommPostFilter;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.PostRealmSync;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows bookmarked posts. The "save" AaCommRealmPostInteractions holds post ids as AaCommRealmString names, and the matching posts
 * are further limited by display end time and the bookmark filter.
 */
public class AaCommBookmarkActivity extends SoltenorBaseActivity
        implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;
    RecyclerView mRecyclerView;
    TextView mBookmarkEmptyTextView;

    /**
     * Opened in setupContent and closed in onDestroy; every RealmResults field below comes from
     * it.
     */
    private Realm realm;

    private RealmResults<AaCommRealmPostInteractions> bookmarkCollection;
    private RealmResults<AaCommRealmPostSummary> postResults;
    private RealmResults<AaCommRealmPref> filterResults;

    private AaCommBookmarkAdapter adapter;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_bookmark);
        ButterKnife.bind(this);

        realm = AaCommRealmProvider.openAaCommRealm(this);
        mToolbar.setListener(this);
        mToolbar.setTitle(R.string.aa_comm_bookmark_title);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.addRightIconButton(1, R.drawable.aa_comm_toolbar_sort, true);

        adapter = new AaCommBookmarkAdapter(this);
        mRecyclerView.setAdapter(adapter);

        loadBookmarkCollection();
    }

    private void loadBookmarkCollection() {
        // findAllAsync returns at once; the results are filled later and reported through the
        // listener, the first time with state INITIAL.
        bookmarkCollection = realm.where(AaCommRealmPostInteractions.class)
                .equalTo("type", "save").findAllAsync();
        bookmarkCollection.addChangeListener(this::onBookmarkCollectionChanged);
    }

    private void onBookmarkCollectionChanged(
            RealmResults<AaCommRealmPostInteractions> results, OrderedCollectionChangeSet changeSet) {
        // The filter is reset only on the first delivery, so each opening of this screen starts
        // unfiltered.
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            initBookmarkFilter();
        } else {
            refreshBookmarkedIds();
        }
    }

    /**
     * Update the bookmarked ids in {@link #adapter} from {@link #bookmarkCollection}.
     */
    private void refreshBookmarkedIds() {
        // Only the first "save" record is read. The ids are its items' names, and an absent or
        // empty record gives the adapter an empty set.
        AaCommRealmPostInteractions board = null;
        if (bookmarkCollection != null && !bookmarkCollection.isEmpty()) {
            board = bookmarkCollection.first();
        }
        if (board == null || board.getItems() == null ||
                board.getItems().isEmpty()) {
            adapter.setBookmarkedIds(new HashSet<>());
            return;
        }

        Set<String> bookmarkedIds = new HashSet<>();
        for (AaCommRealmString label : board.getItems()) {
            bookmarkedIds.add(label.getName());
        }
        adapter.setBookmarkedIds(bookmarkedIds);
    }

    private void initBookmarkFilter() {
        // loadFilterResults runs only as the success callback, so it starts watching after
        // resetFilter's delete has committed.
        realm.executeTransactionAsync(AaCommBookmarkActivity::resetFilter, this::loadFilterResults);
    }

    private static void resetFilter(Realm bgRealm) {
        // Runs on Realm's background thread with that thread's own Realm instance; a missing
        // preference is simply left alone.
        AaCommRealmPref filter = bgRealm.where(AaCommRealmPref.class)
                .equalTo("key", "KEY_BOOKMARK_FILTER").findFirst();
        if (filter != null) {
            filter.deleteFromRealm();
        }

    }

    private void loadFilterResults() {
        // views may already be unbound when the async transaction finishes
        if (mToolbar == null) {
            return;
        }

        // Any later write to the KEY_BOOKMARK_FILTER preference fires onFilterChanged again and
        // rebuilds the list.
        filterResults = realm.where(AaCommRealmPref.class)
                .equalTo("key", "KEY_BOOKMARK_FILTER")
                .findAllAsync();
        filterResults.addChangeListener(this::onFilterChanged);
    }

    private void onFilterChanged(RealmResults<AaCommRealmPref> results, OrderedCollectionChangeSet changeSet) {
        AaCommPostFilter filter = parseFilter(results);

        // Button 1 is the sort icon. Its dot shows only when a filter parsed and hasActiveFilter
        // returns true.
        AaCommToolbarBtn btn = mToolbar.findButtonById(1);
        if (btn != null) {
            btn.setNotifyDotVisible(filter != null && filter.hasActiveFilter());
        }

        AaCommRealmPostInteractions board = null;
        if (bookmarkCollection != null && !bookmarkCollection.isEmpty()) {
            board = bookmarkCollection.first();
        }
        loadPosts(board, filter);
    }

    private AaCommPostFilter parseFilter(RealmResults<AaCommRealmPref> results) {
        AaCommPostFilter filter = null;
        if (results != null && !results.isEmpty()) {
            try {
                // The filter is stored as JSON in value3 of the first matching preference. No
                // preference, or a parse error, which is logged, leaves the filter null.
                String json = results.get(0).getValue3();
                ObjectMapper objectMapper = JsonMapperUtils.createMapper();
                // Field visibility ANY lets Jackson bind fields directly, private ones included,
                // without getters or setters.
                objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                filter = objectMapper.readValue(json, AaCommPostFilter.class);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        return filter;
    }

    private void loadPosts(AaCommRealmPostInteractions board, AaCommPostFilter filter) {
        // The list is cleared first and the previous query's listeners are detached, so an older
        // result set cannot overwrite the new one. With no bookmarked items no query runs and the
        // list stays empty.
        adapter.setPosts(new ArrayList<>());
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        if (board != null && board.getItems() != null && !board.getItems().isEmpty()) {
            Set<String> bookmarkIds = new HashSet<>();
            RealmList<AaCommRealmString> bookmarkedPosts = board.getItems();
            // displayEnd is compared in seconds, using the current milliseconds divided by 1000.0;
            // for example, 1500 ms gives 1.5. A post whose displayEnd equals that value is already
            // excluded.
            RealmQuery query = realm.where(AaCommRealmPostSummary.class);
            // posts without an end time or not yet ended
            query.beginGroup()
                    .isNull("displayEnd")
                    .or()
                    .greaterThan("displayEnd", System.currentTimeMillis() / 1000.0)
                    .endGroup();
            query.beginGroup();
            // One postId equality is added per bookmarked item inside its own group, so a post
            // must pass the end-time group and match any of the ids. or() is skipped before index
            // 0.
            for (int i = 0; i < bookmarkedPosts.size(); i++) {
                AaCommRealmString post = bookmarkedPosts.get(i);
                if (post != null) {
                    if (i != 0) {
                        query.or();
                    }
                    query.equalTo("postId", post.getName());
                    bookmarkIds.add(post.getName());
                }
            }
            query.endGroup();
            // The parsed filter, which may be null, adds its conditions last.
            PostRealmSync.applyPostFilter(query, filter);
            postResults = query.findAllAsync();
            postResults.addChangeListener(this::onPostsChanged);
            // The ids used in the query also become the adapter's bookmarked ids.
            adapter.setBookmarkedIds(bookmarkIds);
        }
    }

    private void onPostsChanged(RealmResults<AaCommRealmPostSummary> results, OrderedCollectionChangeSet changeSet) {
        adapter.setPosts(results);
        // The empty label follows this query's result only, so it shows when no bookmarked post
        // passes the end-time and filter conditions.
        mBookmarkEmptyTextView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onButtonClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            openFilter();
        }
    }

    private void openFilter() {
        Intent intent = new Intent(this, AaCommFilterActivity.class);
        intent.putExtra("EXTRA_IS_BOOKMARK_FILTER", true);
        // This class does not override onActivityResult; a changed filter reaches the list only
        // through the filterResults listener.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before realm.close, and each is null-checked because the
        // asynchronous chain may not have created it yet.
        if (bookmarkCollection != null) {
            bookmarkCollection.removeAllChangeListeners();
        }
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        if (filterResults != null) {
            filterResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }
}
