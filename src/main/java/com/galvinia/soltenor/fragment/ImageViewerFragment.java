/*
 * Shows a single zoomable image, taken from a URL or a drawable resource, with an optional
 * caption. newInstance stores every option in the arguments bundle. onActivityCreated applies the
 * background and padding, shows or hides the caption and starts an ImageLoadTask. That task
 * resolves and sizes the image on a background thread, skipping the download when cellular use is
 * prohibited, wifi is off and no cached file exists. Back on the main thread it either shows the
 * bitmap with pinch-zoom and a tap-to-toggle caption, or shows the not-found image.
 */
package com.galvinia.soltenor.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.ui.transform.UploadWatermarkTransformation;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.URLEncoder;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewerFragment extends Fragment {

    ImageView mImageView;
    ImageView mImageNotFoundImageView;
    TextView mCaptionTextView;
    TextView mNoWifiDownloadTextView;

    /**
     * The running load task, kept so onDestroy can cancel it; it is set to null once cancelled.
     */
    private ImageLoadTask loadTask;
    /**
     * Created only after a bitmap is shown, so it stays null when loading fails.
     */
    private PhotoViewAttacher photoViewAttacher;

    /**
     * Each shorter overload fills one more trailing default and delegates. The defaults are: no
     * watermark on the image, no caption, watermark source 0, display time 0 and normal
     * resolution.
     */
    public static ImageViewerFragment newInstance(String imageUrl, boolean removeTopPadding, int backgroundColor) {
        return newInstance(imageUrl, removeTopPadding, backgroundColor, false);
    }

    public static ImageViewerFragment newInstance(String imageUrl, boolean removeTopPadding, int backgroundColor, boolean watermarkOnImage) {
        return newInstance(imageUrl, removeTopPadding, backgroundColor, watermarkOnImage, null);
    }

    public static ImageViewerFragment newInstance(String imageUrl, boolean removeTopPadding, int backgroundColor, boolean watermarkOnImage, String caption) {
        return newInstance(imageUrl, removeTopPadding, backgroundColor, watermarkOnImage, caption, 0);
    }

    public static ImageViewerFragment newInstance(String imageUrl, boolean removeTopPadding, int backgroundColor, boolean watermarkOnImage, String caption, int watermarkSource) {
        return newInstance(imageUrl, removeTopPadding, backgroundColor, watermarkOnImage, caption, watermarkSource, 0L);
    }

    public static ImageViewerFragment newInstance(String imageUrl,
                                                  boolean removeTopPadding,
                                                  int backgroundColor,
                                                  boolean watermarkOnImage,
                                                  String caption,
                                                  int watermarkSource,
                                                  long displayTime) {
        return newInstance(imageUrl, removeTopPadding, backgroundColor, watermarkOnImage, caption, watermarkSource, displayTime, false);
    }

    public static ImageViewerFragment newInstance(String imageUrl,
                                                  boolean removeTopPadding,
                                                  int backgroundColor,
                                                  boolean watermarkOnImage,
                                                  String caption,
                                                  int watermarkSource,
                                                  long displayTime,
                                                  boolean isLowResMode) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_IMAGE_URL", imageUrl);
        bundle.putBoolean("EXTRA_REMOVE_TOP_PADDING", removeTopPadding);
        bundle.putInt("EXTRA_BACKGROUND_COLOR", backgroundColor);
        bundle.putBoolean("EXTRA_WATERMARK_ON_IMAGE", watermarkOnImage);
        bundle.putString("EXTRA_CAPTION", caption);
        bundle.putInt("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
        bundle.putLong("EXTRA_DISPLAY_TIME", displayTime);
        bundle.putBoolean("EXTRA_IS_LOW_RES_MODE", isLowResMode);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Resource variant: EXTRA_IMAGE_URL is left unset, and loadBitmap uses EXTRA_IMAGE_RES only
     * when the resolved URI is empty. Low-resolution mode is never set here, so it reads as false.
     */
    public static ImageViewerFragment newInstance(int resImageId, boolean removeTopPadding,
                                                  int backgroundColor,
                                                  boolean watermarkOnImage,
                                                  String caption,
                                                  int watermarkSource,
                                                  long displayTime) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_IMAGE_RES", resImageId);
        bundle.putBoolean("EXTRA_REMOVE_TOP_PADDING", removeTopPadding);
        bundle.putInt("EXTRA_BACKGROUND_COLOR", backgroundColor);
        bundle.putBoolean("EXTRA_WATERMARK_ON_IMAGE", watermarkOnImage);
        bundle.putString("EXTRA_CAPTION", caption);
        bundle.putInt("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
        bundle.putLong("EXTRA_DISPLAY_TIME", displayTime);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();
    }

    /**
     * Besides dropping the bitmap and the zoom helper, this cancels the task. A cancelled
     * AsyncTask calls onCancelled instead of onPostExecute, so no views are touched after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImageView != null) {
            mImageView.setImageBitmap(null);
        }

        if (photoViewAttacher != null) {
            photoViewAttacher.cleanup();
        }

        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupViews() {
        int backgroundColor = getArguments().getInt("EXTRA_BACKGROUND_COLOR");
        View rootLayout = getView().findViewById(R.id.image_viewer_root_layout);
        rootLayout.setBackgroundColor(backgroundColor);

        // When requested, only the top padding is zeroed; the other three sides keep their layout
        // values.
        if (getArguments().getBoolean("EXTRA_REMOVE_TOP_PADDING")) {
            mImageView.setPadding(mImageView.getPaddingLeft(),
                    0, mImageView.getPaddingRight(), mImageView.getPaddingBottom());
        }

        // A new task is created on each call because an AsyncTask can be executed only once.
        loadTask = new ImageLoadTask();
        loadTask.execute();

        String caption = getArguments().getString("EXTRA_CAPTION");
        // A null or empty caption hides the text view. The tap handler later toggles it only when
        // a caption was given.
        if (TextUtils.isEmpty(caption)) {
            mCaptionTextView.setVisibility(View.GONE);
        } else {
            mCaptionTextView.setVisibility(View.VISIBLE);
            mCaptionTextView.setText(caption);
        }
    }

    /**
     * Loads the bitmap in doInBackground and updates the views in onPostExecute. As an inner
     * class, it reads the fragment's arguments and views directly.
     */
    private class ImageLoadTask extends AsyncTask<Void, Void, Void> {

        private Bitmap bitmap;
        /**
         * Set when the download was skipped for lack of wifi; onPostExecute then shows the no-wifi
         * notice.
         */
        private boolean downloadedOnCellular;

        private boolean hasCachedFile(String imageUrl) {
            if (imageUrl.contains("secure.url")) {
                imageUrl = imageUrl.replace("secure.url://", "");
                return FileMediaUtils.getCacheFile(getContext(), imageUrl, 1).exists();
            }
            return true;
        }

        // downloads are skipped when cellular use is prohibited and no wifi is connected
        private boolean shouldDeferDownload() {
            if (isCellularProhibited() && !NetworkUtils.isWifiConnected(getContext())) {
                downloadedOnCellular = true;
                return true;
            }
            return false;
        }

        private boolean isCellularProhibited() {
            return ModuleQueries.hasModule("attachment_cellular_prohibit");
        }

        /**
         * Returns null when the download is deferred or when any step throws. Otherwise the bitmap
         * is scaled down to fit the computed bounds, rotated by the stored orientation and passed
         * through the upload watermark transformation.
         */
        private Bitmap loadBitmap() {
            int screenWidth;
            int screenHeight;
            // The bounds scale the screen size and then cap it. On a 1080 x 1920 screen,
            // low-resolution mode gives min(1200, 1296) = 1200 by min(1200, 2304) = 1200. Normal
            // mode gives min(2400, 2376) = 2376 by min(2400, 4224) = 2400.
            if (getArguments().getBoolean("EXTRA_IS_LOW_RES_MODE")) {
                screenWidth = Math.min(1200, (int) (ScreenUtils.getScreenWidth() * 1.2f));
                screenHeight = Math.min(1200, (int) (ScreenUtils.getScreenHeight() * 1.2f));
            } else {
                screenWidth = Math.min(2400, (int) (ScreenUtils.getScreenWidth() * 2.2f));
                screenHeight = Math.min(2400, (int) (ScreenUtils.getScreenHeight() * 2.2f));
            }

            Bitmap bitmap = null;
            String uri = MediaUtils.resolveUri(getArguments().getString("EXTRA_IMAGE_URL"));
            // Only network URLs are URL-encoded and passed through ApiHelper.buildUrl. If encoding
            // throws, the unencoded URI is still passed on.
            boolean isRemoteFile = URLUtil.isNetworkUrl(uri);
            if (isRemoteFile) {
                try {
                    uri = URLEncoder.encode(uri, "UTF-8");
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
                uri = ApiHelper.buildUrl(uri, true);
            }
            int imageRes = getArguments().getInt("EXTRA_IMAGE_RES");

            try {
                RequestCreator requestCreator;
                // An empty URI means the fragment was created from a resource id; EXTRA_IMAGE_RES
                // reads as 0 when absent.
                if (TextUtils.isEmpty(uri)) {
                    CommonLogger.logDebug("open image from resource, width: " + screenWidth
                            + ", height: " + screenHeight);
                    requestCreator = Picasso.with(getContext()).load(imageRes);
                } else {
                    CommonLogger.logDebug("open image : " + uri + ", width:"
                            + screenWidth + ", height: " + screenHeight);
                    // Because of the short-circuit, the wifi check, and the flag it sets, run only
                    // for a URI with no cached file.
                    if (!hasCachedFile(uri) && shouldDeferDownload()) {
                        return null;
                    }
                    requestCreator = Picasso.with(getContext()).load(uri);
                }
                // Orientation and date taken are 0 when their query throws. A timestamp of 0 falls
                // back to the display time given to newInstance, which is itself 0 unless set.
                int imageOrientation = getImageOrientation(uri);
                long imageTimestamp = getImageTimestamp(uri);
                if (imageTimestamp == 0) {
                    imageTimestamp = getArguments().getLong("EXTRA_DISPLAY_TIME");
                }

                int watermarkSource = getArguments().getInt("EXTRA_UPLOAD_WATERMARK_SOURCE");
                // get() loads synchronously, which is why this runs on the task's background
                // thread. onlyScaleDown keeps smaller images at their own size, centerInside keeps
                // the whole image within the bounds, and RGB_565 halves memory against four-byte
                // pixels.
                bitmap = requestCreator.resize(screenWidth, screenHeight)
                        .onlyScaleDown()
                        .centerInside()
                        .rotate((float) imageOrientation)
                        .config(Bitmap.Config.RGB_565)
                        .transform(new UploadWatermarkTransformation(watermarkSource, imageTimestamp))
                        .get();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            return bitmap;
        }

        private int getImageOrientation(String uri) {
            int imageOrientation = 0;
            try {
                imageOrientation = MediaUtils.queryImageOrientation(getContext(), uri);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            return imageOrientation;
        }

        private long getImageTimestamp(String uri) {
            long imageTimestamp = 0;
            try {
                imageTimestamp = MediaUtils.queryDateTaken(getContext(), uri);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            return imageTimestamp;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap tempBitmap = loadBitmap();
            if (tempBitmap != null) {
                bitmap = tempBitmap;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The fragment may have lost its view or activity while loading; in that case nothing
            // is touched.
            if (getView() == null || getActivity() == null) {
                CommonLogger.logDebug("view or activity is null, cannot open image");
                return;
            }

            if (bitmap != null) {
                CommonLogger.logDebug("load image success");
                mImageView.setImageBitmap(bitmap);

                // Pinch-zoom is attached only after the bitmap is set and allows zooming up to 6.5
                // times.
                photoViewAttacher = new PhotoViewAttacher(mImageView);
                photoViewAttacher.setMaximumScale(6.5f);
                photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        // Tapping the photo toggles the caption between visible and gone, but only
                        // when a caption was given.
                        if (!TextUtils.isEmpty(getArguments().getString("EXTRA_CAPTION"))) {
                            mCaptionTextView.setVisibility(mCaptionTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                    }

                });

                mImageNotFoundImageView.setVisibility(View.GONE);
            } else {
                CommonLogger.logDebug("load image failed");
                mImageNotFoundImageView.setVisibility(View.VISIBLE);
            }
            // The progress bar is hidden whether the load succeeded or failed.
            View progressBar = getView().findViewById(R.id.image_viewer_circular_progress_bar);
            progressBar.setVisibility(View.GONE);

            // The no-wifi notice can appear only together with the not-found image, since a
            // deferred download leaves the bitmap null.
            if (downloadedOnCellular) {
                mNoWifiDownloadTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
