package com.galvinia.soltenor.adapter.dataitem;

import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;

/**
 * One entry of the corporate material list; the kinds of entry extend it.
 */
public class CorporateMaterialListItem {
    public String id;
    public String name;
    public String url;
    public int itemCount;
    public NewCorporateMaterialListAdapter.ViewType viewType;
}
