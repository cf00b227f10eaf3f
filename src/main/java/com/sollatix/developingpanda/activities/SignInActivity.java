/*
 * Signs the user in with Google and shows clickable terms and privacy links. onCreate builds the
 * terms text and a Google sign-in client that asks for an ID token and the email. The sign-in
 * button launches the client's intent with request code 0, and onActivityResult passes that result
 * to handleSignInResult. On success it saves the ID token under "TokenID" in the app's private
 * preferences, opens RegisterActivity and finishes the task's activities. The first link opens a
 * dialog holding the full terms text, and the second starts WebViewActivity.
 */
package com.sollatix.developingpanda.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class SignInActivity extends AppCompatActivity {

    TextView instructionsView;
    /**
     * Built at the end of onCreate; the button listener can only fire after onCreate returns, so
     * the client exists by the time it is used.
     */
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        setupTermsText();

        findViewById(R.id.sign_in_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startGoogleSignIn();
                    }
                });

        // requestIdToken makes the returned account carry the ID token that handleSignInResult
        // reads; requestEmail adds the email to the requested account data.
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build());
    }

    /**
     * Applies two clickable spans to a fixed sentence. The spans are tied to character offsets, so
     * any change to the sentence must move them too.
     */
    private void setupTermsText() {

        instructionsView = findViewById(R.id.instructions);

        SpannableString spannableString = new SpannableString("By using SampleCorp you are agree to accept our\nTerms & Conditions and Privacy Policy");

        // First span: opens a non-cancelable dialog holding the full terms text.
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Draws the link in blue and removes the underline that ClickableSpan adds by default.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                builder.setCancelable(false);
                builder.setMessage("SampleCorp Terms & Conditions Page\n" +
                        "\n" +
                        "The agreement is b/w SampleCorp and End USER (where SampleCorp is referred as “We”) and End USER (is refereed as “user” or “customer”). " +
                        "SampleCorp is a mobile app for users of Android & iOS only. SampleCorp app/website is manged and operated by SampleCorp Inc. We generate various reports " +
                        "from the SampleCorp operations which can be used to provide insights to our clients for operations and product development.\n" +
                        "Any Offer, Tasks done or submitted by end users for and under the guidance of SampleCorp or its clients are subject to independent contractor relationship. " +
                        "Therefore both parties approves to following:\n" +
                        "\n" +
                        "Agreement - This agreement consist the relationship of self-governing contractor b/w SampleCorp and users, with user as contractor and SampleCorp as contractee, tasks and offers are " +
                        "offered by various means on rotational basis. User can choose to accept and reject the various offers, user shall understand that SampleCorp may share your details with clients whose offers they choose complete to earn rewards.\n" +
                        "\n" +
                        "Rewards - Earning of rewards on completion of task or offers are completely based on numbers and quality parameter reports received by SampleCorp from advertisers. " +
                        "We are not liable rewards / Cash not credited to user account/wallet due to bugs in the SampleCorp system, due to internet connectivity issues or any other factors. " +
                        "Credited rewards will also expeire / forfeit in 30 days of inactive period. In other words, if user does not visit SampleCorp App for 30 days the wallet amount will expire. " +
                        "Also, SampleCorp is not responsible for failed or unsuccessful redeem by users and not liable to repayment for same.\n" +
                        "\n" +
                        "Restriction of Rights - End users have not right to impasse, force or obilige SampleCorp in any manner, involving in representation, written or oral.\n" +
                        "\n" +
                        "Differences - In case of any difference or disputes end user oblige to the agreement, or failure to perform, or the case may be, user have to work together " +
                        "with SampleCorp in effort to resolve the same. User cannot hold responsible SampleCorp for any claims, demands, suits and liabilities, including costs or any other fee.\n" +
                        "\n" +
                        "Registration, Password & Security - Whenever you give any data on our Website/App, you agree to: provide correct, sincere, current and complete data and maintain and directly update such info to stay it correct, " +
                        "sincere, current and complete. If you offer any info that's, or we've got affordable grounds to open that the data is, false, wrong, not current or incomplete, SampleCorp could unexpectedly terminate your access to website or App and refuse any and every one current or further use of our website or App.\n" +
                        "\n" +
                        "Termination - SampleCorp or End user may any time terminate the agreement for any reason or without any reason, SampleCorp and end user shall " +
                        "deal with each other on fairly in case of agreement termination. End user should further understand that after termination, user will not be eligible for any awards / rewards." +
                        " SampleCorp can also terminate user account without any prior information if user is found promoting referral links on facebook, " +
                        "google play or any public properties with intention of misleading or spamming nature.\n" +
                        "\n" +
                        "Breach Of Pact - User have to understand and agree that any breach or speculative breach by user may cause damage’s to SampleCorp which are difficult to check or quantify, " +
                        "therefore SampleCorp have adequate rights to restraining user from SampleCorp services. SampleCorp may exercise the judicial action against the user for the harms sustained by user " +
                        "and user agrees to pay all losses and damages results thereof, as well as court cost or any other fee.\n" +
                        "\n" +
                        "Copyright © SampleCorp App 2019");

                // The listener is empty: OK just dismisses the dialog, and it is the only way to
                // close it because the dialog is not cancelable.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();

            }
        };

        // Second span: starts WebViewActivity with no extras.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                startActivity(new Intent(SignInActivity.this , WebViewActivity.class));

            }
        };

        // Offsets cover "Terms & Conditions" and "Privacy Policy" in the text above
        spannableString.setSpan(clickableSpan, 48, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets: the first line has 47 characters, so the newline is at index 47 and "Terms &
        // Conditions" (18 characters) runs from 48 to 66, end exclusive. " and " fills 66 to 71,
        // and "Privacy Policy" (14 characters) runs from 71 to 85, the end of the string.
        spannableString.setSpan(clickableSpan2, 71, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        instructionsView.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        instructionsView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The request code 0 here must match the check in onActivityResult.
     */
    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; results with any other code are ignored after the super
        // call.
        if (requestCode == 0) {
            // A cancelled or failed sign-in yields a failed task, so getResult in
            // handleSignInResult throws ApiException and the catch shows a toast.
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String tokenID = account.getIdToken();
            // Writes to the same preferences file RegisterActivity uses, named by
            // R.string.sharedpref_name.
            SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.sharedpref_name), Context.MODE_PRIVATE).edit();
            editor.putString("TokenID", tokenID).apply();
            Toast.makeText(SignInActivity.this, "You Are Successfully Signed In", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(SignInActivity.this, RegisterActivity.class));
            // finishAffinity closes this activity and those below it in the task, so back from
            // RegisterActivity does not return to sign-in.
            finishAffinity();
        } catch (ApiException e) {
            Toast.makeText(SignInActivity.this, "google_login Signed In Failed" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
