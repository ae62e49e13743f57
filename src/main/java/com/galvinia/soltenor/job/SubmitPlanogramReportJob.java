/*
 * Sends a planogram report with its photos to the server. When the job is added, onAddedWork
 * writes a scaled copy of each image into the send-attachment area under a generated name. For
 * annotated images it also writes the PNG annotation layer and the combined image. runWork then
 * uploads those copies, collects the returned ids, submits them with the metadata JSON, and only
 * after that deletes the copies and dispatches VisibilityFlag(true). The four fields are parallel
 * per image: index i of mHasAnnotations and mFileNames describes mImagePaths[i]. runWork depends
 * on the files onAddedWork wrote, since uploadFile refuses a missing file.
 */
package com.galvinia.soltenor.job;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.PlanogramAttachment;
import com.galvinia.soltenor.event.VisibilityFlag;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Job to send a planogram report
 */
public class SubmitPlanogramReportJob extends BaseJob {

    /**
     * Source paths as given by the caller; each array built in the constructor has the same
     * length.
     */
    private String[] mImagePaths;
    /**
     * True for entries whose path ends in "_annotation_combined.jpg"; such entries carry three
     * local files instead of one.
     */
    private boolean[] mHasAnnotations;
    /**
     * Generated local names shared by onAddedWork, runWork and the deletion step, so all three
     * work on the same files.
     */
    private String[] mFileNames;
    /**
     * Passed unchanged to submitPlanogramReport.
     */
    private String mMetaDataJson;

    public SubmitPlanogramReportJob(String[] imagePaths, String metaDataJson) {
        // Grouping by "FILE_UPLOAD" makes the job queue run this job one at a time with other jobs
        // in that group.
        super(new Params(1000).groupBy("FILE_UPLOAD"));

        mImagePaths = imagePaths;
        mMetaDataJson = metaDataJson;

        mHasAnnotations = new boolean[mImagePaths.length];
        mFileNames = new String[mImagePaths.length];
        for (int i = 0; i < mImagePaths.length; i++) {
            String imagePath = mImagePaths[i];
            // For example, "/x/shelf_annotation_combined.jpg" gives true and "/x/shelf.jpg" gives
            // false.
            mHasAnnotations[i] = imagePath.endsWith("_annotation_combined.jpg");

            // The name has the form "<current millis>_<hash of the source path>.jpg", so the same
            // path queued at different times gets different names.
            mFileNames[i] = System.currentTimeMillis() + "_" + imagePath.hashCode() + ".jpg";
        }
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("SubmitPlanogramReportJob onAdded");
        SoltenorApp app = SoltenorApp.getInstance();
        for (int i = 0; i < mImagePaths.length; i++) {
            if (mHasAnnotations[i]) {
                // Stripping the suffix gives the base path: "/x/shelf_annotation_combined.jpg"
                // becomes "/x/shelf". That base is stored under the generated name.
                // "/x/shelf_annotation.png" is stored as name + "_annotation.png" in PNG, and the
                // combined image as name + "_annotation_combined.jpg".
                String baseImagePath = mImagePaths[i].replace("_annotation_combined.jpg", "");
                FileMediaUtils.storeScaledImage(app, baseImagePath, mFileNames[i], false);
                FileMediaUtils.storeScaledImage(app, baseImagePath + "_annotation.png", mFileNames[i] + "_annotation.png", false, Bitmap.CompressFormat.PNG);
                FileMediaUtils.storeScaledImage(app, baseImagePath + "_annotation_combined.jpg", mFileNames[i] + "_annotation_combined.jpg", false);
            } else {
                FileMediaUtils.storeScaledImage(app, mImagePaths[i], mFileNames[i], false);
            }
        }
    }

