/*
 * Shows one promotion as a card: title, expiry date, days-left label, HTML body in a WebView,
 * attachment rows, an image pager with page dots, and a redeem button. Each constructor inflates
 * the layout, binds views through AaCommPromotionCard$$ViewBinder, then sets up the pager and
 * WebView. showPromotion fills every part from an AaCommRealmPostLinkageTarget and stores it with
 * its postId for later redeeming. A redeem runs click, then confirm dialog, then a blocking API
 * call on the io scheduler, then an async Realm transaction that marks the promotion redeemed,
 * then a queued job that reloads the post. The pending request is held in disposables, which is
 * cleared when the view leaves the window.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ImagePagerAdapter;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommRedeemPromotionResponse;
import com.galvinia.soltenor.job.AaCommGetPostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.hkgcommunity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class AaCommPromotionCard extends FrameLayout {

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
     * Inflated from mWebViewStub exactly once in initWebView. It stays null in edit mode, where
     * that setup is skipped.
     */
    private WebView webView;
    /**
     * The last full HTML string handed to the WebView. Comparing against it lets a repeated
     * showPromotion with the same body skip a reload.
     */
    private String loadedHtml;

    private ImagePagerAdapter adapter;
    /**
     * Set by showPromotion and read later by the redeem path. If redeem runs before showPromotion,
     * reading the body throws inside startRedeem's try, the error is logged, and no request is
     * sent.
     */
    private AaCommRealmPostLinkageTarget promotion;
    private String postId;

    /**
     * Holds the in-flight redeem request. clear() disposes it but keeps the container usable for
     * the next redeem.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AaCommPromotionCard(Context context) {
        super(context);
        initView();
    }

    public AaCommPromotionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AaCommPromotionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind must run before initPager and initWebView, because both dereference the
     * bound mViewpager, mPageDotIndicator and mWebViewStub.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_aa_comm_promotion_card, this);
        ButterKnife.bind(this);
        // In the layout editor preview only the inflated layout is shown. The pager adapter and
        // the WebView are never created there.
        if (isInEditMode()) {
            return;
        }
        initPager();
        initWebView();
    }

    public void showPromotion(String postId, AaCommRealmPostLinkageTarget promotion) {
        // A null promotion leaves whatever the card showed before, including the stored postId and
        // promotion.
        if (promotion == null) {
            return;
        }

        this.postId = postId;
        this.promotion = promotion;

        mTitleTextView.setText(promotion.getTitle());
        // getSpeed is converted to milliseconds and used as the expiry timestamp. Here and in the
        // days-left logic below, the format pattern is chosen by whether the app language is
        // Chinese.
        String formattedDate = DateFormatUtil.formatDate(
                DateTimeUtils.toMillisDouble(promotion.getSpeed()),
                AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy");
        String text = getContext().getString(R.string.aa_comm_post_content_expiry_date, formattedDate);
        mDateTextView.setText(text);

        // A margin-reset style is prefixed to getAuthor before wrapping. Because of that prefix,
        // wrapHtml never sees an empty string here, even if getAuthor is empty.
        String html = wrapHtml("<style type=\"text/css\">html,body{margin-left: 0px;margin-right: 0px;margin-bottom: 0px;margin-top: 2px;padding: 0px;}</style>" + promotion.getAuthor());
        if (!html.equals(loadedHtml)) {
            loadedHtml = html;
            // An empty base URL and the UTF-8 encoding are passed along with the markup.
            webView.loadDataWithBaseURL("", html,
                    "text/html", "UTF-8", "");
        }

        RealmList<AaCommRealmPostMediaAttachment> attachmentList = promotion.getAttachments();
        // Old rows are removed only when new attachments exist. With none, the layout is just
        // hidden, and its old children stay attached but invisible.
        if (attachmentList != null && !attachmentList.isEmpty()) {
            mAttachmentLayout.removeAllViews();
            // Only the first row shows a top divider, so the rows read as one list separated by
            // single lines.
            boolean first = true;
            for (AaCommRealmPostMediaAttachment attachment : attachmentList) {
                AaCommPostContentAttachmentItem item = new AaCommPostContentAttachmentItem(getContext());
                item.setTitle(attachment.getRemoteUrl())
                        .setAttachmentId(attachment.getMimeType())
                        .setFileName(attachment.getLocalPath())
                        .setTopDividerVisible(first);
                mAttachmentLayout.addView(item);
                first = false;
            }

            mAttachmentLayout.setVisibility(VISIBLE);
        } else {
            mAttachmentLayout.setVisibility(GONE);
        }

        // The tags are copied into a plain list, and a null tag list becomes an empty one. Each
        // tag is passed to the image adapter as an image.
        List<String> tags = new ArrayList<>();
        if (promotion.getTags() != null) {
            tags.addAll(promotion.getTags());
        }

        mImageLayout.setVisibility(tags.isEmpty() ? GONE : VISIBLE);

        // The dots appear only for two or more images and restart at page 0. With exactly one
        // image the pager shows without dots.
        mPageDotIndicator.setVisibility(tags.size() > 1 ? VISIBLE : GONE);
        if (tags.size() > 1) {
            mPageDotIndicator.setTotalPages(tags.size());
            mPageDotIndicator.setActiveIndex(0);
        }
        adapter.setImages(tags);

        // A value of -1 means no expiry date; in that case the label stays hidden and the card is
        // never treated as expired.
        int days = -1;
        boolean isExpired = false;
        if (promotion.getSpeed() != null) {
            days = PostRealmSync.daysBetween(System.currentTimeMillis(),
                    DateTimeUtils.toMillisDouble(promotion.getSpeed()));

            // The card counts as expired strictly after the expiry instant. At the exact
            // millisecond it is still open.
            isExpired = System.currentTimeMillis() > DateTimeUtils.toMillisDouble(promotion.getSpeed());
        }

        if (isExpired) {
            mDaysLeftTextView.setVisibility(VISIBLE);
            mDaysLeftTextView.setText(R.string.aa_comm_post_expired);
        } else {
            mDaysLeftTextView.setVisibility(days != -1 ? VISIBLE : GONE);
            // Only days above 1 use the plural string. For example, days = 3 gives days_left with
            // 3, while 1 or 0 use day_left. When days is -1 the text is still set but the view is
            // GONE.
            int stringId = days > 1 ? R.string.aa_comm_post_days_left : R.string.aa_comm_post_day_left;
            mDaysLeftTextView.setText(getContext().getString(stringId, days));
        }

        // Precedence is: redeemed (isPinned) wins over expired, and expired wins over redeemable.
        // Only the last case enables the button.
        if (promotion.isPinned()) {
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

    @Override
    protected void onDetachedFromWindow() {
        // This disposes a request still in flight, so its success or error callbacks never show
        // dialogs for a detached card.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    private void initPager() {
        adapter = new ImagePagerAdapter();
        mViewpager.setAdapter(adapter);
        // Keeps the dot indicator in step with swipes; the adapter is filled later by
        // showPromotion.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageDotIndicator.setActiveIndex(position);
            }
        });
    }

    private void initWebView() {
        // ViewStub.inflate replaces the stub with the WebView and may run only once. That holds
        // here because initView runs once per instance.
        webView = (WebView) mWebViewStub.inflate();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(v -> onWebViewLongClick(v));
        webView.setWebViewClient(new PopupUrlWebViewClient());
    }

    // Consumes long clicks on the web view.
    private static boolean onWebViewLongClick(View v) {
        return true;
    }

    // Adds the custom font style and wraps the content in body tags where they are missing.
    private static String wrapHtml(String html) {
        // For example, "<p>Hi</p>" contains neither tag, so the result is the font style plus
        // "<body><p>Hi</p></body>". "<BODY>x</BODY>" matches both lowercase checks and gets only
        // the style prefix. Null or empty input gives "".
        if (!TextUtils.isEmpty(html)) {
            boolean includeBodyStartTag = false;
            boolean includeBodyEndTag = false;
            if (!html.toLowerCase().contains("<body>")) {
                includeBodyStartTag = true;
            }
            if (!html.toLowerCase().contains("</body")) {
                includeBodyEndTag = true;
            }
            return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/aa_comm_noto_sans_regular.ttf\")}body, span, div, p, u {font-family: 'CustomFont' !important;}</style>"
                    + (includeBodyStartTag ? "<body>" : "")
                    + html
                    + (includeBodyEndTag ? "</body>" : "");
        }
        return "";
    }

    /**
     * Called through the binder's debounced listener. Nothing is sent until the user confirms, and
     * cancel does nothing.
     */
    void onRedeemBtnClick() {
        new AaCommDialogBuilder(getContext())
                .setMessage(getContext().getString(R.string.aa_comm_post_content_confirm_redeem))
                .setPositiveText(getContext().getString(R.string.aa_comm_ok))
                .setNegativeText(getContext().getString(R.string.aa_comm_cancel))
                .setPositiveListener(v -> onRedeemConfirmed(v))
                .create()
                .show();
    }

    private void onRedeemConfirmed(View v) {
        startRedeem();
    }

    private void startRedeem() {
        // The Realm is opened only to read the session and closes at the end of this block.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(getContext())) {
            final AaCommRealmAccountInfo session = realm.where(AaCommRealmAccountInfo.class).findFirst();
            // The token and the promotion body are copied into plain strings here, so the
            // io-thread callable touches no Realm objects. If there is no account row, session is
            // null, the call throws, the error is logged, and no loading dialog appears.
            final String token = session.getSessionToken();
            final String body = promotion.getBody();

            // The loading dialog stays up until either the success or error callback dismisses it.
            final AlertDialog dialog = new AaCommDialogBuilder(getContext()).setMessage(getContext().getString(R.string.aa_comm_loading)).create();
            dialog.show();

            // The blocking API call runs on the io scheduler, and both results are delivered on
            // the main thread, where the dialogs and views can be touched.
            Disposable d = Observable.fromCallable(() -> requestRedeem(token, body))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((res) -> onRedeemSuccess(dialog, res), (e) -> onRedeemError(dialog, e));
            disposables.add(d);

        } catch (Exception e) {
            // This covers failures before subscription only. Request failures arrive later through
            // onRedeemError.
            CommonLogger.logException(e);
        }
    }

    private AaCommRedeemPromotionResponse requestRedeem(String token, String body) throws Exception {
        return callRedeemApi(token, body);
    }

    /**
     * Runs on the main thread. A response that arrives but is unsuccessful is handled inside
     * handleRedeemResponse.
     */
    private void onRedeemSuccess(AlertDialog dialog, AaCommRedeemPromotionResponse res) throws Exception {
        dialog.dismiss();
        handleRedeemResponse(res);
    }

    /**
     * Network and API exceptions from callRedeemApi all end up here and show the same generic
     * network error dialog.
     */
    private void onRedeemError(AlertDialog dialog, Throwable e) throws Exception {
        dialog.dismiss();
        showNetworkError();
        CommonLogger.logException(e);
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(getContext())
                .setMessage(getContext().getString(R.string.aa_comm_network_error))
                .setPositiveText(getContext().getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    private void handleRedeemResponse(AaCommRedeemPromotionResponse res) {
        // A failed redeem shows the same dialog as a transport error, and nothing is written
        // locally.
        if (!res.is_success) {
            showNetworkError();
            return;
        }

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(getContext())) {
            // markRedeemed runs on Realm's background transaction thread. reloadPost runs only if
            // that transaction commits.
            realm.executeTransactionAsync(r -> markRedeemed(r), () -> reloadPost());
        }
    }

    /**
     * Runs inside the async transaction with that transaction's Realm. It finds the task by postId
     * and takes its first subtask as the AaCommRealmPostLinkage holding the promotion. A missing task changes
     * nothing. Empty subtasks or a different type throw, are logged, and nothing is written.
     */
    private void markRedeemed(Realm realm) {
        AaCommRealmPost task = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findFirst();
        if (task != null) {
            try {
                AaCommRealmPostLinkage postLinkage = task.getSubtasks().first();
                postLinkage.getPromotion().setRedeemed(true);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }


    /**
     * Queues an AaCommGetPostJob for the stored postId in the background, so the post is fetched
     * again after the local write.
     */
    private void reloadPost() {
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPostJob(postId));
    }

    /**
     * This is a blocking call, reached only from the io-scheduler callable. It sends the session
     * token, the promotion body and the app install id, and any exception propagates to
     * onRedeemError.
     */
    private AaCommRedeemPromotionResponse callRedeemApi(String token, String body) {
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getService();

        AaCommRedeemPromotionResponse res = api.redeemPromotion(token, body, LogoutHelper.getAppInstallId());
        return res;
    }
}
