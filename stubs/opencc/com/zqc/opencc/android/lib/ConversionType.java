// Stand-in for OpenCC's ConversionType (com.zqc.opencc.android.lib, not served): the conversions the callers ask for.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    /** Simplified to Traditional Chinese. */
    S2T("Hans-Hant"),
    /** Traditional to Simplified Chinese. */
    T2S("Hant-Hans");

    final String transliteratorId;

    ConversionType(String transliteratorId) {
        this.transliteratorId = transliteratorId;
    }
}
