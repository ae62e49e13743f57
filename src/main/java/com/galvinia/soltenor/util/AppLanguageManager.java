/*
 * Keeps the app's chosen UI language as an index from 0 to 4 and applies it to Android resources.
 * The current index is found in three steps: the static cache, then the preference row in the
 * Realm store, then the device locale. Applying an index maps it to a language code, then to a
 * Locale, and updates the given Resources. After that, saveLanguage caches the index and queues a
 * Realm write, so later getCurrentLanguage calls skip the database. The is* helpers and
 * getLanguageName read from that same lookup.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.SparseArray;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;

import io.realm.Realm;

import java.util.Locale;

public class AppLanguageManager {

    /**
     * Maps each index to a language tag for getLanguageName, for example index 2 to "zh-Hans".
     */
    private static SparseArray<String> languageNames = new SparseArray<>();
    /**
     * Holds -1 until saveLanguage succeeds once. A value loaded from Realm is not stored here, so
     * each call reopens the store until the language is applied.
     */
    private static int currentLanguageIndex = -1;

    static {
        languageNames.put(0, "en");
        languageNames.put(1, "zh-Hant");
        languageNames.put(2, "zh-Hans");
        languageNames.put(3, "ja");
        languageNames.put(4, "es");
    }

    public static Context wrapWithLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        return applyLanguage(context, resources);
    }

    public static Context applyLanguage(Context context, Resources resources) {
        int index = getCurrentLanguage();
        CommonLogger.logInfo("init language to : " + index);
        return applyLanguageIndex(context, resources, index);
    }

    /**
     * Reads Resources.getSystem(), which gives the device locale rather than any locale the app
     * has applied. On an exception it returns "en_US", and getLanguageIndex maps that to 0.
     */
    static String getSystemLocale() {
        String languageCode;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                languageCode = Resources.getSystem().getConfiguration().getLocales().get(0).toString();
            } else {
                languageCode = Resources.getSystem().getConfiguration().locale.toString();
            }
        } catch (Exception ex) {
            CommonLogger.logException(ex);
            languageCode = "en_US";
        }
        return languageCode;
    }

    /**
     * A null code throws NullPointerException at the first equals call. The "Hant" test comes
     * first, so a script tag of Hant gives 1 even when the region is CN.
     */
    static int getLanguageIndex(String languageCode) {
        int index = 0;
        // Examples: "zh_HK" and "zh_TW_#Hant" give 1, "zh_CN" and "zh_CN_#Hans" give 2, "ja_JP"
        // gives 3, "es_ES" gives 4, anything else gives 0.
        if ((!languageCode.equals("zh_CN")
                && !languageCode.contains("Hans") && languageCode.contains("zh"))
                || languageCode.contains("Hant")) {
            index = 1;
        } else if (!languageCode.equals("zh_CN")
                && !languageCode.contains("Hans")) {
            if (languageCode.startsWith("ja")) {
                index = 3;
            } else if (languageCode.startsWith("es")) {
                index = 4;
            }
        } else {
            index = 2;
        }
        CommonLogger.logDebug("get language idx: " + index);
        return index;
    }

    /**
     * Any index outside 0 to 4 falls back to "en".
     */
    private static String getLanguageCode(int index) {
        String languageCode = "en";
        if (index == 0) {
            languageCode = "en";
        } else if (index == 1) {
            languageCode = "zh_TW";
        } else if (index == 2) {
            languageCode = "zh_CN";
        } else if (index == 3) {
            languageCode = "ja";
        } else if (index == 4) {
            languageCode = "es";
        }
        CommonLogger.logDebug("getDisplayLanguage: " + languageCode);
        return languageCode;
    }

    public static Context wrapWithLanguageIndex(Context context, int index) {
        Context applicationContext = context.getApplicationContext();
        return wrapWithLanguageCode(applicationContext, getLanguageCode(index));
    }

    private static Context wrapWithLanguageCode(Context context, String languageCode) {
        Resources resources = context.getApplicationContext().getResources();
        return applyLanguageCode(context, resources, languageCode);
    }

    public static Context applyLanguageIndex(Context context, Resources resources, int index) {
        String languageCode = getLanguageCode(index);
        return applyLanguageCode(context, resources, languageCode);
    }

    private static Context applyLanguageCode(Context context, Resources resources, String languageCode) {
        CommonLogger.logDebug("setLanguage: " + languageCode);
        Locale locale;
        // "zh_TW", the code for index 1, has no case and falls into default, so Traditional
        // Chinese is applied as zh-HK. Any other unknown code is also applied as zh-HK.
        switch (languageCode) {
            case "en":
                locale = new Locale("en", "");
                break;
            case "zh_CN":
                locale = new Locale("zh", "CN");
                break;
            case "ja":
                locale = new Locale("ja", "");
                break;
            case "es":
                locale = new Locale("es", "");
                break;
            default:
                locale = new Locale("zh", "HK");
        }
        // Changes the default locale for the whole process, which also affects default-locale
        // calls such as toLowerCase().
        Locale.setDefault(locale);
        // Works on a copy, so the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Stores the index derived from the code, so "zh_CN" is saved as 2 and "zh_TW" as 1.
        saveLanguage(languageCode);
        // Returns a wrapped context only above API 24. On API 24 and below it returns null, so
        // callers must handle null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        } else {
            return null;
        }
    }

    /**
     * Writes to the store only when the index differs from the cache. If the write throws, the
     * cache keeps its old value and the error is logged.
     */
    private static void saveLanguage(String languageCode) {
        try {
            int langIdx = getLanguageIndex(languageCode);
            if (currentLanguageIndex == langIdx) {
                return;
            }
            saveLanguageToDb(langIdx);
            currentLanguageIndex = langIdx;
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    public static int getCurrentLanguage() {
        if (currentLanguageIndex != -1) {
            return currentLanguageIndex;
        }
        // A missing row or an unparsable value falls through to the device locale.
        try {
            return loadSavedLanguage();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        return getLanguageIndex(getSystemLocale());
    }

    private static void saveLanguageToDb(int langIdx) {
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            // The write runs asynchronously, so saveLanguage updates the cache before the row is
            // stored.
            realm.executeTransactionAsync(uiRealm -> storeLanguageCode(langIdx, uiRealm));
        }
    }

    /**
     * Updates the row keyed "KEY_APP_LANG_CODE", creating it first if it is missing, and stores
     * the index as a decimal string in value3.
     */
    private static void storeLanguageCode(int langIdx, Realm realm) {
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_APP_LANG_CODE").findFirst();
        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_APP_LANG_CODE");
        }
        tag.setValue3(String.valueOf(langIdx));
    }

    private static int loadSavedLanguage() {
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmPref tag = realm.where(AaCommRealmPref.class)
                    .equalTo("key", "KEY_APP_LANG_CODE").findFirst();
            if (tag == null) {
                return getLanguageIndex(getSystemLocale());
            } else {
                // A non-numeric or null value3 makes parseInt throw NumberFormatException, and
                // getCurrentLanguage catches it.
                return Integer.parseInt(tag.getValue3());
            }
        }
    }

    public static boolean isEnglish() {
        return getCurrentLanguage() == 0;
    }

    public static boolean isTraditionalChinese() {
        return getCurrentLanguage() == 1;
    }

    public static boolean isSimplifiedChinese() {
        return getCurrentLanguage() == 2;
    }

    /**
     * Calls getCurrentLanguage up to twice.
     */
    public static boolean isChinese() {
        return isTraditionalChinese() || isSimplifiedChinese();
    }

    public static String getCurrentLanguageName() {
        return getLanguageName(getCurrentLanguage());
    }

    /**
     * An index with no entry gives a null from the SparseArray, which is then passed through
     * nullToEmpty.
     */
    public static String getLanguageName(int index) {
        return CompressUtils.nullToEmpty(languageNames.get(index));
    }
}
