// Stand-in for ADAL's sign-in page (see AuthenticationContext): it answers at once as the Azure account
// that signs in on it, the one the host gives (signInAs: the test plays the user at Azure's page); with
// none given the sign-in is cancelled.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthenticationActivity extends Activity {

    static final String LOGIN_HINT = "login_hint";
    static final String USER_ID = "user_id";
    static final String DISPLAYABLE_ID = "displayable_id";
    static final String ACCESS_TOKEN = "access_token";

    private static volatile String[] account;

    /** The Azure account that signs in on the page from now on, and the token Azure gives it. */
    public static void signInAs(String userId, String displayableId, String accessToken) {
        account = new String[]{userId, displayableId, accessToken};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] signedIn = account;
        if (signedIn == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(USER_ID, signedIn[0]).putExtra(DISPLAYABLE_ID, signedIn[1])
                    .putExtra(ACCESS_TOKEN, signedIn[2]));
        }
        finish();
    }
}
