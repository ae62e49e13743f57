/*
 * Downloads one corporate material ebook and replaces its local copy in the active account's
 * Realm, then posts a NameToggle with true; cancellation posts false. Deduplication is per book:
 * each instance takes a number from a shared counter and records it as the latest for its book id,
 * and only the instance holding that latest number fetches. Replacement happens in one Realm
 * transaction that first deletes the old book with its pages, page items and start object, then
 * rebuilds the book from the response and relinks the kept local bookmark and audio type.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.NewCorporateMaterialEbookResponse;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GetNewCorporateMaterialEbookJob extends BaseJob {

    private static final long serialVersionUID = 4935210293438144783L;

    /**
     * Shared across all book ids. Only the most recently constructed instance for a book id
     * fetches.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    /**
     * Maps book id to the number of its newest instance. Example: jobs for A then B get 1 and 2,
     * the map holds A to 1 and B to 2, and both fetch.
     */
    private static final Map<String, Integer> latestJobByBook = Collections.synchronizedMap(new HashMap<String, Integer>());

    private String mBookId;

    private int mJobCount;

    public GetNewCorporateMaterialEbookJob(String bookId) {
        super(new Params(1000).requireNetwork().groupBy("GetNewCorporateMaterialEbookJob"));
        mJobCount = jobCounter.incrementAndGet();
        mBookId = bookId;
        // A later instance for the same book overwrites this entry, which is what makes this one
        // skip at run time.
        latestJobByBook.put(bookId, mJobCount);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetNewCorporateMaterialEbookJob onRun");
        // Example: two jobs for book A. The first A job returns here without fetching A.
        if (!Integer.valueOf(mJobCount).equals(latestJobByBook.get(mBookId))) {
            CommonLogger.logInfo("Already have GetNewCorporateMaterialEbookJob in queue, cancel this");
            return;
        }

        final String token = SessionManager.getInstance().getActiveSessionToken();

        if (TextUtils.isEmpty(token))
            throw new AccessTokenNotFoundException();

        // The book id in the request is mBookId, but deletion and saving below key on the book_id
        // returned in the response.
        NewCorporateMaterialEbookResponse response =
                SoltenorApp.getInstance().getSoltenorApi().getNewCorporateMaterialEbook(mBookId, token, ApiHelper.getAppInstallId());

        saveEbook(response);

        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetNewCorporateMaterialEbookJob", true));
    }

    private void saveEbook(final NewCorporateMaterialEbookResponse response) {
        // Opens the Realm of the account active at save time, not when the job was built; it is
        // closed in the finally block even if the transaction fails.
        Realm userDB = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        try {
        // executeTransaction commits on success and cancels on any exception, so a failure while
        // saving also undoes the deletion and the old copy remains.
        userDB.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final String bookId = response.book_id;
                // delete existing data
                deleteLocalBook(realm, bookId);
                // save to Realm
                saveBookToRealm(realm, response);
            }
        });
        } finally {
            userDB.close();
        }
    }

    private void deleteLocalBook(Realm realm, String bookId) {
        // Returns without changes when no RealmNewCorporateMaterialEbook has this book id.
        RealmNewCorporateMaterialEbook existing = realm.where(RealmNewCorporateMaterialEbook.class).equalTo("bookId", bookId).findFirst();
        if (existing == null)
            return;

        // Page items are handled before the page list, and start before the RealmNewCorporateMaterialEbook itself.
        for (RealmNewCorporateMaterialEbookPage ebookPage : existing.getEvents()) {
            // Items must go first: once the page list is deleted, its pages and their item lists
            // can no longer be reached.
            ebookPage.getItems().deleteAllFromRealm();
        }

        existing.getEvents().deleteAllFromRealm();

        if (existing.getStart() != null) {
            existing.getStart().deleteFromRealm();
        }

        // The book object is deleted last because its links are needed to find the pages and
        // start.
        existing.deleteFromRealm();
    }

    private void saveBookToRealm(Realm realm, NewCorporateMaterialEbookResponse response) {

        // createObject with a primary key throws if an object with that key already exists, so the
        // earlier delete is required; each page_id and attachment_id must likewise not match an
        // object still stored.
        RealmNewCorporateMaterialEbook book = realm.createObject(RealmNewCorporateMaterialEbook.class, response.book_id);
        // The book's create date, update date and name go into the RealmNewCorporateMaterialEbook's latitude, longitude and
        // address fields.
        book.setLatitude(response.create_date);
        book.setLongitude(response.update_date);
        book.setAddress(response.name);

        // Each page maps to a RealmNewCorporateMaterialEbookPage from page_id and each audio track to a RealmNewCorporateMaterialEbookAudioTrack from
        // attachment_id, appended in response order.
        for (NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookPages responsePages : response.pages) {
            RealmNewCorporateMaterialEbookPage ebookPage = realm.createObject(RealmNewCorporateMaterialEbookPage.class, responsePages.page_id);
            ebookPage.setBudget(responsePages.create_date);
            ebookPage.setProgress(responsePages.update_date);
            ebookPage.setOwner(responsePages.attachment_id);
            ebookPage.setCount(responsePages.page_no);

            for (NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookAudioTracks track : responsePages.audio_tracks) {
                RealmNewCorporateMaterialEbookAudioTrack audioTrack = realm.createObject(RealmNewCorporateMaterialEbookAudioTrack.class, track.attachment_id);
                audioTrack.setLatitude(track.create_date);
                audioTrack.setLongitude(track.update_date);
                audioTrack.setAddress(track.audio_type);

                // Tracks go into the page's item list, which deleteLocalBook clears on the next
                // refresh of this book.
                ebookPage.getItems().add(audioTrack);
            }

            book.getEvents().add(ebookPage);
        }

        // RealmNewCorporateMaterialEbookBookmark and RealmNewCorporateMaterialEbookAudioType entries for this book marked isLocal are not removed by
        // deleteLocalBook. They are attached again here.
        book.setEnd(
                realm.where(RealmNewCorporateMaterialEbookBookmark.class).equalTo("bookId", response.book_id).equalTo("isLocal", true).findFirst()
        );
        // As with the bookmark above, findFirst gives null when no local audio type exists,
        // leaving the link empty.
        book.setRecurrence(
                realm.where(RealmNewCorporateMaterialEbookAudioType.class).equalTo("bookId", response.book_id).equalTo("isLocal", true).findFirst()
        );
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetNewCorporateMaterialEbookJob", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return handleSessionError(throwable);
    }

    @Override
    public void onAddedWork() {

    }
}
