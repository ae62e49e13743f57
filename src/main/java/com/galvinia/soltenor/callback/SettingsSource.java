package com.galvinia.soltenor.callback;

import androidx.b.g;

import com.galvinia.soltenor.util.config.PageInfo;

import java.util.List;

/**
 * <p>A source of configuration data</p>
 */
public interface SettingsSource {
    /**
     * Returns a list of strings taken from this source's configuration.
     */
    List<String> disableAutofill();

    g<String, PageInfo> applySecureWindow();
}
