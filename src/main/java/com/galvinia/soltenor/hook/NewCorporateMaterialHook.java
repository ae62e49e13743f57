package com.galvinia.soltenor.hook;

/**
 * Display of the corporate material folders: the hook types are 1 grid, 0 list, anything else the
 * user's choice; getParentId true makes a search start from the root folders instead of the open one.
 */
public class NewCorporateMaterialHook extends BaseHook {

    public int getRootHookType() {
        return -1;
    }

    public int getFolderHookType() {
        return -1;
    }

    public boolean getParentId() {
        return false;
    }

    public boolean isShowAllWhenEmpty() {
        return false;
    }
}
