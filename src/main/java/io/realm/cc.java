package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of Reminder, overridden by its proxy cb.
 */
public interface cc {
}
