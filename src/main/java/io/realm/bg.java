package io.realm;

import com.galvinia.soltenor.realm.model.Note2;

/**
 * Accessors for the five stored fields, used by bf and its copy methods.
 */
public interface bg {
    // dbRecordCreateTime
    public void a(long value);
    // target
    public void b(Note2 value);
    public long d();
    // targetType
    public void d(String value);
    public String e();
    // targetId
    public void e(String value);
    public String f();
    // postId
    public void f(String value);
    public String g();
    public Note2 h();
}
