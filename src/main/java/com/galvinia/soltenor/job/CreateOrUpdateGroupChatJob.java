/*
 * Creates or updates a group chat through the broker connection, first uploading a group image
 * when a local one is given. The short constructor is the create form: it passes an empty chat id,
 * an empty server image uri and no clearing. Local files are deleted after the declaration
 * returns. That means the scaled upload copy, and also the source itself when it is a plain path
 * rather than a URI string. Cancelling publishes a failed ChatPresenceEvent for the correlation
 * id.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class CreateOrUpdateGroupChatJob extends BaseJob {

    private static final long serialVersionUID = 4318939565690368622L;

    private String mGroupName;
    private String mPublicMsg;
    private String mMembers;
    private String mImagePathOrUri;
    private boolean mIsImageUriString;
    private String mCorrelationId;
    private String mChatId;
    private String mServerImageUri;
    private int mChatType;
    private boolean mIsClearImage;
    private int mGroupLevel;
    private int mCanPushToTalk;

    public CreateOrUpdateGroupChatJob(String groupName, String publicMsg, String members,
                                      String imagePathOrUri, boolean isImageUriString, String correlationId,
                                      int chatType, int groupLevel, int canPushToTalk) {

        this(groupName, publicMsg, members, imagePathOrUri, isImageUriString, correlationId,
                "", "", chatType, false, groupLevel, canPushToTalk);
    }

    public CreateOrUpdateGroupChatJob(String groupName, String publicMsg, String members,
                                      String imagePathOrUri, boolean isImageUriString, String correlationId,
                                      String chatId, String serverImageUri, int chatType, boolean isClearImage,
                                      int groupLevel, int canPushToTalk) {

        // Needs network and shares RABBITMQ_REQUEST with the user chat job, so chat declarations
        // run in order; unlike that job, this one is not persisted.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));

        this.mGroupName = groupName;
        this.mPublicMsg = publicMsg;
        this.mMembers = members;
        this.mImagePathOrUri = imagePathOrUri;
        this.mIsImageUriString = isImageUriString;
        this.mCorrelationId = correlationId;
        this.mChatId = chatId;
        this.mServerImageUri = serverImageUri;
        this.mChatType = chatType;
        this.mIsClearImage = isClearImage;
        this.mGroupLevel = groupLevel;
        this.mCanPushToTalk = canPushToTalk;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("CreateNewGroupChatJob onRun,"
                + "\n-    group name: " + mGroupName
                + "\n-    public msg: " + mPublicMsg
                + "\n-    members: " + mMembers
                + "\n-    image path or uri: " + mImagePathOrUri
                + "\n-    is image uri string: " + mIsImageUriString
                + "\n-    correlation id: " + mCorrelationId
                + "\n-    chat id: " + mChatId
                + "\n-    server image uri: " + mServerImageUri
                + "\n-    chat type: " + mChatType
                + "\n-    is clear image: " + mIsClearImage
                + "\n-    group level: " + mGroupLevel
                + "\n-    can push to talk: " + mCanPushToTalk);

        String serverImageId = null;
        String tmpImagePath = null;

        // Uploads only when a local image is given, no server image uri exists yet, and the image
        // is not being cleared.
        if (!TextUtils.isEmpty(mImagePathOrUri) && TextUtils.isEmpty(mServerImageUri) && !mIsClearImage) { // no server image uri provided

            // The name comes from the source's hash code, so the same source always maps to the
            // same temp file.
            String imageFileName = String.valueOf(mImagePathOrUri.hashCode()) + ".jpg";

            tmpImagePath = FileMediaUtils.getSendAttachPath(imageFileName); // group image

            FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mImagePathOrUri, imageFileName, false);

            // upload image before sending this ...
            final String contentType = Attachment.CONTENT_TYPE.JPEG.mimeType;

            TypedFile typedFile = new TypedFile(contentType, new File(tmpImagePath));

            Response uresponse = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());

            // The response body is the server's image id.
            serverImageId = ApiHelper.readBody(uresponse);
        }

        String finalImageId;
        // An existing server uri wins; otherwise the fresh upload id is used, which stays null
        // when nothing was uploaded.
        if (!TextUtils.isEmpty(mServerImageUri)) {
            finalImageId = mServerImageUri;
        } else {
            finalImageId = serverImageId;
        }

        SoltenorRabbitCommManager.checkPresenceReady()
                .declareGroupChat(mGroupName, mPublicMsg,
                        finalImageId, mMembers,
                        mCorrelationId, mChatType, mChatId, mIsClearImage,
                        mGroupLevel, mCanPushToTalk);

        // delete image file:
        if (!TextUtils.isEmpty(mImagePathOrUri)) {
            // Files are deleted only after declareGroupChat returns, so a failed run keeps the
            // source for a retry.
            if (tmpImagePath != null) { // created group image for server sending
                new File(tmpImagePath).delete();
            }

            // A URI string is never deleted; only a plain file path is removed.
            if (!mIsImageUriString) { // image path points to a temporary file
                new File(mImagePathOrUri).delete();
            }
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only session errors accepted by handleSessionError are retried.
        return handleSessionError(throwable);
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new ChatPresenceEvent(mCorrelationId, "", false));
    }
}
