package com.galvinia.soltenor.adapter.dataitem;

/**
 * A folder in the corporate material list.
 */
public class CorporateMaterialLinkItem extends CorporateMaterialListItem {
    public String key;
    public String linkUrl;
    public String iconPath;
    public String thumbnailUrl;
}
