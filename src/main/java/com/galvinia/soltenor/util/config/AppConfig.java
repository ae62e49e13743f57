/*
 * Holds the app's runtime settings in one key-value map that is filled with defaults when an
 * instance is constructed and read through typed getter and setter pairs. The constructor calls
 * loadDefaults, which takes server URLs, ports and SSL flags from the BuildConfigs returned by
 * createBuilder, derives the PTT web socket address when none is configured, and sets the
 * remaining keys from literals, two static defaults and DrawerScreens. Each setter writes one key
 * and its getter casts the stored Object back, so a key's stored type is fixed by its setter's
 * parameter type. Subclasses change values by overriding createBuilder or loadDefaults, or by
 * calling setters after construction.
 */
package com.galvinia.soltenor.util.config;

import android.text.TextUtils;
import android.util.Pair;

import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.StartUpActivity;
import com.galvinia.soltenor.api.BaseRestService;
import com.galvinia.soltenor.api.CachedApiProvider;
import com.galvinia.soltenor.job.BaseGetLoginInfoJob;
import com.galvinia.soltenor.job.GetLoginInfoJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Declared abstract although every method has a body, so instances come only from subclasses,
 * which may override the two protected hooks.
 */
public abstract class AppConfig {

    /**
     * loadDefaults is overridable and runs from here, so a subclass override executes before that
     * subclass's own fields are initialized and must not read them. The values map is already set,
     * because this class's field initializers run before this body even though the field is
     * declared further down.
     */
    public AppConfig() {
        loadDefaults();
    }

    /**
     * Default source of per-variant server settings; its result is read only inside loadDefaults,
     * once per construction.
     */
    protected BuildConfigs createBuilder() {
        return ServerConfigs.buildServerConfigs();
    }

