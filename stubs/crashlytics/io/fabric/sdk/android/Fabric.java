// Stand-in for Fabric (not served): with() starts nothing; there is no crash-report server.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
