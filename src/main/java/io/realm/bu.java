package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of Group2, overridden by its proxy bt.
 */
public interface bu {
    String realmGet$keyword();
    void realmSet$keyword(String value);
    long realmGet$searchTime();
    void realmSet$searchTime(long value);
}
