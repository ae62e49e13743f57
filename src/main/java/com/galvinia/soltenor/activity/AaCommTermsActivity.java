/*
 * Shows the terms and conditions in a WebView and, unless opened in view mode, asks the user to
 * tick two required confirmations and an optional marketing one before accepting. setupContent
 * binds the views, inflates the WebView and starts a background download. The downloaded HTML is
 * styled and loaded, and the confirmation area follows two seconds later. Accepting stores the
 * marketing choice in Realm and opens the login/registration screen. Declining, going back or a
 * failed download finishes the activity.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.ui.ScrollDetectWebView;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class AaCommTermsActivity extends SoltenorBaseActivity {

    /**
     * Set from the intent in setupContent; when true the confirmation and button areas stay hidden
     * and only the toolbar back button shows.
     */
    private boolean isViewMode;

    ViewStub mWebViewStub;
    View mAcceptBtn;
    View mConfirm1TickBtn;
    View mConfirm2TickBtn;
    View mConfirmMarketingTickBtn;
    View mConfirmLayout;
    View mBtnLayout;
    View mToolBarBackBtn;

    private ScrollDetectWebView webView;

    /**
     * Holds the terms download so that onDestroy can cancel it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    void onDeclineClick() {
        finish();
    }

    void onAcceptClick() {
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            // The transaction runs asynchronously and openLoginReg is its success callback, so the
            // next screen opens only after the consent row has been written; if the transaction
            // fails nothing is opened.
            realm.executeTransactionAsync(this::saveMarketingConsent, this::openLoginReg);
        }
    }

    /**
     * Reuses the AaCommRealmPref keyed "KEY_TERMS_ACCEPT_MARKETING" or creates it. The marketing tick's state
     * is stored in value3 as the text "true" or "false".
     */
    private void saveMarketingConsent(Realm realm) {
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class)
                .equalTo("key", "KEY_TERMS_ACCEPT_MARKETING")
                .findFirst();

        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_TERMS_ACCEPT_MARKETING");
        }

        tag.setValue3(Boolean.toString(mConfirmMarketingTickBtn.isSelected()));
    }

    private void openLoginReg() {
        Intent intent = new Intent(this, AaCommLoginRegActivity.class);
        startActivity(intent);
    }

    void onConfirm1TickClick() {
        mConfirm1TickBtn.setSelected(!mConfirm1TickBtn.isSelected());
        // Accept is enabled only while both required ticks are selected, and the marketing tick
        // has no effect on it; for example, selecting tick 1 while tick 2 is clear leaves Accept
        // disabled.
        mAcceptBtn.setEnabled(mConfirm1TickBtn.isSelected() && mConfirm2TickBtn.isSelected());
    }

    void onConfirm2TickClick() {
        mConfirm2TickBtn.setSelected(!mConfirm2TickBtn.isSelected());
        mAcceptBtn.setEnabled(mConfirm1TickBtn.isSelected() && mConfirm2TickBtn.isSelected());
    }

    void onConfirmMarketingTickClick() {
        // Optional consent; its state is only read when Accept saves it.
        mConfirmMarketingTickBtn.setSelected(!mConfirmMarketingTickBtn.isSelected());
    }

    void onToolbarBackBtnClick() {
        finish();
    }

    @Override
    protected void setupContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.getWindow() != null) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.aa_comm_theme));
        }
        // Clearing the light-status-bar flag keeps the status bar icons light on the themed color
        // set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getWindow() != null) {
            int uiOptions = this.getWindow().getDecorView().getSystemUiVisibility();
            uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_aa_comm_terms);

        // Binding must follow setContentView so the views exist, and initWebView must run before
        // loadTerms because showTerms writes into webView.
        ButterKnife.bind(this);

        initWebView();

        loadTerms();

        // Read after the download has started, but the result is posted to the main thread and
        // runs after this method returns, so showConfirmLayout sees the value set here.
        isViewMode = getIntent().getBooleanExtra("EXTRA_IS_VIEW_MODE", false);
        if (isViewMode) {
            mConfirmLayout.setVisibility(View.GONE);
            mBtnLayout.setVisibility(View.GONE);
            mToolBarBackBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView() {
        // A ViewStub can be inflated only once, and the cast requires the stub's layout to produce
        // a ScrollDetectWebView.
        webView = (ScrollDetectWebView) mWebViewStub.inflate();
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        // Text is drawn at 120 percent of its normal size.
        settings.setTextZoom(120);
        // An alpha of 1 out of 255 gives an almost fully transparent background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // consume long clicks so the terms text cannot be selected
        webView.setOnLongClickListener(view -> {
            return true;
        });
        webView.setLongClickable(false);

        disableAutofill();
    }

    /**
     * Returns "" for null or empty input. Otherwise it prepends a style block that loads the
     * bundled font from the app's assets and applies it to common text tags, and it adds body tags
     * only where the input lacks them. For example, "<p>Hi</p>" becomes the style block followed
     * by "<body><p>Hi</p></body>".
     */
    private static String wrapHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }

        String appendHtml = "<style type=\"text/css\">" +
                "@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/aa_comm_helvetica_neue_regular.ttf\")}" +
                "body, span, div, p, u {font-family: 'CustomFont' !important;}" +
                "</style>";
        // The checks ignore case, but the opening check looks for the exact text "<body>", so an
        // opening tag with attributes counts as missing and gets a second one.
        boolean addStartBody = !html.toLowerCase().contains("<body>");
        boolean addEndBody = !html.toLowerCase().contains("</body");
        return appendHtml + (addStartBody ? "<body>" : "") + html + (addEndBody ? "</body>" : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a pending download so its callbacks cannot touch views after the activity is
        // gone.
        disposables.clear();
    }

    private void loadTerms() {
        final AlertDialog alertDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        alertDialog.show();

        // The fetch runs on the IO scheduler and both outcomes are delivered on the main thread,
        // where each one first dismisses the loading dialog.
        Disposable subscription = io.reactivex.Observable.fromCallable(this::fetchTermsHtml)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(termsHtml -> onTermsLoaded(alertDialog, termsHtml), error -> onTermsLoadError(alertDialog, error));
        disposables.add(subscription);
    }

    private void onTermsLoaded(AlertDialog alertDialog, String termsHtml) throws Exception {
        alertDialog.dismiss();
        showTerms(termsHtml);
    }

    private void onTermsLoadError(AlertDialog alertDialog, Throwable error) throws Exception {
        alertDialog.dismiss();

        AaCommDialogBuilder builder = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(this::onErrorDismiss);
        // The parameter is reused for the error dialog, whose OK button finishes the activity.
        alertDialog = builder.create();
        alertDialog.show();

        CommonLogger.logException(error);
    }

    private void onErrorDismiss(View view) {
        finish();
    }

    private void showTerms(String termsHthml) {
        // Because the margin style comes first, content is never empty, so wrapHtml always adds
        // its font style and any missing body tags.
        String content = "<style type=\"text/css\">html,body{margin-left: 2px;margin-right: 2px;margin-bottom: 10px;margin-top: 10px;padding: 0px;}</style>" + termsHthml;

        webView.loadDataWithBaseURL("", wrapHtml(content), "text/html", "UTF-8", "");

        // The confirmation area appears two seconds after the HTML is handed to the WebView, not
        // when rendering ends.
        mConfirmLayout.postDelayed(this::showConfirmLayout, 2000L);
    }

    private void showConfirmLayout() {
        // The null check covers a callback that fires after unbind has cleared the field, and view
        // mode keeps the area hidden.
        if (mConfirmLayout != null && !isViewMode) {
            mConfirmLayout.setVisibility(View.VISIBLE);
        }
    }

    private String fetchTermsHtml() throws IOException {
        String lang = AppLanguageManager.getCurrentLanguageName();
        // Two requests are made: the first returns the id of the terms HTML for the current
        // language name, and the second downloads that file's body as bytes.
        String fileId = getApiClient().getTandC(lang, "hkaacom").html_id;
        byte[] content = IOUtils.toByteArray(getApiClient().legacyGetFile(fileId, LogoutHelper.getAppInstallId()).getBody().in());
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return new String(content);
    }

}
