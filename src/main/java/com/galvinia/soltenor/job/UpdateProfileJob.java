/*
 * Sends the user's profile (public message, mobile, email and an optional image) over the
 * messaging channel as a queued network job. runWork first settles the image id. If no
 * pre-uploaded id is given but an image path or URI is, uploadProfileImage scales the image into a
 * temp JPEG, uploads it over HTTP and reads the new id from the response body. That id, or an
 * empty string, then goes to declareProfile together with the correlation id. Failures are never
 * retried, and a cancel posts a NameFlag with the correlation id and false.
 */
package com.galvinia.soltenor.job;

import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.NameFlag;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class UpdateProfileJob extends BaseJob {

    private static final long serialVersionUID = 2519285046496117629L;
    private final String mPublicMsg;
    private final String mImagePathOrUri;
    private final String mCorrelationId;
    private final String mPreUploadedImageId;
    private final String mMobile;
    private final String mEmail;

    public UpdateProfileJob(String publicMsg, String preUploadedImageId, String imagePathOrUri, String correlationId, String mobile, String email) {
        // Priority 1000, waits for network, and shares group "RABBITMQ_REQUEST" so it runs one at
        // a time with other jobs in that group.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        this.mPublicMsg = publicMsg;
        this.mImagePathOrUri = imagePathOrUri;
        this.mCorrelationId = correlationId;
        this.mPreUploadedImageId = preUploadedImageId;
        this.mMobile = mobile;
        this.mEmail = email;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("UpdateProfileJob onRun");

        // Example: id "" with path "/a.jpg" uploads; id "img1" with any path reuses "img1"; both
        // empty sends "".
        boolean toUploadFile = TextUtils.isEmpty(mPreUploadedImageId) && !TextUtils.isEmpty(mImagePathOrUri);

        // An empty string, not null, is passed on when there is no image.
        String profileImageId = "";
        if (toUploadFile) {
            profileImageId = uploadProfileImage();
        }
        else if (!TextUtils.isEmpty(mPreUploadedImageId)) {
            profileImageId = mPreUploadedImageId;
        }

        SoltenorRabbitCommManager.checkPresenceReady().
                declareProfile(mPublicMsg, profileImageId, mCorrelationId, mMobile, mEmail);
    }

    private String uploadProfileImage() throws IOException {
        // The temp name comes from the path's hashCode, so the same path always gives the same
        // file name.
        String fileName = String.valueOf(mImagePathOrUri.hashCode()) + ".jpg";
        String sendAttachPath = FileMediaUtils.getSendAttachPath(fileName);
        // The upload below reads sendAttachPath, so it relies on this call writing fileName there.
        FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mImagePathOrUri, fileName, false);

        TypedFile typedFile = new TypedFile(Attachment.CONTENT_TYPE.JPEG.mimeType,
                new File(sendAttachPath));

        Response response = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile,
                SessionManager.getInstance().getActiveSessionToken(),
                ApiHelper.getAppInstallId());

        String imageId;
        // The finally deletes the temp file whether readBody returns or throws; the delete result
        // is only logged.
        try {
            imageId = ApiHelper.readBody(response);
        } finally {
            CommonLogger.logDebug("profile job temp file removed ? " +
                    new File(sendAttachPath).delete());
        }

        // remove the captured file unless it was given as a content uri
        if (!"content".equals(CompressUtils.nullToEmpty(Uri.parse(CompressUtils.nullToEmpty(mImagePathOrUri)).getScheme()))) {
            // A plain file path parses with no scheme, nullToEmpty turns that into "", and so the
            // file is deleted.
            CommonLogger.logDebug("profile job captured file removed ? " +
                    new File(mImagePathOrUri).delete());
        }

        return imageId;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No throwable triggers a rerun, so an upload or declare failure is final for this job.
        return false;
    }

    @Override
    protected void onCancelWork() {
        // Carries the correlation id so the failure can be tied to the request that queued this
        // job.
        SoltenorApp.getInstance().getEventBus().post(new NameFlag(mCorrelationId, false));
    }
}
