// Stand-in for ADAL's token result (see AuthenticationContext).
package com.microsoft.aad.adal;

/**
 * Token and user only; ADAL's also holds expiry, tenant.
 */
public class AuthenticationResult {

    private final String accessToken;
    private final UserInfo userInfo;

    AuthenticationResult(String accessToken, UserInfo userInfo) {
        this.accessToken = accessToken;
        this.userInfo = userInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getErrorCode() {
        return null;
    }

    public String getErrorDescription() {
        return null;
    }
}
