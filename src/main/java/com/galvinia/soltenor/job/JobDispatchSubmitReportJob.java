/*
 * Submits a filled-in dispatch report. Image and PDF attachments are uploaded first, then each
 * custom field's value is replaced with a JSON list of the uploaded attachment ids for its
 * field_id, and all fields are serialized and sent. The report goes out either as a new report for
 * a type and store or as a start, finish or follow-up of an assigned job. The upload helpers fill
 * mUploadedImageIds, mUploadedDocIds and mImagePathsForCleanUp, and runWork reads them in a fixed
 * order: images, then documents, then send, then delete local files and post NameToggle true.
 * Cancellation posts NameToggle false.
 */
package com.galvinia.soltenor.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

public class JobDispatchSubmitReportJob extends BaseJob {

    private static final long serialVersionUID = -996934623215529675L;

    private String mTypeId;
    private String mStoreId;
    private List<JobDispatchListCustomField> mFields;
    private Map<String, List<JobDispatchImageItem>> mImageItems;
    private Map<String, List<JobDispatchDocAttachmentValue>> mDocPaths;
    /**
     * Resolved paths of the watermarked copies made for upload, deleted after the report is sent.
     */
    private List<String> mImagePathsForCleanUp = new ArrayList<>();
    /**
     * Field id to image attachment entries whose ids come from the server, or are kept as given
     * when already remote.
     */
    private Map<String, List<JobDispatchImageAttachmentValue>> mUploadedImageIds = new HashMap<String, List<JobDispatchImageAttachmentValue>>();
    /**
     * Field id to document entries, with local paths replaced by uploaded ids.
     */
    private Map<String, List<JobDispatchDocAttachmentValue>> mUploadedDocIds = new HashMap<String, List<JobDispatchDocAttachmentValue>>();
    /**
     * Needed by saveWatermarkedImage to write the scaled copy.
     */
    private Context mContext;
    private String mJobId;
    private int mJobReplyType;

    /**
     * Used for a new report: mJobId stays null, so runWork calls submitJobDispatchReport with the
     * type and store ids.
     */
    public JobDispatchSubmitReportJob(Context context, String typeId, String storeId, List<JobDispatchListCustomField> fields,
                                      Map<String, List<JobDispatchImageItem>> imageItems, Map<String, List<JobDispatchDocAttachmentValue>> docPaths) {
        super(new Params(1000).groupBy("JobDispatchSubmitReportJob"));
        mContext = context;
        mTypeId = typeId;
        mStoreId = storeId;
        mFields = fields;
        mImageItems = imageItems;
        mDocPaths = docPaths;
    }

    /**
     * Used for an assigned job: a non-empty jobId makes runWork pick the finish, follow-up or
     * start call by jobReplyType.
     */
    public JobDispatchSubmitReportJob(Context context, String jobId, int jobReplyType, List<JobDispatchListCustomField> fields,
                                      Map<String, List<JobDispatchImageItem>> imageItems, Map<String, List<JobDispatchDocAttachmentValue>> docPaths) {
        super(new Params(1000).groupBy("JobDispatchSubmitReportJob"));
        mContext = context;
        mJobId = jobId;
        mFields = fields;
        mImageItems = imageItems;
        mJobReplyType = jobReplyType;
        mDocPaths = docPaths;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("JobDispatchSubmitReportJob onRun");
        String active = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(active)) {
            throw new AccessTokenNotFoundException();
        }
        ObjectMapper mapper = JsonMapperUtils.createMapper();
        // Images are uploaded before any field value is overwritten, because the overwrite reads
        // the ids that this upload stores.
        postStartEvent();
        //override each JobDispatchListCustomField.value with uploaded image ids and json serialize
        if (mUploadedImageIds != null && !mUploadedImageIds.isEmpty()){
            for (JobDispatchListCustomField compositeInspectionListCustomField  : mFields){
                List<JobDispatchImageAttachmentValue> images = mUploadedImageIds.get(compositeInspectionListCustomField.field_id);
                if (images != null && !images.isEmpty()){
                    // The field value becomes the JSON array of attachment entries, each with an
                    // id and a caption.
                    compositeInspectionListCustomField.value = JsonMapperUtils.toJson(images, mapper);
                }
            }
        }
        // Documents are uploaded after the image ids are applied, so a field id present in both
        // maps ends up holding the document list.
        hasPendingCounter();

