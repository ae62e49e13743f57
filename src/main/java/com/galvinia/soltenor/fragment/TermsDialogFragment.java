/*
 * Shows the terms and conditions in a full-screen, non-cancelable dialog and reports whether the
 * user accepted them. The text comes from a remote file when the T_AND_C hook gives a file id, and
 * otherwise from bundled content for the current language. View mode leaves only an OK button,
 * while another mode keeps Accept disabled until the web view reaches the bottom. Accepting
 * records acceptance through the hook; on dismissal the result goes to the target fragment's
 * onActivityResult, or else to a host that implements TermsDialogListener. A configuration change
 * dismisses and reshows the dialog, and the reshowing flag silences that one report.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.TAndCHook;
import com.galvinia.soltenor.ui.ScrollDetectWebView;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import org.apache.commons.io.IOUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TermsDialogFragment extends DialogFragment implements View.OnClickListener {

    private ScrollDetectWebView webView;
    private View acceptButton;
    private TextView acceptTextView;
    private View declineButton;
    private TextView declineTextView;
    private View loadingIndicator;
    private TAndCHook termsHook;

    /**
     * Defaults to canceled, so any dismissal except through Accept, including the connection-error
     * path, reports a decline.
     */
    private int dialogResult = Activity.RESULT_CANCELED;

    /**
     * Set while the dialog is dismissed only to be shown again for a new configuration.
     */
    private boolean reshowing;

    public static TermsDialogFragment newInstance() {
        return newInstance(false);
    }

    public static TermsDialogFragment newInstance(boolean viewMode) {
        return newInstance(viewMode, false);
    }

    /**
     * View mode takes priority: the scroll rule is not applied at creation then, though
     * onReachBottom still checks the flag and only re-enables an already enabled button.
     */
    public static TermsDialogFragment newInstance(boolean viewMode, boolean onlyAcceptWhenScrollToEnd) {
        TermsDialogFragment fragment = new TermsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_VIEW_MODE", viewMode);
        bundle.putBoolean("EXTRA_ONLY_ACCEPT_WHEN_SCROLL_TO_END", onlyAcceptWhenScrollToEnd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Remove the dialog title from top.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View rootView = inflater.inflate(R.layout.fragment_terms, container, false);

        acceptTextView = rootView.findViewById(R.id.terms_accept_textview);
        acceptButton = rootView.findViewById(R.id.terms_accept_btn);
        acceptButton.setOnClickListener(this);

        declineTextView = rootView.findViewById(R.id.terms_decline_textview);
        declineButton = rootView.findViewById(R.id.terms_decline_btn);
        declineButton.setOnClickListener(this);

        loadingIndicator = rootView.findViewById(R.id.terms_loading_indicator_circular_progress_bar);

        // Decline is made INVISIBLE rather than GONE, so it keeps its space in the button row.
        if (getArguments().getBoolean("EXTRA_VIEW_MODE")) {
            rootView.findViewById(R.id.terms_btn_divider).setVisibility(View.GONE);
            declineButton.setVisibility(View.INVISIBLE);
            declineButton.setEnabled(false);
            acceptTextView.setText(R.string.ok);
        } else if (getArguments().getBoolean("EXTRA_ONLY_ACCEPT_WHEN_SCROLL_TO_END")){
            disableAcceptButton();
        }

        // The web view is inflated from the stub here, so it already exists when onActivityCreated
        // configures and loads it.
        ViewStub stub = rootView.findViewById(R.id.terms_web_view_stub);
        webView = (ScrollDetectWebView)stub.inflate();
        webView.setOnScrollChangedListener(new ScrollDetectWebView.WebScrollListener() {

            @Override
            public void onWebScrolled(int l, int t) {}

            @Override
            public void onReachBottom() {
                if (getArguments().getBoolean("EXTRA_ONLY_ACCEPT_WHEN_SCROLL_TO_END")) {
                    enableAcceptButton();
                }
            }
        });
        return rootView;
    }

    /**
     * Disable the accept button until the terms are scrolled to the end.
     */
    private void disableAcceptButton() {
        acceptTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.terms_disabled));
        acceptButton.setEnabled(false);
    }

    /**
     * Enable the accept button once the terms are scrolled to the end.
     */
    private void enableAcceptButton() {
        // Posted so the change runs on the main thread; the runnable checks the context and views
        // again because the dialog may be gone by the time it runs.
        if (getView() == null) return;
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null || acceptTextView == null) return;
                acceptTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.terms_accept));
                acceptButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Alpha 1 of 255 leaves the web view background almost fully transparent over the window's
        // transparent background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // Disable long press copy to clipboard.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the web view does not begin its own
                // text selection.
                return true;
            }
        });
        webView.setLongClickable(false);

        termsHook = (TAndCHook) HookRegistry.createHook("T_AND_C");
        String tAndCFileId = termsHook.getRemoteFileId();

        // Load the remote file when a file id is set, otherwise load the local file.
        if (TextUtils.isEmpty(tAndCFileId)) {
            loadLocalTerms();
        } else {
            loadRemoteTerms(tAndCFileId);
        }

    }

    /**
     * Load remote terms webview.
     */
    private void loadRemoteTerms(String tNcFileId) {
        // Outside view mode, both buttons stay hidden until the file arrives, so nothing can be
        // accepted before the text is shown. If the download fails, they stay hidden and the error
        // dialog's OK closes the terms.
        CommonLogger.logInfo("loadRemoteTandCFile");
        if (!getArguments().getBoolean("EXTRA_VIEW_MODE")) {
            acceptButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
        }

        Callback downloadCallback = new Callback() {
            @Override
            public void success(Object result, Response response2) {
                // The callback can arrive after the dialog is gone, and with no context the result
                // is dropped.
                if (getContext() == null) return;
                showTermsContent((Response) result);
                acceptButton.setVisibility(View.VISIBLE);
                if (!getArguments().getBoolean("EXTRA_VIEW_MODE")) {
                    declineButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showConnectionError();
            }
        };

        // File id get from hook content
        if (SharedManagerProvider.getSharedManager().isLegacyFileApiEnabled()) {
            SoltenorApp.getInstance().getSoltenorApi().legacyGetFile(tNcFileId, ApiHelper.getAppInstallId(),
                    downloadCallback);
        } else {
            SoltenorApp.getInstance().getSoltenorApi().getFile(tNcFileId, ApiHelper.getAppInstallId(), downloadCallback);
        }
    }

    /**
     * Show alert when the T&C file fails to download.
     */
    private void showConnectionError() {
        // The alert cannot be cancelled, so OK is the only way out, and it dismisses the terms
        // dialog. Unless Accept was already pressed, the result then reports a decline.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.connection_fail)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismiss();
                    }
                })
                .show();
    }

    /**
     * Display the downloaded terms file content in web view.
     */
    private void showTermsContent(Response response) {
        // Reads the whole body as UTF-8 and loads it as HTML; a missing response or body loads an
        // empty page. The loading indicator is hidden whether or not the read fails.
        try {
            String fileText = "";
            if (response != null && response.getBody() != null) {
                fileText = IOUtils.toString(response.getBody().in(), "UTF-8");
                response.getBody().in().close();
            }
            webView.loadData(fileText, "text/html; charset=utf-8", "UTF-8");
        } catch (Exception e) {
            CommonLogger.logException(e);
            showConnectionError();
        }
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Load the bundled terms for the current language.
     */
    private void loadLocalTerms() {
        // Checks the languages in a fixed order and passes the hook one index per language. A
        // language that matches none of them loads nothing and leaves the web view empty.
        CommonLogger.logInfo("loadLocalTandCFile");
        if (LanguageHelper.isSimplifiedChinese()) {
            termsHook.loadTermsForLanguage(webView, 0);
        } else if (LanguageHelper.isEnglish()) {
            termsHook.loadTermsForLanguage(webView, 2);
        } else if (LanguageHelper.isTraditionalChinese()) {
            termsHook.loadTermsForLanguage(webView, 1);
        } else if (LanguageHelper.isJapanese()) {
            termsHook.loadTermsForLanguage(webView, 3);
        } else if (LanguageHelper.isSpanish()) {
            termsHook.loadTermsForLanguage(webView, 4);
        }
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the full screen and turns off cancelling on every start, so a back
        // press or an outside touch does not close the dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        getDialog().setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each time the view is destroyed, including during the reshow for a new configuration, a
        // SecureBaseActivity host is asked to apply its locale again.
        notifyHostActivity();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (reshowing) {
            reshowing = false;
            return;
        }
        // A target fragment receives request code 0 with the result; otherwise a listener host
        // gets either the accepted or the declined callback. With neither, the result is not
        // delivered.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(0, dialogResult, null);
        } else if (getActivity() instanceof TermsDialogListener) {
            if (dialogResult == Activity.RESULT_OK) {
                ((TermsDialogListener) getActivity()).onTermsAccepted();
            } else {
                ((TermsDialogListener) getActivity()).onTermsDeclined();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // dialogResult is set before dismiss() because onDismiss reads it, and on Accept the hook
        // records acceptance before the result is reported.
        switch (v.getId()) {
            case R.id.terms_accept_btn:
                dialogResult = Activity.RESULT_OK;
                termsHook.acceptTerms();
                dismiss();
                break;

            case R.id.terms_decline_btn:
                dialogResult = Activity.RESULT_CANCELED;
                dismiss();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        notifyHostActivity();
        // Set before dismiss() so onDismiss sees it, skips the report, and clears it for later
        // dismissals.
        reshowing = true;
        dismiss();
        // This dismissal notifies no one; the dialog is shown again and rebuilt for the new
        // configuration.
        show(getFragmentManager(), null);
    }

    private void notifyHostActivity() {
        // Only a SecureBaseActivity host is told; any other host is left alone.
        if (getActivity() instanceof SecureBaseActivity) {
            ((SecureBaseActivity) getActivity()).applyLocale();
        }
    }

    /**
     * Call back from terms dialog
     */
    public interface TermsDialogListener {
        /**
         * Accept terms
         */
        void onTermsAccepted();

        /**
         * Decline terms
         */
        void onTermsDeclined();
    }
}