    /**
     * Sets every key that a getter reads, so all getters return a value right after construction.
     * An override that skips a setter leaves its key absent, and the int, long and boolean getters
     * for that key then throw NullPointerException.
     */
    protected void loadDefaults() {
        // Kept in one local so all network settings below come from the same BuildConfigs object.
        BuildConfigs config = createBuilder();
        // api
        setHttpServerUrl(config.getBaseUrl());
        setHttpTrustAllSsl(config.isTrustAll());
        // rabbitmq
        setRabbitmqServerUrl(config.getSocketUrl());
        // Port and SSL flag come from the variant's port and useSsl fields; a Variant whose port
        // was never set yields 0 here.
        setRabbitmqServerPort(config.getPort());
        setUseSslForRabbitmq(config.isUseSsl());

        // W+T socket server
        setCompanyDomain(config.getAssetName());
        // The variant's asset name has just become the company domain; here its name becomes the
        // PTT server address and next its version the PTT port, since BuildConfigs passes those
        // Variant fields through unchanged.
        setPttSocketServerAddress(config.getName());
        setPttSocketPort(config.getVersion());
        // TextUtils.isEmpty counts both null and a zero-length string as not configured.
        String wsServerAddressUrl = config.getDomain();
        // without a configured address, derive the web socket address from the http server url
        if (TextUtils.isEmpty(wsServerAddressUrl)) {
            wsServerAddressUrl = "wss://" + config.getBaseUrl().replace("https://", "").replace("http://", "") + "/walkie_talkie/ws/";
        }
        setPttWebSocketServerAddress(wsServerAddressUrl);

        // logs
        setLogEnabled(false);
        // main activities
        setStartUpRedirectActivityClass(StartUpActivity.class);
        setMainScreenActivityClass(MainScreenActivity.class);
        // others
        setRabbitmqDisabled(false);
        // Each AppConfig gets its own CachedApiProvider, and getAdditionalApiClient returns null
        // until something replaces the second client.
        setApiClient(new CachedApiProvider());
        setAdditionalApiClient(null);
        // Collections.singletonList is immutable; copying it into an ArrayList lets the stored
        // list be changed in place through getNotificationServiceTypes.
        setNotificationServiceTypes(new ArrayList<>(Collections.singletonList("GCM")));
        setGeneralLoginType(0);
        // Content page keys, the default page, the module mapping, page infos, the drawer insert
        // key and the preferred order all come from DrawerScreens, so those defaults are changed
        // there.
        setDefaultContentPages(DrawerScreens.getTabScreenKeys());
        setDefaultDisplayContentPage(DrawerScreens.getDefaultScreenKey());
        // Stores the static array itself rather than a copy.
        setChatListAutoAddPresenceTypes(defaultPresenceTypes);
        setRabbitmqMultiLogin(true);
        setModuleIdContentPages(DrawerScreens.getAppScreenMapping());
        setCustomSslCaAssetName("");
        setSslKeyStoreAssetNamePasswordPair(null);
        setCustomDrawerModuleInsertAbovePage(DrawerScreens.getMoreScreenKey());
        setUseHtmlTextChatMessageContent(false);
        setLoginInfoJob(GetLoginInfoJob.class);
        setContactRootGroupId("00000000-0000-0000-0000-000000000001");
        setShareLocationPreferredMap(0);
        setSearchBarSticky(false);
        setDeviceType("android");
        // Same sharing as the presence types: all instances hold the one static list.
        setForceHideServerDrawerModules(forceHideModules);
        setDefaultReadAllCorporateMaterial(true);
        setDefaultReadAllNewCorporateMaterial(true);
        setResetAppOnOrBeforeVersionCode(203);
        setContentPageInfos(DrawerScreens.buildDrawerScreens());
        setDisableEditSendImage(false);
        setOfflineAccessModeEnabled(false);
        setLandscapeModeEnabled(false);
        // Units follow the key names: 600000 ms is 10 minutes, 36000 s for recording is 10 hours,
        // and 36000000 ms for selection is also 10 hours.
        setMaxAudioRecordDurationMs(600000);
        setMaxVideoRecordDurationS(36000);
        setMaxVideoSelectDurationMs(36000000);
        setDeleteCacheFromMediaBrowserEnabled(true);
        // 26214400 is 25 × 1024 × 1024, so the default video limit is 25 MiB.
        setMaxVideoFileSizeByte(26214400L);
        setBulkGetContactRequestEnabled(true);
        setContentPagesPreferredOrderKeys(DrawerScreens.getScreenKeys());
        setMaxGroupNameLength(20);
        setForceAppLanguage(-1);
        setForceLogoutOnStart(false);
        setUseLegacyStaticGetFile(true);
        setStartupLoadingAnimationEnabled(true);
        setScreenshotAllowed(true);
        setUseInputDomain(false);
        setMaxGeneralFileSizeByte(26214400L);
        setMaxResizeImgSizePx(1800);
        // The int literal -1 is widened by the long parameter, so a Long is stored, which the
        // (long) cast in the getter requires.
        setOfflineModeSessionDurationMs(-1);
        setLoginPasswordEncryption(false);
        setSplashFullScreen(false);
        setSplashBgImgRes(-1);
    }

    /**
     * Single store for all settings, keyed by ConfigConstant.CONFIG_KEY and holding boxed Objects.
     * A missing key reads as null: the String, Class, List, array, Pair and client getters return
     * it as is, while the int, long and boolean getters throw NullPointerException while unboxing.
     * SimpleArrayMap does no locking of its own, so setters called from several threads need
     * outside synchronization.
     */
    private androidx.collection.SimpleArrayMap<ConfigConstant.CONFIG_KEY, Object> values = new androidx.collection.SimpleArrayMap<>();

