/*
 * Tests the sign-in screen reached by skipping onboarding. It covers the two links in the
 * instructions text and the Google sign-in result answered through Phone.signIn. A cancelled
 * sign-in must leave the user on SignInActivity with a failure toast. A successful one must store
 * the account's id token under TokenID and open registration.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollatix.developingpanda.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private Phone phone;

    @Before
    public void openSignIn() throws IOException {
        Phone.server().reset();
        phone = Phone.boot(Phone.DEVICE_ID);
        phone.tap("tv_skip");
        phone.tap("btn_get_started");
    }

    /**
     * Finds the link covering the given character offset and clicks it directly. It then settles,
     * so that started screens and dialogs are routed as they would be after a Phone.tap.
     */
    private void tapSpanAt(int index) {
        TextView instructions = phone.current().findViewById(R.id.instructions);
        ((Spanned) instructions.getText()).getSpans(index, index, ClickableSpan.class)[0].onClick(instructions);
        phone.settle();
    }

    @Test
    public void termsOpenTheTermsDialogAndPrivacyPolicyTheWebPage() {
        // The offset is the length of the text up to the end of Terms, which lands inside the
        // Terms & Conditions link; the second offset likewise lands inside Privacy Policy.
        tapSpanAt("By using SampleCorp you are agree to accept our\nTerms".length());
        assertTrue(phone.screen(), phone.screen().contains("\"SampleCorp Terms & Conditions Page"));
        phone.tap("OK");

        tapSpanAt("By using SampleCorp you are agree to accept our\nTerms & Conditions and Privacy".length());
        assertTrue(phone.current() instanceof WebViewActivity);
        WebView webView = phone.current().findViewById(R.id.webView);
        assertEquals("https://offers.example/privacy-policy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void signInWithoutAnAccountFailsAndStays() {
        phone.tap("sign_in_button");
        // A null email makes Phone answer with RESULT_CANCELED and no data.
        phone.signIn(null, null);
        assertTrue(phone.screen(), phone.screen().contains("toast: google_login Signed In Failed"));
        assertTrue(phone.current() instanceof SignInActivity);
    }

    @Test
    public void signInWithAnAccountStoresItsTokenAndOpensRegistration() {
        phone.tap("sign_in_button");
        phone.signIn("neha.singh@mail.example", "Neha Singh");
        assertTrue(phone.current() instanceof RegisterActivity);
        String token = phone.current().getSharedPreferences(phone.current().getString(R.string.sharedpref_name), Context.MODE_PRIVATE)
                .getString("TokenID", null);
        assertEquals(GoogleSignIn.getLastSignedInAccount(phone.current()).getIdToken(), token);
    }
}
