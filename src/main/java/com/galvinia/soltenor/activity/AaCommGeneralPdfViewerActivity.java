/*
 * Shows a PDF in a document fragment, taking its source from one of three intent extras. A bundled
 * asset is copied to a cache file on an AsyncTask and opened by path. An attachment id or a web
 * URL is first looked up in the secure file store; if it is absent, it is downloaded on an io
 * thread through the API client or OkHttp, saved under the same key and opened by that key.
 * Download failures show a network-error dialog whose OK button closes the screen, a failed asset
 * copy closes it directly, and onDestroy cancels pending work and deletes the cache copy.
 */
package com.galvinia.soltenor.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.artifex.mupdf.viewer.MupdfDocumentFragment;
import com.hkgcommunity.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.io.IOUtils;

import retrofit.client.Response;

public class AaCommGeneralPdfViewerActivity extends SoltenorBaseActivity
        implements AaCommToolbar.AaCommToolbarListener, MupdfDocumentFragment.MupdfDocumentFragmentListener {

    AaCommToolbar mToolbar;

    ProgressBar mProgressBar;

    private MupdfDocumentFragment pdfFragment;
    /**
     * Cache copy of the asset, set by the background task and deleted both on cancel and on
     * destroy.
     */
    private File tempPdfFile;
    private String pdfAssetPath;
    private String attachmentId;
    private String pdfWebUrl;

    private DecryptPdfTask decryptTask;

    /**
     * Holds the Rx download subscriptions so onDestroy can dispose any that are still pending and
     * stop their callbacks reaching a finished activity.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_general_pdf_viewer);
        ButterKnife.bind(this);
        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.addRightIconButton(1,
                R.drawable.aa_comm_toolbar_pdf_back_to_first);
        String title = getIntent().getStringExtra("EXTRA_TOOLBAR_TITLE");
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }

        pdfAssetPath = getIntent().getStringExtra("EXTRA_PDF_ASSET_PATH");
        attachmentId = getIntent().getStringExtra("EXTRA_ATTACHMENT_ID");
        pdfWebUrl = getIntent().getStringExtra("EXTRA_PDF_WEB_URL");
        // Only the first non-empty extra is used, in the order asset, attachment id, web URL. With
        // none set, nothing loads and the progress bar keeps showing.
        if (!TextUtils.isEmpty(pdfAssetPath)) {
            CommonLogger.logInfo("loadPdfFromAsset");
            handleSessionExpired();
        } else if (!TextUtils.isEmpty(attachmentId)) {
            CommonLogger.logInfo("loadPdfFromId");
            loadPdf();
        } else if (!TextUtils.isEmpty(pdfWebUrl)) {
            CommonLogger.logInfo("loadPdfFromWebUrl");
            setupKeyboardListener();
        }
    }

    @Override
    public void onButtonClick(int btnTag) {
        if (btnTag == 0) {
            finish();
        } else if (btnTag == 1) {
            // The fragment exists only after a successful load, so the first-page action waits for
            // it.
            if (pdfFragment != null) {
                pdfFragment.backToFirstPage();
            }
        }
    }

    /**
     * Copies the asset off the main thread. The decrypted flag records whether the copy finished,
     * so onPostExecute can choose between opening the file and closing the screen.
     */
    private class DecryptPdfTask extends AsyncTask<Void, Void, Void> {

        private String sourcePath;
        private boolean decrypted;

        DecryptPdfTask(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The millisecond timestamp gives each copy its own cache file name: PLAIN_FILE_
            // followed by the current epoch millis.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String targetPath = getCacheDir() + File.separator + "PLAIN_FILE_" + timestamp;
            try {
                FileMediaUtils.copyAssetToFile(AaCommGeneralPdfViewerActivity.this, sourcePath, targetPath);
                tempPdfFile = new File(targetPath);
                decrypted = true;
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            if (tempPdfFile != null) {
                tempPdfFile.delete();
            }
        }

        /**
         * Runs on the main thread. Any exception during the copy leaves decrypted false and ends
         * the activity.
         */
        protected void onPostExecute(Void success) {
            super.onPostExecute(success);
            if (decrypted) {
                loadPdfFromPath(tempPdfFile.getAbsolutePath());
            } else {
                finish();
            }
        }
    }

    private void handleSessionExpired() {
        decryptTask = new DecryptPdfTask(pdfAssetPath);
        decryptTask.execute();
    }

    /**
     * Replaces the content frame with a fragment for the file at pdfPath and hides the spinner. An
     * empty path, or any exception while building or committing the transaction, ends the
     * activity.
     */
    private void loadPdfFromPath(String pdfPath) {
        if (TextUtils.isEmpty(pdfPath)) {
            finish();
            return;
        }
        try {
            pdfFragment = MupdfDocumentFragment.newInstanceForPath(pdfPath);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.aa_comm_general_pdf_viewer_content_fragment_frame, pdfFragment);
            transaction.commit();
            mProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            CommonLogger.logException(e);
            finish();
        }
    }

    /**
     * Follows the same flow as loadPdfFromPath, but builds the fragment from a secure-store key
     * (the attachment id or the web URL) instead of a file path.
     */
    private void loadPdfFromFileId(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            finish();
            return;
        }
        try {
            pdfFragment = MupdfDocumentFragment.newInstanceForFileId(fileId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.aa_comm_general_pdf_viewer_content_fragment_frame, pdfFragment);
            transaction.commit();
            mProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            CommonLogger.logException(e);
            finish();
        }
    }

    @Override
    public byte[] mupdfRequestDecryptFile(String fileId) {
        return FileMediaUtils.loadSecureGeneralFile(fileId);
    }

    /**
     * A non-empty stored copy skips the network. Otherwise the file is fetched on an io thread and
     * handled on the main thread.
     */
    private void loadPdf() {
        byte[] fileData = FileMediaUtils.loadSecureGeneralFile(attachmentId);
        if (fileData != null && fileData.length > 0) {
            loadPdfFromFileId(attachmentId);
            return;
        }
        io.reactivex.disposables.Disposable subscription = io.reactivex.Observable.fromCallable(this::fetchPdfResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPdfResponse, this::onPdfDownloadError);
        disposables.add(subscription);
    }

    private Response fetchPdfResponse() throws Exception {
        return getApiClient().legacyGetFile(attachmentId, LogoutHelper.getAppInstallId());
    }

    /**
     * Reads the whole body into memory, stores it under the attachment id, and then opens it by
     * that id. A null response or body shows the error dialog.
     */
    private void onPdfResponse(Response result) throws Exception {
        if (result != null && result.getBody() != null) {
            InputStream is = result.getBody().in();
            byte[] data = IOUtils.toByteArray(is);
            FileMediaUtils.saveSecureGeneralFile(data, attachmentId);
            loadPdfFromFileId(attachmentId);
        } else {
            isStartUpActivity();
        }
    }

    private void onPdfDownloadError(Throwable error) throws Exception {
        CommonLogger.logThrowable(error);
        isStartUpActivity();
    }

    /**
     * Shows the network-error dialog; its OK button runs checkKeyboardVisibility, which finishes
     * the activity.
     */
    private void isStartUpActivity() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_network_error))
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .setPositiveListener(this::checkKeyboardVisibility)
                .create().show();
    }

    private void checkKeyboardVisibility(View view) {
        finish();
    }

    /**
     * Web URL counterpart of loadPdf, keyed by the URL itself. A non-empty stored copy opens at
     * once; otherwise downloadPdfBytes runs on an io thread.
     */
    private void setupKeyboardListener() {
        byte[] fileData = FileMediaUtils.loadSecureGeneralFile(pdfWebUrl);
        if (fileData != null && fileData.length > 0) {
            loadPdfFromFileId(pdfWebUrl);
            return;
        }
        io.reactivex.disposables.Disposable subscription = io.reactivex.Observable.fromCallable(this::runDelayedCheck)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onWebPdfBytes, this::onWebPdfError);
        disposables.add(subscription);
    }

    private byte[] runDelayedCheck() throws Exception {
        return downloadPdfBytes(pdfWebUrl);
    }

    private void onWebPdfBytes(byte[] bytes) throws Exception {
        // downloadPdfBytes reports a non-200 or bodiless response as an empty array, so that case
        // ends in the error dialog.
        if (bytes.length > 0) {
            loadPdfFromFileId(pdfWebUrl);
        } else {
            isStartUpActivity();
        }
    }

    private void onWebPdfError(Throwable error) throws Exception {
        CommonLogger.logThrowable(error);
        isStartUpActivity();
    }

    /**
     * Blocks on the request. The CookieManager's cookies for the URL are sent along, so the
     * download shares the WebView's cookies. A 200 response with a body is saved under the URL and
     * returned, any other response yields an empty array, and an IOException propagates to
     * onWebPdfError.
     */
    private byte[] downloadPdfBytes(String pdfUrl) throws IOException {
        OkHttpClient.Builder builder = ApiHelper.createClientBuilder(true);
        String cookies = CookieManager.getInstance().getCookie(pdfUrl);

        Request.Builder requestBuilder = new Request.Builder();
        if (!TextUtils.isEmpty(cookies)) {
            requestBuilder.addHeader("Cookie", cookies);
        }
        requestBuilder.url(pdfUrl).get();

        OkHttpClient client = builder.build();
        // try-with-resources closes the response, and with it the body stream, on every path.
        try (okhttp3.Response response = client.newCall(requestBuilder.build()).execute()) {
            if (response.code() == 200 && response.body() != null) {
                InputStream is = response.body().byteStream();
                byte[] data = IOUtils.toByteArray(is);

                FileMediaUtils.saveSecureGeneralFile(data, pdfUrl);
                return data;
            }
            return new byte[0];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (decryptTask != null) {
            // cancel(false) does not interrupt a copy already in progress; onCancelled then runs
            // after it ends.
            decryptTask.cancel(false);
        }
        if (tempPdfFile != null) {
            tempPdfFile.delete();
        }
        disposables.clear();
    }
}
