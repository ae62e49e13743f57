/*
 * Default scheme handler that declines every URL by returning false.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;

public class TnSchemeHandlerHook extends BaseHook {
    public boolean handleScheme(Context context, String schemeUrl) {
        return false;
    }
}
