/*
 * Loads folder and link items for the corporate material list from the content provider on an io
 * thread and delivers them on the main thread. buildResult walks the folder tree from the query
 * id, or from every root folder when the query is empty. It reads each folder's row and turns its
 * JSON columns into list items through CorporateMaterialListBuilder. Folders whose names contain
 * the parentId text can also be added to files as link items. The setters return this for
 * chaining, and their fields are read only when the Observable from load is subscribed, not when
 * load is called.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.SqlUtils.OrderClause;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;
import com.galvinia.soltenor.projection.NewCorporateMaterialQuery;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Collects folder items and folder link rows, starting from one group id. The folders and files
 * lists live on the instance, buildResult appends to them and replaces them with new lists only
 * when clearBeforeLoad is set, and LoadResult hands out these same list objects.
 */
public class CorporateMaterialLoader {
    private Context context;
    private boolean recursive;
    /**
     * Id of the folder to start from; null or empty starts at the roots. clearBeforeLoad resets it
     * to an empty string.
     */
    private String query;
    /**
     * Used as case-insensitive filter text. It is passed to the builder and matched against folder
     * names when link items are added.
     */
    private String parentId;
    /**
     * Defaults to 0 and is passed to sortFolders, where only the value 1 adds the url tie-break.
     */
    private int sortOrder = 0;
    private List<CorporateMaterialListItem> folders = new ArrayList<>();
    private List<CorporateMaterialLinkItem> files = new ArrayList<>();
    private boolean clearBeforeLoad;
    private boolean showAllWhenEmpty;
    private NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo;

    public CorporateMaterialLoader(Context context, String parentId) {
        this.context = context;
        this.parentId = parentId;
    }

    public CorporateMaterialLoader setQuery(String query) {
        this.query = query;

        return this;
    }

    public CorporateMaterialLoader setSortOrder(int order) {
        this.sortOrder = order;

        return this;
    }

    public CorporateMaterialLoader setRecursive(boolean recursive) {
        this.recursive = recursive;

        return this;
    }

    public CorporateMaterialLoader setClearBeforeLoad(boolean clearBeforeLoad) {
        this.clearBeforeLoad = clearBeforeLoad;

        return this;
    }

    public CorporateMaterialLoader setShowAllWhenEmpty(boolean showAllWhenEmpty) {
        this.showAllWhenEmpty = showAllWhenEmpty;

        return this;
    }

    public CorporateMaterialLoader setSelectModeInfo(NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo) {
        this.selectModeInfo = selectModeInfo;

        return this;
    }

    public Observable<LoadResult> load() {
        // fromCallable defers buildResult until subscription, so each subscription runs it again
        // against the same instance lists.
        return Observable.fromCallable(() -> buildResult())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private LoadResult buildResult() {
        // Without clearBeforeLoad, a second run appends to the lists left by the first, so the
        // same folders appear twice.
        if (clearBeforeLoad) {
            query = "";
            folders = new ArrayList<>();
            files = new ArrayList<>();
        }

        // A local copy lets the empty-query override below leave the field unchanged.
        // collectFolders still reads the field when it decides the flag for children.
        boolean recursive = this.recursive;

        if (TextUtils.isEmpty(query) && showAllWhenEmpty) {
            recursive = true;
        }

        // Items are gathered in traversal order and sorted only once, after the whole tree has
        // been read.
        collectFolders(query, recursive);
        CorporateMaterialActions.sortFolders(folders, sortOrder);
        CorporateMaterialActions.sortFiles(files);

        LoadResult result = new LoadResult();
        result.folders = folders;
        result.files = files;

        return result;
    }

    /**
     * The recursive argument is passed to readFolder as disableAddLink, so it only decides whether
     * this folder may add a link item. Every child folder id is visited either way, so the whole
     * subtree is always read.
     */
    private void collectFolders(String groupId, boolean recursive) {
        if (TextUtils.isEmpty(groupId)) {
            for (String rootId : queryRootIds()) {
                collectFolders(rootId, recursive);
            }
        } else {
            CorporateMaterialListBuilder.CorporateMaterialResult result = readFolder(groupId, queryChildren(groupId), recursive);

            if (result != null) {
                folders.addAll(result.getItems());

                List<String> children = result.getFolderIds();
                // Only the queried folder's direct children inherit true, and only when the field
                // is set. Example: with recursive set and query "A", A's children are read with
                // links disabled because groupId equals query. Their own children are read with
                // false and can add links.
                boolean continueRecursive = this.recursive && groupId.equals(query);

                for (String child : children) {
                    collectFolders(child, continueRecursive);
                }
            }
        }
    }

    private CorporateMaterialListBuilder.CorporateMaterialResult readFolder(String groupId, Cursor cursor, boolean disableAddLink) {
        if (cursor == null) {
            return null;
        }

        CorporateMaterialListBuilder builder = null;

        // Only the first matching row is read. With no row, builder stays null, so the folder
        // contributes nothing and none of its children are visited.
        if (cursor.moveToFirst()) {
            String fileJson = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.FILES_JSON.ordinal());
            String urlJson = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.URLS_JSON.ordinal());
            String ebookJson = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.EBOOKS_JSON.ordinal());

