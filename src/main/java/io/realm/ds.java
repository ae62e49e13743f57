package io.realm;

import com.galvinia.soltenor.realm.model.Folder;
import com.galvinia.soltenor.realm.model.ProfileRecord;
import com.galvinia.soltenor.realm.model.Section;
import com.galvinia.soltenor.realm.model.SettingRecord;
import com.galvinia.soltenor.realm.model.StageRecord;

/**
 * The methods share names across parameter types, so a call is bound by its argument's static
 * type. Changing a parameter type can silently rebind a call to another overload.
 */
public interface ds {
    void a(long value);

    void b(int value);

    /**
     * b(null) does not compile: it matches ProfileRecord, Folder, Section and
     * RealmList<SettingRecord> equally. A null argument needs a cast.
     */
    void b(ProfileRecord value);

    void b(Folder value);

    void b(Section value);

    void b(RealmList<SettingRecord> value);

    void c(double value);

    void c(RealmList<SettingRecord> value);

    void d(double value);

    void d(RealmList<StageRecord> value);

    void d(boolean value);

    void e(RealmList<String> value);

    void e(boolean value);

    void f(RealmList<String> value);

    void f(boolean value);

    void h(String value);

    void i(String value);

    void j(String value);

    void k(String value);

    void l(String value);

    void m(String value);

    void n(String value);

    void o(String value);

    String s();

    long t();

    String u();

    String v();

    String w();

    double x();

    String y();

    int z();


    String A();

    String B();

    double C();

    boolean D();

    boolean E();

    boolean F();

    ProfileRecord G();

    Folder H();

    Section I();

    RealmList<SettingRecord> J();

    RealmList<SettingRecord> K();

    RealmList<StageRecord> L();

    RealmList<String> M();

    String N();

    RealmList<String> O();
}
