/*
 * Gives every caller the same private, app-wide SharedPreferences file, looked up by one fixed
 * name.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("aa_comm_global_app_pref", Context.MODE_PRIVATE);
    }

}