            // Without select mode info, both type sets are null and are passed to the builder as
            // they are.
            Set allowedSelectTypes = selectModeInfo == null ? null : selectModeInfo.getAllowedSelectTypes();
            Set allowedAttachmentTypes = selectModeInfo == null ? null : selectModeInfo.getAllowedFileGeneralTypes();

            builder =
                    new CorporateMaterialListBuilder()
                            .setAllowedAttachmentTypes(allowedAttachmentTypes)
                            .setAllowedItemTypes(allowedSelectTypes)
                            .setFolderId(groupId)
                            .setFilterText(parentId)
                            .setSortMode(sortOrder)
                            .setFileJson(fileJson)
                            .setUrlJson(urlJson)
                            .setEbookJson(ebookJson)
                            .setFolderRelationsJson(cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.USER_GROUP_CHILD_GROUP_JSON.ordinal()));

            String groupName = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.NAME.ordinal());

            // A link is added when links are not disabled, the folder name contains parentId
            // ignoring case, and the folder is not the queried one. For example, parentId "sales"
            // matches "Q1 Sales Deck".
            if (!disableAddLink
                    && groupName.toLowerCase().contains(parentId.toLowerCase())
                    && !groupId.equals(query)) {
                CorporateMaterialLinkItem linkItem = new CorporateMaterialLinkItem();
                linkItem.id = groupName;
                linkItem.linkUrl = groupId;
                linkItem.viewType = NewCorporateMaterialListAdapter.ViewType.FOLDER;
                files.add(linkItem);
            }
        }

        // The cursor is closed whether or not a row was found; the column strings have already
        // been read out.
        cursor.close();

        return builder == null ? null : builder.build();
    }

    /**
     * Selects the row whose user group id equals groupId, which is the folder's own info row.
     * Child ids come from its relations JSON through the built result.
     */
    private Cursor queryChildren(String groupId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri;

        return resolver.query(uri,
                NewCorporateMaterialQuery.getFolderInfoColumns(),
                SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_ID.getName() + " = ?",
                new String[]{groupId},
                null);
    }

    /**
     * A null cursor yields an empty list, so an empty query loads nothing when the provider
     * returns no cursor.
     */
    private List<String> queryRootIds() {
        Cursor cursor = queryRoots();

        if (cursor == null) {
            return Collections.emptyList();
        }

        List<String> ids = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                ids.add(cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL.USER_GROUP_ID.ordinal()));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return ids;
    }

    private Cursor queryRoots() {
        // Roots come back ordered by name, ignoring case, which sets the traversal order; the
        // lists are sorted again afterwards anyway.
        String sortOrder = new OrderClause(SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName()).withNoCase(true).toClause();
        // A folder counts as a root when its parent group JSON is null or empty.
        String selection = SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " IS NULL or "
                + SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " = ''";

        ContentResolver resolver = context.getContentResolver();
        Uri uri = CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri;

        return resolver.query(uri,
                NewCorporateMaterialQuery.getFolderListColumns(),
                selection,
                null,
                sortOrder);
    }

    public final static class LoadResult {
        private List<CorporateMaterialListItem> folders;
        private List<CorporateMaterialLinkItem> files;

        public List<CorporateMaterialListItem> getFolders() {
            // An empty list is replaced by the immutable Collections.emptyList(), while a
            // non-empty one is returned as it is. Callers can therefore modify the returned list
            // only when it has items.
            return folders == null || folders.isEmpty() ? Collections.emptyList() : folders;
        }

        public List<CorporateMaterialLinkItem> getFiles() {
            // Follows the same rule as getFolders, applied to the link items.
            return files == null || files.isEmpty() ? Collections.emptyList() : files;
        }
    }
}