        //override each JobDispatchListCustomField.value with uploaded doc ids and json serialize
        if (mUploadedDocIds != null && !mUploadedDocIds.isEmpty()){
            for (JobDispatchListCustomField compositeInspectionListCustomField  : mFields){
                List<JobDispatchDocAttachmentValue> docs = mUploadedDocIds.get(compositeInspectionListCustomField.field_id);
                if (docs != null && !docs.isEmpty()){
                    compositeInspectionListCustomField.value = JsonMapperUtils.toJson(docs, mapper);
                }
            }
        }
        String serialized = JsonMapperUtils.toJson(mFields, mapper);
        final String deviceId = ApiHelper.getAppInstallId();
        // An empty or null job id means a new report.
        if (TextUtils.isEmpty(mJobId)) {
            SoltenorApp.getInstance().getSoltenorApi().submitJobDispatchReport(active, mTypeId, mStoreId, serialized, deviceId);
        } else {
            // Types 3, 4 and 2 map to finish, follow up and start; any other type with a job id
            // sends nothing, but cleanup and the success event below still run.
            if (mJobReplyType == 3) {
                SoltenorApp.getInstance().getSoltenorApi().finishAssignedJob(active, mJobId, serialized, deviceId);
            } else if (mJobReplyType == 4) {
                SoltenorApp.getInstance().getSoltenorApi().followUpAssignedJob(active, mJobId, serialized, deviceId);
            } else if (mJobReplyType == 2) {
                SoltenorApp.getInstance().getSoltenorApi().startAssignedJob(active, mJobId, serialized, deviceId);
            }
        }

        // Local files are deleted only after the send call returns, so a throw before this point
        // leaves them in place.
        backOffSleep();

