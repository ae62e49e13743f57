package com.galvinia.soltenor.adapter.dataitem;

/**
 * An e-book in the corporate material list.
 */
public class CorporateMaterialFolderItem extends CorporateMaterialListItem {
    public String extension;
    public String folderId;
}
