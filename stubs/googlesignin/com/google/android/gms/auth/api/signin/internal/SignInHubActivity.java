// Stand-in for Google Sign-In's sign-in screen (see GoogleSignIn): it answers at once with the Google
// account chosen on it, the one the host gives (signInAs: the test plays the user); with none given the
// sign-in is cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {

    private static volatile GoogleSignInAccount chosen;

    /** The Google account chosen on the screen from now on, with the ID token Google gives it. */
    public static void signInAs(GoogleSignInAccount account) {
        chosen = account;
    }

    /** The account a result intent of this screen carries, or null. */
    public static GoogleSignInAccount account(Intent data) {
        String id = data.getStringExtra("id");
        return id == null ? null : new GoogleSignInAccount(id, data.getStringExtra("id_token"), data.getStringExtra("email"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = chosen;
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("id", account.getId()).putExtra("id_token", account.getIdToken())
                    .putExtra("email", account.getEmail()));
        }
        finish();
    }
}
