/*
 * Shows one promotion post, looked up by id in Realm, and lets the user redeem it. setupContent
 * opens Realm, builds the image pager and the content WebView, then starts an async query. The
 * query's change listener re-renders the title, date range, HTML content, attachments, images,
 * days left and redeem button each time the stored post changes. Redeeming calls the API on an io
 * thread, then marks the promotion pinned in an async Realm transaction and queues a job to
 * refetch the post. The CompositeDisposable and the Realm instance are released in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.ImagePagerAdapter;
import com.galvinia.soltenor.api.model.AaCommRedeemPromotionResponse;
import com.galvinia.soltenor.job.AaCommGetPostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommPostContentAttachmentItem;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.galvinia.soltenor.ui.PopupUrlWebViewClient;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.hkgcommunity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AaCommPromotionDetailActivity extends SoltenorBaseActivity
        implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    View mImageLayout;

    ViewPager mViewpager;

    PageDotIndicator mPageDotIndicator;

    TextView mTitleTextView;

    TextView mDateTextView;

    TextView mDaysLeftTextView;

    ViewStub mWebViewStub;

    LinearLayout mAttachmentLayout;

    TextView mRedeemBtn;

    /**
     * Opened only after the post id check passes, so it stays null when the screen closes early;
     * onDestroy checks for that.
     */
    private Realm realm;
    /**
     * Held as a field so the async query and its change listener stay referenced for the screen's
     * lifetime; onRedeemBtnClick also reads the first result from it.
     */
    private RealmResults<AaCommRealmPost> postResults;
    private String postId;

    private ImagePagerAdapter pagerAdapter;
    private WebView contentWebView;

    private String lastHtml;

    /**
     * Holds the redeem request, so clearing it in onDestroy disposes the request and its callbacks
     * no longer run.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_promotion_detail);
        ButterKnife.bind(this);

        postId = getIntent().getStringExtra("EXTRA_POST_ID");
        if (TextUtils.isEmpty(postId)) {
            finish();
            return;
        }

        realm = AaCommRealmProvider.openAaCommRealm(this);

        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        // Order matters: the pager adapter and contentWebView must exist before observePost, whose
        // listener writes to both.
        handleSessionExpired();
        setupKeyboardListener();
        observePost();
    }

    private void handleSessionExpired() {
        pagerAdapter = new ImagePagerAdapter();
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageDotIndicator.setActiveIndex(position);
            }
        });
    }

    private void observePost() {
        // findAllAsync returns empty results at first; the listener fires when the query completes
        // and again whenever a matching post changes.
        postResults = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findAllAsync();
        postResults.addChangeListener(this::onPostChanged);
    }

    /**
     * The change set is ignored; every notification re-renders the whole screen.
     */
    private void onPostChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        runDelayedCheck();
    }

    private void runDelayedCheck() {
        // A missing link anywhere in the chain (post, first entry of getSubtasks, its getAuthor)
        // ends the render and leaves the views as they were.
        if (postResults == null || postResults.isEmpty() || postResults.first() == null) {
            return;
        }

        RealmList<AaCommRealmPostLinkage> messages = postResults.first().getSubtasks();
        if (messages == null || messages.isEmpty() || messages.first() == null) {
            return;
        }

        AaCommRealmPostLinkageTarget post = messages.first().getAuthor();
        if (post == null) {
            return;
        }

        mTitleTextView.setText(post.getTitle());
        // getAltitude and getSpeed feed the date range; getSpeed is also the time used for days
        // left and the expired check below.
        mDateTextView.setText(PostRealmSync.formatDateRange(post.getAltitude(), post.getSpeed()));

        // The style zeroes the margins and padding except for a 2px top margin, and
        // post.getAuthor() is appended after it as the content.
        String contentWithCssHead = "<style type=\"text/css\">" +
                "html,body{" +
                "margin-left: 0px;" +
                "margin-right: 0px;" +
                "margin-bottom: 0px;" +
                "margin-top: 2px;" +
                "padding: 0px;" +
                "}</style>" +
                post.getAuthor();

        // After wrapping, the font style comes first, then the margin style and content inside an
        // added body tag when the content has none.
        contentWithCssHead = wrapHtml(contentWithCssHead);

        // reload the web view only when the content changed
        if (!contentWithCssHead.equals(lastHtml)) {
            this.lastHtml = contentWithCssHead;
            contentWebView.loadDataWithBaseURL("", contentWithCssHead, "text/html", "UTF-8", "");
        }

        RealmList<AaCommRealmPostMediaAttachment> attachments = post.getAttachments();
        if (attachments != null && !attachments.isEmpty()) {
            // Old items are removed first, so repeated renders do not stack duplicate rows; with
            // no attachments the section is hidden instead.
            mAttachmentLayout.removeAllViews();
            for (AaCommRealmPostMediaAttachment attachment : attachments) {
                AaCommPostContentAttachmentItem item = new AaCommPostContentAttachmentItem(this);
                item.setTitle(attachment.getRemoteUrl())
                        .setAttachmentId(attachment.getMimeType())
                        .setFileName(attachment.getLocalPath());
                mAttachmentLayout.addView(item);
            }
            mAttachmentLayout.setVisibility(View.VISIBLE);
        } else {
            mAttachmentLayout.setVisibility(View.GONE);
        }

        final List<String> images = new ArrayList<>();

        if (post.getTags() != null) {
            images.addAll(post.getTags());
        }

        mImageLayout.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);

        // Dots appear only for two or more images, e.g. 3 images give 3 dots starting at index 0,
        // while 1 image shows with no dots.
        mPageDotIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        if (images.size() > 1) {
            mPageDotIndicator.setTotalPages(images.size());
            mPageDotIndicator.setActiveIndex(0);
        }
        // An empty list is passed on as well, while mImageLayout is hidden.
        pagerAdapter.setImages(images);

        int daysLeft;
        boolean isExpired;
        // With no getSpeed value, daysLeft is -1 and the post never counts as expired; otherwise
        // it is expired once the current time passes that value.
        if (post.getSpeed() != null) {
            daysLeft = PostRealmSync.daysBetween(System.currentTimeMillis(), DateTimeUtils.toMillisDouble(post.getSpeed()));
            isExpired = System.currentTimeMillis() > DateTimeUtils.toMillisDouble(post.getSpeed());
        } else {
            daysLeft = -1;
            isExpired = false;
        }

        if (isExpired) {
            mDaysLeftTextView.setText(R.string.aa_comm_post_expired);
        } else {
            // -1 hides the label; more than one picks the plural string and 0 or 1 the singular,
            // e.g. 5 uses the days-left text and 1 the day-left text, with the number formatted
            // in.
            mDaysLeftTextView.setVisibility(daysLeft == -1 ? View.GONE : View.VISIBLE);
            int promotionDaysLeftTextId = daysLeft > 1
                    ? R.string.aa_comm_post_days_left
                    : R.string.aa_comm_post_day_left;
            mDaysLeftTextView.setText(getString(promotionDaysLeftTextId, daysLeft));
        }

        // Redeemed (isPinned) takes precedence over expired; only a promotion that is neither
        // enables the button.
        if (post.isPinned()) {
            mRedeemBtn.setEnabled(false);
            mRedeemBtn.setText(R.string.aa_comm_post_content_redeemed);
        } else if (isExpired) {
            mRedeemBtn.setEnabled(false);
            mRedeemBtn.setText(R.string.aa_comm_post_expired);
        } else {
            mRedeemBtn.setEnabled(true);
            mRedeemBtn.setText(R.string.aa_comm_post_content_redeem);
        }
    }


    private void setupKeyboardListener() {
        // The same single-use ViewStub rule applies here: a second inflate throws.
        contentWebView = (WebView) mWebViewStub.inflate();
        contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentWebView.setVerticalScrollBarEnabled(false);
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setDisplayZoomControls(false);

        contentWebView.setOnLongClickListener(v -> checkKeyboardVisibility(v));
        contentWebView.setWebViewClient(new PopupUrlWebViewClient());
        updateBaseContext();
    }

    // applies the bundled font and wraps the content in a body tag where missing
    private static String wrapHtml(String msg) {
        // Never empty when called from runDelayedCheck, since the margin style is always
        // prepended.
        if (TextUtils.isEmpty(msg)) {
            return "";
        }

        String fontFaceStyle = "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/aa_comm_noto_sans_regular.ttf\")" +
                "}" +
                "body, span, div, p, u {" +
                "font-family: 'CustomFont' !important;" +
                "}" +
                "</style>";

        String content = msg;

        // Both checks lower-case first; opening needs the exact text <body>, closing only </body.
        // For example, <p>Hi</p> becomes the font style plus <body><p>Hi</p></body>.
        boolean needOpenBodyTag = !msg.toLowerCase().contains("<body>");
        boolean needCloseBodyTag = !msg.toLowerCase().contains("</body");

        content = fontFaceStyle
                + (needOpenBodyTag ? "<body>" : "")
                + content
                + (needCloseBodyTag ? "</body>" : "");
        return content;
    }

    @Override
    public void onButtonClick(int btnIndex) {

        // Only index 0, the back icon added in setupContent, is handled.
        if (btnIndex == 0) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A pending redeem is disposed, so its success or error callback no longer runs.
        disposables.clear();

        if (realm != null) {
            realm.close();
        }
    }

    void onRedeemBtnClick() {
        try {
            // A missing profile, post, first linkage or promo throws here and is logged by the
            // catch before the loading dialog is created, so no dialog is left showing.
            AaCommRealmAccountInfo profile = realm.where(AaCommRealmAccountInfo.class).findFirst();
            AaCommRealmPost post = postResults.first();
            AaCommRealmPostLinkage actPostContent = post.getSubtasks().first();
            final String token = profile.getSessionToken();
            final String promoId = actPostContent.getAuthor().getBody();

            final AlertDialog dialog = new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_loading))
                    .create();
            dialog.show();

            // The API call runs on an io thread; the dismissal and the follow-up run on the main
            // thread, where Realm and the views are used.
            Disposable subscription = Observable.fromCallable(() -> requestRedeem(token, promoId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onRedeemSuccess(dialog, response),
                            throwable -> onRedeemError(dialog, throwable));
            disposables.add(subscription);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Runs on the io scheduler; an exception thrown here reaches onRedeemError.
     */
    private AaCommRedeemPromotionResponse requestRedeem(String sessionToken, String promoId)
            throws Exception {

        return callRedeemApi(sessionToken, promoId);
    }

    private void onRedeemSuccess(AlertDialog dialog, AaCommRedeemPromotionResponse response)
            throws Exception {

        dialog.dismiss();
        handleRedeemResponse(response);
    }

    /**
     * Any failure, network or otherwise, shows the same network error dialog.
     */
    private void onRedeemError(AlertDialog dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
        showNetworkErrorDialog();
        CommonLogger.logException(throwable);
    }

    private void showNetworkErrorDialog() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    private void handleRedeemResponse(AaCommRedeemPromotionResponse response) {
        // A response with is_success false gets the same error dialog as a failed request, and
        // nothing is stored.
        if (!response.is_success) {
            showNetworkErrorDialog();
            return;
        }

        // The write runs on a background Realm thread, and refetchPost runs only after the
        // transaction succeeds.
        realm.executeTransactionAsync(this::markPostRedeemed, this::refetchPost);
    }

    /**
     * The realm parameter is the transaction's background instance and shadows the field; objects
     * must be read through it, not through the activity's Realm.
     */
    private void markPostRedeemed(Realm realm) {
        AaCommRealmPost post = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findFirst();
        if (post != null) {
            try {
                AaCommRealmPostLinkageTarget promo = post.getSubtasks().first().getAuthor();
                promo.setPinned(true);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void refetchPost() {
        // Queues a job for the same post id.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPostJob(postId));
    }

    private AaCommRedeemPromotionResponse callRedeemApi(String sessionToken, String promoId) {
        // Sends the app install id from LogoutHelper together with the session token and promotion
        // id.
        return getApiClient().redeemPromotion(sessionToken, promoId, LogoutHelper.getAppInstallId());
    }

    // consumes every long click on the web view
    private static boolean checkKeyboardVisibility(View v) {
        return true;
    }
}
