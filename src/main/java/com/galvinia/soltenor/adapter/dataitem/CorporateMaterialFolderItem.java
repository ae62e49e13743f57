package com.galvinia.soltenor.adapter.dataitem;

/**
 * An e-book in the corporate material list.
 */
public class CorporateMaterialFolderItem extends CorporateMaterialItem2 {
    public String extension;
    public String folderId;
}
