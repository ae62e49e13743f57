package com.galvinia.soltenor.util;

import android.content.Context;

import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.MoreScreenHook;

/**
 * The app language as the messenger screens use it: indices 0 English, 1 traditional Chinese,
 * 2 simplified Chinese, 3 Japanese, 4 Spanish. The one saved language is AppLanguageManager's.
 * The apply methods return the localized context above N and null at N or below, as
 * AppLanguageManager does.
 */
public class LanguageHelper {

    public static Context applyLanguageIndex(Context context, int index) {
        return AppLanguageManager.applyLanguageIndex(context, context.getApplicationContext().getResources(), index);
    }

    public static Context applySavedLanguage(Context context) {
        return AppLanguageManager.wrapWithLanguage(context);
    }

    public static Context applySystemLanguage(Context context) {
        return applyLanguageIndex(context, AppLanguageManager.getLanguageIndex(AppLanguageManager.getSystemLocale()));
    }

    public static int getSavedLanguageIndex() {
        return AppLanguageManager.getCurrentLanguage();
    }

    /**
     * True when the More screen offers no language choice, so the app follows the system
     * language.
     */
    public static boolean isMoreScreenHidden() {
        return !((MoreScreenHook) HookRegistry.createHook("MORE_SCREEN")).isLanguageOptionVisible();
    }

    public static boolean isEnglish() {
        return AppLanguageManager.isEnglish();
    }

    public static boolean isTraditionalChinese() {
        return AppLanguageManager.isTraditionalChinese();
    }

    public static boolean isSimplifiedChinese() {
        return AppLanguageManager.isSimplifiedChinese();
    }

    public static boolean isChinese() {
        return AppLanguageManager.isChinese();
    }

    public static boolean isJapanese() {
        return AppLanguageManager.getCurrentLanguage() == 3;
    }

    public static boolean isSpanish() {
        return AppLanguageManager.getCurrentLanguage() == 4;
    }

    /**
     * The language tag of the current language ("en", "zh-Hant", "zh-Hans", "ja", "es").
     */
    public static String getCurrentDisplayLanguage() {
        return AppLanguageManager.getCurrentLanguageName();
    }

    public static String getLanguageName(int index) {
        return AppLanguageManager.getLanguageName(index);
    }
}
