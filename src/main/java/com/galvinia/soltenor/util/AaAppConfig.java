/*
 * Maps the setting names that callers use onto AppConfig's own getters and setters. Most methods
 * forward one to one, and several differently named methods read the same setting, so changing
 * that setting changes all of them. Besides forwarding, the class installs the community app's
 * REST client when defaults load, names the start-up screen, and turns server paths and bare
 * picture ids into full URLs. Its one field of its own, legacyOfflineFlag, is only set and read
 * through its two accessors.
 */
package com.galvinia.soltenor.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.galvinia.soltenor.activity.AaCommAppStartupActivity;
import com.galvinia.soltenor.api.BaseRestService;
import com.galvinia.soltenor.api.SoltenorApiHolder;
import com.galvinia.soltenor.util.config.AppConfig;
import com.galvinia.soltenor.util.config.PageInfo;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import java.util.HashMap;
import java.util.List;

/**
 * The app's settings (SharedManagerProvider's instance): AppConfig's settings under the names its
 * callers read them by. The community app starts at AaCommAppStartupActivity; the messenger's
 * start-up and main screens stay AppConfig's.
 */
public class AaAppConfig extends AppConfig {

    /**
     * A plain in-memory field, false until setLegacyOfflineFlag is called; nothing here saves it,
     * so each new instance starts with it false.
     */
    private boolean legacyOfflineFlag;

    /** The community app's own REST service (api/SoltenorApi) is the secondary one. */
    @Override
    protected void loadDefaults() {
        // The superclass defaults load first, so the client set on the next line is the one kept
        // if the superclass also sets an additional client.
        super.loadDefaults();
        // getSecondaryApiFactory casts the additional client to SoltenorApiHolder, so this must
        // stay a SoltenorApiHolder or that cast throws ClassCastException.
        setAdditionalApiClient(new SoltenorApiHolder());
    }

    /** The screen the splash opens: the community app's start-up screen. */
    public Class getMainActivityClass() {
        return AaCommAppStartupActivity.class;
    }

    // community app web pages, on the REST server
    public static String getEshopUrl() {
        // Static, so it reads through SharedManagerProvider's shared instance rather than this
        // object; the path starts with "/", so getFullUrl only prefixes the HTTP server URL.
        return SharedManagerProvider.getSharedManager().getFullUrl("/hkaa_community/eshop");
    }

    public static String getFoodCourtUrl() {
        return SharedManagerProvider.getSharedManager().getFullUrl("/hkaa_community/food_court");
    }

    public static String getStoreOrderUrl() {
        return SharedManagerProvider.getSharedManager().getFullUrl("/hkaa_community/store_order");
    }

    // http server
    public String getServerUrl() {
        // The server, base and API base URLs are all the one HTTP server URL.
        return getHttpServerUrl();
    }

    public String getBaseUrl() {
        return getHttpServerUrl();
    }

    public String getApiBaseUrl() {
        return getHttpServerUrl();
    }

    /** A path on the REST server as a full URL; a URL with a scheme stays as it is. */
    public String getFullUrl(String path) {
        if (path == null || Uri.parse(path).getScheme() != null) return path;
        return getHttpServerUrl() + (path.startsWith("/") ? "" : "/") + path;
    }

    /** A path or URL as it is; a picture's bare file id (a post's images, a user's pic) where getImageUrl serves it. */
    public String resolveUrl(String path) {
        // Example: "abc123" has no slash, so it becomes getImageUrl's server + "/static/abc123".
        // "/x/y.png" and full URLs contain a slash and go through getFullUrl. Null or "" goes to
        // getFullUrl, which returns null or "" unchanged.
        return TextUtils.isEmpty(path) || path.contains("/") ? getFullUrl(path) : getImageUrl(path);
    }

    public String toImageUrl(String path) {
        return resolveUrl(path);
    }

    public String getImageUrl(String id) {
        // An empty or null id gives null rather than a bare ".../static/" URL.
        return TextUtils.isEmpty(id) ? null : getFullUrl("/static/" + id);
    }

    public String getCookieDomain() {
        return Uri.parse(getHttpServerUrl()).getHost();
    }

    public boolean isSslTrustAll() {
        // isSslTrustAll and isTrustAllCertsEnabled read the same trust-all setting.
        return isHttpTrustAllSsl();
    }

    public boolean isTrustAllCertsEnabled() {
        return isHttpTrustAllSsl();
    }

    public String getSslCertAssetName() {
        return getCustomSslCaAssetName();
    }

    public Pair<String, String> getClientCertCredentials() {
        return getSslKeyStoreAssetNamePasswordPair();
    }

    public BaseRestService getPrimaryApiFactory() {
        return getApiClient();
    }

    public SoltenorApiHolder getSecondaryApiFactory() {
        // The cast holds because loadDefaults installs a SoltenorApiHolder.
        return (SoltenorApiHolder) getAdditionalApiClient();
    }

