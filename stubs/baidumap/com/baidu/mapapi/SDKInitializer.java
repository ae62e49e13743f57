// Stand-in for Baidu Map SDK's SDKInitializer (com.baidu.mapapi, not served; native map engine): nothing to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
