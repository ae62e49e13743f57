package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of Tag, overridden by its proxy br.
 */
public interface bs {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
