/*
 * Submits a workflow form to the server as a background job, first uploading any local files the
 * form points to. runWork turns each submitted field into a value string through
 * convertFieldValue. That method routes local paths to the resolver methods, which copy or
 * compress the file, record temp and source paths in the four cleanup sets, and upload through
 * uploadFile to get an attachment id. After setWorkflowForm returns, the four cleanup methods
 * delete those files and a NameToggle event reports success. onCancelWork deletes only the temp
 * copies and reports failure.
 */
package com.galvinia.soltenor.job;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.WorkflowAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowCustomField;
import com.galvinia.soltenor.api.model.WorkflowDocAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowImageAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowSignatureValue;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.client.Response;

public class WorkflowSubmitFormJob extends BaseJob {

    private String mFormId;
    private String mTeamId;
    private String mTypeId;
    private List<WorkflowFormSubmitValue> mSubmitValues;
    private String mActiveStageId;
    /**
     * Always replaced by the constructor argument, so this empty default holds only until the
     * constructor body runs.
     */
    private List<String> mPicUserIds = Collections.emptyList();
    private List<String> mPicUsergroupIds = Collections.emptyList();

    // files to clean up
    private Set<String> mTempAttachImagePathsForCleanUp = new HashSet<String>();
    /**
     * Temp images hold compressed copies from resolveImageAttachment. Temp videos hold every copy
     * made by copyToTempFile, including PDF copies of content keys. Being sets, they keep each
     * path once even if several fields share a file.
     */
    private Set<String> mTempAttachVideoPathsForCleanUp = new HashSet<String>();
    /**
     * Source sets keep the original keys as given, scheme included, and postStartEvent and
     * postEndEvent filter them again before deleting anything.
     */
    private Set<String> mSourceImagePathsForCleanUp = new HashSet<String>();
    private Set<String> mSourceVideoPathsForCleanUp = new HashSet<String>();

    public WorkflowSubmitFormJob(String formId, String teamId, String typeId, List<WorkflowFormSubmitValue> submitValues, String activeStageId,
                                 List<String> picUserIds, List<String> picUsergroupIds) {
        // Priority 1000. Jobs sharing this group name run one at a time, so two form submissions
        // never upload in parallel.
        super(new Params(1000).groupBy("WorkflowSubmitFormJob"));
        this.mFormId = formId;
        this.mTeamId = teamId;
        this.mTypeId = typeId;
        this.mSubmitValues = submitValues;
        this.mActiveStageId = activeStageId;
        this.mPicUserIds = picUserIds;
        this.mPicUsergroupIds = picUsergroupIds;
    }

