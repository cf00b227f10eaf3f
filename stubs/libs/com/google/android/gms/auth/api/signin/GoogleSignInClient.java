// Stand-in for Google sign-in's client (sign-in needs Play services and a Google account that
// no machine here has): its intent asks the device's account picker for an account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        // Carries none of the sign-in options that Google's real intent holds.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
