/*
 * Shows one community post from a local Realm database and redraws it as the database changes.
 * setupContent binds the views, opens the Realm, and builds the image pager and content WebView.
 * It then reads the post id from the intent, registers async listeners on the post and its
 * interaction records, and queues a fetch. Each post change runs bindPost, which fills text, HTML,
 * counts, attachments, images and one linkage block, then reports the read once. Interaction
 * changes set the like, save and share buttons' selected state. Taps queue jobs or open other
 * activities; onDestroy removes listeners, closes the Realm and destroys the WebView.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.ImagePagerAdapter;
import com.galvinia.soltenor.event.BaseMarker;
import com.galvinia.soltenor.job.AaCommGetPostJob;
import com.galvinia.soltenor.job.AaCommLikePostJob;
import com.galvinia.soltenor.job.AaCommPostButtonJob;
import com.galvinia.soltenor.job.AaCommReadPostJob;
import com.galvinia.soltenor.job.AaCommSavePostJob;
import com.galvinia.soltenor.job.AaCommSharePostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.galvinia.soltenor.ui.AaCommPostContentAttachmentItem;
import com.galvinia.soltenor.ui.AaCommPromotionCard;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.galvinia.soltenor.ui.PopupUrlWebViewClient;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.PostRealmSync;
import com.hkgcommunity.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AaCommPostContentActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;
    ViewPager mViewPager;
    TextView mCateTextView;
    TextView mTitleTextView;
    TextView mDateTextView;
    ViewStub mWebViewStub;
    TextView mShareBtn;
    View mBookmarkBtn;
    View mFontBtn;
    TextView mFavoriteBtn;
    PageDotIndicator mPageDotIndicator;
    LinearLayout mAttachmentLayout;
    TextView mDaysLeftTextView;
    View mImageLayout;
    TextView mSurveyBtn;
    TextView mEventDetailBtn;
    AaCommPromotionCard mPromotionCard;
    ScrollView mContentScrollView;
    TextView mCustomBtn;


    private Realm realm;
    private ImagePagerAdapter pagerAdapter;
    private WebView webView;

    private String customUrl, postId;
    private String readOrigin;
    private String referrer;
    private String lastHtml;
    private boolean readReported;
    private RealmResults<AaCommRealmPost> postResults;
    private RealmResults<AaCommRealmPostInteractions> actionResults;
    private CompositeDisposable disposables = new CompositeDisposable();

    private PopupUrlWebViewClient webClient;

    /**
     * The steps below must keep their order. The Realm must be open before runDelayedCheck reads
     * the font preference. The pager adapter, WebView and web client must exist before
     * handleSessionExpired registers the listeners whose callbacks run bindPost.
     */
    @Override
    protected void setupContent() {
        // The layout must be set before ButterKnife.bind, because the binder requires each field's
        // view to exist.
        setContentView(R.layout.activity_aa_comm_post_content);
        //ButterKnife
        ButterKnife.bind(this);
        //initial toolbar
        mToolbar.setListener(this);
        // The back icon is added with index 0, the only index onButtonClick acts on.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        // 打开 Realm
        realm = AaCommRealmProvider.openAaCommRealm(this);
        // image pager
        setupKeyboardListener();
        // content web view
        runDelayedCheck();
        // 处理数据
        handleSessionExpired();
    }

    /**
     * With an empty post id this returns before any query or job, leaving postResults and
     * actionResults null; onShareBtnClick and onDestroy check for that. An empty origin becomes
     * "list", the value later passed to AaCommReadPostJob.
     */
    private void handleSessionExpired() {
        // extra data
        postId = getIntent().getStringExtra("EXTRA_POST_ID");
        readOrigin = getIntent().getStringExtra("EXTRA_READ_ORIGIN");
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        if (TextUtils.isEmpty(readOrigin)) {
            readOrigin = "list";
        }
        // listen for change
        postResults = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findAllAsync();
        // findAllAsync returns results that start empty, so nothing is drawn here. The listener
        // runs once the query completes and again on each change to matching posts.
        postResults.addChangeListener(this::onPostResultsChanged);
        // save / share / like state
        actionResults = realm.where(AaCommRealmPostInteractions.class).equalTo("values.value", postId).findAllAsync();
        // Interaction records are matched through the nested values.value field path against the
        // post id.
        actionResults.addChangeListener(this::onActionResultsChanged);
        // download latest
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPostJob(postId));
    }

    /**
     * Only the first matching post is bound. If the result is empty and the device is offline,
     * both listeners are removed so later changes do not redraw under the dialog, and confirming
     * the dialog closes the screen. If the result is empty while online, nothing happens until a
     * later change.
     */
    private void onPostResultsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        if (!results.isEmpty()) {
            bindPost((AaCommRealmPost) results.get(0));
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                if (postResults != null) {
                    postResults.removeAllChangeListeners();
                }
                if (actionResults != null) {
                    actionResults.removeAllChangeListeners();
                }
                new AaCommDialogBuilder(this).setMessage(getString(R.string.aa_comm_network_error))
                        .setPositiveText(getString(R.string.aa_comm_ok))
                        .setPositiveListener(this::onNetworkErrorOk).create().show();
            }
        }
    }
    private void onNetworkErrorOk(View view) {
        finish();
    }

    private void onActionResultsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        // All three are cleared first so that an action removed from Realm also unselects its
        // button. Each remaining AaCommRealmPostInteractions named save, share or like then turns its button back on.
        mBookmarkBtn.setSelected(false);
        mShareBtn.setSelected(false);
        mFavoriteBtn.setSelected(false);
        for (AaCommRealmPostInteractions action : (RealmResults<AaCommRealmPostInteractions>) results) {
            if (action.getName().equals("save")) {
                mBookmarkBtn.setSelected(true);
            }
            if (action.getName().equals("share")) {
                mShareBtn.setSelected(true);
            }
            if (action.getName().equals("like")) {
                mFavoriteBtn.setSelected(true);
            }
        }
    }

    @Override
    protected Disposable bindSubscription(io.reactivex.Observable<Object> observable) {
        return observable.subscribe(this::onBusEvent);
    }

    private void onBusEvent(Object event) throws Exception {
        if (event instanceof BaseMarker) {
            onPostMissing((BaseMarker) event);
        }
    }

    private void onPostMissing(BaseMarker event) {

        // Returns without a dialog when the field is null, as it is after the binder's unbind has
        // run.
        if (this.mContentScrollView == null) {
            return;
        }
        showNotFound();
    }
    // hides the content and shows the "post not found" dialog
    private void showNotFound() {
        mContentScrollView.setVisibility(View.INVISIBLE);
        new AaCommDialogBuilder(this).setMessage(getString(R.string.aa_comm_post_content_not_found)).
                setPositiveText(getString(R.string.aa_comm_ok)).setPositiveListener(this::onNotFoundOk).create().show();

    }
    private void onNotFoundOk(View view) {
        finish();
    }

    /**
     * Runs on each change to the post query, so every step must be safe to repeat. Only sortOrder
     * 9 is drawn. Any other value, such as 3, hides the content and shows the not-found dialog,
     * which can appear again on each later change.
     */
    private void bindPost(AaCommRealmPost post) {
        if (post == null || mTitleTextView == null) {
            return;
        }

        if (post.getSortOrder() != 9) {
            showNotFound();
            return;
        }

        //Toolbar title
        mToolbar.setTitle(post.getTitle2());
        // title
        mTitleTextView.setText(post.getTitle2());
        // 日期
        mDateTextView.setText(PostRealmSync.formatDate(post.getTotal2()));
        // categories
        mCateTextView.setText(PostRealmSync.joinCategoryNames(realm, PostRealmSync.toStringList(post.getAttachments2())));
        // content
        String html = wrapHtml("<style type=\"text/css\">html,body{margin-left: 0px;margin-right: 0px;margin-bottom: 0px;margin-top: 2px;padding: 0px;}</style>" + post.getNotes());
        // The margin style is prepended before wrapHtml, so its input is never empty and the
        // result is always a full styled document, even for empty notes. Comparing with lastHtml
        // skips reloading the page when a change, such as a new like count, leaves the body the
        // same.
        if (!html.equals(lastHtml)) {
            lastHtml = html;
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }

        webClient.setReferrer(post.getLocation());
        // Favorite
        int favoriteCount = post.getDuration();
        mFavoriteBtn.setText(favoriteCount > 0 ? String.valueOf(favoriteCount) : "");
        // The like button becomes INVISIBLE and keeps its space, while the share button below
        // becomes GONE and collapses. A count of 0 or less shows no number: 5 shows "5", 0 shows
        // an empty label.
        mFavoriteBtn.setVisibility(post.getProgress() == 1 ? View.VISIBLE : View.INVISIBLE);
        // share
        int shareCount = post.getPriority2();
        mShareBtn.setText(shareCount > 0 ? String.valueOf(shareCount) : "");
        mShareBtn.setVisibility(post.getRank2() == 1 ? View.VISIBLE : View.GONE);
        //Custom button
        mCustomBtn.setVisibility(TextUtils.isEmpty(post.getSummary()) ? View.GONE : View.VISIBLE);
        // The label is replaced only when a summary exists. customUrl is stored either way and
        // checked again when the button is tapped.
        if (!TextUtils.isEmpty(post.getSummary())) {
            mCustomBtn.setText(post.getSummary());
        }
        customUrl = post.getSource2();
        referrer = post.getLocation();

        // attachment
        RealmList<AaCommRealmPostMediaAttachment> attachments = post.getTags2();
        // Old items are removed only when there are new attachments; with none, earlier items stay
        // in the layout but it is hidden. Only the first item gets a top divider: for three
        // attachments the flags passed are true, false, false.
        if (attachments != null && !attachments.isEmpty()) {
            mAttachmentLayout.removeAllViews();
            boolean topDividerVisible = false;
            for (AaCommRealmPostMediaAttachment attachment : attachments) {
                AaCommPostContentAttachmentItem attachmentItem = new AaCommPostContentAttachmentItem(this);
                attachmentItem.setTitle(attachment.getRemoteUrl()).setAttachmentId(attachment.getMimeType())
                        .setFileName(attachment.getLocalPath()).setTopDividerVisible(!topDividerVisible);
                mAttachmentLayout.addView(attachmentItem);
                topDividerVisible = true;
            }
            mAttachmentLayout.setVisibility(View.VISIBLE);
        } else {
            mAttachmentLayout.setVisibility(View.GONE);
        }
        // images
        List<String> images = new ArrayList<>();
        // Labels are used as the image list. The pager shows for one or more images and the dots
        // only for two or more, so a single image shows without dots. An empty list still reaches
        // the adapter, replacing earlier images.
        if(post.getLabels()!=null){
            images.addAll(post.getLabels());
        }
        mImageLayout.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mPageDotIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        if (images.size() > 1) {
            mPageDotIndicator.setTotalPages(images.size());
            mPageDotIndicator.setActiveIndex(0);
        }
        pagerAdapter.setImages(images);
        //block
        AaCommRealmPostLinkage block=null;
        // Only the first linkage entry is considered, and its subject picks one of three block
        // views. Any other subject draws nothing.
        if (post.getSubtasks() != null && !post.getSubtasks().isEmpty()) {
            block=post.getSubtasks().first();
        }
        if (block != null) {
            if ("promotion".equals(block.getSubject())) {
                showPromotionBlock(block);
            } else if ("questionnaire".equals(block.getSubject())) {
                showSurveyBlock(block);//问卷调查
            } else if ("event".equals(block.getSubject())) {
                showEventBlock(block);//活动发布
            }
        }
        // Runs after the block methods, so for an event post it overwrites the days-left label set
        // by showEventBlock, using the post's own dates.
        if (post.getReminderMinutes() == 1 ) {
            showDaysLeft(post.getRating(), post.getScore2());
        }
        isStartUpActivity();
    }

    private void showEventBlock(AaCommRealmPostLinkage block) {
        AaCommRealmPostLinkageTarget event = block.getAuthor();
        if (event == null) {
            return;
        }
        // 展示剩余的时间
        showDaysLeft(event.getAltitude(), event.getSpeed());
        mEventDetailBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order and the first match wins. A completed survey (archived with
     * sortOrder 0) shows the completed label even before its start. Otherwise the button is hidden
     * before the start, shows expired and is disabled after the end, and offers to start in
     * between. Example: start yesterday, end tomorrow, not archived gives the start label.
     */
    private void showSurveyBlock(AaCommRealmPostLinkage block) {
        AaCommRealmPostLinkageTarget survey = block.getAuthor();
        if (survey == null) {
            return;
        }
        long startDate = DateTimeUtils.toMillisDouble(survey.getAmount());
        long endDate = DateTimeUtils.toMillisDouble(survey.getRating());
        long currentTime = System.currentTimeMillis();
        mSurveyBtn.setVisibility(View.VISIBLE);
        if (survey.isArchived() && survey.getSortOrder() == 0) {
            mSurveyBtn.setText(R.string.aa_comm_post_content_completed);
            mSurveyBtn.setEnabled(false);
        } else if (currentTime < startDate) {
            mSurveyBtn.setVisibility(View.GONE);
        } else if (currentTime > endDate) {
            mSurveyBtn.setText(R.string.aa_comm_post_expired);
            mSurveyBtn.setEnabled(false);
        } else {
            mSurveyBtn.setText(R.string.aa_comm_post_content_start_survey);
        }
    }

    private void showPromotionBlock(AaCommRealmPostLinkage block) {
        AaCommRealmPostLinkageTarget promotion = block.getAuthor();
        if (promotion == null) {
            return;
        }
        mPromotionCard.showPromotion(postId, promotion);
        mPromotionCard.setVisibility(View.VISIBLE);
    }

    /**
     * The label is hidden when there is no start date or the start is still ahead. With no end
     * date daysLeft stays -1, so text is still set but the label stays hidden.
     */
    private void showDaysLeft(Double startDate, Double endDate) {
        if (startDate == null) {
            mDaysLeftTextView.setVisibility(View.GONE);
            return;
        }
        if (DateTimeUtils.toMillisDouble(startDate) > System.currentTimeMillis()) {
            mDaysLeftTextView.setVisibility(View.GONE);
            return;
        }
        int daysLeft = -1;
        boolean expired = false;
        if (endDate != null) {
            daysLeft = PostRealmSync.daysBetween(System.currentTimeMillis(), DateTimeUtils.toMillisDouble(endDate));
            expired = System.currentTimeMillis() > DateTimeUtils.toMillisDouble(endDate);
        }
        if (expired) {
            mDaysLeftTextView.setVisibility(View.VISIBLE);
            mDaysLeftTextView.setText(R.string.aa_comm_post_expired);
        } else {
            mDaysLeftTextView.setVisibility(daysLeft != -1 ? View.VISIBLE : View.GONE);
            // Values above 1 use the plural string and 0 or 1 the singular one; for 3 the plural
            // string is formatted with 3.
            int string = daysLeft > 1 ? R.string.aa_comm_post_days_left : R.string.aa_comm_post_day_left;
            mDaysLeftTextView.setText(getString(string, daysLeft));
        }
    }

    // reports the post as read once per activity
    private void isStartUpActivity() {
        // The flag lives only in this instance, so a newly created instance of the activity
        // reports again.
        if (!readReported ) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommReadPostJob(postId, readOrigin));
            readReported = true;
        }
    }

    @Override
    public void onButtonClick(int index) {
        if (index == 0) {
            finish();
        }
    }

    // sets up the image pager and its page indicator
    private void setupKeyboardListener() {
        // pagerAdapter is kept so bindPost can replace its images. Each page change moves the dot
        // indicator to the new position.
        pagerAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageDotIndicator.setActiveIndex(position);
            }
        });
    }

    /**
     * Inflating replaces the stub in the layout with the WebView, and a ViewStub can be inflated
     * only once, so this runs a single time per activity. Font size starts at 14 and becomes 20
     * when the saved preference reads "true"; these are the two values onFontBtnClick switches
     * between.
     */
    private void runDelayedCheck() {
        // 创建一个WebView，与mWebViewStub关联，
        webView = (WebView) mWebViewStub.inflate();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Returning true stops the WebView's own long-press handling.
        webView.setOnLongClickListener(v -> checkKeyboardVisibility(v));
        webClient = new PopupUrlWebViewClient();
        webView.setWebViewClient(webClient);
        webView.getSettings().setDefaultFontSize(14);
        updateBaseContext();
        // Read synchronously on this thread's Realm. A missing entry, or any value other than
        // "true", keeps size 14.
        AaCommRealmPref keyValue = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_POST_FONT_SCALED").findFirst();
        if (keyValue != null && Boolean.parseBoolean(keyValue.getValue3())) {
            webView.getSettings().setDefaultFontSize(20);
        }

    }

    // consumes long clicks on the web view
    private static boolean checkKeyboardVisibility(View v) {
        return true;
    }

    /**
     * Empty input gives an empty string. Otherwise a style block loading the bundled font from
     * assets comes first. Body tags are added only when absent, checked case-insensitively:
     * "<p>Hi</p>" becomes the style followed by "<body><p>Hi</p></body>".
     */
    private static String wrapHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return "<style type=\"text/css\">@font-face {font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/aa_comm_noto_sans_regular.ttf\")}" +
                "body, span, div, p, u {" +
                "font-family: 'CustomFont' !important;" +
                "}" + "</style>" +
                (html.toLowerCase().contains("<body>") ? "" : "<body>") + html +
                (html.toLowerCase().contains("</body") ? "" : "</body>");
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the Realm that owns their results is closed, and the
        // WebView is released last.
        super.onDestroy();
        disposables.clear();
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        if (actionResults != null) {
            actionResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        releaseWebView();
    }

    /**
     * The WebView is taken out of its parent before destroy. Any exception along the way, such as
     * from a null parent, is logged rather than thrown.
     */
    private void releaseWebView() {
        try {
            if (webView != null) {
                webView.removeAllViews();
                ViewGroup webViewParent = (ViewGroup) webView.getParent();
                webViewParent.removeView(webView);
                webView.destroy();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Does nothing without a custom URL. Otherwise it opens the pop-up web screen with the URL and
     * referrer stored by bindPost, plays the slide-in animation, and queues a job recording the
     * tap.
     */
    void onCustomBtnClick() {
        if (TextUtils.isEmpty(customUrl)) {
            return;
        }
        Intent intent = new Intent(this, AaCommPopUpWebActivity.class);
        intent.putExtra("EXTRA_URL", customUrl);
        intent.putExtra("EXTRA_REFERRER", referrer);
        startActivity(intent);
        overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommPostButtonJob(postId));
    }

    void onFavoriteBtnClick() {
        // The job receives the opposite of the current selection. The button only changes once the
        // AaCommRealmPostInteractions results update, so quick repeat taps send the same value.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommLikePostJob(postId, !mFavoriteBtn.isSelected()));
    }

    /**
     * Works like the like button: the save job gets the opposite of the current selected state,
     * and that state changes only when the interaction results update.
     */
    void onBookmarkBtnclick() {
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommSavePostJob(postId, !mBookmarkBtn.isSelected()));
    }

    /**
     * Reads the post from postResults and returns if none has loaded. The location is shared on
     * every tap. The share job is queued only while the button is not yet selected, so a post
     * already marked shared is not reported again.
     */
    void onShareBtnClick() {
        if (postResults == null || postResults.isEmpty()) {
            return;
        }
        AaCommRealmPost post = postResults.first();
        if (post == null) {
            return;
        }
        PostRealmSync.shareText(this, post.getLocation());
        if (!mShareBtn.isSelected()) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommSharePostJob(postId));
        }
    }

    /**
     * A size of 14 becomes 20 and any other size becomes 14. The WebView changes at once, and the
     * choice is saved in a background transaction.
     */
    void onFontBtnClick() {
        int size = webView.getSettings().getDefaultFontSize() == 14 ? 20 : 14;
        webView.getSettings().setDefaultFontSize(size);
        realm.executeTransactionAsync((transactionRealm) -> saveFontScale(size, transactionRealm));
    }

    /**
     * Being static, it lets the transaction lambda capture only size. A missing preference row is
     * created with the key as its primary key, then it stores "true" for size 20 and "false"
     * otherwise.
     */
    private static void saveFontScale(int size, Realm transactionRealm) {
        AaCommRealmPref keyValue = transactionRealm.where(AaCommRealmPref.class).equalTo("key", "KEY_POST_FONT_SCALED").findFirst();
        if (keyValue == null) {
            keyValue = transactionRealm.createObject(AaCommRealmPref.class, "KEY_POST_FONT_SCALED");
        }
        keyValue.setValue3(Boolean.toString(size == 20));
    }

    void onStartSurveyBtnClick() {
        Intent intent = new Intent(this, AaCommSurveyActivity.class);
        intent.putExtra("EXTRA_POST_ID", postId);
        startActivity(intent);
    }

    void onEventDetailBtnClick() {
        Intent intent = new Intent(this, AaCommEventContentActivity.class);
        intent.putExtra("EXTRA_POST_ID", postId);
        startActivity(intent);
    }
}