    @Override
    protected void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("WorkflowSubmitFormJob onRun");
        // Checked before any upload, so a missing session fails without touching files.
        final String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            throw new AccessTokenNotFoundException();
        }

        ObjectMapper mapper = JsonMapperUtils.createMapper();
        // Uploads happen inside this loop, so a failure partway leaves earlier uploads done but
        // the form unsent, and a rerun starts the loop over.
        List<WorkflowCustomField> customFields = new ArrayList<WorkflowCustomField>(mSubmitValues.size());
        for (WorkflowFormSubmitValue fieldValue: mSubmitValues) {
            WorkflowCustomField customField = new WorkflowCustomField();
            customField.value = convertFieldValue(fieldValue, mapper);
            customField.field_id = fieldValue.getFieldId();
            customFields.add(customField);
        }
        // Produces a JSON list of objects with field_id and value, where value is itself JSON text
        // for attachment fields.
        final String customFieldsJson = JsonMapperUtils.toJson(customFields, mapper);

        final String picUserIds = JsonMapperUtils.toJson(mPicUserIds, mapper);
        final String picUsergroupIds = JsonMapperUtils.toJson(mPicUsergroupIds, mapper);
        // If this call throws, nothing below runs, and shouldReRunOnThrowable and onCancelWork
        // decide what happens next.
        SoltenorApp.getInstance().getSoltenorApi().setWorkflowForm(mFormId, mTeamId, mTypeId, customFieldsJson, mActiveStageId, picUserIds, picUsergroupIds, token, ApiHelper.getAppInstallId());

        // Cleanup runs only after setWorkflowForm returns. If it throws, none of these deletions
        // happen here, and onCancelWork removes only the temp images and videos.
        backOffSleep();
        // Source files are deleted only on this success path, never on cancel, so originals
        // survive an abandoned submission.
        postStartEvent();
        hasPendingCounter();
        postEndEvent();
        // true marks a finished submission for listeners; onCancelWork posts the same name with
        // false.
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("WorkflowSubmitFormJob", true));
    }

    /**
     * Deletes the compressed image copies. Each failure is logged and the loop moves on, so one
     * bad path does not stop the rest.
     */
    private void backOffSleep() {
        for (String temp : mTempAttachImagePathsForCleanUp) {
            // delete temp file cache
            try {
                boolean success = new File(temp).delete();
                CommonLogger.logDebug("Form image deleted: " + temp + ", success? " + success);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    /**
     * Deletes the copies made by copyToTempFile.
     */
    private void hasPendingCounter() {
        for (String temp : mTempAttachVideoPathsForCleanUp) {
            // delete temp file cache
            try {
                boolean success = new File(temp).delete();
                CommonLogger.logDebug("Form video deleted: " + temp + ", success? " + success);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void postStartEvent() {
        for (String temp : mSourceImagePathsForCleanUp) {
            if (!temp.startsWith("file://")) {
                if (!temp.contains("send_capture_store")) {
                    // delete only in store dir
                    continue;
                }
            }
            // delete source cache
            try {
                boolean success = new File(temp.replace("file://", "")).delete();
                CommonLogger.logDebug("Form image deleted: " + temp + ", success? " + success);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void postEndEvent() {
        // Applies the same filter as postStartEvent to the video keys recorded by
        // incrementJobCount.
        for (String temp : mSourceVideoPathsForCleanUp) {
            if (!temp.startsWith("file://")) {
                if (!temp.contains("send_capture_store")) {
                    // delete only in store dir
                    continue;
                }
            }
            // delete source cache
            try {
                boolean success = new File(temp.replace("file://", "")).delete();
                CommonLogger.logDebug("Form video deleted: " + temp + ", success? " + success);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private String convertFieldValue(WorkflowFormSubmitValue fieldValue, ObjectMapper mapper) throws IOException, UnrecoverableJobException {
        // Types 13, 6, 14 and 15 become JSON built from uploaded or existing attachment ids; any
        // other type sends getValue unchanged.
        if (fieldValue.getFieldType() == 13) {
            List<WorkflowDocAttachmentValue> docFormValues = new ArrayList<WorkflowDocAttachmentValue>();
            for (WorkflowFormSubmitValue.WorkflowFormDocItem docItem: fieldValue.getDocItems()) {
                WorkflowDocAttachmentValue attachVal = new WorkflowDocAttachmentValue();
                attachVal.name = docItem.getName();
                attachVal.attachment_id = readJobCount(docItem.getAttachmentId());
                // Items whose id resolves to null or empty are dropped, so two documents with one
                // blank id give a one-element JSON list.
                if (!TextUtils.isEmpty(attachVal.attachment_id)) {
                    // include done
                    docFormValues.add(attachVal);
                }
            }
            return JsonMapperUtils.toJson(docFormValues, mapper);
        }
        else if (fieldValue.getFieldType() == 6) {
            List<WorkflowImageAttachmentValue> imageFormValues = new ArrayList<WorkflowImageAttachmentValue>();
            for (WorkflowFormSubmitValue.WorkflowFormImageItem imageItem: fieldValue.getImageItems()) {
                WorkflowImageAttachmentValue attachVal = new WorkflowImageAttachmentValue();
                attachVal.caption = imageItem.getCaption();
                attachVal.attachment_id = resolveImageAttachment(imageItem.getImageUrl(), imageItem.getWatermarkDisplayTime());
                if (!TextUtils.isEmpty(attachVal.attachment_id)) {
                    // include done
                    imageFormValues.add(attachVal);
                }
            }
            return JsonMapperUtils.toJson(imageFormValues, mapper);
        }
        else if (fieldValue.getFieldType() == 14) {
            List<WorkflowAttachmentValue> attachmentFormValues = new ArrayList<WorkflowAttachmentValue>();
            for (WorkflowFormSubmitValue.WorkflowFormAttachmentItem attachmentItem : fieldValue.getAttachmentItems()) {
                WorkflowAttachmentValue attachVal = new WorkflowAttachmentValue();
                attachVal.name = attachmentItem.getName();
                attachVal.description = attachmentItem.getDescription();

                // The item type picks the resolver: images are compressed, videos are always
                // copied, and documents go up as PDF. Any other type gets an empty id and is
                // dropped below.
                if (attachmentItem.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_IMAGE) {
                    attachVal.attachment_id = resolveImageAttachment(attachmentItem.getAttachmentId(), attachmentItem.getWatermarkDisplayTime());
                }
                else if (attachmentItem.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_VIDEO) {
                    attachVal.attachment_id = incrementJobCount(attachmentItem.getAttachmentId());
                }
                else if (attachmentItem.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_DOC) {
                    attachVal.attachment_id = readJobCount(attachmentItem.getAttachmentId());
                }
                else {
                    attachVal.attachment_id = "";
                }

                if (!TextUtils.isEmpty(attachVal.attachment_id)) {
                    // upload done
                    attachmentFormValues.add(attachVal);
                }
            }
            return JsonMapperUtils.toJson(attachmentFormValues, mapper);
        }
        else if (fieldValue.getFieldType() == 15) {
            if (fieldValue.getSignatureItem() != null) {
                WorkflowSignatureValue signatureFormValue = new WorkflowSignatureValue();
                // A signature goes through the image path with a watermark time of zero. With no
                // signature item, the field value is an empty string rather than JSON.
                signatureFormValue.attachment_id = resolveImageAttachment(fieldValue.getSignatureItem().getAttachmentId(), 0);
                return JsonMapperUtils.toJson(signatureFormValue, mapper);
            }
            else {
                return "";
            }
        }
        else {
            return fieldValue.getValue();
        }
    }

    /**
     * True for an absolute path, a file URI or a content URI, meaning the key must be uploaded.
     * Anything else is treated as an existing attachment id.
     */
    private boolean pendingCountKeyFor(String readPath) {
        return readPath.startsWith("/")
                || readPath.startsWith("file://")
                || readPath.startsWith("content://");
    }

    /**
     * Returns null for an empty key. A file key has its scheme stripped; a content key is first
     * copied to a temp file.
     */
    private String readJobCount(String pendingCountKey) throws IOException, UnrecoverableJobException {
        if (TextUtils.isEmpty(pendingCountKey)) {
            return null;
        }
        if (pendingCountKeyFor(pendingCountKey)) {
            final String path = FileMediaUtils.stripFileScheme(pendingCountKey);
            // The temp name joins the current millis, an underscore, the key's hash and .pdf, e.g.
            // 42_-12345.pdf. A non-content path is uploaded where it is, without a copy.
            File file = path.startsWith("content://")
                    ? copyToTempFile(System.currentTimeMillis() + "_" + pendingCountKey.hashCode() + ".pdf", path)
                    : new File(path);
            return uploadFile(file, Attachment.CONTENT_TYPE.PDF.mimeType);
        }
        else {
            // item is attached already using attachment id
            return pendingCountKey;
        }
    }

    private String incrementJobCount(String pendingCountKey) throws IOException, UnrecoverableJobException {
        if (TextUtils.isEmpty(pendingCountKey)) {
            return null;
        }
        if (pendingCountKeyFor(pendingCountKey)) {
            final String path = FileMediaUtils.stripFileScheme(pendingCountKey);
            // Unlike documents, videos are copied even from a plain path, and the original key is
            // kept so postEndEvent can delete it later.
            File file = copyToTempFile(System.currentTimeMillis() + "_" + pendingCountKey.hashCode() + ".mp4", path);
            mSourceVideoPathsForCleanUp.add(pendingCountKey);
            return uploadFile(file, Attachment.CONTENT_TYPE.MP4.mimeType);
        }
        else {
            // item is attached already using attachment id
            return pendingCountKey;
        }
    }

    /**
     * Exceptions are logged, not thrown; a partial copy is deleted and null is returned.
     * uploadFile then rejects a null or missing file as unrecoverable.
     */
    private File copyToTempFile(String outFileFullCachePath, String path) {
        File copyFile = null;
        try {
            String sendAttachPath = FileMediaUtils.getSendAttachPath(outFileFullCachePath);
            copyFile = new File(sendAttachPath);
            // A null stream copies nothing, yet the path is still recorded and copyFile stays
            // non-null, so uploadFile finds no file and throws.
            if (path.startsWith("content://")) {
                InputStream source = SoltenorApp.getInstance().getContentResolver().openInputStream(Uri.parse(path));
                if (source != null) {
                    org.apache.commons.io.FileUtils.copyInputStreamToFile(source, copyFile);
                }
            }
            else {
                File sourceFile = new File(path);
                org.apache.commons.io.FileUtils.copyFile(sourceFile, copyFile);
            }
            // Reached only when no exception occurred, so a failed copy adds nothing to the
            // cleanup set.
            mTempAttachVideoPathsForCleanUp.add(sendAttachPath);
        }
        catch (Exception e) {
            CommonLogger.logException(e);
            if (copyFile != null) {
                copyFile.delete();
            }
            copyFile = null;
        }
        return copyFile;
    }

    private String resolveImageAttachment(String pendingCountKey, long watermarkTimestampInMillis) throws IOException, UnrecoverableJobException {
        if (TextUtils.isEmpty(pendingCountKey)) {
            return null;
        }
        if (pendingCountKeyFor(pendingCountKey)) {
            final String path = FileMediaUtils.stripFileScheme(pendingCountKey);
            // saveCompressedImage returns only a file name; getSendAttachPath maps it to the full
            // path that is uploaded and later deleted.
            String fullCachePath = saveCompressedImage(path, watermarkTimestampInMillis);
            String compressedImagePath = FileMediaUtils.getSendAttachPath(fullCachePath);
            // Both paths are recorded before the upload, so they are already in the cleanup sets
            // if the upload throws.
            mTempAttachImagePathsForCleanUp.add(compressedImagePath);
            mSourceImagePathsForCleanUp.add(pendingCountKey);
            File file = new File(compressedImagePath);
            return uploadFile(file, Attachment.CONTENT_TYPE.JPEG.mimeType);
        }
        else {
            // item is attached already using attachment id
            return pendingCountKey;
        }
    }

    private String saveCompressedImage(String path, long watermarkTimestampInMillis) {
        // The name joins current millis, an underscore, the path's hash and .jpg, so images
        // compressed in the same millisecond differ only by that hash.
        String outFileFullCachePath = System.currentTimeMillis() + "_" + path.hashCode() + ".jpg";
        FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), path, outFileFullCachePath, false, Bitmap.CompressFormat.JPEG, watermarkTimestampInMillis);
        return outFileFullCachePath;
    }

    /**
     * Returns false for any argument; uploadFile passes it to ProgressTypedFile as a lambda over
     * the progress value.
     */
    private static boolean isWatermarkEnabled(long watermarkDisplayTime) {
        return false;
    }

    private String uploadFile(File file, String contentType) throws IOException, UnrecoverableJobException {
        if (file == null || !file.exists()) {
            // Covers both a null file and a copy that was never written; the message shows the
            // file, or null.
            throw new UnrecoverableJobException("File not exist for upload: " + file);
        }
        ProgressTypedFile imgFile = new ProgressTypedFile(contentType, file, progress -> isWatermarkEnabled(progress));
        Response response = SoltenorApp.getInstance().getSoltenorApi().uploadFile(imgFile, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
        // The response body is used directly as the attachment id that the field JSON refers to.
        String content = ApiHelper.readBody(response);
        return content;
    }

    @Override
    protected void onCancelWork() {
        // Only the temp copies are removed; source files recorded in the other two sets stay on
        // disk.
        backOffSleep();
        hasPendingCounter();
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("WorkflowSubmitFormJob", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A rerun happens only when handleSessionError accepts the throwable; every other failure
        // is not rerun.
        if (handleSessionError(throwable)) {
            return true;
        }
        return false;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }
}
