/*
 * Serves file inputs and permission prompts from a WebView hosted in an Activity or a Fragment.
 * onShowFileChooser keeps the page's callback and opens a chooser that offers any openable file
 * plus a camera capture into a temp file. The host must pass its onActivityResult data to
 * handleFileResult with the same client. Picked files are resolved to a filesystem path and
 * returned as a file URI, while camera shots first go through a delayed save task and an in-place
 * JPEG re-encode. Permission requests are granted only for resources that the internal web view
 * hook lists for the page's origin.
 */
package com.galvinia.soltenor.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.InternalWebViewHook;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.task.camera.CameraImageSaveTask;
import com.galvinia.soltenor.util.SolteNorFileProvider;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.media.MediaStoreHelper;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUploadWebChromeClient extends WebChromeClient {
  private Activity activity;
  /**
   * Only one of activity and fragment is set, by the constructor that was used; getContext and the
   * launch code branch on fragment being null.
   */
  private Fragment fragment;
  private int requestCode;
  private List<String> mediaPaths;
  private String captureDir;
  /**
   * String form of the file URI of the temp camera file for the current chooser, or null when
   * creating the file failed; handleFileResult reads it.
   */
  private String cameraImageUri;
  /**
   * The pending page callback. It is typed loosely because it is cast to Uri[] or Uri when
   * answered, and it is cleared after each answer so it is used only once.
   */
  private ValueCallback<?> filePathCallback;

  public FileUploadWebChromeClient(Activity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
    // Camera temp files live in this subdirectory of the app's external files directory.
    captureDir = activity.getExternalFilesDir(null) + File.separator + "send_capture_store";
  }

  public FileUploadWebChromeClient(Fragment fragment, int requestCode) {
    this.fragment = fragment;
    this.requestCode = requestCode;
    captureDir = fragment.getContext().getExternalFilesDir(null) + File.separator + "send_capture_store";
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void onPermissionRequest(final PermissionRequest request) {
    final String[] allowedResources = request.getResources();
    CommonLogger.logInfo("web chrome client on permission request: " + Arrays.toString(request.getResources()));
    if (fragment != null){
      // Granting runs on the UI thread in both branches; they differ only in which object posts
      // the work.
      fragment.getActivity().runOnUiThread(() -> grantFragmentPermissions(allowedResources, request));
    } else if (activity != null){
      activity.runOnUiThread(() -> grantActivityPermissions(allowedResources, request));
    }
  }

  private void grantFragmentPermissions(String[] allowedResources, PermissionRequest r) {
    grantAllowedResources(allowedResources, r);
  }

  private void grantActivityPermissions(String[] allowedResources, PermissionRequest r) {
    grantAllowedResources(allowedResources, r);
  }

  /**
   * Grants only the requested resources that also appear in the hook's list for the request
   * origin. If the list is null or nothing matches, the request is denied.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void grantAllowedResources(String[] allowedResources, PermissionRequest r) {
    InternalWebViewHook hook = (InternalWebViewHook) HookRegistry.createHook("INTERNAL_WEBVIEW");
    // Example: if the page asks for video and audio capture and the list holds only video capture,
    // only video capture is granted.
    List<String> topicPermissions = hook.getAllowedPaths(r.getOrigin());
    if (topicPermissions == null) {
      r.deny();
      return;
    }

    final List<String> permittedResources = new ArrayList<>();
    for (String permission : allowedResources) {
      if (topicPermissions.contains(permission)) {
        permittedResources.add(permission);
      }
    }

    if (!permittedResources.isEmpty()) {
      String[] grantResources = permittedResources.toArray(new String[permittedResources.size()]);
      r.grant(grantResources);
      // Called only after a successful grant, with the same array.
      onResourcesGranted(grantResources);
    } else {
      r.deny();
    }
  }

  public void onResourcesGranted(final String[] resources) {
    // Override to get permission-granted callback.
  }

  @Override
  public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    // An earlier unanswered request gets null, so it finishes before the new callback takes its
    // place.
    if (this.filePathCallback != null) {
      this.filePathCallback.onReceiveValue(null);
    }
    this.filePathCallback = filePathCallback;
    startFileChooser(createContentIntent(), createCameraIntent());
    // Returning true tells the WebView that this client will answer the callback.
    return true;
  }

  private String getCameraImageUri() {
    return cameraImageUri;
  }

  private List<String> getMediaPaths() {
    return mediaPaths;
  }

  private ValueCallback<?> getFilePathCallback() {
    return filePathCallback;
  }

  private void clearFilePathCallback() {
    this.filePathCallback = null;
  }

  private Intent createContentIntent() {
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("*/*");
    return i;
  }

  private Intent createCameraIntent() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File imageFile = createCameraFile();
    // Without a file, the camera intent carries no output target, and handleFileResult then
    // depends on the returned data alone.
    if (imageFile == null) {
      cameraImageUri = null;
      return takePictureIntent;
    }

    // Specify the output file.
    cameraImageUri = Uri.fromFile(imageFile).toString();
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

    // On N and later, the file URI in EXTRA_OUTPUT is replaced by a content URI from the file
    // provider, because file URIs may not be passed to other apps there. cameraImageUri keeps the
    // file form for later local reads.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      String authority = getContext().getPackageName() + ".provider.fileprovider";
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, SolteNorFileProvider.getUriForFile(getContext(), authority, imageFile));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Before N the file URI stays, and the grant flags together with ClipData pass write and
      // read access to the camera app.
      takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      ClipData clip = ClipData.newRawUri(null, Uri.fromFile(imageFile));
      takePictureIntent.setClipData(clip);
    }
    return takePictureIntent;
  }

  private File createCameraFile() {
    try {
      File dir = new File(captureDir);
      // mkdirs returns false when the directory already exists, so the logged value does not
      // signal an error.
      boolean success = dir.mkdirs();
      CommonLogger.logDebug("temp file created? " + success);
      // handleFileResult looks for the "_from_camera" part of the name to send a result down the
      // camera path; createTempFile adds random digits before ".jpg".
      return File.createTempFile(String.valueOf(System.currentTimeMillis()) + "_from_camera", ".jpg", dir);
    } catch (Exception ex) {
      CommonLogger.logException(ex);
    }
    return null;
  }

  private Context getContext() {
    return fragment == null ? activity : fragment.getContext();
  }

  protected void startFileChooser(Intent clipBoardIntent, Intent cameraIntent) {
    // Subclasses may override this to change how the chooser opens; launchChooser is final, so the
    // standard launch stays available to them.
    launchChooser(clipBoardIntent, cameraIntent);
  }

  private void startChooserService() {
    final Activity act = fragment == null ? activity : fragment.getActivity();
    if (act != null) {
      final Intent srvIntent = new Intent(act, DocumentChooserActiveService.class);
      act.startService(srvIntent);
    }
  }

  public final void launchChooser(Intent clipBoardIntent, Intent cameraIntent) {
    startChooserService();
    Intent chooser = new Intent(Intent.ACTION_CHOOSER);
    chooser.putExtra(Intent.EXTRA_INTENT, clipBoardIntent);
    chooser.putExtra(Intent.EXTRA_TITLE, getContext().getString(R.string.file_upload_web_chrome_client_title));
    // The file picker is the main target, and the camera intent is added as an extra choice beside
    // it.
    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
    startChooserActivity(chooser);
  }

  private void startChooserActivity(Intent chooser) {
    Intent targetIntent = createChooser(chooser);
    if (fragment == null) {
      // The media store query runs just before launch, so it reflects the state before any new
      // photo is taken; the list is later handed to CameraImageSaveTask.
      mediaPaths = MediaStoreHelper.queryImageIds(activity.getContentResolver());
      activity.startActivityForResult(targetIntent, requestCode);
    } else {
      mediaPaths = MediaStoreHelper.queryImageIds(fragment.getContext().getContentResolver());
      fragment.startActivityForResult(targetIntent, requestCode);
    }
  }

  private Intent createChooser(Intent i) {
    return Intent.createChooser(i, "");
  }

  public static void handleFileResult(Context context, final FileUploadWebChromeClient client, final Intent data,
                                      int resultCode) {
    // A null callback means no chooser is pending, as with a second result for the same request,
    // so the result is ignored.
    ValueCallback<?> filePathCallback = client.getFilePathCallback();
    if (filePathCallback == null)
      return;

    String cameraImageUri = client.getCameraImageUri();
    // Example: RESULT_OK with null data and a camera URI counts as success and uses the camera
    // file. RESULT_OK with data uses data.getData() even when a camera file was prepared, and a
    // null there answers the page with null.
    boolean error = (resultCode != Activity.RESULT_OK || (data == null && TextUtils.isEmpty(cameraImageUri)));
    Uri uri = null;
    if (!error) {
      if (data == null) {
        uri = Uri.parse(cameraImageUri);
      } else {
        uri = data.getData();
      }
    }
    if (uri == null) {
      filePathCallback.onReceiveValue(null);
      client.clearFilePathCallback();
      return;
    }

    // A file URI such as .../send_capture_store/<millis>_from_camera<digits>.jpg takes the camera
    // path; any other URI is resolved and returned at once.
    if (uri.toString().contains("_from_camera")) {
      handleCameraResult(context, client, data, filePathCallback, cameraImageUri);
    } else {
      returnUriResult(context, uri, filePathCallback, client);
    }
  }

  private static void handleCameraResult(final Context context, final FileUploadWebChromeClient client,
      final Intent data, final ValueCallback<?> filePathCallback, final String cameraImageUri) {
    final List<String> mediaPaths = client.getMediaPaths();
    // Runs after the compress task and returns the camera file itself, now re-encoded.
    final ImageCompressTask.CompletionListener listener = () -> returnPathResult(context, cameraImageUri, filePathCallback, client);

    CameraImageSaveTask.ImageSaveCallback callback = new CameraImageSaveTask.ImageSaveCallback() {
      @Override
      public void onStart() {
      }

      @Override
      public void onFinished(boolean result) {
        // Compression runs whatever result the save task reports.
        ImageCompressTask imageCompressTask = new ImageCompressTask(SoltenorApp.getInstance(), cameraImageUri, listener);
        imageCompressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    };

    // Start the copy task after a 4 second delay.
    Handler handler = new Handler();
    // new Handler() binds to the calling thread's Looper, so handleFileResult must run on a Looper
    // thread such as the main thread; the page's callback stays pending for at least these 4
    // seconds.
    handler.postDelayed(() -> runCopyTask(data, cameraImageUri, mediaPaths, callback), 4000L);
  }

  private static void returnPathResult(Context context, String cameraImageUri, ValueCallback<?> filePathCallback,
      FileUploadWebChromeClient client) {
    returnUriResult(context, Uri.parse(cameraImageUri), filePathCallback, client);
  }

  private static void runCopyTask(Intent data, String cameraImagePath, List<String> mediaPaths, CameraImageSaveTask.ImageSaveCallback callback) {
    CameraImageSaveTask saveTask = new CameraImageSaveTask(SoltenorApp.getInstance(),
                                                    data,
                                                    cameraImagePath,
                                                    mediaPaths,
                                                    callback);
    saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @SuppressWarnings("unchecked")
  private static void returnUriResult(Context context, Uri uri, ValueCallback<?> filePathCallback,
      FileUploadWebChromeClient client) {
    // An empty or unresolved path answers the page with null; both outcomes clear the callback.
    String path = UriPathResolver.getPath(context, uri);
    if (TextUtils.isEmpty(path)) {
      filePathCallback.onReceiveValue(null);
      client.clearFilePathCallback();
      return;
    }

    // The page gets a file URI built from the resolved path, not the original content URI.
    Uri result = Uri.fromFile(new File(path));
    // On Lollipop and later the callback expects an array of URIs; before that it expects a single
    // URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      ((ValueCallback<Uri[]>) filePathCallback).onReceiveValue(new Uri[] { result });
    else
      ((ValueCallback<Uri>) filePathCallback).onReceiveValue(result);
    client.clearFilePathCallback();
  }

  static class ImageCompressTask extends AsyncTask<Void, Void, Void> {
    interface CompletionListener {
      public void onPostExecute();
    }
    private Context context;
    private String filePath;
    private CompletionListener listener;

    ImageCompressTask(Context context, String filePath, CompletionListener listener) {
      this.context = context;
      this.filePath = filePath;
      this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... displayedFileNames) {
      try {
        filePath = filePath.replace("file:", ""); // remove file scheme if any
        byte[] bytes = MediaUtils.readUriBytes(context, filePath);
        // The same configured limit bounds both the width and the height of the decoded bitmap.
        int decodeSize = SharedManagerProvider.getSharedManager().getMaxImageSize();
        Bitmap bitmap = MediaUtils.decodeScaledBitmap(bytes, decodeSize, decodeSize);
        Bitmap rotatedBitmap = MediaUtils.applyExifRotation(context, filePath, bitmap);
        byte[] outputBytes = MediaUtils.compressToBytes(rotatedBitmap, Bitmap.CompressFormat.JPEG);
        rotatedBitmap.recycle();
        File compressedImageFile = new File(filePath);
        // The JPEG overwrites the camera file in place, so the path returned to the page does not
        // change.
        FileUtils.writeByteArrayToFile(compressedImageFile, outputBytes);
      } catch (Exception e) {
        // Failures are only logged; onPostExecute still calls the listener, so the page then gets
        // the file as it was.
        CommonLogger.logException(e);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      finishCompress(aVoid);
    }

    /**
     * Runs on the main thread after doInBackground, in every case.
     */
    protected void finishCompress(Void aVoid) {
      super.onPostExecute(aVoid);
      if (listener != null) {
        listener.onPostExecute();
      }
    }
  }

  private static class UriPathResolver {
    static boolean isExternalStorageDocument(Uri uri) {
      return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    static boolean isDownloadsDocument(Uri uri) {
      return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    static boolean isMediaDocument(Uri uri) {
      return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the _data column from the first row only. The cursor is closed in every case, and a
     * result without that column throws from getColumnIndexOrThrow.
     */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
      Cursor cursor = null;
      String column = "_data";
      String[] projection = { column };

      try {
        cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
          int index = cursor.getColumnIndexOrThrow(column);
          return cursor.getString(index);
        }
      } finally {
        if (cursor != null)
          cursor.close();
      }
      return null;
    }

    static String getDisplayName(Context context, Uri uri) {
      Cursor cursor = null;
      String column = "_display_name";
      String[] projection = { column };

      try {
        cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          int index = cursor.getColumnIndexOrThrow(column);
          return cursor.getString(index);
        }
      } finally {
        if (cursor != null)
          cursor.close();
      }
      return null;
    }

    public static String getPath(final Context context, final Uri uri) {
      final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

      // DocumentProvider
      if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
          String docId = DocumentsContract.getDocumentId(uri);
          // Example: document ID "primary:DCIM/a.jpg" gives the external storage root plus
          // "/DCIM/a.jpg"; a type other than primary falls through to null.
          String[] split = docId.split(":");
          String type = split[0];

          if ("primary".equalsIgnoreCase(type))
            return Environment.getExternalStorageDirectory() + "/" + split[1];
        } else if (isDownloadsDocument(uri)) {
          // A file with a display name is assumed to be in the public Download folder of external
          // storage.
          String fileName = getDisplayName(context, uri);
          if (!TextUtils.isEmpty(fileName)) {
            return Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
          }

          String rawDownloadId = DocumentsContract.getDocumentId(uri);
          if (!TextUtils.isEmpty(rawDownloadId)) {
            // IDs of the form "raw:<path>" already carry a path.
            if (rawDownloadId.startsWith("raw:"))
              return rawDownloadId.replaceFirst("raw:", "");
            try {
              // Otherwise the ID is parsed as a number; a non-numeric ID throws in Long.valueOf,
              // which is logged, and the result is null.
              Uri contentUri = ContentUris.withAppendedId(
                  Uri.parse("content://downloads/public_downloads"), Long.valueOf(rawDownloadId));
              return getDataColumn(context, contentUri, null, null);
            } catch (Exception e) {
              CommonLogger.logException(e);
            }
          }
        } else if (isMediaDocument(uri)) {
          String docId = DocumentsContract.getDocumentId(uri);
          String[] split = docId.split(":");
          String type = split[0];

          Uri contentUri = null;
          if ("image".equals(type))
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
          else if ("video".equals(type))
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
          else if ("audio".equals(type))
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
          if (contentUri == null)
            return null;

          // Example: "image:42" queries the image table with _id = 42; unknown types have already
          // returned null above.
          return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
        }
      } else if ("content".equalsIgnoreCase(uri.getScheme())) {
        // Other content URIs are queried directly for their _data column.
        return getDataColumn(context, uri, null, null);
      } else if ("file".equalsIgnoreCase(uri.getScheme())) {
        // File URIs already hold the path.
        return uri.getPath();
      }

      // Document URIs not matched above, and other schemes, give null.
      return null;
    }

  }
}
