// Stand-in for the Baidu push helper module com.galvinia.baidupush (not in the source; it starts Baidu's push service,
// an outside service that can't be reached here): starting is noted in the log and no push channel is bound.
package com.galvinia.baidupush;

import android.util.Log;

public class BaiduPushHelper {

    public static void baiduPushStartWork(String apiKey) {
        Log.i("BaiduPushHelper", "Baidu push service not available; not started" + (apiKey == null ? " (no api key)" : ""));
    }
}
