/*
 * Handles content shared into the app. launch stores the activity and callback, then runs checks
 * in order: logged in, "CONTACTS" module enabled, share type allowed by the chatroom hook, and
 * size and video duration within configured limits. If all pass, a background task copies the
 * content into the attachment store and points this action's URI at the local copy; afterwards the
 * callback fires and the app returns to splash. A failed check shows an error dialog whose button
 * fires the callback, then calls reset and returns to splash straight away.
 */
package com.galvinia.soltenor.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.IntegrationAction;

import java.io.File;
import java.util.HashSet;

import org.apache.commons.io.FileUtils;

public class ShareHandler extends IntegrationAction {

    /**
     * Both fields are set by launch and read by the checks, the dialogs and the task, so launch
     * must run before any of them.
     */
    private OnCompleteListener callback;
    private Activity activity;

    @Override
    public void launch(Activity activity, OnCompleteListener callback) {
        this.activity = activity;
        this.callback = callback;

        // On failure, reset and setSharingFlag run immediately while the error dialog may still be
        // showing. The callback runs later, from the dialog button.
        if (checkPreconditions()) {
            new ShareFileTask().execute();
        } else {
            reset();
            setSharingFlag();
        }
    }

    protected boolean checkPreconditions() {
        // Short-circuit evaluation means only the first failing check shows its dialog, so the
        // user sees one error at a time.
        return checkAccountRegistered()
                && checkChatEnabled()
                && checkShareType()
                && checkFileSizeLimit();
    }

    private boolean checkFileSizeLimit() {
        // Text shares have no file, so the size and duration limits are skipped.
        if (getSlot() == TEXT_ID) {
            return true;
        }

        String uri = getUri().toString();

        long shareBytes = FileMediaUtils.getContentFileSize(SoltenorApp.getInstance(), uri);

        long limitBytes;
        if (getSlot() == VIDEO_ID) {
            limitBytes = SharedManagerProvider.getSharedManager().getVideoFileSizeLimit();
        } else {
            limitBytes = SharedManagerProvider.getSharedManager().getFileSizeLimit();
        }
        CommonLogger.logDebug("file sharing, size: " + shareBytes + ", file limit: " + limitBytes);
        // Both values are in bytes. The message shows the limit in readable units, so 10485760 is
        // shown as "10 MB".
        if (shareBytes > limitBytes) {
            showErrorDialog(activity.getString(R.string.media_picker_file_size_exceed, FileUtils.byteCountToDisplaySize(limitBytes)));
            return false;
        }
        if (getSlot() == VIDEO_ID) {
            long duration = FileMediaUtils.getMediaDuration(SoltenorApp.getInstance(), uri);
            long durationConfig = SharedManagerProvider.getSharedManager().getMaxVideoDuration();
            CommonLogger.logDebug("file sharing, video duration: " + duration + ", duration limit: " + durationConfig);
            if (duration > durationConfig) {
                // The limit is shown in whole minutes by dividing by MINUTE_IN_MILLIS, so a limit
                // of 300000 is shown as 5.
                showErrorDialog(activity.getString(R.string.media_picker_video_duration_exceed, durationConfig / DateUtils.MINUTE_IN_MILLIS));
                return false;
            }
        }
        return true;
    }

