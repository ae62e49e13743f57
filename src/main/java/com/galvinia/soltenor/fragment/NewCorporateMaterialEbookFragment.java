/*
 * Shows one ebook page by page in a WebView and plays each page's audio in the chosen language.
 * Loading starts from getProjection, which queues an async Realm query and a background fetch job.
 * Nothing renders until that job reports success through the event stream; then the saved page and
 * language are restored. Page html and audio are downloaded on demand by DownloadFileJob, and the
 * matching LabelledToggle events re-enter showCurrentPage or startAudioPlayback. Audio plays from
 * one temp file in the cache dir, and page changes, language switches and pauses all go through
 * stopAndReset first.
 */
package com.galvinia.soltenor.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.mediatools.AudioPlayer;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.job.GetNewCorporateMaterialEbookJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class NewCorporateMaterialEbookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String EXTRA_BOOK_ID = "EXTRA_BOOK_ID";

    /**
     * Fling limits, in pixels and pixels per second: a horizontal travel over 100, a horizontal
     * speed over 200 and a vertical drift of at most 250 turn a fling into a page turn.
     */
    private static final float SWIPE_THRESHOLD = 100.0F;

    private static final float SWIPE_VELOCITY_THRESHOLD = 200.0F;

    private static final float SWIPE_MAX_OFF_PATH = 250.0F;

    TextView mCantoneseTextView;

    TextView mMandarinTextView;

    ImageView mPlayImageView;

    ImageView mNextImageView;

    ImageView mPreviousImageView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    WebView mWebView;

    ProgressBar mCircularProgressBar;

    TextView mProgressTextView;

    /**
     * Opened in onCreateView for the active account and closed in onDestroyView; the RealmResults
     * and models below come from it and cannot be used after it closes.
     */
    private Realm realm;

    private String bookId;

    private GestureDetectorCompat gestureDetector;

    private RealmResults<RealmNewCorporateMaterialEbook> ebookResults;

    private RealmNewCorporateMaterialEbook ebook;

    private String language;

    /**
     * Stays false until GetNewCorporateMaterialEbookJob reports success, which keeps cached Realm
     * results from rendering before fresh content arrives.
     */
    private boolean ebookDownloaded;

    private RealmResults<RealmNewCorporateMaterialEbookPage> pageResults;

    private RealmNewCorporateMaterialEbookPage currentPage;

    private RealmNewCorporateMaterialEbookAudioTrack currentAudio;

    /**
     * Non-null only while a track is loaded; stopAndReset releases it and sets it back to null.
     */
    private AudioPlayer mediaPlayer;

    /**
     * Fixed path in the cache dir that receives the current track's bytes before playback.
     */
    private File tempAudioFile;

    /**
     * Font size read once from the WebView settings; toggleFontSize doubles it and later restores
     * it.
     */
    private int defaultFontSize;

    public NewCorporateMaterialEbookFragment() {
    }

    public static NewCorporateMaterialEbookFragment newInstance(String bookId) {
        NewCorporateMaterialEbookFragment fragment = new NewCorporateMaterialEbookFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_BOOK_ID, bookId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Realm is opened before binding so it exists for every later handler; onDestroyView
        // closes it.
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());

        View rootView = inflater.inflate(R.layout.fragment_new_corporate_material_ebook, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void getProjection() {
        // The book id, WebView and temp file must be ready before refreshAndLoad runs, since that
        // leads on to showCurrentPage and playback.
        readBookIdArgument();
        configureWebView();

        // create temp file for audio playback
        resetTempAudioFile();

        setUpGestureDetector();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load to a later main-thread pass, after the layout is attached.
        mSwipeRefreshLayout.post(() -> {
            refreshAndLoad();
        });
    }

    private void refreshAndLoad() {
        // The posted runnable or a refresh can run after the fragment is detached or its views
        // unbound, so both are checked first.
        if (getContext() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            fetchEbook();
        }
    }

    private void setUpGestureDetector() {
        gestureDetector = new GestureDetectorCompat(getContext(), new PageFlingListener());
        mWebView.setOnTouchListener(NewCorporateMaterialEbookFragment.this::onWebViewTouch);
    }

    private boolean onWebViewTouch(View v, MotionEvent event) {
        // The detector returns true only when the fling handler turns a page, so taps and scrolls
        // fall through to the WebView.
        return gestureDetector.onTouchEvent(event);
    }

    private class PageFlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // A positive diffX means the finger moved left. For example, a fling from x=500 to
            // x=350 at velocityX -800 with 40 px of vertical drift gives diffX 150 and a speed of
            // 800, so it opens the next page.
            float diffX = e1.getX() - e2.getX();
            float diffY = e1.getY() - e2.getY();

            if (Math.abs(diffY) <= SWIPE_MAX_OFF_PATH) {
                boolean confirmedSwipe = Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD;

                if (diffX > SWIPE_THRESHOLD && confirmedSwipe) {
                    // A hidden arrow marks the first or last page, so a fling there is not used
                    // and passes to super.
                    if (mNextImageView.getVisibility() == View.VISIBLE) {
                        result = true;
                        goToNextPage();
                    }
                } else if (diffX < -SWIPE_THRESHOLD && confirmedSwipe) {
                    if (mPreviousImageView.getVisibility() == View.VISIBLE) {
                        result = true;
                        goToPreviousPage();
                    }
                }
            }

            if (!result) {
                // super.onFling returns false, so a fling that turned no page is left for the
                // WebView.
                result = super.onFling(e1, e2, velocityX, velocityY);
            }

            return result;
        }
    }

    private void readBookIdArgument() {
        bookId = getArguments().getString(EXTRA_BOOK_ID);
    }

    private void configureWebView() {
        mWebView.getSettings().setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the WebView is drawn in software, which turns off hardware
            // acceleration for this view.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Alpha 1 out of 255 gives an almost fully transparent black background.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // Consuming long clicks and turning them off keeps the WebView from starting its
        // long-press actions such as text selection.
        mWebView.setOnLongClickListener(v -> true);
        mWebView.setLongClickable(false);

        defaultFontSize = mWebView.getSettings().getDefaultFontSize();
    }

    private void fetchEbook() {
        // read cached books from realm
        if (ebookResults != null) {
            // Detaching the old results first means a pull to refresh does not leave a second
            // listener calling updateCurrentEbook.
            ebookResults.removeAllChangeListeners();
        }
        // findAllAsync returns at once; the listener fires when the query finishes and again on
        // each change the job writes.
        ebookResults = realm.where(RealmNewCorporateMaterialEbook.class).equalTo("bookId", bookId).findAllAsync();
        ebookResults.addChangeListener(this::onEbookResultsChanged);

        // try to fetch ebook contents
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetNewCorporateMaterialEbookJob(bookId));
    }

    private void onEbookResultsChanged(RealmResults<RealmNewCorporateMaterialEbook> results) {
        updateCurrentEbook();
    }

    private void updateCurrentEbook() {
        // Renders nothing until ebookDownloaded is set, so early callbacks from the async query
        // are dropped, and onJobCompleted calls this again later.
        if (getContext() != null && ebookDownloaded && ebookResults != null) {
            if (ebookResults.isEmpty()) {
                ebook = null;
            } else {
                ebook = ebookResults.first();

                try {
                    refreshUiFromRealm();
                } catch (IllegalStateException e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    private void resetTempAudioFile() {
        // delete temp audio file if exists
        if (tempAudioFile != null) {
            // delete() returns false when the file does not exist; the result is only logged.
            CommonLogger.logDebug("deleted temp audio file: " + tempAudioFile.delete());
        }

        // create temp file for audio playback
        tempAudioFile = new File(getActivity().getCacheDir() + File.separator + "ebook_audio_tmp");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Audio is stopped before the temp file it reads is deleted, and the bookmark records the
        // page shown when the user leaves.
        stopAndReset();
        resetTempAudioFile();
        saveLocalBookmark();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        stopAndReset();

        // delete temp audio file if exists
        if (tempAudioFile != null) {
            CommonLogger.logDebug("deleted temp audio file: " + tempAudioFile.delete());
        }

        // close realm instance
        if (realm != null) {
            realm.close();
        }
        // Unbinding comes last because stopAndReset above still uses the bound play button and
        // spinner.
        ButterKnife.unbind(this);
    }

    private void saveLocalBookmark() {
        // isValid rules out a page whose Realm object was deleted or whose Realm has closed.
        if (currentPage != null && currentPage.isValid()) {
            // The page's title serves as its id, the same key findPageById compares against.
            final String pageId = currentPage.getTitle();

            CommonLogger.logInfo("save local audio type and bookmark to realm, pageId: " + pageId + ", bookId: " + bookId);
            // Only the String crosses into the transaction lambda, which queries through the Realm
            // it is given.
            realm.executeTransaction(transactionRealm -> writeLocalBookmarkToRealm(pageId, transactionRealm));
        }
    }

    /**
     * Reuses the record matched by bookId and isLocal, or creates one. The page id goes on the
     * RealmNewCorporateMaterialEbookBookmark and the language on the RealmNewCorporateMaterialEbookAudioType.
     */
    private void writeLocalBookmarkToRealm(String pageId, Realm realm) {
        // findFirst yields null when nothing matches, so the first save creates the record and
        // later saves overwrite it; if several match, only the first is updated.
        RealmNewCorporateMaterialEbookBookmark ebookBookmark = realm.where(RealmNewCorporateMaterialEbookBookmark.class).equalTo("bookId", bookId).equalTo("isLocal", true).findFirst();
        if (ebookBookmark == null) {
            ebookBookmark = realm.createObject(RealmNewCorporateMaterialEbookBookmark.class);
        }
        ebookBookmark.setLabel(pageId);
        ebookBookmark.setDescription(bookId);
        ebookBookmark.setFlagged(true);

        RealmNewCorporateMaterialEbookAudioType bookmark = realm.where(RealmNewCorporateMaterialEbookAudioType.class).equalTo("bookId", bookId).equalTo("isLocal", true).findFirst();
        if (bookmark == null) {
            bookmark = realm.createObject(RealmNewCorporateMaterialEbookAudioType.class);
        }
        bookmark.setTitle(language);
        bookmark.setBody(bookId);
        bookmark.setDismissed(true);
    }

    private void refreshUiFromRealm() {
        if (getContext() != null && ebook != null && ebook.isValid()) {
            CommonLogger.logInfo("refreshUiForRealmOnChange");

            // Cantonese is the default when the ebook carries no language value.
            language = "cantonese";

            String pageId = null;
            // Both nested values are optional; a missing one leaves pageId null or the language at
            // its default.
            if (ebook.getEnd() != null) {
                pageId = ebook.getEnd().getName();
            }
            if (ebook.getRecurrence() != null) {
                language = ebook.getRecurrence().getName();
            }

            // The index in this pageNo order drives the arrows and the "n / total" label.
            pageResults = ebook.getEvents().sort("pageNo");
            // The saved page is looked up by title; if there is none or it is not found, the first
            // page is used, and with no pages currentPage stays null and nothing is shown.
            currentPage = null;
            if (!TextUtils.isEmpty(pageId)) {
                currentPage = findPageById(pageId);
            }
            if (currentPage == null && !pageResults.isEmpty()) {
                currentPage = pageResults.get(0);
            }

            showCurrentPage();
            updateLanguageButtons(language);
        }
    }

    private void showCurrentPage() {
        if (currentPage != null && getContext() != null) {
            // Blanking the WebView first keeps the old page from showing while the new one is
            // downloaded.
            mWebView.loadUrl("about:blank");

            int pageIndex = pageResults.indexOf(currentPage);
            boolean isFirstPage = pageIndex == 0;
            // For five pages at index 4 this gives isLastPage, hides the next arrow and shows "5 /
            // 5"; a single page hides both arrows.
            boolean isLastPage = pageIndex == pageResults.size() - 1;

            mNextImageView.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
            mPreviousImageView.setVisibility(isFirstPage ? View.INVISIBLE : View.VISIBLE);

            String pageText = (pageIndex + 1) + " / " + pageResults.size();
            mProgressTextView.setText(pageText);

            // file type 9 holds the page html
            if (isFileDownloaded(currentPage.getOwner(), 9)) {
                loadPageHtml();

                // Audio starts on its own only when nothing is playing, the play button is not
                // hidden behind the download spinner and isPaused() is false.
                if (!mPlayImageView.isSelected() && mPlayImageView.getVisibility() == View.VISIBLE && !isPaused()) {
                    togglePlayPause();
                }
            } else {
                // The spinner stays until onPageDownloaded sees this page's key and either calls
                // showCurrentPage again or shows a failure toast.
                mSwipeRefreshLayout.setRefreshing(true);
                downloadFile(currentPage.getOwner(), 9);
            }
        }
    }

    private RealmNewCorporateMaterialEbookPage findPageById(String pageId) {
        // Linear search by title that returns the first match, or null.
        for (RealmNewCorporateMaterialEbookPage stats : pageResults) {
            if (stats.getTitle().equals(pageId)) {
                return stats;
            }
        }

        return null;
    }

    private void loadPageHtml() {
        byte[] content = FileMediaUtils.loadSecureHtml(currentPage.getOwner());
        // The bytes are decoded with the platform default charset and loaded with an empty base
        // URL.
        mWebView.loadDataWithBaseURL("", new String(content), "text/html", "UTF-8", null);
    }

    private void downloadFile(String key, int type) {
        SoltenorApp platform = SoltenorApp.getInstance();
        // The job only queues the download; its result arrives later as a LabelledToggle handled
        // in onPageDownloaded.
        platform.getOrCreateJobManager().addJobInBackground(new DownloadFileJob(key, type));
    }

    private boolean isFileDownloaded(String key, int type) {
        // The existence of the cache file for this key and type is the only test of a finished
        // download.
        return FileMediaUtils.getCacheFile(getContext(), key, type).exists();
    }

    private void updateLanguageButtons(String language) {
        this.language = language;

        // Any value other than the two known names leaves both buttons unselected.
        mMandarinTextView.setSelected(this.language.equals("mandarin"));
        mCantoneseTextView.setSelected(this.language.equals("cantonese"));
    }

    // on back click
    void onBackClick() {
        getActivity().finish();
    }

    // on font size click
    void toggleFontSize() {
        // With a default of 16 each click alternates between 16 and 32; any other size is reset to
        // the default.
        if (mWebView.getSettings().getDefaultFontSize() == defaultFontSize) {
            mWebView.getSettings().setDefaultFontSize(defaultFontSize * 2);
        } else {
            mWebView.getSettings().setDefaultFontSize(defaultFontSize);
        }
    }

    // on switch to cantonese click
    void switchToCantonese() {
        // Playback stops but no new track starts; the next play press picks the track for the new
        // language.
        stopAndReset();
        updateLanguageButtons("cantonese");
    }

    // on switch to mandarin click
    void switchToMandarin() {
        stopAndReset();
        updateLanguageButtons("mandarin");
    }

    // on play/pause click
    void togglePlayPause() {
        if (pageResults != null && pageResults.isLoaded()) {
            // With no player and the button unselected a new track is loaded; otherwise the call
            // toggles pause and resume on the existing player.
            if (mediaPlayer == null && !mPlayImageView.isSelected()) {
                currentAudio = findAudioForLanguage();
                // On a page with no track in the current language, the button does nothing.
                if (currentAudio == null) {
                    return;
                }

                // play audio if already downloaded (file type 4 holds the audio)
                if (isFileDownloaded(currentAudio.getName(), 4)) {
                    startAudioPlayback();
                } else {
                    // show progress spinner
                    mCircularProgressBar.setVisibility(View.VISIBLE);
                    // onPageDownloaded starts playback only while this spinner is still showing,
                    // so a stop or page change before the download ends cancels the pending start.
                    mPlayImageView.setVisibility(View.GONE);

                    // download secure audio to cache directory for playback
                    downloadFile(currentAudio.getName(), 4);
                }
            } else {
                if (!mPlayImageView.isSelected()) {
                    resumePlayer();

                } else {
                    pausePlayer();
                }
            }
        }
    }

    private RealmNewCorporateMaterialEbookAudioTrack findAudioForLanguage() {
        if (currentPage != null && currentPage.isValid()) {
            for (RealmNewCorporateMaterialEbookAudioTrack audioTrack : currentPage.getItems()) {
                // Tracks are matched by getAddress against the language name, and the first match
                // wins.
                if (audioTrack.getAddress().equals(language)) {
                    return audioTrack;
                }
            }
        }
        return null;
    }

    // on next page click
    void goToNextPage() {
        if (pageResults != null && pageResults.isLoaded()) {
            // Stopping first keeps the previous page's track from playing over the new page.
            stopAndReset();

            try {
                // indexOf returns -1 when currentPage is not in the list, so next goes to index 0;
                // past the last page get throws, which is logged and leaves the page unchanged.
                currentPage = pageResults.get(pageResults.indexOf(currentPage) + 1);
                showCurrentPage();
            } catch (IndexOutOfBoundsException e) {
                CommonLogger.logException(e);
            }
        }
    }

    // on previous page click
    void goToPreviousPage() {
        if (pageResults != null && pageResults.isLoaded()) {
            stopAndReset();

            try {
                // From the first page the index becomes -1 and get throws, which is logged without
                // changing the page.
                currentPage = pageResults.get(pageResults.indexOf(currentPage) - 1);
                showCurrentPage();
            } catch (IndexOutOfBoundsException e) {
                CommonLogger.logException(e);
            }
        }
    }

    @Override
    public void onRefresh() {
        // After a successful fetch onJobCompleted turns the swipe off, so this runs only before
        // the first success or after a failure.
        fetchEbook();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> observable) {
        // Every event from the base class stream goes to dispatchEvent, which ignores types other
        // than LabelledToggle and NameToggle.
        return observable.subscribe(this::dispatchEvent);
    }

    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof LabelledToggle) {
            onPageDownloaded((LabelledToggle) event);
        } else if (event instanceof NameToggle) {
            onJobCompleted((NameToggle) event);
        }
    }

    public void onPageDownloaded(final LabelledToggle event) {
        if (getContext() != null && mSwipeRefreshLayout != null) {
            // The event label is compared first with the current page's html key and then with the
            // current track name; events for anything else, such as a page already left, are
            // dropped.
            if (currentPage != null && currentPage.isValid() && event.label.equals(currentPage.getOwner())) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (event.enabled) {
                    showCurrentPage();
                } else {
                    Toast.makeText(getContext(), R.string.connection_fail, Toast.LENGTH_LONG).show();
                }
            } else if (currentAudio != null && currentAudio.isValid() && event.label.equals(currentAudio.getName())) {
                if (event.enabled) {
                    // The spinner check skips playback the user has already cancelled, and
                    // isPaused keeps audio from starting in the background.
                    if (mCircularProgressBar.getVisibility() == View.VISIBLE && !isPaused()) {
                        startAudioPlayback();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.connection_fail, Toast.LENGTH_LONG).show();
                    stopAndReset();
                }
            }
        }
    }

    public void onJobCompleted(final NameToggle event) {
        if (getContext() != null && mSwipeRefreshLayout != null) {
            // Only this job's completion is handled, matched by its name string.
            if ("GetNewCorporateMaterialEbookJob".equals(event.name)) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (event.enabled) {
                    ebookDownloaded = true;
                    updateCurrentEbook();
                    // Success turns pull to refresh off, while failure turns it on so the user can
                    // retry.
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    Toast.makeText(getContext(), R.string.connection_fail, Toast.LENGTH_LONG).show();
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }
        }
    }

    private void stopAndReset() {
        if (mediaPlayer != null) {
            // The listener is cleared before pausing and releasing so onPlaybackEnded cannot call
            // back into this method during the release.
            mediaPlayer.setListener(null);
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The player is released even without a view, but the button and spinner are reset only
        // while the view exists.
        if (getView() != null) {
            mPlayImageView.setSelected(false);
            mPlayImageView.setVisibility(View.VISIBLE);
            mCircularProgressBar.setVisibility(View.GONE);
        }
    }

    private void pausePlayer() {
        if (mediaPlayer != null) {
            // The listener is detached while paused, and resumePlayer attaches a fresh one.
            mediaPlayer.setListener(null);
            mediaPlayer.pause();
        }
        mPlayImageView.setSelected(false);
    }

    private void resumePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setListener(createPlaybackListener());
            mediaPlayer.start();
        }
        mPlayImageView.setSelected(true);
    }

    private AudioPlayer.AudioPlayerListener createPlaybackListener() {
        return new AudioPlayer.AudioPlayerListener() {
            @Override
            public void onPlaybackEnded(boolean isMediaPlayer) {
                stopAndReset();
            }

            @Override
            public void onProgress(int what, int extra) {

            }
        };
    }

    private void startAudioPlayback() {
        // Any previous player is released first, before the temp file it reads is overwritten.
        stopAndReset();

        byte[] content = FileMediaUtils.loadSecureAudio(currentAudio.getName());
        try {
            // The track bytes go into the single temp file, so only one track can be prepared at a
            // time.
            FileUtils.writeByteArrayToFile(tempAudioFile, content);
            mediaPlayer = new AudioPlayer(tempAudioFile.getPath());
            mediaPlayer.prepare(null);
            mediaPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                @Override
                public void onPlaybackEnded(boolean isMediaPlayer) {
                    stopAndReset();
                }

                @Override
                public void onProgress(int what, int extra) {

                }
            });

            mediaPlayer.start();

            // mark the play button as playing
            mPlayImageView.setSelected(true);

        } catch (Exception e) {
            CommonLogger.logException(e);
            // On any failure a half-built player is released and the UI returns to the stopped
            // state.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            stopAndReset();
        }
    }
}
