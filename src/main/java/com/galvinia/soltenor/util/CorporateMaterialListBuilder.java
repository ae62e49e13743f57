/*
 * Turns up to four JSON strings (folder relations, files, URLs and ebooks) into one list of
 * adapter items, plus the list of child folder ids and an optional selected item. Callers set
 * inputs through the chained setters and then call build(), which parses the folder relations
 * first and then each material kind in a fixed order. Each parser applies the item-type,
 * attachment-type and text filters. The parsers share the selectedItem field, so whichever
 * matching item is parsed last becomes the selection. Parse failures are logged and swallowed, so
 * a bad string only empties its own part of the result.
 */
package com.galvinia.soltenor.util;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFileItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFolderItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialTaskItem;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse.NewCorporateMaterialEbook;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse.NewCorporateMaterialFile;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse.NewCorporateMaterialFolderRelation;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse.NewCorporateMaterialUrl;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CorporateMaterialListBuilder {

    /**
     * Carries build() output. Its private fields are written directly by the enclosing builder, so
     * it has no setters.
     */
    public static final class CorporateMaterialResult {

        private List<String> folderIds;
        private List<CorporateMaterialListItem> items;
        private CorporateMaterialListItem selectedItem;

        public List<String> getFolderIds() {
            // A null or empty list comes back as Collections.emptyList(), which cannot be
            // modified, so callers can skip null checks but must not add to what they get.
            return folderIds != null && !folderIds.isEmpty() ? folderIds : Collections.<String>emptyList();
        }

        public List<CorporateMaterialListItem> getItems() {
            return items != null && !items.isEmpty() ? items : Collections.<CorporateMaterialListItem>emptyList();
        }

        public CorporateMaterialListItem getSelectedItem() {
            // Null when selectedId was empty or matched no parsed item of an allowed kind.
            return selectedItem;
        }
    }

    private ObjectMapper mapper;
    private int sortMode;

    private String folderRelationsJson;
    private String fileJson;
    private String urlJson;
    private String ebookJson;
    private String selectedId;
    private String filterText;
    private String folderId;
    /**
     * Null means no restriction. Otherwise the general type that Attachment derives from a file's
     * content_type must be in the set for the file to be listed.
     */
    private Set<Integer> allowedAttachmentTypes;
    /**
     * Codes checked by the parsers: 0 for files, 1 for URLs and 2 for ebooks. Null lets all three
     * through, and an empty set blocks all three.
     */
    private Set<Integer> allowedItemTypes;
    /**
     * Written by the parse methods while they scan, and copied into the result by build().
     */
    private CorporateMaterialListItem selectedItem;

    public CorporateMaterialListBuilder() {
        // Mode 0 is what sortFolders receives unless setSortMode is called.
        sortMode = 0;
        mapper = JsonMapperUtils.createMapper();
    }

    public CorporateMaterialListBuilder setFolderRelationsJson(String json) {
        folderRelationsJson = json;
        return this;
    }

    public CorporateMaterialListBuilder setFileJson(String json) {
        fileJson = json;
        return this;
    }

    public CorporateMaterialListBuilder setUrlJson(String json) {
        urlJson = json;
        return this;
    }

    public CorporateMaterialListBuilder setEbookJson(String json) {
        ebookJson = json;
        return this;
    }

    public CorporateMaterialListBuilder setSortMode(int mode) {
        this.sortMode = mode;
        return this;
    }

    public CorporateMaterialListBuilder setSelectedId(String id) {
        selectedId = id;
        return this;
    }

    public CorporateMaterialListBuilder setFilterText(String text) {
        filterText = text;
        return this;
    }

    public CorporateMaterialListBuilder setFolderId(String id) {
        folderId = id;
        return this;
    }

    public CorporateMaterialListBuilder setAllowedAttachmentTypes(Set<Integer> types) {
        allowedAttachmentTypes = types;
        return this;
    }

    public CorporateMaterialListBuilder setAllowedItemTypes(Set<Integer> types) {
        allowedItemTypes = types;
        return this;
    }

    public CorporateMaterialResult build() {
        // Parsing happens in this order: files, then URLs, then ebooks. When ids collide, a later
        // kind's match overwrites selectedItem, so an ebook match beats a file match.
        List<String> folderIds = parseFolderRelations(folderRelationsJson);

        List<CorporateMaterialFileItem> fileItems = parseFiles(fileJson);
        List<CorporateMaterialTaskItem> taskItems = parseUrls(urlJson);
        List<CorporateMaterialFolderItem> ebookItems = parseEbooks(ebookJson);

        List<CorporateMaterialListItem> items = mergeAndSort(fileItems, taskItems, ebookItems);

        CorporateMaterialResult result = new CorporateMaterialResult();
        result.folderIds = folderIds;
        result.items = items;
        // Read only after all three parsers have run, because they are what set it.
        result.selectedItem = selectedItem;
        return result;
    }

    /**
     * Collects each relation's child_user_group_id in JSON order. On any exception the ids added
     * so far, usually none, are returned.
     */
    private List<String> parseFolderRelations(String json) {
        List<String> ids = new ArrayList<String>();
        try {
            List<NewCorporateMaterialFolderRelation> list = mapper.readValue(json,
                    new TypeReference<List<NewCorporateMaterialFolderRelation>>() {});
            for (NewCorporateMaterialFolderRelation item : list) {
                ids.add(item.child_user_group_id);
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return ids;
    }

    /**
     * Turns the order text into a number stored in itemCount. For example, "12" gives 12, while
     * "", null or "abc" all give 10000000.
     */
    private int parseOrder(String order) {
        if (TextUtils.isEmpty(order)) {
            return 10000000;
        }
        try {
            return Integer.parseInt(order);
        } catch (Exception e) {
            return 10000000;
        }
    }

    /**
     * The match is a case-insensitive substring test. With filter "Rep", "Annual report" is kept
     * and "Budget" is dropped. An empty filter or an empty name always keeps the item.
     */
    private boolean isFilteredOut(String name) {
        if (TextUtils.isEmpty(filterText) || TextUtils.isEmpty(name)) {
            return false;
        }
        return !name.toLowerCase().contains(filterText.toLowerCase());
    }

    private boolean isTypeExcluded(String contentType) {
        if (allowedAttachmentTypes == null) {
            return false;
        }
        // A content type is mapped to its general type before the set lookup, so the set holds
        // general type codes, not MIME strings.
        int generalType = Attachment.getGeneralType(contentType);
        return !allowedAttachmentTypes.contains(generalType);
    }

    private List<CorporateMaterialFileItem> parseFiles(String json) {
        List<CorporateMaterialFileItem> list = new ArrayList<CorporateMaterialFileItem>();
        // Returns before parsing when files (code 0) are not allowed, so selection cannot come
        // from a file in that case.
        if (allowedItemTypes != null && !allowedItemTypes.contains(0)) {
            return list;
        }
        try {
            List<NewCorporateMaterialFile> items = mapper.readValue(json,
                    new TypeReference<List<NewCorporateMaterialFile>>() {});
            for (NewCorporateMaterialFile item : items) {
                CorporateMaterialFileItem folderItem = new CorporateMaterialFileItem();
                // The item's id receives the material's name, and that id is what the text filter
                // tests. The selection test further down matches fileId instead.
                folderItem.id = CompressUtils.nullToEmpty(item.name);
                folderItem.fileId = item.file_id;
                folderItem.filePath = item.attachment_id;
                folderItem.mimeType = item.attachment != null ? item.attachment.content_type : "";
                // progress and status come from the attachment's duration and size. A missing
                // attachment yields an empty mimeType and zeros here.
                folderItem.progress = item.attachment != null ? item.attachment.duration : 0;
                folderItem.status = item.attachment != null ? item.attachment.size : 0;
                folderItem.url = CompressUtils.nullToEmpty(item.create_date);
                folderItem.name = CompressUtils.nullToEmpty(item.update_date);
                folderItem.local = item.enable_watermark == 1;
                folderItem.itemCount = parseOrder(item.order);
                folderItem.viewType = NewCorporateMaterialListAdapter.ViewType.FILE;
                folderItem.downloadable = item.allow_download == 1;
                // Every item is stamped with the builder's folderId, which may be null if
                // setFolderId was never called.
                folderItem.extension = folderId;
                if (!isFilteredOut(folderItem.id) && !isTypeExcluded(folderItem.mimeType)) {
                    list.add(folderItem);
                }
                // Sits outside the filter test, so an item hidden by the text or type filter can
                // still become selectedItem.
                if (!TextUtils.isEmpty(selectedId) && selectedId.equals(folderItem.fileId)) {
                    selectedItem = folderItem;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return list;
    }

    private List<CorporateMaterialTaskItem> parseUrls(String json) {
        List<CorporateMaterialTaskItem> list = new ArrayList<CorporateMaterialTaskItem>();
        // URLs (code 1) are checked only against the text filter below. Attachment-type filtering
        // applies to files alone.
        if (allowedItemTypes != null && !allowedItemTypes.contains(1)) {
            return list;
        }
        try {
            List<NewCorporateMaterialUrl> items = mapper.readValue(json,
                    new TypeReference<List<NewCorporateMaterialUrl>>() {});
            for (NewCorporateMaterialUrl item : items) {
                CorporateMaterialTaskItem folderItem = new CorporateMaterialTaskItem();
                folderItem.id = CompressUtils.nullToEmpty(item.name);
                folderItem.taskId = item.url;
                folderItem.taskName = item.url_id;
                folderItem.url = CompressUtils.nullToEmpty(item.create_date);
                folderItem.name = CompressUtils.nullToEmpty(item.update_date);
                folderItem.priority = item.external_browser_android;
                folderItem.itemCount = parseOrder(item.order);
                folderItem.viewType = NewCorporateMaterialListAdapter.ViewType.URL;
                folderItem.extension = folderId;
                if (!isFilteredOut(folderItem.id)) {
                    list.add(folderItem);
                }
                // For URLs the selection key is taskName, which holds url_id, while taskId holds
                // the URL itself.
                if (!TextUtils.isEmpty(selectedId) && selectedId.equals(folderItem.taskName)) {
                    selectedItem = folderItem;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return list;
    }

    private List<CorporateMaterialFolderItem> parseEbooks(String json) {
        List<CorporateMaterialFolderItem> list = new ArrayList<CorporateMaterialFolderItem>();
        // Ebooks use code 2, and for them the selection key is folderId, which holds book_id.
        if (allowedItemTypes != null && !allowedItemTypes.contains(2)) {
            return list;
        }
        try {
            List<NewCorporateMaterialEbook> items = mapper.readValue(json,
                    new TypeReference<List<NewCorporateMaterialEbook>>() {});
            for (NewCorporateMaterialEbook item : items) {
                CorporateMaterialFolderItem folderItem = new CorporateMaterialFolderItem();
                folderItem.id = CompressUtils.nullToEmpty(item.name);
                folderItem.folderId = item.book_id;
                folderItem.url = CompressUtils.nullToEmpty(item.create_date);
                folderItem.name = CompressUtils.nullToEmpty(item.update_date);
                folderItem.itemCount = parseOrder(item.order);
                folderItem.viewType = NewCorporateMaterialListAdapter.ViewType.EBOOK;
                folderItem.extension = folderId;
                if (!isFilteredOut(folderItem.id)) {
                    list.add(folderItem);
                }
                if (!TextUtils.isEmpty(selectedId) && selectedId.equals(folderItem.folderId)) {
                    selectedItem = folderItem;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return list;
    }

    private List<CorporateMaterialListItem> mergeAndSort(
            List<CorporateMaterialFileItem> files,
            List<CorporateMaterialTaskItem> tasks,
            List<CorporateMaterialFolderItem> folders) {
        // The capacity is presized to the combined count. Before sorting, the order is files, then
        // URLs, then ebooks.
        List<CorporateMaterialListItem> items = new ArrayList<CorporateMaterialListItem>(
                files.size() + tasks.size() + folders.size());
        items.addAll(files);
        items.addAll(tasks);
        items.addAll(folders);
        // The list is handed to sortFolders together with sortMode and then returned as it is, so
        // any reordering comes from that call acting on this same list.
        CorporateMaterialActions.sortFolders(items, sortMode);
        return items;
    }
}
