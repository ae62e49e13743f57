/*
 * Publishes a news post in three steps tied together by the generated names in mFileNames. When
 * the job is added, it writes scaled copies of the chosen images. When it runs, it uploads each
 * copy, sends the text, HTML, joined image ids and category list to the server, deletes the copies
 * and reports isSuccess on the event bus. Cancelling deletes the copies and reports false.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.CreateNewsResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import retrofit.client.Response;

public class CreateNewsJob extends BaseJob {

    private String mContent;
    private String mImagePaths[];
    private String mFileNames[];
    private String mHtmlContent;
    private String mNewsChannelId;
    private String mNewsCategoryId;

    public CreateNewsJob(String content, String htmlContent, String[] images, String channelId, String categoryId) {
        super(new Params(1000).groupBy("CreateNewsJob"));

        this.mContent = content;
        this.mHtmlContent = htmlContent;
        this.mImagePaths = images;
        this.mNewsChannelId = channelId;
        this.mNewsCategoryId = categoryId;

        // Each name is the current time in milliseconds, an underscore, the path's hash code and
        // .jpg, e.g. 5000_42.jpg. Names are fixed here, so a retried run finds the same files.
        mFileNames = new String[mImagePaths.length];
        for (int c = 0; c < mImagePaths.length; c++) {
            String imagePath = mImagePaths[c];
            String imageFileName = System.currentTimeMillis() + "_"
                    + imagePath.hashCode() + ".jpg";

            mFileNames[c] = imageFileName;
        }
    }

    @Override
    public void onAddedWork() {
        // store the given images under the generated file names for upload
        for (int c = 0; c < mImagePaths.length; c++) {
            // The scaled copy goes to the send-attachment path for its generated name, which
            // runWork and onCancelWork read back.
            FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mImagePaths[c], mFileNames[c], false);
        }
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("CreateNewsJob onRun");
        final String contentType = Attachment.CONTENT_TYPE.JPEG.mimeType;
        String imageUids[] = new String[mImagePaths.length];
        for (int c = 0; c < mImagePaths.length; c++) {
            String imageUid = uploadImage(FileMediaUtils.getSendAttachPath(mFileNames[c]), contentType);
            imageUids[c] = imageUid;
            CommonLogger.logDebug("uploaded image file, id: " + imageUid);
            // An empty id means the upload gave no usable result; throwing here stops the job
            // before createNews is called.
            if (TextUtils.isEmpty(imageUid)) {
                throw new IOException("Upload image to server failed");
            }

        }

        String[] categories;
        // The channel always comes first; the category follows only when it is set.
        if (TextUtils.isEmpty(mNewsCategoryId)) {
            categories = new String[]{mNewsChannelId};
        } else {
            categories = new String[]{mNewsChannelId, mNewsCategoryId};
        }

        String jsonCategories = JsonMapperUtils.toJson(categories);
        // Turns [a, b, c] into a,b,c, the comma-separated form sent to createNews.
        String stringImageUids = Arrays.toString(imageUids).replace("[", "")
                .replace("]", "").replace(", ", ",");

        // Temp files are deleted only after this call returns, so a failed call leaves them for a
        // retry or for onCancelWork.
        CreateNewsResponse response = SoltenorApp.getInstance().getSoltenorApi().createNews(mContent, mHtmlContent, stringImageUids, "News", jsonCategories,
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());

        // delete temporary image files
        for (int c = 0; c < mImagePaths.length; c++) {
            boolean deleted = new File(FileMediaUtils.getSendAttachPath(mFileNames[c])).delete();
            CommonLogger.logDebug("removed temp images? " + deleted);
        }

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle(CreateNewsJob.class.getSimpleName(), response.isSuccess));
    }

    /**
     * Returns the upload response body as the image id; a missing file throws
     * UnrecoverableJobException.
     */
    private String uploadImage(String imagePath, String type) throws IOException, UnrecoverableJobException {
        CommonLogger.logDebug("upload file: " + imagePath);
        File file = new File(imagePath);
        if (!file.exists()) {
            throw new UnrecoverableJobException("file not exist for upload: " + imagePath);
        }

        // This listener returns false for every transfer callback.
        ProgressTypedFile.TransferListener transferListener = transferred -> false;

        ProgressTypedFile typedFile = new ProgressTypedFile(type, file, transferListener);

        Response uresponse = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());

        String data = ApiHelper.readBody(uresponse);

        return data;
    }

    @Override
    protected void onCancelWork() {
        // delete temporary image files
        for (int c = 0; c < mImagePaths.length; c++) {
            boolean deleted = new File(FileMediaUtils.getSendAttachPath(mFileNames[c])).delete();
            CommonLogger.logDebug("removed temp images? " + deleted);
        }
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle(CreateNewsJob.class.getSimpleName(), false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only session errors accepted by handleSessionError are retried.
        return handleSessionError(throwable);
    }
}