        SoltenorApp.getInstance().getEventBus().post(new NameToggle("JobDispatchSubmitReportJob", true));
    }

    /**
     * Deletes the upload copies and then the original images whose URI has the file: scheme. Each
     * delete is wrapped on its own, so one failure is logged and the remaining files are still
     * processed. Returns early when there are no image items, and in that case no copies were
     * made.
     */
    private void backOffSleep() {
        if (mImageItems == null) return;
        //first clean up local temporary
        for (String imgPath : mImagePathsForCleanUp) {
            try {
                final File file = new File(imgPath);
                boolean deleted = file.delete();
                CommonLogger.logInfo("image path: " + imgPath + ", deleted? " + deleted);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        //clear the real local images after the uploading is completed
        for (Map.Entry<String, List<JobDispatchImageItem>> imgItems : mImageItems.entrySet()){
            List<JobDispatchImageItem> items = imgItems.getValue();
            for (JobDispatchImageItem imgItem : items){
                String imgPath = imgItem.imageUri;
                try {
                    if (imgPath.startsWith("file:")){
                        final File file = new File(imgPath.replace("file://",""));
                        boolean deleted = file.delete();
                        CommonLogger.logInfo("image id: " + imgPath + ", deleted? " + deleted);
                    }
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    /**
     * Builds mUploadedDocIds from mDocPaths. An attachment_id that starts with "/" is treated as a
     * local file, and its upload result replaces it. Any other id is kept as an id that is already
     * on the server. Each list is rebuilt with new objects holding the id and the name.
     */
    private void hasPendingCounter() throws IOException, UnrecoverableJobException {
        if (mDocPaths == null) return;
        for (Map.Entry<String, List<JobDispatchDocAttachmentValue>> pair : mDocPaths.entrySet()){
            String key = pair.getKey();
            List<JobDispatchDocAttachmentValue> list = pair.getValue();
            List<JobDispatchDocAttachmentValue> uploadedDocIdList = new ArrayList<JobDispatchDocAttachmentValue>();
            for (JobDispatchDocAttachmentValue value : list){
                // For example, "/storage/r.pdf" is uploaded and replaced by the returned key,
                // while "abc12" is copied unchanged.
                String countKey = value.attachment_id.startsWith("/") ? uploadDocFile(new File(value.attachment_id)) : value.attachment_id;
                JobDispatchDocAttachmentValue valueNew = new JobDispatchDocAttachmentValue();
                valueNew.attachment_id = countKey;
                valueNew.name = value.name;
                uploadedDocIdList.add(valueNew);
            }
            mUploadedDocIds.put(key, uploadedDocIdList);
        }
    }

    /**
     * A missing file throws UnrecoverableJobException before any request. Otherwise the file is
     * sent as PDF with the active token and install id, and the response body text is returned as
     * the attachment key.
     */
    private String uploadDocFile(File filePath) throws IOException, UnrecoverableJobException {
        if (!filePath.exists()) throw new UnrecoverableJobException("file not exist for upload: " + filePath);

        final ProgressTypedFile typedFile = new ProgressTypedFile(Attachment.CONTENT_TYPE.PDF.mimeType, filePath, (progressPercent) -> {
            return shouldSkipDocProgress(progressPercent);
        });
        Response response = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
        final String theUploadedKey = ApiHelper.readBody(response);
        return theUploadedKey;
    }

    /**
     * Builds mUploadedImageIds from mImageItems and keeps each item's caption. A URI with a known
     * scheme is stripped of its file scheme, written out as a watermarked copy and uploaded. Any
     * other value is used as the attachment id as it is.
     */
    private void postStartEvent() throws IOException, UnrecoverableJobException {
        if (mImageItems == null) return;
        for (Map.Entry<String, List<JobDispatchImageItem>> pair : mImageItems.entrySet()){
            String key = pair.getKey();
            List<JobDispatchImageItem> values = pair.getValue();
            List<JobDispatchImageAttachmentValue> imageValues = new ArrayList<JobDispatchImageAttachmentValue>();
            for (JobDispatchImageItem value : values){
                String imagePath = value.imageUri;
                JobDispatchImageAttachmentValue imageJson = new JobDispatchImageAttachmentValue();
                imageJson.caption = value.caption;
                String theUploadedKey;
                if (MediaUtils.hasKnownScheme(imagePath)) {
                    imagePath = FileMediaUtils.stripFileScheme(imagePath);
                    //embed the watermark time into a local copy of the image before uploading it
                    imagePath = saveWatermarkedImage(imagePath, value.watermarkDisplayTime);
                    theUploadedKey = pendingCountKeyFor(imagePath);
                }
                else {
                    //otherwise simply use the value as it is
                    theUploadedKey = imagePath;
                }
                imageJson.attachment_id = theUploadedKey;
                imageValues.add(imageJson);
            }
            mUploadedImageIds.put(key, imageValues);
        }
    }

    /**
     * The generated name joins the current millis, "_", the path hash code and ".jpg", for example
     * "1000_42.jpg". Only this relative name is returned, and pendingCountKeyFor resolves it to a
     * full path. The name is returned whether or not storing worked; the existence check there
     * catches a missing copy.
     */
    private String saveWatermarkedImage(String rawImagePath, long watermarkTime) {
        //generate file name to store rawImageFile
        String file_name = System.currentTimeMillis() + "_" + rawImagePath.hashCode() + ".jpg";
        FileMediaUtils.storeScaledImage(mContext, rawImagePath, file_name, false, Bitmap.CompressFormat.JPEG, watermarkTime);
        //return the relative file_name only
        return file_name;
    }

    /**
     * Resolves the relative name through getSendAttachPath and fails with
     * UnrecoverableJobException if the file is absent. The path is queued for cleanup before the
     * upload, so a copy that was written is listed even if the upload throws. The response body is
     * returned as the attachment key.
     */
    private String pendingCountKeyFor(String imagePath) throws IOException, UnrecoverableJobException {
        CommonLogger.logDebug("upload image: " + imagePath);
        imagePath = FileMediaUtils.getSendAttachPath(imagePath);
        final File imageFile = new File(imagePath);
        if (!imageFile.exists()) throw new UnrecoverableJobException("file not exist for upload: " + imagePath);
        mImagePathsForCleanUp.add(imagePath);
        final ProgressTypedFile typedFile = new ProgressTypedFile(Attachment.CONTENT_TYPE.JPEG.mimeType, imageFile, (progressPercent) -> {
            return shouldSkipImageProgress(progressPercent);
        });
        Response response = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
        final String theUploadedKey = ApiHelper.readBody(response);
        return theUploadedKey;
    }

    /**
     * The upload progress callback returns false for every value.
     */
    private static boolean shouldSkipImageProgress(final long progressPercent) {
        return false;
    }

    @Override
    protected void onCancelWork() {
        // Lets listeners of the job name tell a cancelled submit from a finished one.
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("JobDispatchSubmitReportJob", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only session errors cause a re-run; any other failure ends the job.
        if (handleSessionError(throwable)) {
            return true;
        }
        return false;
    }

    /**
     * The document progress callback returns false for every value.
     */
    private static boolean shouldSkipDocProgress(final long progressPercent) {
        return false;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

}
