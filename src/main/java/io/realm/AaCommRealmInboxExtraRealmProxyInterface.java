package io.realm;

/**
 * Field accessors of the {@code AaCommRealmInboxExtra} table.
 */
public interface AaCommRealmInboxExtraRealmProxyInterface {
    /** Sets dbRecordCreateTime. */
    public void a(long value);
    /** Sets redirectType. */
    public void b(int value);
    /** Sets targetId. */
    public void b(String value);
    /** Sets isCollapse. */
    public void c(boolean value);
    /** Sets isShow. */
    public void d(boolean value);
    /** Returns isCollapse. */
    public boolean d();
    /** Returns redirectType. */
    public int e();
    /** Returns isShow. */
    public boolean f();
    /** Returns targetId. */
    public String g();
    /** Returns dbRecordCreateTime. */
    public long r_();
}
