// Stand-in for OpenCC's ChineseConverter (com.zqc.opencc.android.lib, not served; native): converts through Android's ICU transliterators.
package com.zqc.opencc.android.lib;

import android.content.Context;
import android.icu.text.Transliterator;

public class ChineseConverter {

    public static String convert(String text, ConversionType conversionType, Context context) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Transliterator.getInstance(conversionType.transliteratorId).transliterate(text);
    }
}
