/*
 * Declares a configuration source that supplies a list of strings and a map from strings to
 * PageInfo values.
 */
package com.galvinia.soltenor.callback;

import androidx.collection.SimpleArrayMap;

import com.galvinia.soltenor.util.config.PageInfo;

import java.util.List;

/**
 * <p>A source of configuration data</p>
 */
public interface SettingsSource {
    List<String> disableAutofill();

    SimpleArrayMap<String, PageInfo> applySecureWindow();
}
