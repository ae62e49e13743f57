/*
 * Maps hook type strings to hook classes and creates a new hook instance for a requested type. The
 * static block fills the table once, when the class is first used. createHook looks up the class
 * and instantiates it reflectively through its no-argument constructor. registerHook can add types
 * or replace existing ones at any later point, because it writes into the same shared map.
 */
package com.galvinia.soltenor.hook;

import androidx.collection.SimpleArrayMap;

import com.galvinia.commonutils.CommonLogger;

public class HookRegistry {

    /**
     * Shared across the process; each key maps to exactly one class, and a later put for the same
     * key replaces the earlier class.
     */
    private static final SimpleArrayMap<String, Class<? extends BaseHook>> hookClasses = new SimpleArrayMap<>();

    static {
        // These run during class initialisation, so they finish before the first createHook or
        // external registerHook call.
        registerHook("WATERMARK", WatermarkHook.class);
        registerHook("T_AND_C", TAndCHook.class);
        registerHook("MAIN_SCREEN", MainScreenHook.class);
        registerHook("CHATROOM", ChatroomHook.class);
        registerHook("PUSH", PushHook.class);
        registerHook("CHATROOM_ITEM_EVENT", ChatroomItemEventHook.class);
        registerHook("APP_OPEN_CLOSE", AppOpenCloseHook.class);
        registerHook("NEWS_UI", NewsUiHook.class);
        registerHook("APP_STARTUP_SYSTEM_CHECK", AppStartUpSystemCheckHook.class);
        registerHook("CHATS", ChatsHook.class);
        registerHook("CONTACTS_ITEM_UI", ContactsItemUiHook.class);
        registerHook("SIDE_DRAWER", SideDrawerHook.class);
        registerHook("LOGIN_INPUT_ACCOUNT_ID", LoginInputAccountIdHook.class);
        registerHook("USER_SETTINGS", UserSettingsHook.class);
        registerHook("PASS_WORD_POLICY", PasswordPolicyHook.class);
        registerHook("PROFILE", ProfileHook.class);
        registerHook("MORE_SCREEN", MoreScreenHook.class);
        registerHook("CONTACTS", ContactsHook.class);
        registerHook("CONTACT_CARD", ContactCardHook.class);
        registerHook("SHARE", ShareHook.class);
        registerHook("JOB_DISPATCH", JobDispatchHook.class);
        registerHook("INTERNAL_WEBVIEW", InternalWebViewHook.class);
        registerHook("VERSION_CHECKING", VersionCheckingHook.class);
        registerHook("LANGUAGE", LanguageHook.class);
        registerHook("VIDEO_PLAYER", VideoPlayerHook.class);
        registerHook("LOGIN_INPUT_PASS_WORD", LoginInputPasswordHook.class);
        registerHook("LOGIN_GENERAL", LoginGeneralHook.class);
        registerHook("TRAINING", TrainingHook.class);
        registerHook("PUSH_TO_TALK", PushToTalkHook.class);
        registerHook("NEW_CORPORATE_MATERIAL", NewCorporateMaterialHook.class);
        registerHook("CORPORATE_MATERIAL", CorporateMaterialHook.class);
        registerHook("TOOLBAR", ToolBarHook.class);
        registerHook("BADGE", BadgeHook.class);
        registerHook("TN_SCHEME_HANDLER", TnSchemeHandlerHook.class);
        registerHook("SECOND_FACTOR_AUTH", LoginSecondFactorAuthHook.class);
        registerHook("BASE_ACTIVITY", BaseActivityHook.class);
        registerHook("APPLICATION", ApplicationHook.class);
    }

    /**
     * Each call returns a new instance, so hooks keep no state between callers unless their
     * classes use static fields.
     */
    public static BaseHook createHook(String type) {
        try {
            Class<? extends BaseHook> clazz = hookClasses.get(type);
            // An unknown type gives a null class, and calling newInstance on it throws a
            // NullPointerException; that and any reflective instantiation failure both end in the
            // catch below.
            return clazz.newInstance();
        } catch (Exception e) {
            // The failure is only logged here; the method does not return normally afterwards.
            CommonLogger.logException(e);
        }

        // Reached only after a failed lookup or instantiation, so every failure reaches callers as
        // this unchecked exception.
        throw new IllegalArgumentException("Hook: " + type + " is not available");
    }

    public static void registerHook(String hookType, Class<? extends BaseHook> clazz) {
        // Re-registering an existing type overrides the built-in class.
        hookClasses.put(hookType, clazz);
    }
}
