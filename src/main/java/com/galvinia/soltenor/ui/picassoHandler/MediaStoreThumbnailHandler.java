package com.galvinia.soltenor.ui.picassoHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

import com.galvinia.commonutils.CommonLogger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.p;
import com.squareup.picasso.r;

import java.io.IOException;

public class MediaStoreThumbnailHandler extends SampledRequestHandler {

    private Context context;

    public MediaStoreThumbnailHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean b(p request) {
        return "mediastore.imageid".equals(request.d.getScheme()) ||
                "mediastore.videoid".equals(request.d.getScheme());
    }

    @Override
    public r.a a(p request, int networkPolicy) throws IOException {
        Bitmap thumbnail = null;

        try {
            String siteUrl = request.d.toString();
            //check and remove orientation affix
            String affix = "";
            int orientation = 0;
            if (siteUrl.contains("/orientation/")) {
                affix = siteUrl.substring(siteUrl.indexOf("/orientation/"));
                orientation = Integer.valueOf(affix.replace("/orientation/", ""));

            }

            long id = Long.parseLong(siteUrl.replace(request.d.getScheme() + "://", "").replace(affix, ""));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            if ("mediastore.imageid".equals(request.d.getScheme())) {
                thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, options);
            } else {
                thumbnail = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, options);
            }

            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return new r.a(thumbnail, Picasso.LoadedFrom.DISK);
    }
}
