package io.realm;

/**
 * Field accessors of the {@code AaCommRealmInboxExtra} table.
 */
public interface AaCommRealmInboxExtraRealmProxyInterface {
    /** Sets dbRecordCreateTime. */
    public void realmSet$timestamp(long value);
    /** Sets redirectType. */
    public void realmSet$status(int value);
    /** Sets targetId. */
    public void realmSet$name(String value);
    /** Sets isCollapse. */
    public void realmSet$deleted(boolean value);
    /** Sets isShow. */
    public void realmSet$synced(boolean value);
    /** Returns isCollapse. */
    public boolean realmGet$deleted();
    /** Returns redirectType. */
    public int realmGet$status();
    /** Returns isShow. */
    public boolean realmGet$synced();
    /** Returns targetId. */
    public String realmGet$name();
    /** Returns dbRecordCreateTime. */
    public long realmGet$timestamp();
}
