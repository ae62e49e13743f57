/*
 * Sorts corporate material list items and opens each one in a matching viewer activity, then
 * records the open as read in the content provider. openItem dispatches on the item's subclass to
 * openAttachment, openWebLink or openEbook. Each of these starts an activity and then calls
 * markRead, which updates or inserts a read-state row keyed by the item's extension and an id.
 * recordItemAccess works on its own: it copies item fields into a MaterialRowBuilder and
 * dispatches it on the app event bus. All methods are static and keep no state.
 */
package com.galvinia.soltenor.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.GeneralHtmlViewerActivity;
import com.galvinia.soltenor.activity.GeneralInternalWebViewActivity;
import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.GeneralVideoPlayerActivity;
import com.galvinia.soltenor.activity.NewCorporateMaterialEbookActivity;
import com.galvinia.soltenor.activity.NewCorporateMaterialImageViewerActivity;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFileItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFolderItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialTaskItem;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.MaterialRowBuilder;
import com.soltenor.externalappintegrator.intent.WebAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CorporateMaterialActions {
    /**
     * Sorts the list in place. With order 1, items that tie on count are ordered by url descending
     * before id; any other order goes straight to the case-insensitive id.
     */
    public static void sortFolders(List<CorporateMaterialListItem> items, int order) {
        Collections.sort(items, (i1, i2) -> compareFolders(order, i1, i2));
    }

    private static int compareFolders(int order, CorporateMaterialListItem i1, CorporateMaterialListItem i2) {
        // Fewer items sort first: counts 2 and 5 give -3, so the 2-item entry comes first. Ids are
        // compared lowercased, so "Alpha" and "alpha" tie and keep their input order, because
        // Collections.sort is stable.
        int ret = i1.itemCount - i2.itemCount;

        if (ret != 0) {
            return ret;
        }

        if (order == 1) {
            // The operands are swapped, so urls sort descending and "b" comes before "a".
            ret = i2.url.compareTo(i1.url);

            if (ret == 0) {
                ret = i1.id.toLowerCase().compareTo(i2.id.toLowerCase());
            }

            return ret;
        } else {
            return i1.id.toLowerCase().compareTo(i2.id.toLowerCase());
        }
    }

    /**
     * Orders link items by id, ignoring case; linkUrl and viewType play no part.
     */
    public static void sortFiles(List<CorporateMaterialLinkItem> items) {
        Collections.sort(items, (i1, i2) -> compareFiles(i1, i2));
    }

    private static int compareFiles(CorporateMaterialLinkItem i1, CorporateMaterialLinkItem i2) {
        return i1.id.toLowerCase().compareTo(i2.id.toLowerCase());
    }

    /**
     * Items of any other subclass are ignored, and no read state is written for them.
     */
    public static void openItem(Context context, CorporateMaterialListItem item) {
        if (item instanceof CorporateMaterialFileItem) {
            openAttachment(context, (CorporateMaterialFileItem) item);
        } else if (item instanceof CorporateMaterialTaskItem) {
            openWebLink(context, (CorporateMaterialTaskItem) item);
        } else if (item instanceof CorporateMaterialFolderItem) {
            openEbook(context, (CorporateMaterialFolderItem) item);
        }
    }

    public static void openAttachment(Context context, CorporateMaterialFileItem item) {
        // The general type is derived from the mime type. The values 1, 3, 2 and 9 each route to
        // one viewer; any other value starts no activity, but the item is still marked read below.
        int generalFileType = Attachment.getGeneralType(item.mimeType);

        if (generalFileType == 1) {
            // The image viewer takes a list of uris, which here holds only this file's path.
            ArrayList uris = new ArrayList<>();
            uris.add(item.filePath);

            Intent i = new Intent(context, NewCorporateMaterialImageViewerActivity.class);
            i.putExtra("EXTRA_IMAGE_URIS", uris);
            i.putExtra("EXTRA_TITLE", item.id);
            // The watermark is forced off for non-local items.
            i.putExtra("EXTRA_FORCE_DISABLE_WATERMARK",
                    !item.local);
            context.startActivity(i);
        } else if (generalFileType == 3) {
            Intent intent = new Intent(context, GeneralVideoPlayerActivity.class);
            intent.putExtra("EXTRA_VIDEO_ID", item.filePath);
            // Non-local items pass -1 as the watermark page and local ones pass -2; the PDF branch
            // follows the same rule.
            intent.putExtra(
                    "EXTRA_TARGET_WATERMARK_DISPLAY_PAGE",
                    !item.local ? -1 : -2);
            context.startActivity(intent);
        } else if (generalFileType == 2) {
            Intent intent = new Intent(context, GeneralPdfViewerActivity.class);
            intent.putExtra("EXTRA_PDF_FILE_ID", item.filePath);
            intent.putExtra("EXTRA_DISPLAY_FILE_NAME", item.id);
            intent.putExtra(
                    "EXTRA_TARGET_WATERMARK_DISPLAY_PAGE",
                    !item.local ? -1 : -2);
            context.startActivity(intent);
        } else if (generalFileType == 9) {
            Intent intent = new Intent(context, GeneralHtmlViewerActivity.class);
            intent.putExtra("EXTRA_TITLE", item.id);
            intent.putExtra("EXTRA_ATTACHMENT_ID", item.filePath);
            context.startActivity(intent);
        }

        // Runs on the calling thread after startActivity returns; the extension field becomes the
        // folder id of the read-state row.
        markRead(context, item.extension, item.fileId);
    }

    /**
     * The folder id serves both as the book id for the activity and as the file id of the
     * read-state row.
     */
    public static void openEbook(Context context, CorporateMaterialFolderItem item) {
        Intent intent = new Intent(context, NewCorporateMaterialEbookActivity.class);
        intent.putExtra("EXTRA_BOOK_ID", item.folderId);
        context.startActivity(intent);
        markRead(context, item.extension, item.folderId);
    }

    public static void openWebLink(Context context, CorporateMaterialTaskItem item) {
        // Priority 1 hands the taskId url to WebAction outside the app; any other priority loads
        // it in the in-app web view.
        if (item.priority == 1) {
            openExternal(context, item);
        } else {
            openInternalWebView(context, item);
        }

        markRead(context, item.extension, item.taskName);
    }

    /**
     * Subtitle and view type are always set. The subclass decides the title and, for files, also
     * the tag, position and count. Other subclasses are dispatched with only the subtitle and view
     * type.
     */
    public static void recordItemAccess(CorporateMaterialListItem item) {
        MaterialRowBuilder builder = new MaterialRowBuilder();
        builder.setSubtitle(item.id).setViewType(item.viewType);

        if (item instanceof CorporateMaterialFileItem) {
            CorporateMaterialFileItem i = (CorporateMaterialFileItem) item;
            builder.setTitle(i.filePath);
            builder.setTag(i.mimeType);
            builder.setPosition(i.status);
            builder.setCount(i.progress);
            builder.setSubtitle(i.id);
        } else if (item instanceof CorporateMaterialFolderItem) {
            CorporateMaterialFolderItem i = (CorporateMaterialFolderItem) item;
            builder.setTitle(i.folderId);
        } else if (item instanceof CorporateMaterialTaskItem) {
            CorporateMaterialTaskItem i = (CorporateMaterialTaskItem) item;
            builder.setTitle(i.taskName);
        }

        // The builder itself is dispatched as the event.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(builder);
    }

    /**
     * Performs an update-then-insert. The row for this folder/file pair gets READ_BY_USER set to
     * 1, and a new row with the same values is inserted only when no row matched. An empty folder
     * id skips the write, so items without an extension are never marked read.
     */
    private static void markRead(Context context, String folderId, String fileId) {
        if (TextUtils.isEmpty(folderId)) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName(),
                fileId);
        values.put(SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName(),
                folderId);
        values.put(SoltenorContent.NewCorporateMaterialState.Columns.READ_BY_USER.getName(),
                1);

        int affectedRows = context.getContentResolver().update(
                SoltenorContent.NewCorporateMaterialState.NEW_CORPORATE_MATERIAL_STATE_URI,
                values,
                SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName() + " = ? and "
                        + SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName() + " = ?",
                new String[]{folderId, fileId});

        if (affectedRows == 0) {
            context.getContentResolver().insert(
                    SoltenorContent.NewCorporateMaterialState.NEW_CORPORATE_MATERIAL_STATE_URI,
                    values);
        }
    }

    private static void openInternalWebView(Context context, CorporateMaterialTaskItem item) {
        Intent i = new Intent(context, GeneralInternalWebViewActivity.class);
        // taskId holds the url the web view loads, and the item id becomes the page title.
        i.putExtra("EXTRA_WEB_URL", item.taskId);
        i.putExtra("EXTRA_TITLE", item.id);
        context.startActivity(i);
    }

    private static void openExternal(Context context, CorporateMaterialTaskItem item) {
        new WebAction(item.taskId).open(context, null);
    }
}
