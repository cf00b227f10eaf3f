// Stand-in for Google sign-in (sign-in needs Play services and a Google account that no machine
// here has). The device answers the sign-in intent with a result whose data holds the chosen
// account as the extras "email" and "displayName"; no data, or no email, means no account came
// back. The signed-in account lasts as long as the process.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {

    /** Status code of a sign-in that the user left without choosing an account. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedInAccount;

    /**
     * The options are ignored in this stub.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String email = data.getStringExtra("email");
        // Unlike Google's ID tokens, this is no signed JWT.
        String idToken = Base64.encodeToString((email + ":" + UUID.randomUUID()).getBytes(), Base64.NO_WRAP);
        lastSignedInAccount = new GoogleSignInAccount(email, data.getStringExtra("displayName"), idToken);
        return Tasks.forResult(lastSignedInAccount);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
