/*
 * Serves Picasso requests with the mediastore.imageid or mediastore.videoid scheme by loading the
 * media store's mini thumbnail for the id in the URI. An optional "/orientation/<degrees>" suffix
 * rotates the result. Every exception inside the load is logged and rethrown as IOException, and a
 * null thumbnail is reported the same way.
 */
package com.galvinia.soltenor.ui.picassoHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

import com.galvinia.commonutils.CommonLogger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class MediaStoreThumbnailHandler extends SampledRequestHandler {

    private Context context;

    public MediaStoreThumbnailHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        return "mediastore.imageid".equals(request.uri.getScheme()) ||
                "mediastore.videoid".equals(request.uri.getScheme());
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        Bitmap thumbnail = null;

        try {
            String siteUrl = request.uri.toString();
            //check and remove orientation affix
            String affix = "";
            int orientation = 0;
            if (siteUrl.contains("/orientation/")) {
                affix = siteUrl.substring(siteUrl.indexOf("/orientation/"));
                // The suffix runs to the end of the URI string, and its digits must parse as an
                // integer or the load fails.
                orientation = Integer.valueOf(affix.replace("/orientation/", ""));

            }

            long id = Long.parseLong(siteUrl.replace(request.uri.getScheme() + "://", "").replace(affix, ""));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            if ("mediastore.imageid".equals(request.uri.getScheme())) {
                thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, options);
            } else {
                thumbnail = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, options);
            }

            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                // createBitmap applies the rotation into a new bitmap, so a 90 or 270 degree turn
                // swaps width and height.
                thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
            throw new IOException(e);
        }

        if (thumbnail == null) {
            throw new IOException("No thumbnail available for " + request.uri);
        }

        return new RequestHandler.Result(thumbnail, Picasso.LoadedFrom.DISK);
    }
}
