package com.galvinia.soltenor.data.contactfts;

import android.text.TextUtils;

public class NgramTokenizer {
    private String text;
    private int gramSize = 4;

    public NgramTokenizer setText(String text) {
        this.text = text;
        return this;
    }

    public NgramTokenizer setGramSize(int gramSize) {
        this.gramSize = gramSize;
        return this;
    }

    public String tokenize() {
        if(TextUtils.isEmpty(text)) {
            return "";
        }
        text = replaceWideAndSurrogates(replaceBasicLatin(text)).trim();
        String[] split = text.split(" ");
        StringBuilder builder = new StringBuilder();
        for (String s : split) {
            appendGrams(s, builder);
        }
        return builder.toString();
    }

    private void appendGrams(String s, StringBuilder builder) {
        for (int i = 0; i < s.length(); i++) {
            if(builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(gram(i, gramSize, s));
        }
    }

    private String gram(int startIndex, int N, String text) {
        return text.substring(startIndex, Math.min(N + startIndex, text.length()));
    }

    private String replaceBasicLatin(String text) {
        return text.replaceAll("[\\u0000-\\u00FF]+", " "); // Basic Latin;Latin-1 Supplement
    }

    private String replaceWideAndSurrogates(String text) {
        return text.replaceAll("[\\uD800-\\uDBFF\\uDC00-\\uDFFF]+", " ") // surrogates
                .replaceAll("[\\uFF01-\\uFF65]+", " "); // Halfwidth and Fullwidth Forms
    }
}
