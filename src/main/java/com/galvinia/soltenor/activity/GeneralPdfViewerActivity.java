/*
 * Shows a PDF in a MuPDF fragment, taking it from one of three sources that the intent extras
 * pick: a local path, an asset copied into a cache file, or a file id (or web URL) whose stored
 * bytes are checked in the background and downloaded through the job queue when absent. Download
 * progress and completion events arrive on the event bus and are matched against fileId, and a
 * finished download restarts the load task. The toolbar has one of two modes. In the first, a
 * confirm button returns the path to the caller. In the second, back-to-first and optional
 * download icons appear once a document is shown. Any failure to open shows a message, and
 * dismissing it finishes the activity.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.DownloadProgressEvent;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.artifex.mupdf.viewer.MupdfDocumentFragment;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;

import org.apache.commons.io.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class GeneralPdfViewerActivity extends SecureBaseActivity
implements MupdfDocumentFragment.MupdfDocumentFragmentListener{
    /**
     * Raw EXTRA_PDF_FILE_PATH value. The confirm button returns it as-is, so it stays null when
     * the document came from an asset or a file id.
     */
    private String filePath;
    /**
     * Key of the stored document: EXTRA_PDF_FILE_ID, replaced by EXTRA_PDF_WEB_URL when that is
     * non-empty. A non-empty value selects the stored-file path, filters bus events and builds the
     * export name.
     */
    private String fileId;
    private MupdfDocumentFragment pdfFragment;
    /**
     * Both task references are kept so applyWatermarkIfNeeded can cancel them before a new load
     * and in onDestroy.
     */
    private CopyPdfToCacheTask copyTask;
    private PdfLoadTask pdfLoadTask;
    /**
     * Cache copy of an asset, set by CopyPdfToCacheTask and deleted in onDestroy.
     */
    private File tempFile;
    private String confirmButtonText;
    /**
     * Only read from the intent when there is no confirm text, so it stays false in confirm mode.
     */
    private boolean showDownload;
    private View loadingLayout;
    private TextView percentageView;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_general_pdf_viewer);
        getToolBarHandler().showLeftButton();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        // A non-empty confirm text puts the toolbar in confirm mode: a right text button replaces
        // the icons, and downloading is never offered.
        confirmButtonText = getIntent().getStringExtra("EXTRA_TOOLBAR_CONFIRM_BTN_TEXT");
        if (TextUtils.isEmpty(confirmButtonText)) {
            showDownload = getIntent().getBooleanExtra("EXTRA_IS_SHOW_DOWNLOAD",
                    false);
        } else {
            getToolBarHandler().showRightLayout();
            getToolBarHandler().setRightText(confirmButtonText);
            getToolBarHandler().getRightTextView().setOnClickListener(this);
        }
        // showAppVersion here only decides whether to blur the screen, based on the watermark
        // hook.
        showAppVersion();
        String title = getIntent().getStringExtra("EXTRA_DISPLAY_FILE_NAME");
        if (!TextUtils.isEmpty(title)) {
            getToolBarHandler().setTitle(title);
        }
        loadingLayout = findViewById(R.id.general_pdf_viewer_loading_layout);
        percentageView = (TextView)findViewById(R.id.general_pdf_viewer_percentage_textview);
        filePath = getIntent().getStringExtra("EXTRA_PDF_FILE_PATH");
        fileId = getIntent().getStringExtra("EXTRA_PDF_FILE_ID");
        String webUrl = getIntent().getStringExtra("EXTRA_PDF_WEB_URL");
        if (!TextUtils.isEmpty(webUrl)) {
            fileId = webUrl;
        }
        String assetPath = getIntent().getStringExtra("EXTRA_PDF_ASSET_PATH");
        // Source priority is file id or URL, then local path, then asset. If all three are empty
        // nothing is loaded and the loading layout stays visible.
        if (TextUtils.isEmpty(fileId)) {//for local file
            if (!TextUtils.isEmpty(filePath)) {
                // onScreenshotDetected opens the given path straight in the fragment, with no
                // background step.
                onScreenshotDetected(filePath);
            } else if (!TextUtils.isEmpty(assetPath)) {//for asset file
                // Cancels any earlier task before a new one starts. At first launch both fields
                // are still null, so nothing is cancelled.
                applyWatermarkIfNeeded();
                copyTask = new CopyPdfToCacheTask(assetPath);
                copyTask.execute();
            }
        } else {
            applyWatermarkIfNeeded();
            pdfLoadTask = new PdfLoadTask();
            pdfLoadTask.execute();
        }
    }

    private void showAppVersion() {
       WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        // The page extra defaults to -1 when absent, and startBlur runs only when the hook reports
        // the feature enabled for that value.
        boolean needBlur = hook.isFeatureEnabled(getIntent().getIntExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", -1));
        if (needBlur) {
            startBlur();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left icon closes the screen, the right icon returns the fragment to page one, the
        // right text confirms, and the inner icon exports the file, but only when showDownload is
        // set.
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                finish();
                break;
            case R.id.toolbar_right_imageview:
                applySecureWindow();
                break;
            case R.id.toolbar_right_textview:
                Intent i = new Intent();
                // Hands the caller the EXTRA_PDF_FILE_PATH value with RESULT_OK.
                i.putExtra("EXTRA_PDF_FILE_PATH",
                        filePath);
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            case R.id.toolbar_right_inner_imageview:
                if (showDownload) {
                    disableAutofill();
                }
                break;
        }
    }

    /**
     * Writes the stored bytes for fileId into a package-named folder under external storage and
     * toasts the saved path. Any failure is only logged.
     */
    private void disableAutofill() {
        File exportPath =
                new File(Environment.getExternalStorageDirectory(), getPackageName());
        String displayFileName = getIntent().getStringExtra("EXTRA_DISPLAY_FILE_NAME");
        // Used when no display name is given: the file name is guessed from fileId as a URL, with
        // the PDF MIME type.
        String defaultFileName = URLUtil.guessFileName(fileId, null,
                Attachment.CONTENT_TYPE.PDF.mimeType);
        String finalFileName = TextUtils.isEmpty(displayFileName) ? defaultFileName : displayFileName;
        // Every ".pdf" in the name is removed, then the id's hash and the extension are appended.
        // For example, "report.pdf" with hash 12345 gives "report_12345.pdf", which keeps exports
        // of different ids with the same name apart unless their hashes collide.
        String exportName = finalFileName.replace(".pdf", "") + "_" + fileId.hashCode() + ".pdf";
        byte[] loaded = FileMediaUtils.loadSecureGeneralFile(fileId);
        try {
            File exportFile = new File(exportPath, exportName);
            // Commons IO creates missing parent folders when it writes.
            FileUtils.writeByteArrayToFile(exportFile, loaded);
            Toast.makeText(this, getString(R.string.save_attachment_dialog_saved_to, exportFile.getPath()), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
           CommonLogger.logException(e);
        }
    }

    /**
     * Sends the fragment back to its first page. Before a document is shown there is no fragment
     * and the call does nothing.
     */
    private void applySecureWindow() {
        if (pdfFragment != null) {
            pdfFragment.backToFirstPage();
        }
    }

    /**
     * cancel(true) may interrupt the background work, and a cancelled AsyncTask skips
     * onPostExecute, so a stale task can no longer open a fragment or show a dialog.
     */
    private void applyWatermarkIfNeeded() {
        if (pdfLoadTask != null) {
            pdfLoadTask.cancel(true);
        }
        if (copyTask != null) {
            copyTask.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tasks are cancelled first so none of them reaches onPostExecute after the activity is
        // gone. The asset's cache copy is then removed.
        applyWatermarkIfNeeded();
        if (tempFile != null) {
            boolean deleted = tempFile.delete();
            CommonLogger.logDebug("temp file deleted? " + deleted);
        }
    }

    private void redirectToSplashIfNeeded() {
        // The back-to-first and download icons are set only when no confirm button is shown. This
        // runs just before the fragment is added, so the icons appear only once there is a
        // document. The download icon needs a file id: it exports the stored copy of that id.
        if (TextUtils.isEmpty(confirmButtonText)) {
            getToolBarHandler().setRightImage(R.drawable.toolbar_pdf_viewer_back_to_first, true);
            if (showDownload && !TextUtils.isEmpty(fileId)) {
                getToolBarHandler().setRightInnerImage(R.drawable.toolbar_download, true);
            }
        }
        // Listeners are attached even when no icon was set. onClick still checks showDownload
        // before exporting.
        getToolBarHandler().getRightImageView().setOnClickListener(this);
        getToolBarHandler().getRightInnerImageView().setOnClickListener(this);
        // Hides the loading overlay just before the fragment is added.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Opens a file path in a new MuPDF fragment that replaces whatever the container holds. An
     * empty path, or an exception while creating or committing the fragment, ends in the open-fail
     * message.
     */
    private void onScreenshotDetected(String path) {
        if (TextUtils.isEmpty(path)) {
            registerKeyboardListener();
            return;
        }
        redirectToSplashIfNeeded();
        try {
            pdfFragment = MupdfDocumentFragment.newInstanceForPath(path);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_fragment_frame, pdfFragment);
            transaction.commit();
        } catch (Exception e) {
            CommonLogger.logException(e);
            registerKeyboardListener();
        }
    }

    /**
     * Same flow as opening by path, but the fragment is built from a file id and later asks for
     * the bytes through mupdfRequestDecryptFile.
     */
    private void showPdfFromFileId(String path) {
        if (TextUtils.isEmpty(path)) {
            registerKeyboardListener();
            return;
        }
        redirectToSplashIfNeeded();
        try {
            pdfFragment = MupdfDocumentFragment.newInstanceForFileId(path);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_fragment_frame, pdfFragment);
            transaction.commit();
        } catch (Exception e) {
            CommonLogger.logException(e);
            registerKeyboardListener();
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventBus) {
        return eventBus.subscribe(this::onEvent);
    }

    /**
     * Events of any other type are ignored.
     */
    private void onEvent(Object event) throws Exception {
        if (event instanceof LabelledToggle) {
            LabelledToggle toggle = (LabelledToggle) event;
            onDownloadFinished(toggle);
        } else if (event instanceof DownloadProgressEvent) {
            DownloadProgressEvent progressEvent = (DownloadProgressEvent) event;
            onDownloadProgress(progressEvent);
        }
    }

    /**
     * Only progress for the current fileId is shown, and negative values are skipped. For example,
     * 42 shows "42%".
     */
    private void onDownloadProgress(DownloadProgressEvent progressEvent) {
        if (percentageView != null && !TextUtils.isEmpty(fileId)
                && fileId.equals(progressEvent.getFileId())) {
            int progress = progressEvent.getProgress();
            if (progress >= 0) {
                String progressString = progress + "%";
                percentageView.setText(progressString);
            }
        }
    }

    /**
     * A toggle whose label equals fileId reports the end of this download. When enabled is true
     * the stored copy is reloaded. When it is false a failure dialog is shown, and closing it
     * finishes the activity.
     */
    private void onDownloadFinished(LabelledToggle event) {
        if (event.label.equals(fileId)) {
            if (event.enabled) {
                applyWatermarkIfNeeded();
                pdfLoadTask = new PdfLoadTask();
                pdfLoadTask.execute();
            } else {
                getDialogHelper().showDownloadFailed((d, which) -> onDialogClosed(d, which));
            }
        }
    }

    private void onDialogClosed(DialogInterface d, int which) {
        finish();
    }

    private void onOpenFailClosed(DialogInterface d, int which) {
        finish();
    }

    /**
     * Shows the open-fail message. Any button on it closes the viewer.
     */
    private void registerKeyboardListener() {
        getDialogHelper().showMessage(R.string.pdf_viewer_open_fail, (d, which) -> onOpenFailClosed(d, which));
    }

    @Override
    public byte[] mupdfRequestDecryptFile(String filePath) {
        return FileMediaUtils.loadSecureGeneralFile(filePath);
    }

    /**
     * Copies an asset into the cache folder in the background so MuPDF can open it as an ordinary
     * file path.
     */
    private class CopyPdfToCacheTask extends AsyncTask<Void, Void, Void> {
        private String sourcePath;
        private boolean copySucceeded;

        CopyPdfToCacheTask(String path) {
            sourcePath = path;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The millisecond timestamp gives each copy its own name, such as
            // PLAIN_FILE_1700000000000, inside getCacheDir().
            String fileName = String.valueOf(System.currentTimeMillis());
            String tempPathForGeneralFileShare =
                    getCacheDir() + File.separator + "PLAIN_FILE_" + fileName;
            try {
                FileMediaUtils.copyAssetToFile(GeneralPdfViewerActivity.this, sourcePath,
                        tempPathForGeneralFileShare);
                // Set on the worker thread, then read on the UI thread in onPostExecute and
                // onDestroy.
                tempFile = new File(tempPathForGeneralFileShare);
                copySucceeded = true;
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // copySucceeded stays false when the copy threw, and that case leads to the open-fail
            // message.
            if (copySucceeded) {
                onScreenshotDetected(tempFile.getAbsolutePath());
            } else {
                registerKeyboardListener();
            }
        }
    }

    /**
     * Checks in the background whether bytes are already stored for fileId, then either shows the
     * document or starts a download.
     */
    private class PdfLoadTask extends AsyncTask<Void, Void, Void> {
        private boolean loaded;
        private boolean needsDownload;

        @Override
        protected Void doInBackground(Void... params) {
            byte[] decrypted = FileMediaUtils.loadSecureGeneralFile(fileId);
            // A null or empty result both count as not stored.
            if (decrypted == null || decrypted.length == 0) {
                needsDownload = true;
            } else {
                loaded = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The bytes read here are not passed on. The fragment fetches them again through the
            // decrypt callback.
            if (loaded) {
                showPdfFromFileId(fileId);
            } else if (needsDownload) {
                startDownloadOrAskWifi();
            } else {
                registerKeyboardListener();
            }
        }

        /**
         * Queues a DownloadFileJob for fileId. When the attachment_cellular_prohibit module is
         * present and Wi-Fi is off, it shows a Wi-Fi message instead, and closing that message
         * finishes the activity. The job uses basic-auth credentials only when a user name is
         * given, and the proxy flag comes from the intent.
         */
        private void startDownloadOrAskWifi() {
            if (needsWifiConfirm()) {
                getDialogHelper().showMessage(R.string.require_wifi_download, (d, which) -> onWifiDialogClosed(d, which));
            } else {
                boolean useProxy =getIntent().getBooleanExtra("EXTRA_IS_USE_PROXY_DOWNLOAD",false);
                String userName =getIntent().getStringExtra("EXTRA_BASIC_AUTH_USERNAME");
                String password =getIntent().getStringExtra("EXTRA_BASIC_AUTH_PASS_WORD");
                String host =getIntent().getStringExtra("EXTRA_BASIC_AUTH_HOST");
                JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
                if(TextUtils.isEmpty(userName)) {
                    jobManager.addJobInBackground(new DownloadFileJob(fileId,
                            2, true, useProxy));
                } else {
                    jobManager.addJobInBackground(new DownloadFileJob(fileId,
                            2, true, userName, password, host, useProxy));
                }

                // Resets the progress text once the job is queued. Progress events for fileId then
                // update it.
                percentageView.setText("0%");
            }
        }

        private void onWifiDialogClosed(DialogInterface d, int which) {
            finish();
        }

        private boolean needsWifiConfirm() {
            // True only when cellular downloads are prohibited and the device is not on Wi-Fi.
            return isCellularProhibited() && !NetworkUtils.isWifiConnected(GeneralPdfViewerActivity.this);
        }

        private boolean isCellularProhibited() {
            return ModuleQueries.hasModule("attachment_cellular_prohibit");
        }
    }
}
