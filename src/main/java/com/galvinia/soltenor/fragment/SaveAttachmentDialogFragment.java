/*
 * Saves one attachment to external storage from a full-screen dialog that the user cannot cancel.
 * Once storage permission is held, startAttachmentFlow subscribes to the app event bus. If the
 * attachment is already cached, a SaveFileTask is started at once. Otherwise a DownloadFileJob is
 * queued, and a LabelledToggle event carrying the same attachment id later reports whether it
 * succeeded. SaveFileTask loads the cached bytes by attachment type and writes them under a
 * folder, with a file name chosen from the arguments. It then toasts the path, adds images and
 * videos to the media store, and dismisses the dialog.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.media.MediaStoreHelper;
import com.hkgcommunity.R;

import java.io.File;
import java.io.IOException;

public class SaveAttachmentDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * These fields are empty until startAttachmentFlow calls readArguments, which happens only
     * after storage permission is granted.
     */
    private String  attachmentId;
    private String  attachmentName;
    private int     attachType;
    private boolean useNameAsFileName;
    private String  saveFolder;
    private TextView titleView;
    /**
     * The event bus subscription, disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable subscription;

    public static SaveAttachmentDialogFragment newInstance(String targetId, String attachmentName,
                    int attachType, boolean useAttachNameAsFileName) {
        return newInstance(targetId, attachmentName, attachType, useAttachNameAsFileName, null);
    }

    public static SaveAttachmentDialogFragment newInstance(String targetId, String attachmentName,
                    int attachType, boolean useAttachNameAsFileName, String saveFolder) {
        SaveAttachmentDialogFragment fragment = new SaveAttachmentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ATTACHMENT_ID", targetId);
        bundle.putString("EXTRA_ATTACHMENT_NAME", attachmentName);
        bundle.putInt("EXTRA_GENERAL_ATTACH_TYPE", attachType);
        bundle.putString("EXTRA_SAVE_FOLDER", saveFolder);
        bundle.putBoolean("EXTRA_IS_USE_ATTACHMENT_NAME_AS_FILE_NAME", useAttachNameAsFileName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the layout is inflated and attached to the
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return inflater.inflate(R.layout.fragment_save_attachment_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        // change dialog size
        Window window = getDialog().getWindow();
        if(window != null) {
            // Stretches the dialog to the full screen size.
            window.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        // dialog is not cancelable
        getDialog().setCancelable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything else in the flow waits on this check; it calls startAttachmentFlow directly
        // or after the permission answer.
        SaveAttachmentPermissions.checkStoragePermission(this);
    }

    void startAttachmentFlow() {
        readArguments();
        titleView = getView().findViewById(R.id.save_attachment_dialog_title_textview);
        // Subscribes before any download starts, so a result event cannot arrive unseen.
        subscription = SoltenorApp.getInstance().getEventBus().toObservable()
                .subscribe(o -> SaveAttachmentDialogFragment.this.onEventReceived(o));
        File cacheFile = FileMediaUtils.getCacheFile(getContext(), attachmentId, attachType);
        // A cached copy skips both the network checks and the download.
        if (cacheFile.exists()) {
            saveFromCache();
        } else if(isCellularProhibited() && !NetworkUtils.isWifiConnected(getContext())) {
            Toast.makeText(getContext(), R.string.require_wifi_download, Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
        } else {
            // not exist in cache, start downloading
            downloadFile();
        }
    }

    private void onEventReceived(Object object) throws Exception {
        if (object instanceof LabelledToggle) {
            onDownloadResult((LabelledToggle) object);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SaveAttachmentPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    void showPermissionRequired() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
        dismissAllowingStateLoss();
    }

    void showNeverAskAgainDialog() {
        new DialogHelper(requireContext()).showMessageDialog(R.string.permission_never_hint, this::openAppSettings);
    }

    private void openAppSettings(DialogInterface dialogInterface, int i) {
        PermissionSettings.openAppSettings(requireContext());
    }

    /**
     * @return is cellular network prohibited according to module query
     */
    private boolean isCellularProhibited() {
        // Only the presence of the module is checked.
        return ModuleQueries.hasModule("attachment_cellular_prohibit");
    }

    private void readArguments() {
        attachmentId = getArguments().getString("EXTRA_ATTACHMENT_ID");
        attachmentName = getArguments().getString("EXTRA_ATTACHMENT_NAME");
        attachType = getArguments().getInt("EXTRA_GENERAL_ATTACH_TYPE");
        useNameAsFileName = getArguments().getBoolean("EXTRA_IS_USE_ATTACHMENT_NAME_AS_FILE_NAME");
        saveFolder = getArguments().getString("EXTRA_SAVE_FOLDER");
    }

    private void saveFromCache() {
        SaveFileTask task = new SaveFileTask();
        // The cache path runs the task on the thread pool executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void downloadFile() {
        // With no network, a message is shown and the dialog closes before any job is queued.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), R.string.network_na, Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
            return;
        }
        // change title
        titleView.setText(R.string.save_attachment_dialog_downloading);
        DownloadFileJob job = new DownloadFileJob(attachmentId, attachType);
        // The job runs in the background; its outcome comes back as a LabelledToggle through the
        // event bus.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    private void onDownloadResult(LabelledToggle event) {
        // Events for other attachments are ignored, since the bus carries every download result.
        if (!event.label.equals(attachmentId)) return;
        if (event.enabled) {
            SaveFileTask task = new SaveFileTask();
            task.execute();
        } else {
            // A failed download shows a connection error and closes the dialog.
            Toast.makeText(getContext(), R.string.connection_fail, Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
            // Cleared so the subscription is not disposed twice.
            subscription = null;
        }
    }


    /**
     * Class for writing attachment from cache to local external storage.
     */
    private class SaveFileTask extends AsyncTask<Void, Void, Void> {

        /**
         * Stays null when loading or writing fails, and onSaveComplete uses that to close the
         * dialog without a toast.
         */
        private String savedPath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // change title
            titleView.setText(R.string.save_attachment_dialog_saving);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onSaveComplete(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return writeAttachment(voids);
        }

        /** @return a file to save attachment to local storage. */
        private File resolveTargetFile() {
            // default save to external storage
            String saveFolder = (TextUtils.isEmpty(SaveAttachmentDialogFragment.this.saveFolder) ?
                            getContext().getPackageName() : SaveAttachmentDialogFragment.this.saveFolder);
            File dir = new File(Environment.getExternalStorageDirectory(), saveFolder);
            // mkdirs also returns false when the folder already exists, so the result is only
            // logged.
            boolean result = dir.mkdirs();
            CommonLogger.logDebug("directory created: " + result);
            String filename;
            if (useNameAsFileName) {
                // e.g. myFile.3gp
                filename = attachmentName + "." + org.apache.commons.io.FilenameUtils.getExtension(attachmentId);
            } else if (attachType == 2
                    && attachmentName.indexOf('.') != -1) {
                // e.g. myFile.doc, save as myFile.pdf
                String fileName = attachmentName.substring(0, attachmentName.indexOf('.'));
                filename = fileName + ".pdf";
            } else {
                // default save as attachment id
                filename = attachmentId;
            }
            File target = new File(dir, filename);
            // A name containing "../" resolves outside the folder and is refused; the exception is
            // caught in writeAttachment, so nothing is saved.
            if (!isInsideFolder(dir, target)) {
                throw new IllegalArgumentException("Invalid attachment file name: " + filename);
            }
            return target;
        }

        private boolean isInsideFolder(File dir, File file) {
            try {
                // The trailing separator stops a sibling folder from matching: for base
                // "/storage/app/", the path "/storage/app2/x" does not pass.
                String base = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                CommonLogger.logException(e);
                return false;
            }
        }

        private byte[] loadAttachmentBytes() {
            switch (attachType) {
                case 1:
                    return FileMediaUtils.loadSecureImage(SaveAttachmentDialogFragment.this.attachmentId);
                case 3:
                    return FileMediaUtils.loadSecureVideo(SaveAttachmentDialogFragment.this.attachmentId);
                default:
                    // Type 1 is loaded as an image and type 3 as a video; every other type,
                    // including 2, goes through the general-file loader.
                    return FileMediaUtils.loadSecureGeneralFile(SaveAttachmentDialogFragment.this.attachmentId);
            }
        }

        protected Void writeAttachment(Void... params) {
            CommonLogger.logInfo("Perform saving attachment file to local external storage");
            try {
                // The bytes are loaded before the target path is resolved. A failure in either
                // step skips the write and leaves savedPath null.
                byte[] bytes = loadAttachmentBytes();
                File target = resolveTargetFile();
                org.apache.commons.io.FileUtils.writeByteArrayToFile(target, bytes);
                savedPath = target.getPath();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        /** Show the saved path, scan media files and dismiss the dialog. */
        protected void onSaveComplete(Void aVoid) {
            // Called from onPostExecute, so the base post-execute runs here.
            super.onPostExecute(aVoid);
            if (savedPath == null) {
                dismissAllowingStateLoss();
                return;
            }
            Toast.makeText(SaveAttachmentDialogFragment.this.getContext(), getString(R.string.save_attachment_dialog_saved_to, savedPath), Toast.LENGTH_LONG).show();
            // Only image (1) and video (3) files are passed to the media scanner.
            if(attachType == 1
                    || attachType == 3){
                // scan image and video files into the MediaStore
                String[] array = new String[]{savedPath};
                MediaStoreHelper.scanFiles(getContext(), array, null);
            }
            dismissAllowingStateLoss();
        }
    }
}