    private void showErrorDialog(String message) {
        new DialogHelper(activity).showMessageDialog(message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The callback fires only when the user presses the dialog button.
                callback.onComplete();
            }
        });
    }

    private boolean checkShareType() {
        ChatroomHook chatroomHook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        // Button IDs map to slots: 1 allows images, 3 allows videos, and 5 allows every document
        // slot. Text is always allowed, and any other slot is refused.
        HashSet<Integer> allowButtons = chatroomHook.getAllowedButtonIds();
        boolean allowed = true;
        switch (getSlot()) {
            case TEXT_ID:
                break;
            case IMAGE_ID:
                allowed = allowButtons.contains(1);
                break;
            case VIDEO_ID:
                allowed = allowButtons.contains(3);
                break;
            case PDF_ID:
            case DOC_ID:
            case DOCX_ID:
            case XLS_ID:
            case XLSX_ID:
            case PPT_ID:
            case PPTX_ID:
                allowed = allowButtons.contains(5);
                break;
            default:
                allowed = false;
                break;
        }
        if (!allowed) {
            showErrorDialog(activity.getString(R.string.share_handle_share_type_na));
        }
        return allowed;
    }

    private boolean checkAccountRegistered() {
        boolean loggedOut = SessionManager.getInstance().isLoggedOut();
        if (loggedOut) {
            showErrorDialog(activity.getString(R.string.share_handle_account_not_reg));
        }
        return !loggedOut;
    }

    private boolean checkChatEnabled() {
        boolean chatEnabled = SharedManagerProvider.getSharedManager().getEnabledModules().contains("CONTACTS");
        if (!chatEnabled) {
            showErrorDialog(activity.getString(R.string.share_handle_chat_na));
        }
        return chatEnabled;
    }

    protected void setSharingFlag() {
        // Called after both a finished share and a failed check.
        SoltenorApp.getInstance().returnToSplash(true);
    }

    private class ShareFileTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created with activity when the task is constructed, so launch assigns activity before
         * execute.
         */
        private DialogHelper progressDialog = new DialogHelper(activity);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            this.progressDialog.showLoading();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Copy errors are logged inside copyAndOpenFile, so onPostExecute still runs and the
            // callback fires even when the URI was not replaced.
            copyAndOpenFile();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressDialog.dismissCurrentDialog();

            // Clears the login state after a share when the configuration requests it, unless the
            // app's debug flag is set.
            if (SharedManagerProvider.getSharedManager().isLoginResetAfterShare() && !SoltenorApp.getInstance().isDebugFlagSet()) {
                SessionManager.getInstance().setLoginState(false);
            }

            callback.onComplete();
            setSharingFlag();
        }

        private void copyAndOpenFile() {
            try {
                String targetFileName = buildTargetFileName();
                FileMediaUtils.copyUriToAttachStore(SoltenorApp.getInstance(), targetFileName, getUri().toString());
                String sendAttachPath = FileMediaUtils.getSendAttachPath(targetFileName);
                // Replaces this action's URI with a file URI for the copied attachment, so later
                // use reads the local copy rather than the original content URI.
                withUri(Uri.parse("file://" + sendAttachPath));
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        private String buildTargetFileName() {
            // The default name is "<millis>/<hash of URI string>". Images and videos always keep
            // this default.
            String targetFileName = System.currentTimeMillis() + File.separator + getUri().toString().hashCode();
            if (getSlot() != IMAGE_ID && getSlot() != VIDEO_ID) {
                String displayName = FileMediaUtils.getContentDisplayName(SoltenorApp.getInstance(), getUri().toString());
                if (!TextUtils.isEmpty(displayName)) {
                    // Keeps only the last path component of the provider's display name, and "."
                    // or ".." fall back to the default name.
                    displayName = new File(displayName).getName();
                }
                if (!TextUtils.isEmpty(displayName) && !".".equals(displayName) && !"..".equals(displayName)) {
                    targetFileName = displayName;
                }
            }
            // Appends the slot's extension unless the name already ends with it: "report" becomes
            // "report.pdf" and "report.pdf" is unchanged. The check is case-sensitive, so "A.PDF"
            // becomes "A.PDF.pdf".
            switch (getSlot()) {
                case PDF_ID:
                    targetFileName = targetFileName.endsWith(".pdf") ? targetFileName : targetFileName + ".pdf";
                    break;
                case DOC_ID:
                    targetFileName = targetFileName.endsWith(".doc") ? targetFileName : targetFileName + ".doc";
                    break;
                case DOCX_ID:
                    targetFileName = targetFileName.endsWith(".docx") ? targetFileName : targetFileName + ".docx";
                    break;
                case XLS_ID:
                    targetFileName = targetFileName.endsWith(".xls") ? targetFileName : targetFileName + ".xls";
                    break;
                case XLSX_ID:
                    targetFileName = targetFileName.endsWith(".xlsx") ? targetFileName : targetFileName + ".xlsx";
                    break;
                case PPT_ID:
                    targetFileName = targetFileName.endsWith(".ppt") ? targetFileName : targetFileName + ".ppt";
                    break;
                case PPTX_ID:
                    targetFileName = targetFileName.endsWith(".pptx") ? targetFileName : targetFileName + ".pptx";
                    break;
                default:
                    // no-op
                    break;
            }
            return targetFileName;
        }
    }
}
