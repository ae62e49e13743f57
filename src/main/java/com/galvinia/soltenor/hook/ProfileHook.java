/*
 * Default profile screen settings: fixed header and divider visibility, colours and icon padding,
 * plus a list of profile menu entries built from ScreenInfo records. The list depends on whether
 * the session has a preferred auth method.
 */
package com.galvinia.soltenor.hook;

import android.graphics.Color;

import com.galvinia.soltenor.activity.ChangePasswordActivity;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.ScreenInfo;
import com.galvinia.soltenor.util.config.ScreenInfoList;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileHook extends BaseHook {
    private static final String ITEM_KEY_PASS_WORD = "ITEM_KEY_PASS_WORD";

    public String getProfileSubtitle(String label, String name, String email, String phone) {
        return "";
    }

    public boolean isHeaderVisible() {
        return true;
    }

    public boolean isDividerVisible() {
        return false;
    }

    public int getDividerAlpha() {
        return 126;
    }

    /**
     * All four colour inputs are ignored here and in getTextColor, so the header is always black
     * and the text always white.
     */
    public int getHeaderColor(String headerColor,
                              String footerColor,
                              String label,
                              String subtitle) {
        return Color.BLACK;
    }

    public int getTextColor(String headerColor,
                            String footerColor,
                            String label,
                            String subtitle) {
        return Color.WHITE;
    }

    public int getIconPadding() {
        return 32;
    }

    public boolean isSearchEnabled() {
        return false;
    }

    public List<ScreenInfo> getProfileItems() {
        // Any non-null preferred auth method yields an empty, mutable list, so no change-password
        // entry is offered. With no preference, the list holds exactly one entry, which opens
        // ChangePasswordActivity under ITEM_KEY_PASS_WORD.
        boolean useSso = SessionManager.getInstance().getPreferAuthMethod() != null;

        if (useSso) {
            return new ArrayList<>();
        }

        return new ScreenInfoList()
                .addEntry(R.drawable.profile_password, R.string.edit_profile_change_password,
                        ChangePasswordActivity.class, ITEM_KEY_PASS_WORD)
                .getEntries();
    }
}
