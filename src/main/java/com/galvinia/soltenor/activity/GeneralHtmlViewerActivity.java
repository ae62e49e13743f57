/*
 * Displays an HTML attachment in a WebView inflated from a stub. If the attachment named in the
 * intent is already in secure local storage, it is loaded at once. Otherwise a background download
 * job is queued, and the page is shown when a matching event arrives on the event bus. A failed
 * download shows an error dialog that closes the screen. onDestroy detaches and destroys the
 * WebView.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.DownloadProgressEvent;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.hkgcommunity.R;

public class GeneralHtmlViewerActivity extends SecureBaseActivity {
    ViewStub mWebViewStub;
    private WebView webView;
    private String attachmentId;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_general_html_viewer);
        ButterKnife.bind(this);

        getToolBarHandler().setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        getToolBarHandler().showLeftButton();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);

        attachmentId = getIntent().getStringExtra("EXTRA_ATTACHMENT_ID");
        // Without an attachment id there is nothing to show, so the activity finishes before the
        // stub is touched.
        if (TextUtils.isEmpty(attachmentId)) {
            finish();
            return;
        }
        // The WebView must exist before either loading path below runs.
        showAppVersion();

        byte[] bytes = FileMediaUtils.loadSecureHtml(attachmentId);
        // null means the file is not stored locally. The job's result arrives later through
        // onFileEvent.
        if (bytes == null) SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new DownloadFileJob(attachmentId, 9));
        else onScreenshotDetected(new String(bytes));
    }

    private void showAppVersion() {
        // inflate replaces the stub in the layout and works only once, so this method must run
        // once per activity.
        webView = (WebView) mWebViewStub.inflate();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Returning true consumes every long press, so the WebView shows no selection or context
        // menu.
        webView.setOnLongClickListener(GeneralHtmlViewerActivity::onKeyboardLayoutChanged);
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        applyLocale();
    }

    private void onScreenshotDetected(String html) {
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> busObservable) {
        // Every bus object goes to onEvent; download progress events are received but ignored.
        return busObservable.subscribe(o -> onEvent(o));
    }

    private void onEvent(Object object) throws Exception {
        if (object instanceof LabelledToggle) onFileEvent((LabelledToggle)object);
        else if (object instanceof DownloadProgressEvent) /*Download progress*/;
    }

    private void onFileEvent(LabelledToggle event) {
        // Events for other attachments are ignored by matching the label against this screen's id.
        if (event.label.equals(attachmentId)) {
            // enabled means the file is now stored, so it is read again from secure storage.
            if (event.enabled) {
                byte[] bytes = FileMediaUtils.loadSecureHtml(attachmentId);
                onScreenshotDetected(new String(bytes));
            }
            else getDialogHelper().showErrorDialog((dialog, which) -> onRetryDismiss(dialog, which));
        }
    }

    /**
     * Any button on the error dialog closes the viewer.
     */
    private void onRetryDismiss(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its parent before destroy so it is detached from the view
        // tree. Any exception is only logged.
        disableAutofill();
    }

    private void disableAutofill() {
        try {
            // webView stays null when the activity finished early because the id was missing.
            if (webView != null) {
                webView.removeAllViews();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private static boolean onKeyboardLayoutChanged(View v) {
        return true;
    }
}
