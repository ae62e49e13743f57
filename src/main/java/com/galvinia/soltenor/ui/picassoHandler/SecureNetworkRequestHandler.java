/*
 * Loads images for Picasso requests with the secure.url scheme, whose path carries a site url, a
 * flag, a data id and an image size. load tries in turn: bytes on disk for temp attachments or
 * when the flag is 1; then, for thumbnail sizes, a base64 preview stored in the content provider;
 * then a download that is saved to secure storage. Each found image goes through decodeBitmap,
 * which samples it down to the request's target size when one is set.
 */
package com.galvinia.soltenor.ui.picassoHandler;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.MultipartBody;

import org.apache.commons.io.FileUtils;

import retrofit.client.Response;

public class SecureNetworkRequestHandler extends SampledRequestHandler {

    /**
     * Created on the first getObjectMapper call and then shared by every instance.
     */
    private static ObjectMapper objectMapper;
    private Context context;

    public SecureNetworkRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        return "secure.url".equals(request.uri.getScheme());
    }

    private static ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = JsonMapperUtils.createMapper();
        }
        return objectMapper;
    }

    /**
     * Builds the path of a secure.url request: site url, system flag, data id and image size,
     * separated by slashes.
     */
    public static String buildSecureUrl(String siteUrl, int isSystem, String dataType, String imgSize) {
        // No scheme prefix is added: ("abc", 1, "m7", "THUMB") gives "abc/1/m7/THUMB".
        // parseSecureUrl splits on every '/', so a site url containing one shifts the fields.
        return siteUrl + "/" + isSystem + "/" + dataType + "/" + imgSize;
    }

    private String[] parseSecureUrl(String url){
         String requesturl = url.replace("secure.url://", "");

        String[] splitData = new String[]{"", "" + 1, "", "FULL"};
        String[] split = requesturl.split("/");
        System.arraycopy(split, 0, splitData, 0, split.length);

        return splitData;
    }

    private byte[] readFileBytes(boolean isTemp, String siteUrl) throws IOException {
        byte[] imageData;
        //temp images are read from their send attachment path
        if (isTemp) {
            String path = FileMediaUtils.getSendAttachPath(siteUrl);
            File tempFile = new File(path);
            imageData = FileUtils.readFileToByteArray(tempFile);
        } else {
            // Non-temp images come from the secure store that loadFromNetwork fills through
            // saveSecureImage.
            imageData = FileMediaUtils.loadSecureImage(siteUrl);
        }
        return imageData;
    }

    /**
     * Full web urls go through an OkHttp call on the default client; any other value goes to the
     * api's file calls with the site url as a parameter. In both branches the legacy-file-api
     * setting chooses between sending only the install id and sending the session token too.
     */
    private byte[] downloadBytes(String siteUrl) throws IOException {
        String decodedImageUrl = URLDecoder.decode(siteUrl, "UTF-8");
        Response response = null;
        okhttp3.Response okResponse = null;
        //full urls are requested directly, anything else goes through the api
        if (URLUtil.isNetworkUrl(decodedImageUrl)) {
            if (SharedManagerProvider.getSharedManager().useLegacyFileApi()) {
                //append token
                String getImgUrl = decodedImageUrl + "?device_token=" + ApiHelper.getAppInstallId();
                Call getCall = ApiHelper.createDefaultClient()
                        .newCall(new okhttp3.Request.Builder().url(getImgUrl).get().build());
                okResponse = getCall.execute();
            } else {
                // Tokens travel as multipart form fields in the POST body; .post replaces the
                // empty body set by .method.
                MultipartBody headers = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("access_token", SessionManager.getInstance().getActiveSessionToken())
                        .addFormDataPart("device_token", ApiHelper.getAppInstallId())
                        .build();

                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(decodedImageUrl)
                        .method("POST", RequestBody.create(null, new byte[0]))
                        .addHeader("Content-Type", " application/x-www-form-urlencoded")
                        .post(headers).build();

                Call call = ApiHelper.createDefaultClient().newCall(request);
                okResponse = call.execute();
            }
        } else {
            if (SharedManagerProvider.getSharedManager().useLegacyFileApi()) {
                response = SoltenorApp.getInstance().getSoltenorApi().legacyGetFile(siteUrl, ApiHelper.getAppInstallId());
            } else {
                response = SoltenorApp.getInstance().getSoltenorApi().getFile(siteUrl, SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
            }
        }

        // The download failed when the api response has no body and the OkHttp call did not
        // succeed; a failed OkHttp response is closed so its connection is released.
        boolean isResponseNull = response == null || response.getBody() == null;
        boolean isOkResponseNull = okResponse == null|| !okResponse.isSuccessful();

        if (isResponseNull && isOkResponseNull) {
            //nothing downloaded, return
            if (okResponse != null) {
                okResponse.close();
            }
            return null;
        }

        byte[] body = null;
        if(response != null) {
            // The whole body is read into memory before its stream is closed; a failure to close
            // is only logged.
            body = org.apache.commons.io.IOUtils.toByteArray(response.getBody().in());
            try {
                response.getBody().in().close();
            } catch (IOException e) {
                CommonLogger.logException(e);
            }

        } else {
            // A successful OkHttp response without a body gives null.
            ResponseBody respBody = okResponse.body();
            if (respBody != null) {
                body = org.apache.commons.io.IOUtils.toByteArray(respBody.byteStream());
                try {
                    respBody.byteStream().close();
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }

        return body;
    }

    private RequestHandler.Result loadFromNetwork(String siteUrl, Request request) {
        try{
            byte[] imageData = downloadBytes(siteUrl);
            if(imageData != null && imageData.length > 0){
                CommonLogger.logDebug("SecureNetworkRequestHandler: load image from web");
                // Decoding comes first, so bytes are saved to secure storage only after a Result
                // is built without throwing.
                RequestHandler.Result result = new RequestHandler.Result(decodeBitmap(imageData, request), Picasso.LoadedFrom.NETWORK);
                FileMediaUtils.saveSecureImage(imageData, siteUrl);
                return result;
            }
        } catch (Exception ex){
            // Any failure is logged, and null is returned; an empty or null download also ends in
            // null.
            CommonLogger.ignore(ex);
            CommonLogger.logDebugParts("SecureNetworkRequestHandler: load failed for :", siteUrl);
        }
        return null;
    }

    /**
     * Matches the attachment row by id, and also by its owning record's id when msgId is
     * non-empty. The argument array grows under the same condition so placeholders and values stay
     * paired.
     */
    private String queryAttachmentPreview(String id, String msgId){
        String selection = SoltenorContent.Attachment.Columns.ID.getName() + " = ?";
        if (!TextUtils.isEmpty(msgId)) {
            selection += " and " + SoltenorContent.Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName() + " = ?";
        }

        String[] selectionArgs = new String[1];
        if (!TextUtils.isEmpty(msgId)) {
            selectionArgs = new String[2];
        }

        selectionArgs[0] = id;
        if (!TextUtils.isEmpty(msgId)) {
            selectionArgs[1] = msgId;
        }

        Cursor cur = context.getContentResolver().query(SoltenorContent.Attachment.ATTACHMENT_URI,
                new String[]{SoltenorContent.Attachment.Columns.PREVIEW_IMAGE.getName()},
                selection,
                selectionArgs, null);

        String base64Preview = "";
        // Gives "" with a null cursor or no row; a null column value is passed on, and
        // loadFromPreview treats it as empty.
        if(cur != null) {
            if ((cur.getCount() > 0)) {
                cur.moveToFirst();
                base64Preview = cur.getString(0);
            }
            cur.close();
        }
        return base64Preview;
    }

    /**
     * Returns the sender thumbnail column of the message row whose id is dataId, or "" when there
     * is none.
     */
    private String querySenderThumbnail(String dataId){
        Cursor cur = context.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI,
                new String[]{SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName()},
                SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{dataId}, null);
        String sessionThumbNail = "";
        if(cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                sessionThumbNail = cur.getString(0);
            }
            cur.close();
        }

        return sessionThumbNail;
    }

    private String queryReplyPreview(String imgUrl, String dataId){
        Cursor cur = context.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI,
                new String[]{SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName()},
                SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{dataId}, null);
        String replyPrevew = "";
        if(cur != null) {
            if (cur.moveToFirst()) {

                String replyJson = cur.getString(0);
                try {
                    // The stored parent JSON is parsed with Jackson; a parse failure, including a
                    // null column, is logged and leaves "".
                    AmqpMsgResponseItem replyItem = getObjectMapper().readValue(replyJson, AmqpMsgResponseItem.class);
                    List<AmqpMsgResponseItem.Attachment> attachments = replyItem.attachments;
                    if(attachments != null) {
                        for (AmqpMsgResponseItem.Attachment attachment : attachments) {
                            // A later attachment with the same id overwrites an earlier one, so
                            // the last match wins.
                            if(imgUrl.equals(attachment.attachment_id)){
                                replyPrevew = attachment.preview_image;
                            }
                        }
                    }

                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }

            cur.close();
        }

        return replyPrevew;
    }

    private RequestHandler.Result loadFromPreview(String siteUrl, String dataId, Request request, String imgSize){
        String base64Preview = "";
        // For THUMB the site url is the attachment id and dataId its owning record's id; other
        // sizes query nothing and return null.
        if("THUMB".equals(imgSize)){
            base64Preview = queryAttachmentPreview(siteUrl, dataId);
        } else if("SENDER_THUMB".equals(imgSize)) {
            base64Preview = querySenderThumbnail(dataId);
        } else if("REPLY_THUMB".equals(imgSize)){
            base64Preview = queryReplyPreview(siteUrl, dataId);
        }

        if(!TextUtils.isEmpty(base64Preview)){
            try {
                CommonLogger.logDebug("SecureNetworkRequestHandler: load image from base64 preview image");
                byte[] imageData = Base64.decode(base64Preview, Base64.DEFAULT);
                return new RequestHandler.Result(decodeBitmap(imageData, request), Picasso.LoadedFrom.DISK);
            } catch (IllegalArgumentException ex){
                CommonLogger.logException(ex);
            }
        }
        return null;
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        CommonLogger.logDebugParts("SecureNetworkRequestHandler scheme: ", request.uri.toString());
        //skip requests whose id is None
        if("secure.url://None".equals(request.uri.toString())){
            return null;
        }

        RequestHandler.Result response;
        // Fields are site url, flag, data id and size; a non-numeric flag makes parseInt throw
        // NumberFormatException out of load.
        String[] splitData = parseSecureUrl(request.uri.toString());
        String siteUrl = splitData[0];
        int isSystem = Integer.parseInt(splitData[1]);
        String dataId = splitData[2];
        String imgSize = splitData[3];

        if (TextUtils.isEmpty(siteUrl)) {
            return null;
        }

        //read resource from disk firstly
        //temp images contain the TMP_MSG_ prefix
        boolean isTemp = siteUrl.contains("TMP_MSG_");
        byte[] imageData = null;
        // A flag other than 1 skips the disk read for non-temp urls. If a temp file is missing,
        // the IOException from readFileBytes leaves load.
        if(isTemp || isSystem == 1) {
            imageData = readFileBytes(isTemp, siteUrl);
        }

        //image file already exists, load from disk
        if (imageData != null) {
            CommonLogger.logDebug("SecureNetworkRequestHandler: load image from secure storage");
            return new RequestHandler.Result(decodeBitmap(imageData, request), Picasso.LoadedFrom.DISK);
        }

        //no image file, temp images are not loaded from elsewhere, return
        if(isTemp){
            return null;
        }

        // Only the three thumbnail sizes try a stored preview; FULL and other sizes go straight to
        // the network.
        boolean isThumb = "THUMB".equals(imgSize) || "SENDER_THUMB".equals(imgSize) || "REPLY_THUMB".equals(imgSize);
        if(isThumb) {
            //check stored base64 preview image
            response = loadFromPreview(siteUrl, dataId, request, imgSize);
            if(response != null)
                return response;
        }

        //not exist, load from web, and save to disk
        return loadFromNetwork(siteUrl, request);
    }

    private Bitmap decodeBitmap(byte[] imageData, Request request){
        // With a target size, decodes once for bounds only, sets inSampleSize from them and
        // decodes again. Without one, there is a single decode, with null options when there is no
        // config either. A 4000x3000 image for a 1000x1000 target decodes at sample size 3, or 4
        // with centerInside.
        BitmapFactory.Options options = createDecodeOptions(request);
        if (needsBoundsOnly(options)) {
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            applySampleSize(request.targetWidth, request.targetHeight, options, request);
        }
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
    }
}
