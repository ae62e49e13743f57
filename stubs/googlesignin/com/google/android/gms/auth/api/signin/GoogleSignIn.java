// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): served, but it signs in through
// the Google Play services app, which this host doesn't have (without it the served library only answers
// "sign-in failed"). A plain stand-in: the sign-in intent opens the sign-in screen (internal.SignInHubActivity)
// for a result, as the library does, and the account chosen there comes back from the result intent; the
// account signed in last is kept for a silent sign-in until a sign-out. Tasks and ApiException are the served
// play-services-tasks and -base ones. Only the members the project calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The sign-in screen was left without an account (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    static final int SIGN_IN_CANCELLED = 12501;

    /** The account signed in last on this device. */
    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : SignInHubActivity.account(data);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        signedIn = account;
        return Tasks.forResult(account);
    }
}