    public boolean useLegacyFileApi() {
        // All three file-API names return the same legacy static-file setting.
        return isUseLegacyStaticGetFile();
    }

    public boolean isLegacyFileApiEnabled() {
        return isUseLegacyStaticGetFile();
    }

    public boolean useGetForFileDownload() {
        return isUseLegacyStaticGetFile();
    }

    // company domain, sent as company_domain
    public String getTnBaseUrl() {
        // All six names from here to getClientId return the company domain.
        return getCompanyDomain();
    }

    public String getDomain() {
        return getCompanyDomain();
    }

    public String getRegistrationDomain() {
        return getCompanyDomain();
    }

    public String getCompanyId() {
        return getCompanyDomain();
    }

    public String getAppKey() {
        return getCompanyDomain();
    }

    public String getClientId() {
        return getCompanyDomain();
    }

    /** The domain is typed in by the user when input-domain is on, until then it is pending. */
    public boolean isCompanyDomainPending() {
        // All three names return the input-domain setting.
        return isUseInputDomain();
    }

    public boolean isCompanyDomainInputRequired() {
        return isUseInputDomain();
    }

    public boolean isDomainSwitchForced() {
        return isUseInputDomain();
    }

    public String getDeviceToken() {
        // Both names return AppConfig's device type setting.
        return getDeviceType();
    }

    public String getPushToken() {
        return getDeviceType();
    }

    // rabbitmq (SoltenorRabbitCommManager reads AppConfig's own RabbitMQ settings)
    public boolean isSslForRabbitMq() {
        return isUseSslForRabbitmq();
    }

    public Class getLoginInfoJobClass() {
        return getLoginInfoJob();
    }

    public int[] getEnabledPresenceTypes() {
        return getChatListAutoAddPresenceTypes();
    }

    public int getPttSocketServerPort() {
        return getPttSocketPort();
    }

    // push
    public List<String> getPushProviders() {
        return getNotificationServiceTypes();
    }

    public List<String> getEnabledPushServices() {
        return getNotificationServiceTypes();
    }

    // log
    public boolean isDebugEnabled() {
        return isLogEnabled();
    }

    public boolean isDebugLogEnabled() {
        return isLogEnabled();
    }

    // start-up and login
    /**
     * The id token StartUpActivity hands to auto login: none is set in advance, so the stored
     * preferred auth method signs in by itself.
     */
    public String getAuthMethods() {
        return null;
    }

    public boolean isAutoLoginEnabled() {
        // isAutoLoginEnabled, isOfflineModeEnabled and isOfflineLoginEnabled all read the offline
        // access mode setting, which setOfflineModeEnabled writes.
        return isOfflineAccessModeEnabled();
    }

    public boolean isForceLogoutEnabled() {
        // This, isLoginResetAfterShare and shouldResetLoginOnExit all read the
        // force-logout-on-start setting.
        return isForceLogoutOnStart();
    }

    public boolean isAppEncryptionEnabled() {
        return isLoginPasswordEncryption();
    }

    public int getLoginState() {
        return getGeneralLoginType();
    }

    public Boolean isOfflineModeEnabled() {
        return isOfflineAccessModeEnabled();
    }

    public Boolean isOfflineLoginEnabled() {
        return isOfflineAccessModeEnabled();
    }

    public void setOfflineModeEnabled(boolean enabled) {
        setOfflineAccessModeEnabled(enabled);
    }

    public void setOfflineSessionDuration(long durationMs) {
        setOfflineModeSessionDurationMs(durationMs);
    }

    public boolean isLegacyOfflineFlagSet() {
        return legacyOfflineFlag;
    }

    public void setLegacyOfflineFlag(boolean legacyOfflineFlag) {
        this.legacyOfflineFlag = legacyOfflineFlag;
    }

    public boolean isLoginResetAfterShare() {
        return isForceLogoutOnStart();
    }

    public boolean shouldResetLoginOnExit() {
        return isForceLogoutOnStart();
    }

    // screens
    public int getBackgroundResId() {
        return getSplashBgImgRes();
    }

    public boolean isSecureWindowEnabled() {
        // Reads the splash full-screen setting.
        return isSplashFullScreen();
    }

    public int getLanguageIndex() {
        return getForceAppLanguage();
    }

    public boolean isScreenCaptureAllowed() {
        return isScreenshotAllowed();
    }

    // SecureBaseActivity passes true for the rules that let capture through (0, 1) and false for the one that blocks it (2)
    public void setScreenCaptureRestricted(boolean restricted) {
        // The value reaches setScreenshotAllowed unchanged, so isScreenCaptureAllowed afterwards
        // returns exactly what was passed here.
        setScreenshotAllowed(restricted);
    }