    @Override
    protected void onCancelWork() {
        // Tells listeners the report did not go through.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VisibilityFlag(false));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubmitPlanogramReportJob onRun");
        // An empty token stops the job before any upload starts.
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        // upload image files
        String mimeType = Attachment.CONTENT_TYPE.JPEG.mimeType;
        // pics gets the image upload id for every index. attachments gets the annotation id only
        // for annotated indexes and stays null for the others.
        String[] attachments = new String[mImagePaths.length];
        String[] pics = new String[mImagePaths.length];
        for (int i = 0; i < mImagePaths.length; i++) {
            boolean hasAnnotation = mHasAnnotations[i];
            String fileName = mFileNames[i];
            // For an annotated entry the combined image is uploaded as
            // "<name>.jpg_annotation_combined.jpg" and the PNG layer as the attachment. The base
            // copy is only deleted later.
            if (mHasAnnotations[i]) {
                fileName += "_annotation_combined.jpg";
            }
            String attachRelPath = FileMediaUtils.getSendAttachPath(fileName);

            // The first failed upload throws, so later images are not uploaded and submitReport is
            // not reached.
            String attachmentId = uploadFile(attachRelPath, mimeType);
            pics[i] = attachmentId;
            CommonLogger.logDebug("uploaded image file, id: " + attachmentId);
            File attachFile = new File(attachRelPath);
            if (TextUtils.isEmpty(attachmentId)) {
                throw new IOException("Upload image to server failed");
            }
            if (hasAnnotation) {
                // The annotation layer is uploaded as image/png, and its id is paired with the
                // combined image's id at the same index.
                String annotationId = uploadFile(FileMediaUtils.getSendAttachPath(mFileNames[i] + "_annotation.png"), "image/png");
                CommonLogger.logDebug("uploaded annotation file, id: " + annotationId);
                if (TextUtils.isEmpty(annotationId)) {
                    throw new IOException("Upload annotation to server failed");
                }
                attachments[i] = annotationId;
            }

        }

        // Throws on failure, which skips the deletion below so the local copies stay on disk.
        submitReport(pics, attachments);

        // delete local files
        for (int i = 0; i < mImagePaths.length; i++) {
            // Removes all three files written for an annotated entry. The return values of delete
            // are ignored.
            if (mHasAnnotations[i]) {
                new File(FileMediaUtils.getSendAttachPath(mFileNames[i])).delete();
                new File(FileMediaUtils.getSendAttachPath(mFileNames[i] + "_annotation_combined.jpg")).delete();
                new File(FileMediaUtils.getSendAttachPath(mFileNames[i] + "_annotation.png")).delete();
            } else {
                new File(FileMediaUtils.getSendAttachPath(mFileNames[i])).delete();
            }
        }

        // Dispatched only after upload, submit and cleanup all finish without throwing.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VisibilityFlag(true));
    }

    /**
     * Pairs pics[i] and attachments[i] into one PlanogramAttachment per image, serializes the
     * array to JSON and posts it with the metadata. A RetrofitError is only logged and leaves
     * response null. That case, a status other than 200, or an empty body all leave reportId empty
     * and end in an IOException. A 201 reply, for example, counts as a failure.
     */
    private void submitReport(String[] pics, String[] attachments) throws IOException {
        CommonLogger.logInfo("upload report");

        Response response = null;
        try {
            PlanogramAttachment[] attachmentsObj = new PlanogramAttachment[mImagePaths.length];
            for (int i = 0; i < mImagePaths.length; i++) {
                PlanogramAttachment pa = new PlanogramAttachment();
                pa.pic = pics[i];
                pa.attachment = attachments[i];
                attachmentsObj[i] = pa;
            }
            String attachmentsJson = JsonMapperUtils.createMapper().writeValueAsString(attachmentsObj);
            CommonLogger.logDebug("attachmentJson: " + attachmentsJson);
            response = SoltenorApp.getInstance().getSoltenorApi().submitPlanogramReport(SessionManager.getInstance().getActiveSessionToken(), mMetaDataJson,
                    attachmentsJson, ApiHelper.getAppInstallId());
        } catch (RetrofitError e) {
            CommonLogger.logException(e);
        }

        String reportId = "";
        if (response != null && response.getStatus() == 200) {
            reportId = ApiHelper.readBody(response);
        }
        CommonLogger.logDebug("report uploaded, id: " + reportId);

        if (TextUtils.isEmpty(reportId)) {
            throw new IOException("report id is null, submit report failed");
        }
    }

    /**
     * Rejects a missing file with UnrecoverableJobException before any network call. Otherwise it
     * uploads the file with the given MIME type and returns the response body as the attachment
     * id.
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

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
