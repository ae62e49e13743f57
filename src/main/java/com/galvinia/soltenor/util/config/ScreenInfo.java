/*
 * Holds one menu entry's title resource, icon resource, target class and string key in public
 * mutable fields; the constructor takes the title before the icon.
 */
package com.galvinia.soltenor.util.config;

public class ScreenInfo {

    public int titleRes;
    public int iconRes;
    public Class screenClass;
    public String key;

    public ScreenInfo(int titleRes, int iconRes, Class screenClass, String key) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.screenClass = screenClass;
        this.key = key;
    }
}
