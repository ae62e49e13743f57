/*
 * Runs a keyword search over local Realm data and a remote post search, alongside a panel of
 * recent searches. Typing re-queries the stored recent searches asynchronously on the main-thread
 * Realm and shows them. Submitting from the keyboard or tapping a recent entry records the
 * keyword, shows a loading dialog and runs queryAll on an io thread. queryAll builds a list of
 * sections, each with a header, for the types in availableSearchTypes, and that list goes to the
 * search adapter on the main thread. Tapping a result opens a post or event screen or dials a
 * contact, depending on the row's class.
 */
package com.galvinia.soltenor.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AaCommSearchAdapter;
import com.galvinia.soltenor.adapter.AaCommSearchRecentAdapter;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmJargon;
import com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent;
import com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.DialAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class AaCommSearchActivity extends SoltenorBaseActivity implements TextView.OnEditorActionListener, AaCommSearchAdapter.OnItemClickListener
        , AaCommSearchRecentAdapter.OnRecentClickListener {

    @Bind(R.id.aa_comm_search_recent_recyclerview)
    RecyclerView mRecentRecyclerView;

    @Bind(R.id.aa_comm_search_bar_edittext)
    EditText mSearchBarEditText;

    @Bind(R.id.aa_comm_search_recent_layout)
    LinearLayout mRecentLayout;

    @Bind(R.id.aa_comm_search_search_recyclerview)
    RecyclerView mSearchRecyclerView;

    @Bind(R.id.aa_comm_search_no_result_textview)
    TextView mNoResultTextView;

    private Realm realm;
    private AaCommSearchRecentAdapter recentAdapter;
    private AaCommSearchAdapter searchAdapter;
    /**
     * Live result of the latest recent-search query. It is replaced on each text change, and its
     * listener must be removed before it is replaced so that a stale query cannot overwrite the
     * recent list.
     */
    private RealmResults<AaCommRealmSearchRecent> searchResults;

    /**
     * Section codes as read by queryAll: 0 posts, 1 events and calendar announcements, 2 topics, 3
     * contacts. The order of entries here has no effect, because queryAll emits sections in the
     * fixed order 0, 1, 3, 2.
     */
    private List<Integer> availableSearchTypes;
    /**
     * Holds the running search subscription so that onDestroy can dispose it. Disposing it also
     * dismisses its loading dialog through doOnDispose.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_search);
        ButterKnife.bind(this);
        // A caller can limit the sections by passing an integer list extra. Without one, the
        // default below leaves out contacts (code 3).
        availableSearchTypes = getIntent().getIntegerArrayListExtra("EXTRA_AVAILABLE_SEARCH_TYPES");
        if (availableSearchTypes == null) {
            // posts, calendar and topics by default
            availableSearchTypes = new ArrayList<>();
            availableSearchTypes.add(0);
            availableSearchTypes.add(1);
            availableSearchTypes.add(2);
        }

        realm = AaCommRealmProvider.openAaCommRealm(AaCommSearchActivity.this);

        mSearchBarEditText.setOnEditorActionListener(this);
        mSearchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit switches back to the recent panel filtered by the new text, so results
                // from an earlier search are hidden as soon as the user types.
                handleSessionExpired();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recentAdapter = new AaCommSearchRecentAdapter(AaCommSearchActivity.this);
        mRecentRecyclerView.setAdapter(recentAdapter);

        searchAdapter = new AaCommSearchAdapter(AaCommSearchActivity.this, this);
        mSearchRecyclerView.setAdapter(searchAdapter);

        // Loads the first recent list. With empty text no keyword filter applies, so every stored
        // recent search appears, newest first.
        handleSessionExpired();

        mSearchBarEditText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the recent-list listener and closes the main-thread Realm. Clearing disposables
        // disposes a search that is still running, so showResults is not called on a destroyed
        // screen.
        if (searchResults != null) {
            searchResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Hides results and the no-result text, then shows the recent panel. It re-queries AaCommRealmSearchRecent for
     * the current text and replaces searchResults.
     */
    private void handleSessionExpired() {
        // Removing the old listener first stops an earlier async query from pushing its rows into
        // recentAdapter after the new query has replaced it.
        if (searchResults != null) {
            searchResults.removeAllChangeListeners();
        }
        mNoResultTextView.setVisibility(View.GONE);
        mRecentLayout.setVisibility(View.VISIBLE);
        mSearchRecyclerView.setVisibility(View.GONE);
        RealmQuery<AaCommRealmSearchRecent> query = realm.where(AaCommRealmSearchRecent.class)
                .sort("searchTime", Sort.DESCENDING);
        String keyword = mSearchBarEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // This is a plain substring match with Realm's default case-sensitive matching, unlike
            // the word-based matching used for search results.
            query.contains("keyword", keyword);
        }
        // findAllAsync returns at once. The listener fires when the query completes and again
        // whenever stored recent searches change, such as after clear-all or a newly recorded
        // search, so the list refreshes itself.
        searchResults = query.findAllAsync();
        searchResults.addChangeListener((results, changeSet) -> {
            reportResultChanges(results, changeSet);
        });
    }

    private void reportResultChanges(RealmResults<AaCommRealmSearchRecent> results, OrderedCollectionChangeSet changeSet) {
        recentAdapter.setItems(results);
    }

    @OnClick(R.id.aa_comm_search_cancel_btn)
    void onCancelBtnClick() {
        finish();
    }

    @OnClick(R.id.aa_comm_search_clear_all_btn)
    void onClearAllBtnClick() {
        // The delete runs on a background Realm. The view is not touched here, because the
        // searchResults listener refreshes the recent list once the deletion commits.
        realm.executeTransactionAsync((bgRealm) -> bgRealm.where(AaCommRealmSearchRecent.class)
                .findAll()
                .deleteAllFromRealm());
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the three submit actions are handled. Text that is empty after trimming skips the
        // search but still hides the keyboard. Returning false lets the editor's default handling
        // run as well.
        if (textView == mSearchBarEditText) {
            switch (i) {
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_SEND:
                    String keyword = mSearchBarEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        startSearch(keyword);
                    }
                    hideKeyboard();
                    break;
            }
        }
        return false;
    }

    /**
     * Shows a loading dialog, records the keyword as a recent search, then runs queryAll off the
     * main thread. Both the result path and the error path dismiss the dialog.
     */
    private void startSearch(String keyword) {
        AlertDialog alertDialog = new AaCommDialogBuilder(AaCommSearchActivity.this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        alertDialog.show();
        mSearchBarEditText.clearFocus();
        // Upsert into recent searches. An entry whose keyword field matches case-insensitively is
        // reused, so typing Fire after fire adds no duplicate. Its sort key becomes the current
        // time in milliseconds. This transaction and the search below run independently, and
        // neither waits for the other.
        realm.executeTransactionAsync(backgroundRealm -> {
            AaCommRealmSearchRecent history = backgroundRealm.where(AaCommRealmSearchRecent.class)
                    .equalTo("keyword", keyword, Case.INSENSITIVE)
                    .findFirst();
            if (history == null) {
                history = backgroundRealm.createObject(AaCommRealmSearchRecent.class);
            }
            history.setName(keyword);
            history.setSortKey(System.currentTimeMillis());
        });
        // fromCallable runs queryAll on an io thread and delivers the result on the main thread.
        // The dialog is dismissed on success, on error, or when the subscription is disposed.
        Disposable disposable = Observable.fromCallable(() -> searchInBackground(keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(alertDialog::dismiss)
                .subscribe(list -> showResults(alertDialog, list),
                        e -> showError(alertDialog, e));
        disposables.add(disposable);
    }

    @WorkerThread
    private List searchInBackground(String keyword) throws Exception {
        return queryAll(keyword);
    }

    @UiThread
    private void showResults(AlertDialog alertDialog, List list) throws Exception {
        alertDialog.dismiss();
        showResultList(list);
    }

    @UiThread
    private static void showError(AlertDialog alertDialog, Throwable e) throws Exception {
        alertDialog.dismiss();
        CommonLogger.logException(e);
    }

    /**
     * Runs on the io thread, so it opens its own Realm, since Realm instances are confined to the
     * thread that opened them, and closes it with try-with-resources. The Realm-backed sections
     * use copyFromRealm, so their rows stay readable after this Realm closes and on the main
     * thread. A section is added only when its code is enabled and it has matches. When nothing
     * matches, the returned list is empty.
     */
    private List<Object> queryAll(String keyword) {
        List<Object> items = new ArrayList<>();
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(AaCommSearchActivity.this)) {
            if (availableSearchTypes.contains(0)) {
                addPosts(realm, keyword, items);
            }

            if (availableSearchTypes.contains(1)) {
                addEventsAndAnnouncements(realm, keyword, items);
            }

            if (availableSearchTypes.contains(3)) {
                addContacts(realm, keyword, items);
            }

            if (availableSearchTypes.contains(2)) {
                addTopics(realm, keyword, items);
            }
        }

        return items;
    }

    private void addEventsAndAnnouncements(Realm realm, String keyword, List<Object> items) {
        RealmResults<AaCommRealmEvent> eventResultList = filterByKeywords(realm, AaCommRealmEvent.class, keyword, "name").sort("sortName");
        boolean eventHeaderAdded = false;
        // Event rows go under a type-2 header. The flag lets the announcement block below reuse
        // that header instead of adding a second one.
        if (!eventResultList.isEmpty()) {
            AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
            headerItem.type = 2;
            items.add(headerItem);
            items.addAll(realm.copyFromRealm(eventResultList));
            eventHeaderAdded = true;
        }

        // An announcement must still be on display and be flagged for the calendar. displayEnd is
        // compared with the current time in seconds (millis / 1000.0), so a post passes when
        // displayEnd is null or later than now. isShowInCalendar must also equal 1.
        RealmResults<AaCommRealmPostSummary> announcementResultList = filterByKeywords(realm, AaCommRealmPostSummary.class, keyword, "title")
                .sort("sortTitle")
                .where()
                .beginGroup()
                .isNull("displayEnd")
                .or()
                .greaterThan("displayEnd", System.currentTimeMillis() / 1000.0D)
                .endGroup()
                .equalTo("isShowInCalendar", Integer.valueOf(1))
                .findAll();
        if (!announcementResultList.isEmpty()) {
            if (!eventHeaderAdded) {
                AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
                headerItem.type = 2;
                items.add(headerItem);
            }

            // Each row is wrapped in a CalendarItem so that onItemSelected can tell it apart from
            // a plain AaCommRealmPostSummary post row.
            for(AaCommRealmPostSummary addressStore : realm.copyFromRealm(announcementResultList)) {
                AaCommSearchAdapter.CalendarItem calendarItem = new AaCommSearchAdapter.CalendarItem();
                calendarItem.post = addressStore;
                items.add(calendarItem);
            }
        }
    }

    private void addTopics(Realm realm, String keyword, List<Object> items) {
        // A topic matches when every keyword word is found in either name or description. Matches
        // go under a type-3 header, sorted by sortName.
        RealmResults<AaCommRealmJargon> resultList = filterByKeywords(realm, AaCommRealmJargon.class, keyword,
                "name", "description").sort("sortName");
        if (!resultList.isEmpty()) {
            AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
            headerItem.type = 3;
            items.add(headerItem);
            items.addAll(realm.copyFromRealm(resultList));
        }
    }

    private void addContacts(Realm realm, String keyword, List<Object> items) {
        // A contact matches on name or phoneNo. Because non-CJK words must start the value or
        // follow a space, a digit string matches the start of a number but not its middle. Matches
        // go under a type-4 header.
        RealmResults<AaCommRealmPhoneBook> resultList = filterByKeywords(realm, AaCommRealmPhoneBook.class, keyword,
                "name", "phoneNo").sort("sortName");
        if (!resultList.isEmpty()) {
            AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
            headerItem.type = 4;
            items.add(headerItem);
            items.addAll(realm.copyFromRealm(resultList));
        }
    }

    private void addPosts(Realm realm, String keyword, List<Object> items) {
        // Any exception from the remote search is logged, and the local Realm search is used
        // instead. A missing session returns normally, so in that case no post section is added
        // and the local search does not run.
        try {
            addRemotePosts(realm, keyword, items);
        } catch (Exception e) {
            CommonLogger.logException(e);
            addLocalPosts(realm, keyword, items);
        }
    }

    private void addLocalPosts(Realm realm, String keyword, List<Object> items) {
        // Uses the same title matching and displayEnd cut-off as announcements, but without the
        // calendar flag. Matches go under a type-1 header, while remote posts use type 5.
        RealmResults<AaCommRealmPostSummary> postResultList = filterByKeywords(realm, AaCommRealmPostSummary.class, keyword, "title")
                .sort("sortTitle")
                .where()
                .beginGroup()
                .isNull("displayEnd")
                .or()
                .greaterThan("displayEnd", System.currentTimeMillis() / 1000.0D)
                .endGroup()
                .findAll();
        if (!postResultList.isEmpty()) {
            AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
            headerItem.type = 1;
            items.add(headerItem);
            items.addAll(realm.copyFromRealm(postResultList));
        }
    }

    private void addRemotePosts(Realm realm, String keyword, List<Object> items) {
        // The first stored account info supplies the session token. postSearch returns the list
        // directly, so the call blocks; this is reached only from queryAll on the io thread.
        AaCommRealmAccountInfo session = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (session == null) {
            return;
        }
        OkHttpClient.Builder builder = ApiHelper.configureClientBuilder(false, 4000L
                , 4000L, 4000L);
        List<AaCommGetPostResponse> posts = ApiHelper.createRestAdapterWithClient(SharedManagerProvider.getSharedManager()
                .getBaseUrl(), builder.build()).create(SoltenorApi.class).postSearch(AppLanguageManager.getCurrentLanguageName(),
                session.getSessionToken(), keyword, LogoutHelper.getAppInstallId());

        // Remote rows are added as the AaCommGetPostResponse objects returned by the API, and
        // onItemSelected opens them by post_id.
        if (!posts.isEmpty()) {
            AaCommSearchAdapter.HeaderItem headerItem = new AaCommSearchAdapter.HeaderItem();
            headerItem.type = 5;
            items.add(headerItem);
            items.addAll(posts);
        }
    }

    private void showResultList(List list) {
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mRecentLayout.setVisibility(View.GONE);
        searchAdapter.setItems(list);
        // The results panel replaces the recent panel. The no-result text shows only when the list
        // is null or empty, which happens when no section had matches.
        mNoResultTextView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private <T extends RealmModel>RealmResults<T> filterByKeywords(Realm realm, Class<T> clazz
            , String keyword, String... fields) {
        // Starts from the whole table and narrows once per space-separated word, so every word
        // must match. Within a single word, a match in any listed field is enough. An empty
        // keyword returns every row.
        RealmResults<T> realmResults = realm.where(clazz).findAll();
        if (TextUtils.isEmpty(keyword)) {
            return realmResults;
        }
        for (String word : keyword.split(" ")) {
            // A word containing CJK ideographs matches as a plain case-insensitive substring
            // anywhere in a field.
            if (containsCjk(word)) {
                RealmQuery<T> chineseQuery = realmResults.where();
                boolean hasOrCondition = false;
                for (String field : fields) {
                    if (hasOrCondition) {
                        chineseQuery.or();
                    }
                    chineseQuery.contains(field, word, Case.INSENSITIVE);
                    hasOrCondition = true;
                }
                realmResults = chineseQuery.findAll();
            } else {
                // Any other word must start a word in the field: either the value begins with it,
                // or the value contains it directly after a space. For the word fire, Fire drill
                // and Annual fire drill match, but Campfire does not.
                String spaceAheadWord = " " + word;
                RealmQuery<T> chineseQuery = realmResults.where();
                boolean hasOrCondition = false;
                for (String field : fields) {
                    if (hasOrCondition) {
                        chineseQuery.or();
                    }
                    chineseQuery.beginsWith(field, word, Case.INSENSITIVE)
                            .or()
                            .contains(field, spaceAheadWord, Case.INSENSITIVE);
                    hasOrCondition = true;
                }
                realmResults = chineseQuery.findAll();
            }
        }
        return realmResults;
    }

    public static boolean containsCjk(String str) {
        // Scans UTF-16 chars rather than code points. A character outside the Basic Multilingual
        // Plane therefore arrives as surrogate halves and matches none of the three blocks
        // checked.
        int lgth = str.length();

        // Check if any character is a Chinese character.
        for(int offset = 0; offset < lgth; offset++) {
            int codePoint = str.charAt(offset);
            Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
            if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(block)
                    || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals(block)
                    || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals(block)) {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard() {
        // getCurrentFocus is read after startSearch has cleared the search bar's focus, so the
        // window token comes from whichever view holds focus then. With no focused view, nothing
        // happens, and any failure is logged instead of thrown.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onClearClick(AaCommRealmSearchRecent model) {
        // Deletes recent entries whose keyword field equals the name exactly, with case-sensitive
        // matching. The searchResults listener then refreshes the recent list.
        String keyword = model.getName();
        realm.executeTransactionAsync(backgroundRealm -> backgroundRealm.where(AaCommRealmSearchRecent.class)
                .equalTo("keyword", keyword)
                .findAll()
                .deleteAllFromRealm());
    }

    @Override
    public void onRecentItemClick(AaCommRealmSearchRecent model) {
        String keyword = model.getName();
        // Clearing and then appending leaves the cursor after the keyword. Both edits fire
        // onTextChanged and refresh the recent panel before the search result replaces it.
        mSearchBarEditText.setText("");
        mSearchBarEditText.append(keyword);
        startSearch(keyword);
        hideKeyboard();
    }

    @Override
    public void onItemSelected(Object item) {
        if (item instanceof AaCommRealmPostSummary) {
            openPost(((AaCommRealmPostSummary) item).getName());
        } else if (item instanceof AaCommRealmPhoneBook) {
            new DialAction(((AaCommRealmPhoneBook) item).getSymbol()).dial(this, null);
        } else if (item instanceof AaCommRealmEvent) {
            Intent intent = new Intent(AaCommSearchActivity.this, AaCommEventContentActivity.class);
            // The event screen receives the event's getTitle value as EXTRA_EVENT_ID.
            intent.putExtra("EXTRA_EVENT_ID", ((AaCommRealmEvent) item).getTitle());
            startActivity(intent);
        } else if (item instanceof AaCommSearchAdapter.CalendarItem) {
            openPost(((AaCommSearchAdapter.CalendarItem) item).post.getName());
        } else if (item instanceof AaCommGetPostResponse) {
            openPost(((AaCommGetPostResponse) item).post_id);
        }
    }

    private void openPost(String postId) {
        Intent intent = new Intent(AaCommSearchActivity.this, AaCommPostContentActivity.class);
        intent.putExtra("EXTRA_POST_ID", postId);
        startActivity(intent);
    }
}
