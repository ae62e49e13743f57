package com.galvinia.soltenor.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.FileCache;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.media.MediaUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FileMediaUtils {

	/**
	 * First reads the DURATION column from MediaStore. If that gives no row or a value of zero or
	 * less, it falls back to MediaMetadataRetriever. Returns -1 when nothing is found or an
	 * exception is thrown before any value is set.
	 */
	public static long getMediaDuration(Context mContext,
			String path) {
		long duration = -1L;
		try {
			CommonLogger.logError("share file uri: " + path);
			Uri fileUri = Uri.parse(path);
			Cursor cursor = MediaStore.Video.query(mContext.getContentResolver(),
					fileUri,
					new String[] {MediaStore.Video.VideoColumns.DURATION});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					duration = cursor.getLong(0);
				}
				cursor.close();
			}

			// Reached when the cursor was null, had no row, or held a non-positive duration such
			// as 0.
			if (duration <= 0) {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				try {
					if (path.startsWith("file://")) {
						retriever.setDataSource(fileUri.getPath());
					} else {
						retriever.setDataSource(mContext, Uri.parse(path));
					}

					// If extractMetadata returns null, parseLong throws. The outer catch then logs
					// it, and the method returns whatever duration held: -1, or the non-positive
					// value read from the cursor.
					duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				} finally {
					// Released in finally, so the retriever is freed even when setDataSource or
					// parsing throws.
					retriever.release();
				}
			}

		} catch(Exception e) {
			CommonLogger.logException(e);
		}
		return duration;
	}

	public static long getContentFileSize(Context context,
			String gal_path) {
		long file_size = -1l;
		try {
			Uri fileUri = Uri.parse(gal_path);
			final Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					final int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
					file_size = cursor.getLong(sizeIndex);
				}
				cursor.close();
			}

			// Any value other than -1 is returned as is, including 0.
			if (file_size != -1) {
				return file_size;
			}

			if (gal_path.startsWith("file://")) {
				String filepath = gal_path.replace("file://", "");

				File file = new File(filepath);

				file_size = FileUtils.sizeOf(file);
			}

		} catch(Exception e) {
			CommonLogger.logException(e);
		}
		return file_size;
	}

	public static String getContentDisplayName(Context context,
			String gal_path) {
		String name = null;
		try {
			if (gal_path.startsWith("content://")) {
				Uri selectedImage = Uri.parse(gal_path);
				Cursor cursor = context.getContentResolver().query(
						selectedImage, null, null, null, null);
				if (cursor == null) {
					return null;
				}
				if (cursor.moveToFirst()) {
					int nameIndex = cursor
							.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
					name = cursor.getString(nameIndex);
				}
				cursor.close();
			} else if (gal_path.startsWith("file://")) {
				name = org.apache.commons.io.FilenameUtils.getName(gal_path);
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		}

		return name;
	}

	/**
	 * Copies the asset into destFile in 1 KB chunks and overwrites any existing file.
	 * FileOutputStream does not create missing parent folders. IOException reaches the caller
	 * instead of being logged.
	 */
	public static void copyAssetToFile(Context mContext, String sourceFile,
			String destFile) throws IOException {
		InputStream in = mContext.getAssets().open(sourceFile);
		File outFile = new File(destFile);
		OutputStream out = null;
		try {
			out = new FileOutputStream(outFile);
			byte[] buffer = new byte[1024];
			int read;
			while((read = in.read(buffer)) > 0){
				out.write(buffer, 0, read);
			}
			// Closing here lets a close failure surface as an IOException. The quiet closes in
			// finally matter only when an earlier step threw.
			out.close();
			in.close();
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Loads the whole content into memory and then writes it to getSendAttachPath(fileName),
	 * overwriting any existing file. commons-io creates missing parent folders. Returns false if
	 * any step throws, otherwise true.
	 */
	public static boolean copyUriToAttachStore(Context mContext, String fileName,
			String gal_path) {
		boolean retVal = true;
		try {
			Uri selectedImage = Uri.parse(gal_path);
			InputStream input = mContext.getContentResolver().openInputStream(selectedImage);

			byte[] videoArr;
			try {
				videoArr = IOUtils.toByteArray(input);
			} finally {
				IOUtils.closeQuietly(input);
			}
			String storePath = getSendAttachPath(fileName);

			FileUtils.writeByteArrayToFile(new File(storePath), videoArr);

		} catch (Exception e) {
			CommonLogger.logException(e);

			retVal = false;
		}

		return retVal;
	}

	public static boolean storeScaledImage(final Context context, String mimePath,
			String fileName, boolean isSecure) {
		// JPEG, with no watermark.
		return storeScaledImage(context, mimePath, fileName, isSecure, Bitmap.CompressFormat.JPEG);
	}

	public static boolean storeScaledImage(final Context context, String mimePath,
			String fileName, boolean isSecure, Bitmap.CompressFormat compressFormat) {
		// A timestamp of 0 means no watermark is added.
		return storeScaledImage(context, mimePath, fileName, isSecure, compressFormat, 0);
	}

	/**
	 * Returns true only once the scaled bytes are written. A failed GPS EXIF copy afterwards is
	 * logged but leaves the result true.
	 */
	public static boolean storeScaledImage(final Context context, String mimePath,
			String fileName, boolean isSecure, Bitmap.CompressFormat compressFormat, long timestamp) {
		boolean retVal = false;
		try {
			CommonLogger.logInfo("store scaled image: " + mimePath);
			byte[] imageBytes = MediaUtils.readUriBytes(context, mimePath);
			// A null read stops here, before any decoding.
			if (imageBytes == null) {
				return false;
			}
			CommonLogger.logInfo("store image before scale: " + imageBytes.length);

			// read max size
			int maxSize = SharedManagerProvider.getSharedManager().getImageMaxSize();

			// The same configured value bounds both width and height.
			Bitmap scaledBitmap = MediaUtils.decodeScaledBitmap(imageBytes, maxSize, maxSize);

			Bitmap rotatedBitmap = MediaUtils.applyExifRotation(context, mimePath, scaledBitmap);

			// Only 0 skips the watermark. The reassignment makes compression use the watermarked
			// bitmap.
			if (timestamp != 0) {
				rotatedBitmap = WatermarkUtils.addTimestampWatermark(rotatedBitmap, timestamp);
			}

			byte[] scaledBytes = MediaUtils.compressToBytes(rotatedBitmap, compressFormat);

			CommonLogger.logInfo("store image after scale: " + scaledBytes.length);
			// Recycled after compression, since rotatedBitmap is not used again below.
			rotatedBitmap.recycle();

			// EXIF is read from the original input bytes, not the scaled output. It stays null
			// when reading fails, and that skips the GPS copy in both branches.
			ExifInterface sourceExif = null;
			try {
				// The stream constructor needs API 24; before it only a path can be read.
				sourceExif = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? new ExifInterface(new ByteArrayInputStream(imageBytes))
						: new ExifInterface(stripFileScheme(mimePath));
			} catch (Exception e) {
				// no exif
				CommonLogger.ignore(e);
			}

			if (isSecure) {
				retVal = FileCache.writeFile(SoltenorApp.getInstance(),
						scaledBytes,
						"send_attach_store_secure", fileName);

				if (retVal && sourceExif != null) {
					try {
						// The file path is looked up from FileCache so ExifInterface can open the
						// file that was just written.
						String secureFilePath = FileCache.getFilePath(SoltenorApp.getInstance(),
								"send_attach_store_secure", fileName);
						ExifInterface localExif = new ExifInterface(secureFilePath);
						MediaUtils.copyGpsExif(sourceExif, localExif);
					} catch (Exception e) {
						CommonLogger.logException(e);
					}
				}
			} else {
				String localPath = getSendAttachPath(fileName);

				// commons-io creates the send_attach_store folder if needed and overwrites an
				// existing file.
				FileUtils.writeByteArrayToFile(new File(localPath), scaledBytes);
				retVal = true;

				// retVal is already true, so any EXIF failure below is only logged.
				if (sourceExif != null) {
					try {
						ExifInterface localExif = new ExifInterface(localPath);
						MediaUtils.copyGpsExif(sourceExif, localExif);
					} catch (Exception e) {
						CommonLogger.logException(e);
					}
				}
			}

		} catch (Exception e) {
			CommonLogger.logException(e);
		}

		return retVal;
	}

	/**
	 * Example: "a.pdf" with sdCard false gives "<filesDir>/share/a.pdf". The folder itself is not
	 * created.
	 */
	public static String getShareFilePath(
			String fileName,
			boolean sdCard) {
		return getShareDirectory(sdCard) +
				File.separator + fileName;
	}

	public static String getShareDirectory(
			boolean sdCard) {
		if (sdCard) {
			try {
				// getExternalFilesDir can return null when shared storage is unavailable. The
				// resulting exception is caught, and the internal files folder is used instead.
				File appExternalFolder = SoltenorApp.getInstance().getExternalFilesDir("");
				return appExternalFolder.getPath() +
						File.separator + "share";
			} catch (Exception e) {
				CommonLogger.logException(e);
			}

		}
		return SoltenorApp.getInstance().getFilesDir().getPath() +
				File.separator + "share";
	}

	/**
	 * The same folder is written by copyUriToAttachStore and by the non-secure branch of
	 * storeScaledImage. This only builds the path.
	 */
	public static String getSendAttachPath(String fileName) {
		return SoltenorApp.getInstance().getFilesDir().getPath() +
				File.separator + "send_attach_store" +
				File.separator + fileName;
	}

	/**
	 * The key is the decimal hashCode of mimePath, for example "abc" gives "96354".
	 * saveSecureImage writes under the same "img" kind and key.
	 */
	public static byte[] loadSecureImage(String mimePath) {
		return FileCache.readCache(
				SoltenorApp.getInstance(),
				"img",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * Reads the "video" entry that saveSecureVideo writes under the same key.
	 */
	public static byte[] loadSecureVideo(String mimePath) {
		return FileCache.readCache(
				SoltenorApp.getInstance(),
				"video",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * Reads the "general_file" entry that saveSecureGeneralFile writes under the same key.
	 */
	public static byte[] loadSecureGeneralFile(String mimePath) {
		return FileCache.readCache(
				SoltenorApp.getInstance(),
				"general_file",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * Reads the "audio" entry that saveSecureAudio writes under the same key.
	 */
	public static byte[] loadSecureAudio(String mimePath) {
		return FileCache.readCache(
				SoltenorApp.getInstance(),
				"audio",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * Reads the "html" entry that saveSecureHtml writes under the same key.
	 */
	public static byte[] loadSecureHtml(String mimePath) {
		return FileCache.readCache(
				SoltenorApp.getInstance(),
				"html",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * Stores contentBytes under "img" with the hashCode key of mimePath, and returns FileCache's
	 * result.
	 */
	public static boolean saveSecureImage(byte[] contentBytes,
			String mimePath) {
		return FileCache.writeCache(SoltenorApp.getInstance(),
				contentBytes,
				"img",
				String.valueOf(mimePath.hashCode()));
	}

	public static boolean saveSecureVideo(byte[] contentBytes,
			String mimePath) {
		return FileCache.writeCache(SoltenorApp.getInstance(),
				contentBytes,
				"video",
				String.valueOf(mimePath.hashCode()));
	}

	public static boolean saveSecureAudio(byte[] contentBytes,
			String mimePath) {
		return FileCache.writeCache(SoltenorApp.getInstance(),
				contentBytes,
				"audio",
				String.valueOf(mimePath.hashCode()));
	}

	public static boolean saveSecureHtml(byte[] contentBytes,
			String mimePath) {
		return FileCache.writeCache(SoltenorApp.getInstance(),
				contentBytes,
				"html",
				String.valueOf(mimePath.hashCode()));
	}

	public static boolean saveSecureGeneralFile(byte[] contentBytes,
			String mimePath) {
		return FileCache.writeCache(SoltenorApp.getInstance(),
				contentBytes,
				"general_file",
				String.valueOf(mimePath.hashCode()));
	}

	/**
	 * getFilesDir() is concatenated as a File, and its toString gives the path. The folder is not
	 * created here.
	 */
	public static String getEditImagePath(String fileName) {
		return SoltenorApp.getInstance().getFilesDir() +
				File.separator+
				"edit_image" +
				File.separator + fileName;
	}

	/**
	 * Compresses the whole bitmap into memory at quality 100, creates the parent folders, then
	 * writes the bytes. Any failure after compression returns false.
	 */
	public static boolean saveBitmap(Bitmap bmp , String outputPath, Bitmap.CompressFormat bitmapType) {

		// convert bitmap into byte
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmp.compress(bitmapType, 100, bos); // 0 - 100 to compress
		// (small to high)
		boolean write = true;
		try {
			File file = new File(outputPath);
			try {
				//this will create full path of file if necessary
				file.getParentFile().mkdirs();
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
			// If the file already exists this returns false. The FileOutputStream below then
			// truncates and overwrites it.
			file.createNewFile();
			// write the bytes in file
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(bos.toByteArray());
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			CommonLogger.logException(e);

			write = false;
		}

		return write;
	}

	public static String stripFileScheme(String mimePath) {
		return mimePath.replace("file://", "");
	}

	/**
	 * Depth-first: children are deleted before their folder. The first child that fails to delete
	 * stops the walk and returns false, so the remaining entries stay on disk. A plain file is
	 * deleted directly, and null returns false.
	 */
	public static boolean deleteRecursively(File dir) {

		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		if (dir != null) {
			try {
				CommonLogger.logDebug("delete file / folder: " + dir.getPath());
				return dir.delete();
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}

		return false;
	}

	public static File getCacheFile(Context context, String mime, int mediaType) {
		String fullPath = context.getCacheDir() + File.separator;

		switch (mediaType) {
			case 1:
				fullPath += "img";
				break;
			case 2:
				fullPath += "general_file";
				break;
			case 3:
				fullPath += "video";
				break;
			case 4:
				fullPath += "audio";
				break;
			case 9:
				fullPath += "html";
				break;
			default:
				fullPath += "general_file";
				break;
		}

		return new File(fullPath, String.valueOf(mime.hashCode()));
	}
}
