/*
 * Default in-app web view settings: no URL rule, no allowed-path list and strict mode off. UrlRule
 * matches a URL by substring.
 */
package com.galvinia.soltenor.hook;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class InternalWebViewHook extends BaseHook {
    public static class UrlRule {
        public String label;
        public int kind;
        public String name;
        public String host;
        public String pattern;
        public List<String> keywords;


        /**
         * A null or empty URL never matches. Without a keyword list the single pattern is checked;
         * otherwise any contained keyword matches, and an empty list matches nothing.
         */
        public boolean matches(String url) {
            if (TextUtils.isEmpty(url)) return false;
            if (keywords == null) {
                return url.contains(pattern);
            }
            for (String k : keywords) {
                if (url.contains(k)) {
                    return true;
                }
            }
            return false;
        }
    }

    public UrlRule getUrlRule() {
        return null;
    }

    public List<String> getAllowedPaths(Uri uri) {
        return null;
    }

    public boolean isStrictMode() {
        return false;
    }
}