    public boolean isTabletOrientationEnabled() {
        return isLandscapeModeEnabled();
    }

    public boolean isStubSearchBarEnabled() {
        return isSearchBarSticky();
    }

    // drawer and tabs
    public androidx.collection.SimpleArrayMap<String, PageInfo> getPageConfigs() {
        // getPageConfigs and getSectionConfigs return the same content page map.
        return getContentPageInfos();
    }

    public androidx.collection.SimpleArrayMap<String, PageInfo> getSectionConfigs() {
        return getContentPageInfos();
    }

    public List<String> getDrawerOrder() {
        // getDrawerOrder and getEnabledModules return the same default content page list.
        return getDefaultContentPages();
    }

    public List<String> getEnabledModules() {
        return getDefaultContentPages();
    }

    public String getAdTagSource() {
        return getDefaultDisplayContentPage();
    }

    public String getAnchorDrawerKey() {
        return getCustomDrawerModuleInsertAbovePage();
    }

    public List<String> getHiddenModuleIds() {
        return getForceHideServerDrawerModules();
    }

    public HashMap<String, String[]> getModuleChildMap() {
        return getModuleIdContentPages();
    }

    public List<String> getSortOrder() {
        // getSortOrder and getSortedDrawerKeys return the same preferred order keys.
        return getContentPagesPreferredOrderKeys();
    }

    public List<String> getSortedDrawerKeys() {
        return getContentPagesPreferredOrderKeys();
    }

    // contacts and groups
    public String getUserGroupId() {
        // Both group id names return the contact root group id, which UserGroupHelper uses as the
        // everyone group.
        return getContactRootGroupId();
    }

    public String getDefaultUserGroupId() {
        return getContactRootGroupId();
    }

    public boolean isBatchRequestContactEnabled() {
        return isBulkGetContactRequestEnabled();
    }

    public int getGroupNameMaxLength() {
        return getMaxGroupNameLength();
    }

    // chat
    public boolean isHtmlEnabled() {
        return isUseHtmlTextChatMessageContent();
    }

    public boolean isCompactLayout() {
        return isUseHtmlTextChatMessageContent();
    }

    public boolean isFavoriteEnabled() {
        // Reads the RabbitMQ multi-login setting.
        return isRabbitmqMultiLogin();
    }

    public int getFontSize() {
        // Reads the same setting as getLoginState.
        return getGeneralLoginType();
    }

    public int getLocationMapType() {
        return getShareLocationPreferredMap();
    }

    public int getMapServiceOption() {
        return getShareLocationPreferredMap();
    }

    // media limits
    public boolean isImageEditDisabled() {
        return isDisableEditSendImage();
    }

    public boolean isImageSelectionEnabled() {
        // The negation of isImageEditDisabled, so exactly one of the two is true.
        return !isDisableEditSendImage();
    }

    public boolean isCacheDeleteEnabled() {
        return isDeleteCacheFromMediaBrowserEnabled();
    }

    public boolean isCacheManageEnabled() {
        return isDeleteCacheFromMediaBrowserEnabled();
    }

    public int getMaxRecordDurationMs() {
        return getMaxAudioRecordDurationMs();
    }

    /** Seconds, the unit of MediaStore.EXTRA_DURATION_LIMIT. */
    public long getVideoDurationLimit() {
        return getMaxVideoRecordDurationS();
    }

    public int getMaxVideoDuration() {
        return getMaxVideoSelectDurationMs();
    }

    public long getVideoBeforeTime() {
        // Fixed values that no setting changes: -1 here and Long.MAX_VALUE for images.
        return -1;
    }

    public long getImageBeforeTime() {
        return Long.MAX_VALUE;
    }

    public long getVideoFileSizeLimit() {
        // The two video size names share one byte limit, and the two general file names below
        // share another.
        return getMaxVideoFileSizeByte();
    }

    public long getVideoSizeLimit() {
        return getMaxVideoFileSizeByte();
    }

    public long getFileSizeLimit() {
        return getMaxGeneralFileSizeByte();
    }

    public long getMaxUploadFileSize() {
        return getMaxGeneralFileSizeByte();
    }

    public int getImageMaxSize() {
        // getImageMaxSize, getMaxImageSize and getSignatureWidth all return the one resize limit
        // in pixels.
        return getMaxResizeImgSizePx();
    }

    public int getMaxImageSize() {
        return getMaxResizeImgSizePx();
    }

    public int getSignatureWidth() {
        return getMaxResizeImgSizePx();
    }

    // corporate material
    public boolean isAdmin() {
        // Reads the read-all corporate material default, while isReadStateSyncEnabled reads the
        // one for new material.
        return isDefaultReadAllCorporateMaterial();
    }

    public boolean isReadStateSyncEnabled() {
        return isDefaultReadAllNewCorporateMaterial();
    }
}
