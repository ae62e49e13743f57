// Stand-in for ADAL's signed-in user (see AuthenticationContext).
package com.microsoft.aad.adal;

/**
 * Ids only; ADAL's adds given, family names.
 */
public class UserInfo {

    private final String userId;
    private final String displayableId;

    UserInfo(String userId, String displayableId) {
        this.userId = userId;
        this.displayableId = displayableId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayableId() {
        return displayableId;
    }
}
