/*
 * Shows one calendar item read from Realm: either an event looked up by eventId or, when no
 * eventId is given, the first subtask of a post looked up by postId. setupContent binds the views,
 * opens the Realm and builds the toolbar. It then inflates the description web view, sets up the
 * image pager and starts one async Realm query, whose change listener re-binds the screen each
 * time results arrive or change. Toolbar clicks route through onButtonClick to closing the screen,
 * the add-note dialog, or a calendar permission request through CalendarPermissionHelper.
 * onDestroy removes the listeners and closes the Realm opened in setupContent.
 */
package com.galvinia.soltenor.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ImagePagerAdapter;
import com.galvinia.soltenor.fragment.AddEventNoteDialogFragment;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.galvinia.soltenor.ui.AaCommPostContentAttachmentItem;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.galvinia.soltenor.ui.PopupUrlWebViewClient;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AaCommEventContentActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Zeroes page margins and padding so the description sits flush with the web view edges. It is
     * prepended to each description before wrapHtml runs.
     */
    private static final String WHITE_STYLE_HTML = "<style type=\"text/css\">html,body{margin-left: 0px;margin-right: 0px;margin-bottom: 0px;margin-top: 0px;padding: 0px;}</style>";

    /**
     * These ids are handed to the toolbar when its buttons are added and come back in
     * onButtonClick, so each must be distinct.
     */
    private static final int BUTTON_TYPE_BACK = 0;
    private static final int BUTTON_TYPE_CALENDAR = 1;
    private static final int BUTTON_TYPE_EDIT = 2;

    AaCommToolbar mToolbar;
    TextView mTitleTextView;
    TextView mTimeTextView;
    ViewStub mDescWebViewStub;
    TextView mNotesTextView;
    LinearLayout mNoteLayout;
    View mImageLayout;
    ViewPager mViewpager;
    PageDotIndicator mPageDotIndicator;
    LinearLayout mAttachmentLayout;

    private ImagePagerAdapter imagePagerAdapter;
    private WebView descWebView;
    /**
     * Opened in setupContent only once an id is present, so it stays null if the activity finishes
     * early; onDestroy checks for that.
     */
    private Realm realm;
    /**
     * Only one of the two result sets is ever queried: eventResults when eventId is non-empty,
     * otherwise postResults.
     */
    private RealmResults<AaCommRealmEvent> eventResults;
    private RealmResults<AaCommRealmPost> postResults;
    /**
     * When both extras are set, event mode wins: the edit button is added and observeEvent runs.
     */
    private String eventId;
    private String postId;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_event_content);
        // Must run right after setContentView so that every view field is set before the toolbar,
        // stub and pager are used below.
        ButterKnife.bind(this);

        eventId = getIntent().getStringExtra("EXTRA_EVENT_ID");
        postId = getIntent().getStringExtra("EXTRA_POST_ID");

        // With neither id there is nothing to load, and returning here skips opening the Realm.
        if(TextUtils.isEmpty(eventId) && TextUtils.isEmpty(postId)) {
            finish();
            return;
        }

        realm = AaCommRealmProvider.openAaCommRealm(this);

        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        mToolbar.addLeftIconButton(BUTTON_TYPE_BACK, R.drawable.aa_comm_toolbar_back);
        // The edit button opens the note dialog for eventId, so it is only offered in event mode.
        if(!TextUtils.isEmpty(eventId)) {
            mToolbar.addRightIconButton(BUTTON_TYPE_EDIT, R.drawable.aa_comm_toolbar_edit, true);
        }
        mToolbar.addRightIconButton(BUTTON_TYPE_CALENDAR, R.drawable.aa_comm_toolbar_add_calendar, true);

        setupKeyboardListener();
        // Both run before any query starts, because the bind methods write into descWebView and
        // imagePagerAdapter.
        setupImagePager();

        // Post mode hides the notes section, since notes are only filled from an event in
        // bindEventContent.
        if(TextUtils.isEmpty(eventId)){
            mNoteLayout.setVisibility(View.GONE);
            runDelayedCheck();
        } else {
            observeEvent();
        }

    }

    @Override
    public void onButtonClick(int type) {
        // Any other type is ignored.
        if(type == BUTTON_TYPE_BACK) {
            finish();
        } else if(type == BUTTON_TYPE_CALENDAR) {
            requestAddToCalendar();
        } else if(type == BUTTON_TYPE_EDIT) {
            isStartUpActivity();
        }
    }

    /**
     * In post mode the request uses the author of the post's first subtask, the same object that
     * bindPostContent shows. It returns quietly while the async results are still empty or when
     * the post has no subtasks.
     */
    private void requestAddToCalendar(){
        if(TextUtils.isEmpty(eventId)) {
            if (postResults == null || postResults.isEmpty() || postResults.first() == null) return;

            AaCommRealmPost realmPost = postResults.first();
            if (realmPost.getSubtasks().isEmpty()) return;
            AaCommRealmPostLinkage postLinkage = realmPost.getSubtasks().first();
            AaCommRealmPostLinkageTarget linkageTarget = postLinkage.getAuthor();
            CalendarPermissionHelper.requestItemPermission(this, linkageTarget);
        } else {
            if(eventResults == null || eventResults.isEmpty() || eventResults.first() == null) return;

            AaCommRealmEvent event = eventResults.first();
            CalendarPermissionHelper.requestEventPermission(this, event);
        }
    }

    /**
     * Opens the add-note dialog for the current eventId. It can only be reached through the edit
     * button, which exists only in event mode.
     */
    private void isStartUpActivity(){
        AddEventNoteDialogFragment.newInstance(eventId).show(getSupportFragmentManager(), "");
    }
    private void setupKeyboardListener() {
        // A ViewStub can be inflated only once, so this must run a single time per activity. The
        // returned web view replaces the stub in the layout.
        descWebView = (WebView) mDescWebViewStub.inflate();
        descWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        descWebView.setVerticalScrollBarEnabled(false);
        descWebView.setHorizontalScrollBarEnabled(false);
        descWebView.getSettings().setBuiltInZoomControls(false);
        descWebView.getSettings().setDisplayZoomControls(false);
        // Returning true consumes the long press, so the web view's default long-press handling,
        // such as text selection, does not start.
        descWebView.setOnLongClickListener(AaCommEventContentActivity::checkKeyboardVisibility);
        descWebView.setWebViewClient(new PopupUrlWebViewClient());
        updateBaseContext();
    }

    private void runDelayedCheck() {
        // findAllAsync returns an empty, not yet loaded result at once. The listener fires when
        // the query finishes and again after each change to matching posts, and each time it
        // re-binds the whole post.
        postResults = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findAllAsync();
        postResults.addChangeListener(this::onPostChanged);
    }

    private void onPostChanged(RealmResults<AaCommRealmPost> task3s, OrderedCollectionChangeSet changeSet) {
        bindPostContent();
    }

    private void observeEvent() {
        // Works like the post query: the event is bound when the async load completes and again on
        // every later change.
        eventResults = realm.where(AaCommRealmEvent.class).equalTo("eventId", eventId).findAllAsync();
        eventResults.addChangeListener(this::onEventChanged);
    }

    private void onEventChanged(RealmResults<AaCommRealmEvent> projects, OrderedCollectionChangeSet changeSet) {
        bindEventContent();
    }

    // Consumes every long click on the description web view.
    private static boolean checkKeyboardVisibility(View view) {
        return true;
    }

    /**
     * Adds a font-face style for the bundled font and wraps the input in a body element when the
     * tags are missing; the tag checks ignore case. For example, "<p>Hi</p>" becomes the style,
     * then "<body><p>Hi</p></body>". Empty or null input yields an empty string, but the callers
     * here always prepend WHITE_STYLE_HTML, so their input is never empty.
     */
    private static String wrapHtml(String bodyHTML) {
        if (TextUtils.isEmpty(bodyHTML)) {
            return "";
        } else {
            boolean needsBodyTag = !bodyHTML.toLowerCase().contains("<body>");
            boolean needsBodyTagClose = !bodyHTML.toLowerCase().contains("</body");
            return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/aa_comm_helvetica_neue_regular.ttf\")}body, span, div, p, u {font-family: 'CustomFont' !important;}</style>" + (needsBodyTag ? "<body>" : "") + bodyHTML + (needsBodyTagClose ? "</body>" : "");
        }
    }

    private void setupImagePager() {
        imagePagerAdapter = new ImagePagerAdapter();
        mViewpager.setAdapter(imagePagerAdapter);
        // Keeps the dot indicator on the page the user swiped to.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageDotIndicator.setActiveIndex(position);
            }
        });
    }

    /**
     * Any exception, including a null in the post, subtask, author chain, is logged. The
     * remaining steps are then skipped, so the screen may stay partly updated.
     */
    private void bindPostContent() {
        if (postResults == null || postResults.isEmpty() || postResults.first() == null) {
            return;
        }
        try {
            AaCommRealmPost realmPost = postResults.first();
            AaCommRealmPostLinkage postLinkage = realmPost.getSubtasks().first();
            AaCommRealmPostLinkageTarget linkageTarget = postLinkage.getAuthor();

            mTitleTextView.setText(linkageTarget.getTitle());
            mTimeTextView.setText(CalendarEventSync.formatEventTime(linkageTarget.getAltitude(), linkageTarget.getSpeed()));

            String body = WHITE_STYLE_HTML + linkageTarget.getAuthor();
            String html = AaCommEventContentActivity.wrapHtml(body);
            // Each load replaces the previous page, so repeated listener calls do not stack
            // content.
            descWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

            RealmList<AaCommRealmPostMediaAttachment> attachments = linkageTarget.getAttachments();
            if (attachments != null && !attachments.isEmpty()) {
                // The layout is cleared before refilling because this runs on every change
                // notification; without it, items would repeat. Only the first item shows a top
                // divider.
                mAttachmentLayout.removeAllViews();
                int index = 0;
                for (AaCommRealmPostMediaAttachment attachment : attachments) {
                    AaCommPostContentAttachmentItem item = new AaCommPostContentAttachmentItem(this);
                    item.setTitle(attachment.getRemoteUrl())
                            .setAttachmentId(attachment.getMimeType())
                            .setFileName(attachment.getLocalPath())
                            .setTopDividerVisible(index == 0);
                    mAttachmentLayout.addView(item);
                    index++;
                }
                mAttachmentLayout.setVisibility(View.VISIBLE);
            } else {
                // When there are no attachments, earlier items are hidden rather than removed.
                mAttachmentLayout.setVisibility(View.GONE);
            }

            List<String> imageUrls = new ArrayList<>();
            if (linkageTarget.getTags() != null) {
                imageUrls.addAll(linkageTarget.getTags());
            }
            // For example, three tags show the pager and three dots with the first one active, one
            // tag shows the pager without dots, and no tags hide both.
            mImageLayout.setVisibility(imageUrls.isEmpty() ? View.GONE : View.VISIBLE);
            mPageDotIndicator.setVisibility(imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
            if (imageUrls.size() > 1) {
                mPageDotIndicator.setTotalPages(imageUrls.size());
                mPageDotIndicator.setActiveIndex(0);
            }
            imagePagerAdapter.setImages(imageUrls);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void bindEventContent() {
        if (eventResults == null || eventResults.isEmpty() || eventResults.first() == null) {
            return;
        }
        AaCommRealmEvent event = eventResults.first();

        // Event mode never shows images, so the image section is hidden on every bind.
        mImageLayout.setVisibility(View.GONE);

        mTitleTextView.setText(event.getDescription());
        mTimeTextView.setText(CalendarEventSync.formatEventTime(event.getRate(), event.getWeight()));

        // The notes text is set only in event mode; post mode keeps this section hidden.
        mNotesTextView.setText(event.getNote());

        String body = WHITE_STYLE_HTML + event.getIcon();
        String html = AaCommEventContentActivity.wrapHtml(body);
        descWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before the Realm is closed so that no callback runs against closed
        // results. The null checks cover the early-finish path, where nothing was opened.
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        if (eventResults != null) {
            eventResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Package-private so other code in this package can call it. A dialog appears only when
     * CalendarEventSync reports success, and a failure shows nothing.
     */
    void addEventToCalendar(AaCommRealmEvent event) {
        boolean success = CalendarEventSync.addEventToCalendar(this, event);
        if(success) {
            new AaCommDialogBuilder(this)
                    .setTitle(getString(R.string.aa_comm_event_add_to_calendar))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        }
    }

    /**
     * Post-mode counterpart of addEventToCalendar, which writes the linkage target as a meeting
     * and confirms only on success.
     */
    void addPostToCalendar(AaCommRealmPostLinkageTarget linkageTarget) {
        boolean success = CalendarEventSync.addMeetingToCalendar(this, linkageTarget);
        if(success) {
            new AaCommDialogBuilder(this)
                    .setTitle(getString(R.string.aa_comm_event_add_to_calendar))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so CalendarPermissionHelper can act on the calendar request started
        // in requestAddToCalendar.
        CalendarPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows only an acknowledgement, and nothing here retries the calendar request after it is
     * dismissed.
     */
    void onCalendarPermissionDenied() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.permission_required))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }
}
