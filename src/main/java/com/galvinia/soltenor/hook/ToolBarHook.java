/*
 * Default toolbar colour: white, whatever the context.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.graphics.Color;

public class ToolBarHook extends BaseHook {
    public int getToolBarColor(Context context) {
        return Color.WHITE;
    }
}
