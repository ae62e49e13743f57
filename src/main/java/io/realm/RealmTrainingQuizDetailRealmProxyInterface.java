/*
 * Declares the methods an implementing class must supply: single-letter methods, plus realmSet$
 * and realmGet$ methods named after properties that take or return String, int, double, long,
 * RealmList<String> or RealmTrainingQuizUserStatus values. The interface holds no state and fixes
 * no call order, so each implementation decides how a value is stored and read back.
 */
package io.realm;

public interface RealmTrainingQuizDetailRealmProxyInterface {
    public String A();
    public String B();
    public double C();
    public RealmList<String> D();
    public com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus E();
    public double F();
    public double G();
    public double H();
    public double I();
    public int J();
    /**
     * realmSet$createdAt(long) is the only long setter, while realmGet$createdAt() is the only long getter.
     */
    public void realmSet$createdAt(long value);
    /**
     * Takes the whole list as one value, and no method here adds or removes single elements.
     */
    public void realmSet$tags(RealmList<String> value);
    /**
     * Its parameter type comes from com.galvinia.soltenor.realm.model, the only parameter type
     * here from outside io.realm and java.lang.
     */
    public void realmSet$config(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus value);
    public void realmSet$duration(double value);
    public void realmSet$costEstimate(double value);
    public void realmSet$rating(double value);
    public void realmSet$priority(int value);
    public String realmGet$label();
    public void realmSet$maxScore(double value);
    public void realmSet$repeatCount(int value);
    public void realmSet$label(String value);
    public long realmGet$createdAt();
    public void realmSet$minScore(double value);
    public void realmSet$reminderMinutes(int value);
    public void realmSet$timezone(String value);
    public String realmGet$timezone();
    public void realmSet$threshold(double value);
    public void realmSet$weekday(int value);
    public void realmSet$location(String value);
    /**
     * Returns double, the same type realmSet$duration takes, so a value can pass between the pair
     * without conversion.
     */
    public double realmGet$duration();
    public void realmSet$hour(int value);
    public void realmSet$notes(String value);
    public String realmGet$location();
    public void realmSet$attendeeCount(int value);
    public void realmSet$dressCode(String value);
    /**
     * Returns int, matching the int parameter of realmSet$priority above.
     */
    public int realmGet$priority();
    public void realmSet$slotCount(int value);
    public void realmSet$agenda(String value);
    public int realmGet$repeatCount();
    public void realmSet$sequence(int value);
    public void realmSet$organizer(String value);
    public int realmGet$reminderMinutes();
    public void realmSet$room(String value);
    public int realmGet$weekday();
    public void realmSet$building(String value);
    public int realmGet$hour();
    public void realmSet$contactName(String value);
    public String realmGet$notes();
    public int realmGet$attendeeCount();
    public String realmGet$dressCode();
    public int realmGet$slotCount();
    public String realmGet$agenda();
    public String realmGet$organizer();
    public String realmGet$room();
}
