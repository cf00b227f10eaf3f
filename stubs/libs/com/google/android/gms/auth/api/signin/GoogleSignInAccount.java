// Stand-in for Google sign-in's account (sign-in needs Play services and a Google account that
// no machine here has).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String email, displayName, idToken;

    GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
