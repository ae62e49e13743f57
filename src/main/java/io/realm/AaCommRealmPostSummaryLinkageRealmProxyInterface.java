/*
 * Declares getter and setter pairs for six fields; the proxy implements them, and its copy, insert
 * and detached-copy methods cast model objects here to move values.
 */
package io.realm;

public interface AaCommRealmPostSummaryLinkageRealmProxyInterface {
    public void realmSet$dbRecordCreateTime(long value);
    public void realmSet$startTime(Double value);
    /**
     * Primitive long, matching its required column; the other five use boxed types so null passes
     * through.
     */
    public long realmGet$dbRecordCreateTime();
    public void realmSet$endTime(Double value);
    public void realmSet$targetType(String value);
    public String realmGet$targetType();
    public void realmSet$targetId(String value);
    public String realmGet$targetId();
    public void realmSet$postId(String value);
    public String realmGet$postId();
    public Double realmGet$startTime();
    public Double realmGet$endTime();
}
