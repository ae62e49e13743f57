package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.GeneralImageViewerActivity;
import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.NewCorporateMaterialActivity;
import com.galvinia.soltenor.activity.QuestionnaireActivity;
import com.galvinia.soltenor.hook.TnSchemeHandlerHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.soltenor.externalappintegrator.intent.WebAction;

import java.net.URLDecoder;
import java.util.List;

public class DeepLinkRouter {

    /**
     * Returns false only when the string is not a soltenor link or the context is null. Once
     * routing starts it returns true, even if a helper declined because of an empty value or an
     * exception was caught and logged.
     */
    public static boolean openSoltenorUri(Context context, String uriString) {
        if (!isSoltenorScheme(uriString) || context == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(uriString);
            if (isWebviewImageUri(uri)) {
                openImageViewer(context, uri.getQueryParameter("src"));
            } else if (isWebviewPdfUri(uri)) {
                openPdfViewer(context, uri.getQueryParameter("src"));
            } else if (isCorporateMaterialUri(uri)) {
                List<String> pathSegments = uri.getPathSegments();
                openCorporateMaterial(context, pathSegments.isEmpty()? null : pathSegments.get(0), pathSegments.size() > 1 ? pathSegments.get(1) : null);
            } else if (isQuestionnaireUri(uri)) {
                openQuestionnaire(context, uri.getLastPathSegment());
            } else if (isBrowserUri(uri)) {
                String originalUrl = uriString.substring("soltenor://browser/".length());
                String decoded = URLDecoder.decode(originalUrl, "UTF-8");
                openExternalApp(context, decoded);
            } else {
                // Any soltenor link not matched above goes to the hook. A failed cast or a null
                // hook throws into the catch below, which logs the exception.
                TnSchemeHandlerHook handlerHook = (TnSchemeHandlerHook) HookRegistry.createHook("TN_SCHEME_HANDLER");
                handlerHook.handleScheme(context, uriString);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return true;
    }

    private static boolean isSoltenorScheme(String str) {
        // The scheme check ignores case. Null or empty input is not a soltenor link.
        return !TextUtils.isEmpty(str) && str.toLowerCase().startsWith("soltenor://");
    }

    public static boolean isWebviewImageUri(Uri uri) {
        return uri.toString().toLowerCase().startsWith("soltenor://webview/image");
    }

    public static boolean isWebviewPdfUri(Uri uri) {
        return uri.toString().toLowerCase().startsWith("soltenor://webview/pdf");
    }

    public static boolean isCorporateMaterialUri(Uri uri) {
        return uri.toString().toLowerCase().startsWith("soltenor://corporatematerial/");
    }

    public static boolean isQuestionnaireUri(Uri uri) {
        return uri.toString().toLowerCase().startsWith("soltenor://questionnaire/");
    }

    public static boolean isBrowserUri(Uri uri) {
        return uri.toString().toLowerCase().startsWith("soltenor://browser/");
    }

    /**
     * Hands the decoded URL to WebAction with a null second argument. An empty URL returns false
     * and opens nothing.
     */
    private static boolean openExternalApp(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        WebAction webAction = new WebAction(url);
        webAction.open(context, null);
        return true;
    }

    private static boolean openImageViewer(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        // The "src" query value goes to the viewer unchanged. A missing or empty src returns false
        // before any activity starts.
        Intent intent = new Intent(context, GeneralImageViewerActivity.class);
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl);
        context.startActivity(intent);
        return true;
    }

    private static boolean openPdfViewer(Context context, String pdfUrl) {
        if (TextUtils.isEmpty(pdfUrl)) {
            return false;
        }
        Intent intent = new Intent(context, GeneralPdfViewerActivity.class);
        intent.putExtra("EXTRA_PDF_WEB_URL", pdfUrl);
        intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", 22);
        context.startActivity(intent);
        return true;
    }

    private static boolean openCorporateMaterial(Context context, String folderId, String entryId) {
        if (TextUtils.isEmpty(folderId)) {
            return false;
        }
        Intent intent = new Intent(context, NewCorporateMaterialActivity.class);
        intent.putExtra("EXTRA_VIEWING_FOLDER_ID", folderId);
        // The material extra is added only when a second segment exists, so a one-segment link
        // opens just the folder.
        if (!TextUtils.isEmpty(entryId)) {
            intent.putExtra("EXTRA_TARGET_MATERIAL_ID", entryId);
        }
        context.startActivity(intent);
        return true;
    }

    private static boolean openQuestionnaire(Context context, String questionnaireId) {
        if (TextUtils.isEmpty(questionnaireId)) {
            return false;
        }
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra("EXTRA_TARGET_QUESTIONNAIRE_ID", questionnaireId);
        context.startActivity(intent);
        return true;
    }

}
