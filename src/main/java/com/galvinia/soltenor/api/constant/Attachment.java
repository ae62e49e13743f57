/*
 * Maps attachment file names, extensions and MIME types to a general type number through the
 * CONTENT_TYPE table, and opens video or PDF attachments in their viewer activities.
 */
package com.galvinia.soltenor.api.constant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.GeneralVideoPlayerActivity;

public class Attachment {

	/**
	 * Input is lowercased and compared exactly to each MIME type or extension in declaration
	 * order; "PDF" becomes "pdf" and returns 2, while empty or unknown input returns 0.
	 */
	public static int getGeneralType(String s) {
		if (TextUtils.isEmpty(s)) return 0;
		s = s.toLowerCase();
		for (CONTENT_TYPE type : CONTENT_TYPE.allTypes) {
			if (matchesContentType(s, type)) {
				return type.generalType;
			}
		}

		return 0;
	}

	private static boolean matchesContentType(String s, CONTENT_TYPE ct) {
		if (TextUtils.isEmpty(s) || ct == null) return false;
		return ct.mimeType.equals(s) || ct.ext.equals(s);
	}

	/**
	 * Matches by suffix on the lowercased path, so "Report.PDF" returns application/pdf; an empty
	 * or unmatched path falls back to the JPEG MIME type.
	 */
	public static String getMimeType(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			String lowerCase = filePath.toLowerCase();
			for (CONTENT_TYPE type : CONTENT_TYPE.allTypes) {
				if (lowerCase.endsWith(type.ext)) {
					return type.mimeType;
				}
			}
		}
		return CONTENT_TYPE.JPEG.mimeType;
	}

	public static boolean openAttachment(Context context, int type, String id, String fileName, int pageCount) {
		return openAttachmentWithOptions(context, type, id, fileName, pageCount, false);
	}

	/**
	 * Only general types 3 and 2 open a screen; an empty id or any other type returns false
	 * without starting anything, and pageCount is passed as the watermark display page extra.
	 */
	public static boolean openAttachmentWithOptions(Context context, int type, String id, String fileName, int pageCount, boolean showDownload) {
		if (TextUtils.isEmpty(id)) return false;

		if (type == 3) {
			Intent intent = new Intent(context, GeneralVideoPlayerActivity.class);
			intent.putExtra("EXTRA_VIDEO_ID", id);
			intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", pageCount);
			intent.putExtra("EXTRA_IS_SHOW_DOWNLOAD", showDownload);
			context.startActivity(intent);
			return true;
		} else if (type == 2) {
			Intent intent = new Intent(context, GeneralPdfViewerActivity.class);
			intent.putExtra("EXTRA_PDF_FILE_ID", id);
			intent.putExtra("EXTRA_DISPLAY_FILE_NAME", fileName);
			intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", pageCount);
			intent.putExtra("EXTRA_IS_SHOW_DOWNLOAD", showDownload);
			context.startActivity(intent);
			return true;
		}

		return false;
	}

	/**
	 * Each constant links a MIME type, a file extension without the dot, and a general type
	 * number.
	 */
	public enum CONTENT_TYPE {
		// General Types
		// 1 = Image
		// 2 = PDF
		// 3 = Video
		// 4 = Audio
		// 5 = Compressed
		// 6 = Document(.doc/.docx)
		// 7 = Spreadsheet(.xls/.xlsx)
		// 8 = Presentation(.ppt/.pptx)
		// 9 = Mark-up/Programming

		JPEG("image/jpeg", "jpeg", 1),
		JPG("image/jpg", "jpg", 1),
		PNG("image/png", "png", 1),
		GIF("image/gif", "gif", 1),
		PDF("application/pdf", "pdf", 2),
		AUDIO_3GP("audio/3gpp", "3gp", 4),
		MP4("video/mp4", "mp4", 3),
		AVC("video/avc", "avc", 3),
		MOV("video/quicktime", "mov", 3),
		M4A("audio/m4a", "m4a", 4),
		AAC("audio/aac", "aac", 4),
		MP4A("audio/mp4a-latm", "mp4a", 4),
		ZIP("application/zip", "zip", 5),
		DOC("application/msword", "doc", 6),
		DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx", 6),
		XLS("application/vnd.ms-excel", "xls", 7),
		XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx", 7),
		PPT("application/vnd.ms-powerpoint", "ppt", 8),
		PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx", 8),
		HTML("text/html", "html", 9);

		public final String ext;
		public final int generalType;
		public final String mimeType;

		/**
		 * values() returns a new array on every call, so the array is built once here and reused
		 * by both lookups.
		 */
		private static final CONTENT_TYPE[] allTypes = values();

		CONTENT_TYPE(String mimeType, String ext, int generalType) {
			this.mimeType = mimeType;
			this.ext = ext;
			this.generalType = generalType;
		}
	}
}
