package com.galvinia.soltenor.realm.model;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.util.JsonMapperUtils;

import io.realm.RealmObject;

/**
 * Wrapper accessors use other fields: getUsername2/setUsername2 use password, getToken/setToken
 * use username, isLoggedIn/setLoggedIn use lastLoginAttemptFailed, getFailedAttempts uses
 * loginState, getExpiresAt uses firstLoginTimeMillis and getDeviceName uses profileToken. Changing
 * either side changes what is stored where.
 */
public class AaCommRealmAccountInfo extends RealmObject implements io.realm.AccountInfoAccessor {
    private String username;
    private String password;

    private String loginResponseJson;
    private boolean lastLoginAttemptFailed;
    private int loginState;
    private String profileResponseJson;
    private long firstLoginTimeMillis;
    private String profileToken;

    /**
     * Realm needs this no-arg constructor. Every field starts at its Java default.
     */
    public AaCommRealmAccountInfo() {

    }

    public String getUsername2() {
        return getPassword();
    }

    public void setUsername2(String username) {
        setPassword(username);
    }

    public String getLoginJson() {
        return getLoginResponseJson();
    }
    public void setLoginJson(String json) {
        setLoginResponseJson(json);
    }
    public String getToken() {
        return getUsername();
    }
    public void setToken(String token) {
        setUsername(token);
    }
    public boolean isLoggedIn() {
        return isLastLoginAttemptFailed();
    }
    public void setLoggedIn(boolean value) {
        setLastLoginAttemptFailed(value);
    }
    public int getFailedAttempts() {
        return getLoginState();
    }
    public void setFailedAttempts(int value) {
        setLoginState(value);
    }
    public String getProfileJson() {
        return getProfileResponseJson();
    }
    public void setProfileJson(String json) {
        setProfileResponseJson(json);
    }
    public long getExpiresAt() {
        return getFirstLoginTimeMillis();
    }
    public void setExpiresAt(long value) {
        setFirstLoginTimeMillis(value);
    }

    /**
     * Parses the stored JSON with a new mapper on every call. Any exception is logged and turned
     * into null, so callers must check for null.
     */
    public LoginResponse parseLoginResponse() {
        LoginResponse resp;
        String json = getLoginJson();
        try {
            resp = JsonMapperUtils.createMapper().readValue(json, LoginResponse.class);
        } catch (Exception e) {
            CommonLogger.logException(e);
            resp = null;
        }
        return resp;
    }

    /**
     * Gives "" when parsing fails. Otherwise it returns whatever session_token holds, which may
     * itself be null.
     */
    public String getSessionToken() {
        LoginResponse resp = parseLoginResponse();
        return resp == null ? "" : resp.session_token;
    }

    /**
     * Same rules as parseLoginResponse: the JSON is reparsed on each call, and any failure is
     * logged and returns null.
     */
    public AaCommGetProfileResponse parseProfile() {
        AaCommGetProfileResponse resp;
        String json = getProfileJson();
        try {
            resp = JsonMapperUtils.createMapper().readValue(json, AaCommGetProfileResponse.class);
        } catch (Exception e) {
            CommonLogger.logException(e);
            resp = null;
        }
        return resp;
    }

    public String getDeviceName() {
        return getProfileToken();
    }

    public void setDeviceName(String deviceName) {
        setProfileToken(deviceName);
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setFirstLoginTimeMillis(long firstLoginTimeMillis) {
        this.firstLoginTimeMillis = firstLoginTimeMillis;
    }

    public void setLastLoginAttemptFailed(boolean lastLoginAttemptFailed) {
        this.lastLoginAttemptFailed = lastLoginAttemptFailed;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginResponseJson(String loginResponseJson) {
        this.loginResponseJson = loginResponseJson;
    }

    public void setProfileResponseJson(String profileResponseJson) {
        this.profileResponseJson = profileResponseJson;
    }

    public void setProfileToken(String profileToken) {
        this.profileToken = profileToken;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getLoginResponseJson() {
        return loginResponseJson;
    }

    public boolean isLastLoginAttemptFailed() {
        return lastLoginAttemptFailed;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getProfileResponseJson() {
        return profileResponseJson;
    }

    public long getFirstLoginTimeMillis() {
        return firstLoginTimeMillis;
    }

    public String getProfileToken() {
        return profileToken;
    }

    // Accessors of AccountInfoAccessor, the interface its proxy RealmAccountInfoProxy overrides; each reads or writes the field in the same place.

    // Columns under the names their callers use.
    public String getAccessToken() { return getSessionToken(); }
}
