/*
 * Sends a store report with photos. onAddedWork writes a scaled copy of each image under a
 * generated name. runWork uploads each copy, submits the store id, the detail text and the JSON of
 * the upload ids, then deletes the copies and dispatches VisibilityFlag(true). mFileNames lines up
 * with mImagePaths by index and links the add, upload and delete steps. Only session errors
 * trigger a retry. A retry uploads every image again from the first one, because upload ids are
 * not kept between runs.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.VisibilityFlag;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;

import retrofit.client.Response;

/**
 * Job to send a store report
 */
public class SubmitStoreReportJob extends BaseJob {

    private String[] mImagePaths;
    /**
     * Generated local names, one per entry of mImagePaths at the same index.
     */
    private String[] mFileNames;
    private String mStoreId;
    private String mDetail;

    public SubmitStoreReportJob(String[] imagePaths, String
            storeId, String detail) {
        // A group of its own, so this job does not queue behind jobs in other groups.
        super(new Params(1000).groupBy("SubmitStoreReportJob"));

        mImagePaths = imagePaths;
        mStoreId = storeId;
        mDetail = detail;

        int length = mImagePaths.length;
        mFileNames = new String[length];
        for (int i = 0; i < length; i++) {
            String imagePath = mImagePaths[i];
            // unique local name from current time and path hash
            mFileNames[i] = System.currentTimeMillis() + "_" + imagePath.hashCode() + ".jpg";
        }
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("SubmitStoreReportJob onAdded");

        for (int i = 0; i < mImagePaths.length; i++) {
            // These copies are what runWork uploads; uploadFile fails without retry if one is
            // missing.
            FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mImagePaths[i], mFileNames[i], false);
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VisibilityFlag(false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // On a session-error retry the local copies are still present, because deletion happens
        // only after a successful submit.
        if (handleSessionError(throwable)) {
            return true;
        }
        return false;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubmitStoreReportJob onRun");
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        // An empty token stops the job before any upload starts.
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        // upload image files
        String mimeType = Attachment.CONTENT_TYPE.JPEG.mimeType;
        // Ids are kept in image order, so index i of the report matches mImagePaths[i].
        String[] attachmentIds = new String[mImagePaths.length];
        for (int i = 0; i < mImagePaths.length; i++) {
            String attachRelPath = FileMediaUtils.getSendAttachPath(mFileNames[i]);

            // Throws if the local copy is missing or the request throws; an empty id is turned
            // into an IOException below.
            String attachmentId = uploadFile(attachRelPath, mimeType);
            attachmentIds[i] = attachmentId;
            CommonLogger.logDebug("uploaded image file, id: " + attachmentId);
            File attachFile = new File(attachRelPath);
            if (TextUtils.isEmpty(attachmentId)) {
                throw new IOException("Upload image to server failed");
            }
        }

        // Local copies are deleted only after submitReport returns without throwing.
        submitReport(attachmentIds);

        // delete local files
        for (int i = 0; i < mImagePaths.length; i++) {
            new File(FileMediaUtils.getSendAttachPath(mFileNames[i])).delete();
        }

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VisibilityFlag(true));
    }

    /**
     * The reply of submitReport is not inspected, so failure surfaces here only if the API call
     * itself throws.
     */
    private void submitReport(String[] attachmentIds) throws IOException {
        CommonLogger.logInfo("upload report");

        String attachmentJson = JsonMapperUtils.toJson(attachmentIds);
        SoltenorApp.getInstance().getSoltenorApi().submitReport(SessionManager.getInstance().getActiveSessionToken(), mStoreId,
                mDetail, attachmentJson, ApiHelper.getAppInstallId());
    }

    /**
     * Rejects a missing file with UnrecoverableJobException before any network call. Otherwise it
     * uploads with the given MIME type and returns the response body as the id.
     */
    private String uploadFile(String fileRelPath, String mimeType) throws IOException, UnrecoverableJobException {
        CommonLogger.logDebug("upload file: " + fileRelPath);
        File attachFile = new File(fileRelPath);
        if (!attachFile.exists()) {
            throw new UnrecoverableJobException("file not exist for upload: " + fileRelPath);
        }

        String uploadedId = "";
        ProgressTypedFile progressFile = new ProgressTypedFile(mimeType, attachFile, new ProgressTypedFile.TransferListener() {
            @Override
            public boolean transferred(long delta) {
                return false;
            }
        });
        Response response = SoltenorApp.getInstance().getSoltenorApi().uploadFile(progressFile,
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
        uploadedId = ApiHelper.readBody(response);
        return uploadedId;
    }
}