    /**
     * Each accessor pair below touches exactly one key; a later put replaces the earlier value, so
     * the last setter call wins, including calls made after loadDefaults.
     */
    public String getHttpServerUrl() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.HTTP_SERVER_URL);
    }

    /**
     * Changing the HTTP URL after construction does not recompute the PTT web socket address,
     * which was derived once in loadDefaults.
     */
    public void setHttpServerUrl(String url) {
        values.put(ConfigConstant.CONFIG_KEY.HTTP_SERVER_URL, url);
    }


    public boolean isHttpTrustAllSsl() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_HTTP_TRUST_ALL_SSL);
    }

    public void setHttpTrustAllSsl(boolean isTrustAll) {
        values.put(ConfigConstant.CONFIG_KEY.IS_HTTP_TRUST_ALL_SSL, isTrustAll);
    }


    public String getRabbitmqServerUrl() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.RABBITMQ_SERVER_URL);
    }

    public void setRabbitmqServerUrl(String url) {
        values.put(ConfigConstant.CONFIG_KEY.RABBITMQ_SERVER_URL, url);
    }


    public int getRabbitmqServerPort() {
        return (Integer) values.get(ConfigConstant.CONFIG_KEY.RABBITMQ_SERVER_PORT);
    }

    public void setRabbitmqServerPort(int port) {
        values.put(ConfigConstant.CONFIG_KEY.RABBITMQ_SERVER_PORT, port);
    }


    public boolean isUseSslForRabbitmq() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_USE_SSL_FOR_RABBITMQ);
    }

    public void setUseSslForRabbitmq(boolean isUseSsl) {
        values.put(ConfigConstant.CONFIG_KEY.IS_USE_SSL_FOR_RABBITMQ, isUseSsl);
    }


    public boolean isLogEnabled() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_LOG);
    }

    public void setLogEnabled(boolean enable) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_LOG, enable);
    }


    public Class getStartUpRedirectActivityClass() {
        return (Class) values.get(ConfigConstant.CONFIG_KEY.START_UP_REDIRECT_ACTIVITY_CLASS);
    }

    public void setStartUpRedirectActivityClass(Class clazz) {
        values.put(ConfigConstant.CONFIG_KEY.START_UP_REDIRECT_ACTIVITY_CLASS, clazz);
    }


    public boolean isRabbitmqDisabled() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_DISABLE_RABBITMQ);
    }

    public void setRabbitmqDisabled(boolean isDisable) {
        values.put(ConfigConstant.CONFIG_KEY.IS_DISABLE_RABBITMQ, isDisable);
    }


    /**
     * Returns the stored client itself, so every caller of this AppConfig shares one instance.
     */
    public BaseRestService getApiClient() {
        return (BaseRestService) values.get(ConfigConstant.CONFIG_KEY.API_CLIENT);
    }

    /**
     * Replacing the client affects only later getApiClient calls; callers already holding the old
     * instance keep using it.
     */
    public void setApiClient(BaseRestService apiClient) {
        values.put(ConfigConstant.CONFIG_KEY.API_CLIENT, apiClient);
    }


    public BaseRestService getAdditionalApiClient() {
        return (BaseRestService) values.get(ConfigConstant.CONFIG_KEY.ADDITIONAL_API_CLIENT);
    }

    public void setAdditionalApiClient(BaseRestService apiClient) {
        values.put(ConfigConstant.CONFIG_KEY.ADDITIONAL_API_CLIENT, apiClient);
    }


    /**
     * Returns the stored list itself; since loadDefaults stores an ArrayList, callers may add or
     * remove types in place and change the setting for everyone holding this AppConfig.
     */
    public List<String> getNotificationServiceTypes() {
        return (List<String>) values.get(ConfigConstant.CONFIG_KEY.NOTIFICATION_SERVICE_TYPE);
    }

    public void setNotificationServiceTypes(List<String> types) {
        values.put(ConfigConstant.CONFIG_KEY.NOTIFICATION_SERVICE_TYPE, types);
    }


    public int getGeneralLoginType() {
        return (Integer) values.get(ConfigConstant.CONFIG_KEY.GENERAL_LOGIN_TYPE);
    }

    public void setGeneralLoginType(int generalLoginType) {
        values.put(ConfigConstant.CONFIG_KEY.GENERAL_LOGIN_TYPE, generalLoginType);
    }


    public List<String> getDefaultContentPages() {
        return (List<String>) values.get(ConfigConstant.CONFIG_KEY.DEFAULT_CONTENT_PAGES);
    }

    public void setDefaultContentPages(List<String> contentPages) {
        values.put(ConfigConstant.CONFIG_KEY.DEFAULT_CONTENT_PAGES, contentPages);
    }


    /**
     * Stores a single page key; nothing here checks that it is among getDefaultContentPages.
     */
    public String getDefaultDisplayContentPage() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.DEFAULT_DISPLAY_CONTENT_PAGE);
    }

    public void setDefaultDisplayContentPage(String contentPage) {
        values.put(ConfigConstant.CONFIG_KEY.DEFAULT_DISPLAY_CONTENT_PAGE, contentPage);
    }


    public int[] getChatListAutoAddPresenceTypes() {
        return (int[]) values.get(ConfigConstant.CONFIG_KEY.CHAT_LIST_AUTO_ADD_PRESENCE_TYPE);
    }

    public void setChatListAutoAddPresenceTypes(int[] addPresenceTypes) {
        values.put(ConfigConstant.CONFIG_KEY.CHAT_LIST_AUTO_ADD_PRESENCE_TYPE, addPresenceTypes);
    }


    public boolean isRabbitmqMultiLogin() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_RABBITMQ_MULTI_LOGIN);
    }

    public void setRabbitmqMultiLogin(boolean isMultiLogin) {
        values.put(ConfigConstant.CONFIG_KEY.IS_RABBITMQ_MULTI_LOGIN, isMultiLogin);
    }


    /**
     * Read back through an unchecked cast; the map from DrawerScreens.buildDrawerScreens is stored
     * without copying.
     */
    public androidx.collection.SimpleArrayMap<String, PageInfo> getContentPageInfos() {
        return (androidx.collection.SimpleArrayMap<String, PageInfo>) values.get(ConfigConstant.CONFIG_KEY.CONTENT_PAGE_INFOS);
    }

    public void setContentPageInfos(androidx.collection.SimpleArrayMap<String, PageInfo> contentPageInfos) {
        values.put(ConfigConstant.CONFIG_KEY.CONTENT_PAGE_INFOS, contentPageInfos);
    }


    public String getCustomSslCaAssetName() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.CUSTOM_SSL_CA_ASSET_NAME);
    }

    public void setCustomSslCaAssetName(String customSslCaAssetName) {
        values.put(ConfigConstant.CONFIG_KEY.CUSTOM_SSL_CA_ASSET_NAME, customSslCaAssetName);
    }


    /**
     * loadDefaults stores null here, so callers receive null unless a subclass or caller sets a
     * pair.
     */
    public Pair<String, String> getSslKeyStoreAssetNamePasswordPair() {
        return (Pair<String, String>) values.get(ConfigConstant.CONFIG_KEY.SSL_KEY_STORE_ASSET_NAME_PASSWORD_PAIR);
    }

    public void setSslKeyStoreAssetNamePasswordPair(Pair<String, String> sslKeyStoreAssetNamePasswordPair) {
        values.put(ConfigConstant.CONFIG_KEY.SSL_KEY_STORE_ASSET_NAME_PASSWORD_PAIR, sslKeyStoreAssetNamePasswordPair);
    }


    public String getCustomDrawerModuleInsertAbovePage() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.CUSTOM_DRAWER_MODULE_INSERT_ABOVE_PAGE);
    }

    public void setCustomDrawerModuleInsertAbovePage(String customDrawerModuleInsertAbovePage) {
        values.put(ConfigConstant.CONFIG_KEY.CUSTOM_DRAWER_MODULE_INSERT_ABOVE_PAGE, customDrawerModuleInsertAbovePage);
    }


    public boolean isUseHtmlTextChatMessageContent() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_USE_HTML_TEXT_CHAT_MESSAGE_CONTENT);
    }

    public void setUseHtmlTextChatMessageContent(boolean useHtmlTextChatMessageContent) {
        values.put(ConfigConstant.CONFIG_KEY.IS_USE_HTML_TEXT_CHAT_MESSAGE_CONTENT, useHtmlTextChatMessageContent);
    }


    /**
     * Holds a Class rather than an instance; the generic bound lets setLoginInfoJob accept only
     * BaseGetLoginInfoJob subclasses at compile time, while the getter's cast itself is unchecked.
     */
    public Class<? extends BaseGetLoginInfoJob> getLoginInfoJob() {
        return (Class<? extends BaseGetLoginInfoJob>) values.get(ConfigConstant.CONFIG_KEY.GET_LOGIN_INFO_JOB);
    }

    public void setLoginInfoJob(Class<? extends BaseGetLoginInfoJob> loginInfoJob) {
        values.put(ConfigConstant.CONFIG_KEY.GET_LOGIN_INFO_JOB, loginInfoJob);
    }


    public void setCompanyDomain(String domain) {
        values.put(ConfigConstant.CONFIG_KEY.COMPANY_DOMAIN, domain);
    }

    public String getCompanyDomain() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.COMPANY_DOMAIN);
    }


    public void setPttSocketServerAddress(String serverAddress) {
        values.put(ConfigConstant.CONFIG_KEY.PTT_SOCKET_SERVER_ADDRESS, serverAddress);
    }

    public String getPttSocketServerAddress() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.PTT_SOCKET_SERVER_ADDRESS);
    }


    public void setPttSocketPort(int port) {
        values.put(ConfigConstant.CONFIG_KEY.PTT_SOCKET_PORT, port);
    }

    public int getPttSocketPort() {
        return (Integer) values.get(ConfigConstant.CONFIG_KEY.PTT_SOCKET_PORT);
    }


    public void setPttWebSocketServerAddress(String webSocketServerAddress) {
        values.put(ConfigConstant.CONFIG_KEY.PTT_WEB_SOCKET_SERVER_ADDRESS, webSocketServerAddress);
    }

    /**
     * Holds either the variant's domain or the wss address that loadDefaults derived.
     */
    public String getPttWebSocketServerAddress() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.PTT_WEB_SOCKET_SERVER_ADDRESS);
    }


    public void setContactRootGroupId(String contactRootGroupId) {
        values.put(ConfigConstant.CONFIG_KEY.CONTACT_ROOT_GROUP_ID, contactRootGroupId);
    }

    public String getContactRootGroupId() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.CONTACT_ROOT_GROUP_ID);
    }


    public void setShareLocationPreferredMap(int preferredMap) {
        values.put(ConfigConstant.CONFIG_KEY.SHARE_LOCATION_PREFERRED_MAP, preferredMap);
    }

    public int getShareLocationPreferredMap() {
        return (Integer) values.get(ConfigConstant.CONFIG_KEY.SHARE_LOCATION_PREFERRED_MAP);
    }


    public void setSearchBarSticky(boolean searchBarSticky) {
        values.put(ConfigConstant.CONFIG_KEY.IS_SEARCH_BAR_STICKY, searchBarSticky);
    }

    public boolean isSearchBarSticky() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_SEARCH_BAR_STICKY);
    }


    public void setDeviceType(String deviceType) {
        values.put(ConfigConstant.CONFIG_KEY.DEVICE_TYPE, deviceType);
    }

    public String getDeviceType() {
        return (String) values.get(ConfigConstant.CONFIG_KEY.DEVICE_TYPE);
    }


    public void setForceHideServerDrawerModules(List<String> forceHideModules) {
        values.put(ConfigConstant.CONFIG_KEY.FORCE_HIDE_SERVER_DRAWER_MODULE, forceHideModules);
    }

    public List<String> getForceHideServerDrawerModules() {
        return (List<String>) values.get(ConfigConstant.CONFIG_KEY.FORCE_HIDE_SERVER_DRAWER_MODULE);
    }


    public void setDefaultReadAllCorporateMaterial(boolean defaultReadAllCorporateMaterial) {
        values.put(ConfigConstant.CONFIG_KEY.IS_DEFAULT_READ_ALL_CORPORATE_MATERIAL, defaultReadAllCorporateMaterial);
    }

    public boolean isDefaultReadAllCorporateMaterial() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_DEFAULT_READ_ALL_CORPORATE_MATERIAL);
    }


    public void setResetAppOnOrBeforeVersionCode(int versionCode) {
        values.put(ConfigConstant.CONFIG_KEY.RESET_APP_ON_OR_BEFORE_VERSION_CODE, versionCode);
    }

    public int getResetAppOnOrBeforeVersionCode() {
        return (Integer) values.get(ConfigConstant.CONFIG_KEY.RESET_APP_ON_OR_BEFORE_VERSION_CODE);
    }


    /**
     * Map values are String arrays stored as given; neither the map nor its arrays are copied.
     */
    public void setModuleIdContentPages(HashMap<String, String[]> moduleIdContentPages) {
        values.put(ConfigConstant.CONFIG_KEY.MODULE_ID_CONTENT_PAGES, moduleIdContentPages);
    }

    public HashMap<String, String[]> getModuleIdContentPages() {
        return (HashMap<String, String[]>) values.get(ConfigConstant.CONFIG_KEY.MODULE_ID_CONTENT_PAGES);
    }


    public void setDisableEditSendImage(boolean disableEditSendImage) {
        values.put(ConfigConstant.CONFIG_KEY.IS_DISABLE_EDIT_SEND_IMAGE, disableEditSendImage);
    }

    public boolean isDisableEditSendImage() {
        // (boolean) applied to an Object casts to Boolean and then unboxes, so it behaves like the
        // (Boolean) casts used by other getters.
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_DISABLE_EDIT_SEND_IMAGE);
    }


    public void setOfflineAccessModeEnabled(boolean enableOfflineAccessMode) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_OFFLINE_ACCESS_MODE, enableOfflineAccessMode);
    }

    public boolean isOfflineAccessModeEnabled() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_OFFLINE_ACCESS_MODE);
    }


    public void setLandscapeModeEnabled(boolean enableLandscapeMode) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_LANDSCAPE_MODE, enableLandscapeMode);
    }

    public boolean isLandscapeModeEnabled() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_LANDSCAPE_MODE);
    }


    public void setMaxAudioRecordDurationMs(int maxAudioRecordDurationMs) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_AUDIO_RECORD_DURATION_MS, maxAudioRecordDurationMs);
    }

    public int getMaxAudioRecordDurationMs() {
        // (int) on an Object likewise requires an Integer; a Long under this key would throw
        // ClassCastException, which the int-typed setter rules out.
        return (int) values.get(ConfigConstant.CONFIG_KEY.MAX_AUDIO_RECORD_DURATION_MS);
    }


    public void setMaxVideoRecordDurationS(int maxVideoRecordDurationS) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_VIDEO_RECORD_DURATION_S, maxVideoRecordDurationS);
    }

    public int getMaxVideoRecordDurationS() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.MAX_VIDEO_RECORD_DURATION_S);
    }


    /**
     * An int is wide enough: the default 36000000 ms is far below Integer.MAX_VALUE, 2147483647,
     * which is about 24.8 days in milliseconds.
     */
    public void setMaxVideoSelectDurationMs(int maxVideoSelectDurationMs) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_VIDEO_SELECT_DURATION_MS, maxVideoSelectDurationMs);
    }

    public int getMaxVideoSelectDurationMs() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.MAX_VIDEO_SELECT_DURATION_MS);
    }


    public void setDeleteCacheFromMediaBrowserEnabled(boolean enableDeleteCacheFromMediaBrowser) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_DELETE_CACHE_FROM_MEDIA_BROWSER, enableDeleteCacheFromMediaBrowser);
    }

    public boolean isDeleteCacheFromMediaBrowserEnabled() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_DELETE_CACHE_FROM_MEDIA_BROWSER);
    }


    public void setMaxVideoFileSizeByte(long maxVideoFileSizeByte) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_VIDEO_FILE_SIZE_BYTE, maxVideoFileSizeByte);
    }

    /**
     * (long) requires a Long, which setMaxVideoFileSizeByte always stores because its long
     * parameter boxes every argument as Long.
     */
    public long getMaxVideoFileSizeByte() {
        return (long) values.get(ConfigConstant.CONFIG_KEY.MAX_VIDEO_FILE_SIZE_BYTE);
    }


    public void setBulkGetContactRequestEnabled(boolean enableBulkGetContactRequest) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_BULK_GET_CONTACT_REQUEST, enableBulkGetContactRequest);
    }

    public boolean isBulkGetContactRequestEnabled() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_BULK_GET_CONTACT_REQUEST);
    }


    /**
     * The list from DrawerScreens.getScreenKeys is stored uncopied and read back through an
     * unchecked cast.
     */
    public void setContentPagesPreferredOrderKeys(List<String> contentPagesPreferredOrderKeys) {
        values.put(ConfigConstant.CONFIG_KEY.CONTENT_PAGES_PREFERRED_ORDER_KEYS, contentPagesPreferredOrderKeys);
    }

    public List<String> getContentPagesPreferredOrderKeys() {
        return (List<String>) values.get(ConfigConstant.CONFIG_KEY.CONTENT_PAGES_PREFERRED_ORDER_KEYS);
    }


    public void setMaxGroupNameLength(int maxGroupNameLength) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_GROUP_NAME_LENGTH, maxGroupNameLength);
    }

    public int getMaxGroupNameLength() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.MAX_GROUP_NAME_LENGTH);
    }


    /**
     * Raw Class with no bound, unlike getLoginInfoJob, so nothing here limits it to Activity
     * subclasses.
     */
    public Class getMainScreenActivityClass() {
        return (Class) values.get(ConfigConstant.CONFIG_KEY.MAIN_SCREEN_ACTIVITY_CLASS);
    }

    public void setMainScreenActivityClass(Class mainScreenActivityClass) {
        values.put(ConfigConstant.CONFIG_KEY.MAIN_SCREEN_ACTIVITY_CLASS, mainScreenActivityClass);
    }


    public void setForceAppLanguage(int languageType) {
        values.put(ConfigConstant.CONFIG_KEY.FORCE_APP_LANGUAGE, languageType);
    }

    public int getForceAppLanguage() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.FORCE_APP_LANGUAGE);
    }


    public boolean isForceLogoutOnStart() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.FORCE_LOGOUT_ON_START);
    }

    public void setForceLogoutOnStart(boolean isForceLogoutOnStart) {
        values.put(ConfigConstant.CONFIG_KEY.FORCE_LOGOUT_ON_START, isForceLogoutOnStart);
    }


    public boolean isUseLegacyStaticGetFile() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.USE_LEGACY_STATIC_GET_FILE);
    }

    public void setUseLegacyStaticGetFile(boolean isUseLegacyStaticGetFile) {
        values.put(ConfigConstant.CONFIG_KEY.USE_LEGACY_STATIC_GET_FILE, isUseLegacyStaticGetFile);
    }


    public void setDefaultReadAllNewCorporateMaterial(boolean defaultReadAllNewCorporateMaterial) {
        values.put(ConfigConstant.CONFIG_KEY.IS_DEFAULT_READ_ALL_NEW_CORPORATE_MATERIAL, defaultReadAllNewCorporateMaterial);
    }

    public boolean isDefaultReadAllNewCorporateMaterial() {
        return (Boolean) values.get(ConfigConstant.CONFIG_KEY.IS_DEFAULT_READ_ALL_NEW_CORPORATE_MATERIAL);
    }


    public void setStartupLoadingAnimationEnabled(boolean enableStartupLoadingAnimation) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ENABLE_STARTUP_LOADING_ANIMATION, enableStartupLoadingAnimation);
    }

    public boolean isStartupLoadingAnimationEnabled() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ENABLE_STARTUP_LOADING_ANIMATION);
    }

    public void setScreenshotAllowed(boolean allowScreenshot) {
        values.put(ConfigConstant.CONFIG_KEY.IS_ALLOW_SCREENSHOT, allowScreenshot);
    }

    public boolean isScreenshotAllowed() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_ALLOW_SCREENSHOT);
    }


    public void setUseInputDomain(boolean enableInputDomain) {
        values.put(ConfigConstant.CONFIG_KEY.IS_USE_INPUT_DOMAIN, enableInputDomain);
    }

    public boolean isUseInputDomain() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_USE_INPUT_DOMAIN);
    }


    public void setMaxGeneralFileSizeByte(long generalFileSizeByte) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_GENERAL_FILE_SIZE_BYTE, generalFileSizeByte);
    }

    /**
     * Same 25 MiB default as the video limit, but held under its own key so the two limits can be
     * set apart.
     */
    public long getMaxGeneralFileSizeByte() {
        return (long) values.get(ConfigConstant.CONFIG_KEY.MAX_GENERAL_FILE_SIZE_BYTE);
    }


    public void setMaxResizeImgSizePx(int maxResizeImgSizePx) {
        values.put(ConfigConstant.CONFIG_KEY.MAX_RESIZE_IMG_SIZE_PX, maxResizeImgSizePx);
    }

    public int getMaxResizeImgSizePx() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.MAX_RESIZE_IMG_SIZE_PX);
    }


    public void setOfflineModeSessionDurationMs(long offlineModeSessionDurationMs) {
        values.put(ConfigConstant.CONFIG_KEY.OFFLINE_MODE_SESSION_DURATION_MS, offlineModeSessionDurationMs);
    }

    public long getOfflineModeSessionDurationMs() {
        return (long) values.get(ConfigConstant.CONFIG_KEY.OFFLINE_MODE_SESSION_DURATION_MS);
    }


    public void setLoginPasswordEncryption(boolean enableLoginPasswordEncryption) {
        values.put(ConfigConstant.CONFIG_KEY.IS_LOGIN_ENCRYPT_PASS_WORD, enableLoginPasswordEncryption);
    }

    public boolean isLoginPasswordEncryption() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_LOGIN_ENCRYPT_PASS_WORD);
    }


    public void setSplashFullScreen(boolean splashFullScreen) {
        values.put(ConfigConstant.CONFIG_KEY.IS_SPLASH_FULL_SCREEN, splashFullScreen);
    }

    public boolean isSplashFullScreen() {
        return (boolean) values.get(ConfigConstant.CONFIG_KEY.IS_SPLASH_FULL_SCREEN);
    }


    public void setSplashBgImgRes(int splashBgImgRes) {
        values.put(ConfigConstant.CONFIG_KEY.SPLASH_BG_IMG_RES, splashBgImgRes);
    }

    public int getSplashBgImgRes() {
        return (int) values.get(ConfigConstant.CONFIG_KEY.SPLASH_BG_IMG_RES);
    }


    /**
     * Only the reference is final; the elements can still be rewritten, and since every instance
     * stores this very array, such a change alters the presence types for all of them.
     */
    private static final int[] defaultPresenceTypes = new int[]{4, 3, 2};

    /**
     * Starts empty; final binds only the reference, so elements added through
     * getForceHideServerDrawerModules on any instance land in this one list.
     */
    private static final List<String> forceHideModules = new ArrayList<>();
}
