// Stand-in for a Google account signed in (see GoogleSignIn): its id, the ID token Google gave and its email.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
