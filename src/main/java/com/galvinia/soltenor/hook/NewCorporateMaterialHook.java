package com.galvinia.soltenor.hook;

/**
 * Display of the corporate material folders: the hook types are 1 grid, 0 list, anything else the
 * user's choice; the parent id is the folder the root shows (null: the server's root).
 */
public class NewCorporateMaterialHook extends BaseHook {

    public int getRootHookType() {
        return -1;
    }

    public int getFolderHookType() {
        return -1;
    }

    public String getParentId() {
        return null;
    }

    public boolean isShowAllWhenEmpty() {
        return false;
    }
}
