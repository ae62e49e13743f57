/*
 * Keeps one process-wide ClipStorage and routes text through it: store and load delegate to it,
 * and captureClipboard copies the first item of the system clipboard into it. setStorage must be
 * called first, because the other methods use the field without a null check.
 */
package com.galvinia.commonutils.ui.clipper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {
    private static ClipStorage storage;

    public static void setStorage(ClipStorage storage) {
        // The field is assigned before the check, so passing null still clears any earlier storage
        // before the exception is thrown.
        ClipboardHelper.storage = storage;

        if (storage == null) {
            throw new IllegalStateException("Clipper Storage is not inited");
        }
    }

    public static void store(String text) {
        storage.write(text);
    }

    public static String load() {
        // Null and empty reads both come back as the empty string, so callers never receive null.
        String text = storage.read();
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        return text;
    }

    public static void captureClipboard(Context context) {
        ClipboardManager clipMan = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipMan.getPrimaryClip();
        boolean clipboardHasText = clip != null && clip.getItemCount()>0;

        ClipData.Item clipItem = clipboardHasText? clip.getItemAt(0) : null;
        if (clipItem != null) {
            String copiedText = clipItem.getText() == null? "" : clipItem.getText().toString();
            if (TextUtils.isEmpty(copiedText)) {
                copiedText = "";
            }

            ClipboardHelper.store(copiedText);

        } else {
            // With no clip item to read, the system clipboard is replaced with a single-space
            // plain-text clip and the storage is emptied.
            ClipData newClip = ClipData.newPlainText("copy", " ");
            clipMan.setPrimaryClip(newClip);
            ClipboardHelper.store("");
        }
    }
}
