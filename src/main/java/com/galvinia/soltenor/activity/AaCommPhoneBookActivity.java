/*
 * Shows the stored phone book grouped into sections A to Z followed by a "#" section, with a
 * sticky section header and a fast-scroll bar. A background job is queued to fetch contacts. An
 * async Realm query's change listener triggers a full rebuild of the grouped list on an io thread
 * with a separate Realm, and the detached copies go to the adapter on the main thread.
 * sectionIndexes keeps the section titles and sizes in display order; the fast-scroll handler sums
 * those sizes to find where a section starts. Tapping a contact dials its number, and the toolbar
 * buttons go back or open search.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AaCommPhoneBookAdapter;
import com.galvinia.soltenor.job.AaCommGetPhoneBookJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook;
import com.galvinia.soltenor.ui.AaCommPhoneBookFastScrollView;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.DialAction;

import io.reactivex.disposables.Disposable;
import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AaCommPhoneBookActivity extends SoltenorBaseActivity
        implements AaCommPhoneBookAdapter.PhoneBookListener, AaCommPhoneBookFastScrollView.SectionListener,
        AaCommToolbar.AaCommToolbarListener {

    /**
     * The list order sets the section order. Only the 26 uppercase Latin letters appear, so names
     * starting with a digit, a symbol or another script fall into "#".
     */
    public static final List<String> INDEX_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
            , "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private AaCommPhoneBookAdapter adapter;
    /**
     * Insertion-ordered map from section title to contact count, not to start position. It stays
     * null until the first rebuild is applied.
     */
    private Map<String, Integer> sectionIndexes;
    /**
     * Only the latest rebuild is kept; starting a new one disposes the previous one.
     */
    private Disposable loadDisposable;

    private Realm realm;
    /**
     * Kept in a field so the async query and its change listener stay referenced while the screen
     * is open.
     */
    private RealmResults<AaCommRealmPhoneBook> results;

    AaCommToolbar mToolbar;
    RecyclerView mRecyclerView;
    View mHeaderItemLayout;
    TextView mHeaderItemTitleTextView;
    AaCommPhoneBookFastScrollView mFastScrollView;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_phone_book);
        // Must run before anything below touches the bound view fields.
        ButterKnife.bind(this);
        realm = AaCommRealmProvider.openAaCommRealm(this);
        handleSessionExpired();

        mFastScrollView.setListener(this);
        // Stays hidden until a rebuild finds at least one contact.
        mHeaderItemLayout.setVisibility(View.GONE);

        adapter = new AaCommPhoneBookAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header is updated on every scroll step and on every scroll-state change, so
                // its title and offset follow the list.
                updateStickyHeader();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateStickyHeader();
            }
        });

        // Every change to the AaCommRealmPhoneBook results reloads the whole grouped list. The job's writes
        // reach the screen by that path.
        isStartUpActivity();
        // The job runs in the background; its Realm writes fire the results listener.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPhoneBookJob());
    }

    private void handleSessionExpired() {
        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        mToolbar.setTitle(R.string.aa_comm_phone_book_title);
        // Ids 0 and 1 are the values that onButtonClick checks.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.addRightIconButton(1, R.drawable.aa_comm_toolbar_search, true);
    }

    @Override
    public void onButtonClick(int buttonID) {
        if (buttonID == 0) { // Back
            finish();
        } else if (buttonID == 1) { // Search
            openSearch();
        }
    }

    private void updateStickyHeader() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int topMostPosition = layoutManager.findFirstVisibleItemPosition();
        updateHeaderTitle(topMostPosition);

        AaCommRealmPhoneBook current = adapter.getContact(topMostPosition);
        AaCommRealmPhoneBook next = adapter.getContact(topMostPosition + 1);

        // At the last item, or when no contact is found, the header rests in place.
        if (next == null || current == null) {
            mHeaderItemLayout.setTranslationY(0);
            return;
        }

        boolean areDifferent = isDifferentSection(current.getName(), next.getName());
        View nextView = layoutManager.findViewByPosition(topMostPosition + 1);
        if (areDifferent && nextView != null) {
            int top = nextView.getTop();
            int headerHeight = mHeaderItemLayout.getHeight();
            CommonLogger.logError("top: " + top);
            // The header is pushed up by the next section's first row. With a header height of 48
            // and that row's top at 30, the offset is -18. With the top at 60 the offset is 0.
            if (top <= headerHeight) {
                mHeaderItemLayout.setTranslationY(top - headerHeight);
            } else {
                mHeaderItemLayout.setTranslationY(0);
            }
        } else {
            mHeaderItemLayout.setTranslationY(0);
        }
    }

    private boolean isDifferentSection(String title1, String title2) {
        // An empty name always counts as a section change.
        if (TextUtils.isEmpty(title1) || TextUtils.isEmpty(title2)) {
            return true;
        }

        title1 = title1.substring(0, 1).toUpperCase();
        title2 = title2.substring(0, 1).toUpperCase();
        // If either initial is a letter, the initials are compared, so "alice" vs "Bob" gives true
        // and "A" vs "1" gives true. Two non-letter initials, such as "1" and "@", are both in
        // "#", so the result is false.
        if (INDEX_LETTERS.contains(title1) || INDEX_LETTERS.contains(title2)) {
            return !title1.equals(title2);
        }

        return false;
    }

    private void isStartUpActivity() {
        // findAllAsync returns at once. The listener fires when the query first completes and
        // again on each later change, which also triggers the first load.
        results = realm.where(AaCommRealmPhoneBook.class).findAllAsync();
        results.addChangeListener((products, changeSet) -> onResultsChanged(products, changeSet));
    }

    /**
     * The change set is ignored; every change rebuilds the full list.
     */
    private void onResultsChanged(RealmResults<AaCommRealmPhoneBook> products, OrderedCollectionChangeSet changeSet) {
        setupKeyboardListener();
    }

    private void setupKeyboardListener() {
        // Disposing the older rebuild keeps its stale result from overwriting a newer one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        loadDisposable = io.reactivex.Observable
                .fromCallable(this::runDelayedCheck)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applySections, CommonLogger::logThrowable);
    }

    private void applySections(Pair<List<AaCommRealmPhoneBook>, Map<String, Integer>> pair) {
        adapter.setContacts(pair.first);
        setSectionIndex(pair.second);
        mHeaderItemLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        updateHeaderTitle(0);
    }

    private void updateHeaderTitle(int position) {
        AaCommRealmPhoneBook contact = adapter.getContact(position);
        if (contact == null) {
            return;
        }

        String name = contact.getName();
        // For example, "alice" gives "A", an empty name gives "#", and "9lives" gives "9", which
        // the check below turns into "#".
        String title = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
        if (!INDEX_LETTERS.contains(title)) {
            title = "#";
        }

        mHeaderItemTitleTextView.setText(title);
    }

    private void setSectionIndex(Map<String, Integer> sectionIndex) {
        sectionIndexes = sectionIndex;
        // The key order follows the map's insertion order, so the thumb sections match the display
        // order.
        ArrayList<String> thumbSections = new ArrayList<>(sectionIndex.keySet());
        mFastScrollView.setThumbSections(thumbSections);
    }

    private Pair<List<AaCommRealmPhoneBook>, Map<String, Integer>> runDelayedCheck() {
        // This runs on the io thread, so it needs its own Realm. copyFromRealm detaches the
        // objects so they stay usable after this Realm closes and on the main thread.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            List<AaCommRealmPhoneBook> products = new ArrayList<>();
            Map<String, Integer> sectionIndex = new LinkedHashMap<>();

            // The 26 letter sections are appended first and "#" last, so the order of products
            // matches the order of sectionIndex.
            for (String letter : INDEX_LETTERS) {
                queryContactsForLetter(realm, letter, products, sectionIndex);
            }

            queryNonLetterContacts(realm, products, sectionIndex);

            return new Pair<>(products, sectionIndex);
        }
    }

    // Collects the contacts left over by the letter sections into the "#" section
    private void queryNonLetterContacts(Realm realm, List<AaCommRealmPhoneBook> products, Map<String, Integer> sectionIndex) {
        // The query negates the same case-insensitive beginsWith tests the letter sections use, so
        // a contact lands either in a letter section or here.
        RealmQuery<AaCommRealmPhoneBook> query = realm.where(AaCommRealmPhoneBook.class);
        query.not();
        query.beginGroup();

        // Keeps or() from being placed before the first condition in the group.
        boolean firstMatch = false;
        for (String letter : INDEX_LETTERS) {
            if (firstMatch) {
                query.or();
            }
            query.beginsWith("name", letter, Case.INSENSITIVE);
            firstMatch = true;
        }
        query.endGroup();
        RealmResults<AaCommRealmPhoneBook> result = query.sort("sortName").findAll();
        if (!result.isEmpty()) {
            // Put last so "#" is the final section and the final thumb entry.
            sectionIndex.put("#", result.size());
            products.addAll(realm.copyFromRealm(result));
        }
    }

    private void queryContactsForLetter(Realm realm, String letter, List<AaCommRealmPhoneBook> products, Map<String, Integer> sectionIndex) {
        // Grouping uses name while the order inside a section uses sortName.
        RealmResults<AaCommRealmPhoneBook> result = realm.where(AaCommRealmPhoneBook.class)
                .beginsWith("name", letter, Case.INSENSITIVE)
                .sort("sortName")
                .findAll();

        if (!result.isEmpty()) {
            sectionIndex.put(letter, result.size());
            products.addAll(realm.copyFromRealm(result));
        }
    }

    private void openSearch() {
        ArrayList<Integer> types = new ArrayList<>();
        types.add(3);
        Intent intent = new Intent(this, AaCommSearchActivity.class);
        intent.putExtra("EXTRA_AVAILABLE_SEARCH_TYPES", types);
        startActivity(intent);
    }

    @Override
    public void onContactClick(AaCommRealmPhoneBook contact) {
        DialAction dialAction = new DialAction(contact.getPhoneNumber());
        dialAction.dial(this, null);
    }

    @Override
    public void onSectionSelected(String section) {
        // Taps before the first rebuild are ignored.
        if (sectionIndexes == null) {
            return;
        }

        // The start position is the sum of the sizes of the sections before the match. For A=3,
        // B=2, D=4, selecting "D" gives 3+2=5. An unknown title sums every section, giving the
        // total count.
        int position = 0;
        for (Map.Entry<String, Integer> entry : sectionIndexes.entrySet()) {
            String sectionTitle = entry.getKey();
            int sectionSize = entry.getValue();
            if (section.equals(sectionTitle)) {
                break;
            }
            position += sectionSize;
        }

        // An offset of 0 puts the section's first row at the top of the list.
        CommonLogger.logDebug("fast thumb scroll to position: " + position);
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending rebuild from calling applySections on the destroyed views.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        if (results != null) {
            // Listeners are removed before their Realm is closed below.
            results.removeAllChangeListeners();
        }

        if (realm != null) {
            realm.close();
        }

    }

}
