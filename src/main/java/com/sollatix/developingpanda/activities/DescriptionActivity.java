/*
 * Offer detail screen driven entirely by intent extras: when all nine keys are present it fills
 * the title, amount, HTML description, icon and banner, and wires four click handlers. Starting an
 * offer puts the device id into the offer URL placeholders, fetches the advertising id in the
 * background, records the package name in installedPackage and opens the link. Verify checks that
 * installedPackage matches and that the package is really installed, then posts an encrypted
 * install-points request with the offer amount. The install button instead posts a zero-amount
 * "inactive" record when the app is already present. A WEB offer swaps the install layout for the
 * details layout.
 */
package com.sollatix.developingpanda.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.sollatix.developingpanda.util.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DescriptionActivity extends AppCompatActivity {

    /**
     * Reward value from the "amount" extra. It is shown as text and sent as text, for example 50
     * becomes "50", in the verify request.
     */
    int amount;
    /**
     * Trimmed copies of the string extras. offerUrl is reassigned as its placeholders are filled,
     * so later clicks see the URL with those values already substituted.
     */
    String title, description, offerUrl, displayAmount, packageName, iconUrl, bannerUrl, offerType;
    String timestamp;
    Toolbar toolbar;
    ImageView iconView, bannerView;
    TextView titleText, amountText, descriptionText;
    Button verifyButton, installButton;
    LinearLayout detailsLayout, installLayout;
    /**
     * Gate for the verify button. It holds "my" until an offer link has been opened, when
     * openOfferUrl copies packageName into it, and verifyButton compares the two. It is a plain
     * field, so a recreated activity starts again from "my".
     */
    String installedPackage = "my";
    SpinKitView progressView;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        Date dateobj = new Date( );
        // hh is the 12-hour field, so an afternoon hour is written as 01-12 with the AM/PM marker
        // from "a" rather than as 13-23.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        timestamp = df.format(dateobj);

        toolbar = findViewById(R.id.toolbar);
        iconView = findViewById(R.id.appIcon);
        bannerView = findViewById(R.id.appBanner);
        titleText = findViewById(R.id.title);
        amountText = findViewById(R.id.amount);
        descriptionText = findViewById(R.id.desc);
        verifyButton = findViewById(R.id.verifyInstall);
        installButton = findViewById(R.id.install);
        detailsLayout = findViewById(R.id.linearLayout);
        installLayout = findViewById(R.id.linearLayoutINSTALL);
        progressView = findViewById(R.id.progress);


        // All nine keys must be present. If any one is missing, the views keep their layout
        // defaults and none of the click handlers below is attached.
        if (getIntent( ).getExtras( ).containsKey("title") && getIntent( ).getExtras( ).containsKey("desc") &&
                getIntent( ).getExtras( ).containsKey("displayamount") && getIntent( ).getExtras( ).containsKey("amount") &&
                getIntent( ).getExtras( ).containsKey("packageName") && getIntent( ).getExtras( ).containsKey("appURL") &&
                getIntent( ).getExtras( ).containsKey("appBanner") && getIntent( ).getExtras( ).containsKey("offertype") && getIntent( ).getExtras( ).containsKey("appIcon")) {

            title = getIntent( ).getExtras( ).getString("title", "").trim( );
            description = getIntent( ).getExtras( ).getString("desc", "").trim( );
            offerUrl = getIntent( ).getExtras( ).getString("appURL", "").trim( );
            displayAmount = getIntent( ).getExtras( ).getString("displayamount", "").trim( );
            packageName = getIntent( ).getExtras( ).getString("packageName", "").trim( );
            iconUrl = getIntent( ).getExtras( ).getString("appIcon", "").trim( );
            bannerUrl = getIntent( ).getExtras( ).getString("appBanner", "").trim( );
            offerType = getIntent( ).getExtras( ).getString("offertype", "").trim( );
            // Bundle.getInt returns the default 0 when the key holds a non-int value, so an amount
            // passed as a String shows as 0.
            amount = getIntent( ).getExtras( ).getInt("amount", 0);


            // Only the exact string "WEB" switches the layouts; any other offerType keeps the
            // visibility set in the layout file.
            if (offerType.equals("WEB")) {
                installLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);
            }

            titleText.setText(title);
            amountText.setText("" + amount);
            // FROM_HTML_MODE_COMPACT is available from API 24 (N). Older devices use the
            // one-argument fromHtml instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionText.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionText.setText(Html.fromHtml(description));
            }

            // Glide loads both images asynchronously and ties each request to this activity's
            // lifecycle.
            Glide.with(this).load(iconUrl).into(iconView);
            Glide.with(this).load(bannerUrl).centerCrop( ).into(bannerView);

            toolbar.setTitle(title);

            // Start-offer flow: device-id placeholders are filled on the UI thread, then the
            // advertising id is fetched off the main thread, and the URL is opened when the lookup
            // returns.
            findViewById(R.id.startOffer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // fill the click id placeholders of the offer link
                    if (offerUrl.contains("icubeswire")) {
                        // Because offerUrl is overwritten, a second tap finds no placeholders left
                        // and opens the same substituted link.
                        offerUrl = offerUrl.replace("{clickid}", AppUtils.getDeviceId(DescriptionActivity.this));
                    }

                    if (!offerUrl.contains("icubeswire")) {

                        // "aff_sub" is matched as plain text, not as a braced placeholder, so
                        // every occurrence of that substring in the URL is replaced by the device
                        // id.
                        offerUrl = offerUrl.replace("aff_sub", AppUtils.getDeviceId(DescriptionActivity.this));
                        offerUrl = offerUrl.replace("{clk-id}", AppUtils.getDeviceId(DescriptionActivity.this));


                    }


                    // getAdvertisingIdInfo blocks, so it runs in doInBackground on a worker
                    // thread. onPostExecute runs back on the UI thread, where starting an activity
                    // is allowed.
                    new AsyncTask<Void, Void, String>( ) {
                        @Override
                        protected String doInBackground(Void... voids) {
                            return fetchAdvertisingId( );
                        }

                        @Override
                        protected void onPostExecute(String advertisingId) {
                            openOfferUrl(advertisingId);
                        }

                        // Returns the advertising id or null. Any Play services or I/O exception
                        // leaves idInfo null, and reading the id from a null idInfo is caught as
                        // well, so null is the only failure result.
                        protected String fetchAdvertisingId(Void... param) {
                            AdvertisingIdClient.Info idInfo = null;
                            try {
                                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext( ));
                            } catch (GooglePlayServicesNotAvailableException e) {
                                e.printStackTrace( );
                            } catch (GooglePlayServicesRepairableException e) {
                                e.printStackTrace( );
                            } catch (IOException e) {
                                e.printStackTrace( );
                            }
                            String advertId = null;
                            try {
                                advertId = idInfo.getId( );
                            } catch (NullPointerException e) {
                                e.printStackTrace( );
                            }
                            return advertId;
                        }

                        protected void openOfferUrl(String advertisingId) {
                            // A null id turns {ga-id} into an empty string. For example,
                            // "gaid={ga-id}" becomes "gaid=".
                            offerUrl = offerUrl.replace("{ga-id}", advertisingId != null ? advertisingId : "");


                            // Records that this offer's link was opened; verifyButton checks this
                            // before it will credit anything.
                            installedPackage = packageName;


                            Uri webpage = Uri.parse(offerUrl);
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            // NEW_TASK lets the browser start in a task of its own.
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A fixed browser package is tried first. If it is not installed,
                            // startActivity throws ActivityNotFoundException and the intent is
                            // resent without a package, so the system chooses any app that can
                            // view the link.
                            myIntent.setPackage("com.android.chrome");
                            try {
                                startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {

                                myIntent.setPackage(null);
                                startActivity(myIntent);
                            }
                        }
                    }.execute( );


                }
            });

            // Proof path for web offers: an instruction dialog whose positive button builds a
            // mailto intent. The intent is prefilled with the recipient, a subject, and a body
            // holding the stored user's mobile number and username.
            findViewById(R.id.verifyOfferCompletion).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DescriptionActivity.this);
                    dialogBuilder.setTitle(getString(R.string.app_name));
                    dialogBuilder.setMessage("Please send the offer completion screenshot over mail.\n\n" +
                            "Please make sure you send atleast 4 - 5 screenshots so it will be easy for us to verify and send you Money in your wallet\n\n" +
                            "Thank You!!");
                    dialogBuilder.setPositiveButton("Send screenshots!!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // ACTION_SENDTO with a bare mailto: URI matches only apps that handle
                            // email. The recipient is passed in EXTRA_EMAIL rather than inside the
                            // URI.
                            Intent intent = new Intent(Intent.ACTION_SENDTO)
                                    .setData(new Uri.Builder( )
                                            .scheme("mailto")
                                            .build( ))
                                    .putExtra(Intent.EXTRA_EMAIL, new String[]{"Offers Admin <support@offers.example>"})
                                    .putExtra(Intent.EXTRA_SUBJECT, "Verify Web Offer")
                                    .putExtra(Intent.EXTRA_TEXT, "Please send me my paytm cash.\n\nMy PayTM Number: " + SharedPrefManager.getInstance(DescriptionActivity.this).getUser( ).getMobileNumber( ) +
                                            "\n\nMy Name: " + SharedPrefManager.getInstance(DescriptionActivity.this).getUser( ).getUsername( ) +
                                            "\n\nI have attached some of the screenshots as proof please verify offer completion as soon as possible\n\n" +
                                            "Thank You\n\nOffers Admin");

                            // resolveActivity returns null when no app matches. The fallback
                            // component name is built so that resolving to it is treated the same
                            // as resolving to nothing.
                            ComponentName emailApp = intent.resolveActivity(getPackageManager( ));
                            ComponentName unsupportedAction =
                                    ComponentName.unflattenFromString("com.android.fallback/.Fallback");
                            // only open the chooser when a real mail app resolves the intent
                            if (emailApp != null && !emailApp.equals(unsupportedAction))
                                try {
                                    // A successful start returns before the toast. If the chooser
                                    // cannot start, control falls through to the toast below.
                                    Intent chooser = Intent.createChooser(intent, "Send email with");
                                    startActivity(chooser);
                                    return;
                                } catch (ActivityNotFoundException ignored) {
                                }
                            Toast.makeText(DescriptionActivity.this, "Couldn't find an email app and account", Toast.LENGTH_LONG)
                                    .show( );

                        }
                    });

                    dialogBuilder.create( ).show( );


                }
            });


            // Install button with two outcomes. If the package is already on the device, both
            // buttons are locked and a zero-amount "inactive" record is posted. Otherwise the
            // offer link is opened as in the start-offer handler, and a toast then says that
            // installation is required.
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean status = AppUtils.isAppInstalled(packageName, DescriptionActivity.this);

                    if (status) {
                        progressView.setVisibility(View.VISIBLE);
                        verifyButton.setText("Installed");
                        verifyButton.setBackgroundResource(R.drawable.button_install_blocked);
                        verifyButton.setEnabled(false);
                        installButton.setText("Installed");
                        installButton.setBackgroundResource(R.drawable.button_install_blocked);
                        installButton.setEnabled(false);
                        amountText.setText("Already Installed");


                        // Values sent, in order, each hex-encrypted: the device id, "0", the
                        // title, the user's refer code, the title plus " Already Installed",
                        // "inactive", and three randomAlphanumeric results joined with the device
                        // id.
                        Call<DefaultResponse> call = AlternateRetrofitApiClient.getInstance( ).getApi()
                                .addInstallPoints(
                                        Encryptor.encryptToHex(AppUtils.getDeviceId(DescriptionActivity.this)),
                                        Encryptor.encryptToHex("0"),
                                        Encryptor.encryptToHex(title),
                                        Encryptor.encryptToHex(SharedPrefManager.getInstance(DescriptionActivity.this).getUser( ).getReferCode( )),
                                        Encryptor.encryptToHex(title + " Already Installed"),
                                        Encryptor.encryptToHex("inactive"),
                                        Encryptor.encryptToHex(AppUtils.randomAlphanumeric( ) + AppUtils.randomAlphanumeric( ) + AppUtils.randomAlphanumeric( ) + AppUtils.getDeviceId(DescriptionActivity.this))
                                );

                        call.enqueue(new Callback<DefaultResponse>( ) {
                            @Override
                            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                progressView.setVisibility(View.GONE);
                                // Only an error body is reported. A success body, or the null body
                                // Retrofit gives for a non-2xx reply, just hides the progress
                                // view, and the buttons stay locked either way.
                                if (response.body( ) != null) {
                                    if (response.body( ).isError( )) {

                                        Toast.makeText(DescriptionActivity.this, response.body( ).getMessage( ), Toast.LENGTH_SHORT).show( );

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                progressView.setVisibility(View.GONE);
                                Toast.makeText(DescriptionActivity.this, t.getMessage( ), Toast.LENGTH_SHORT).show( );
                            }
                        });

                    } else {
                        // Same placeholder filling as the start-offer handler. It also reassigns
                        // offerUrl, so whichever handler runs first does the substitution.
                        if (offerUrl.contains("icubeswire")) {
                            offerUrl = offerUrl.replace("{clickid}", AppUtils.getDeviceId(DescriptionActivity.this));
                        }

                        if (!offerUrl.contains("icubeswire")) {

                            offerUrl = offerUrl.replace("aff_sub", AppUtils.getDeviceId(DescriptionActivity.this));
                            offerUrl = offerUrl.replace("{clk-id}", AppUtils.getDeviceId(DescriptionActivity.this));


                        }


                        // Same background advertising-id lookup as in the start-offer handler.
                        // This copy also sets installedPackage, so tapping install also enables
                        // verify.
                        new AsyncTask<Void, Void, String>( ) {
                            @Override
                            protected String doInBackground(Void... voids) {
                                return fetchAdvertisingId( );
                            }

                            @Override
                            protected void onPostExecute(String advertisingId) {
                                openOfferUrl(advertisingId);
                            }

                            protected String fetchAdvertisingId(Void... param) {
                                AdvertisingIdClient.Info idInfo = null;
                                try {
                                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext( ));
                                } catch (GooglePlayServicesNotAvailableException e) {
                                    e.printStackTrace( );
                                } catch (GooglePlayServicesRepairableException e) {
                                    e.printStackTrace( );
                                } catch (IOException e) {
                                    e.printStackTrace( );
                                }
                                String advertId = null;
                                try {
                                    advertId = idInfo.getId( );
                                } catch (NullPointerException e) {
                                    e.printStackTrace( );
                                }
                                return advertId;
                            }

                            protected void openOfferUrl(String advertisingId) {
                                offerUrl = offerUrl.replace("{ga-id}", advertisingId != null ? advertisingId : "");


                                installedPackage = packageName;


                                Uri webpage = Uri.parse(offerUrl);
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                                myIntent.setPackage("com.android.chrome");
                                try {
                                    startActivity(myIntent);
                                } catch (ActivityNotFoundException e) {
                                    myIntent.setPackage(null);
                                    startActivity(myIntent);
                                }

                                // Reached only after one of the startActivity calls returns
                                // normally; an exception from the retry skips the toast.
                                Toast.makeText(DescriptionActivity.this, "App Installation is Mandatory", Toast.LENGTH_LONG).show( );

                            }
                        }.execute( );
                    }


                }
            });

            // Verify flow: the link must have been opened in this activity instance and the
            // package must now be installed. Only then is the credit request sent with the real
            // amount and the status "active".
            verifyButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {


                    // Before any link is opened, installedPackage is still "my", so this test
                    // fails and the "install first" dialog is shown.
                    if (installedPackage.equals(packageName)) {


                        // Checked on every tap, so an app removed before verifying leads to the
                        // failure toast.
                        boolean status = AppUtils.isAppInstalled(packageName, DescriptionActivity.this);
                        if (status) {
                            // Both buttons are locked before the request, so a second tap cannot
                            // send a duplicate credit. onFailure re-enables only verifyButton.
                            progressView.setVisibility(View.VISIBLE);
                            verifyButton.setText("Installed");
                            verifyButton.setBackgroundResource(R.drawable.button_install_blocked);
                            verifyButton.setEnabled(false);
                            installButton.setText("Installed");
                            installButton.setBackgroundResource(R.drawable.button_install_blocked);
                            installButton.setEnabled(false);
                            amountText.setText("Already Installed");


                            // Differs from the install-button request in three values: the amount
                            // ("" + amount), the plain title as the fifth value, and the status
                            // "active".
                            Call<DefaultResponse> call = AlternateRetrofitApiClient.getInstance( ).getApi()
                                    .addInstallPoints(
                                            Encryptor.encryptToHex(AppUtils.getDeviceId(DescriptionActivity.this)),
                                            Encryptor.encryptToHex("" + amount),
                                            Encryptor.encryptToHex(title),
                                            Encryptor.encryptToHex(SharedPrefManager.getInstance(DescriptionActivity.this).getUser( ).getReferCode( )),
                                            Encryptor.encryptToHex(title),
                                            Encryptor.encryptToHex("active"),
                                            Encryptor.encryptToHex(AppUtils.randomAlphanumeric( ) + AppUtils.randomAlphanumeric( ) + AppUtils.randomAlphanumeric( ) + AppUtils.getDeviceId(DescriptionActivity.this))
                                    );

                            call.enqueue(new Callback<DefaultResponse>( ) {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    // A null body, which Retrofit gives for non-2xx replies, is
                                    // passed to onFailure with the HTTP reason phrase, so the same
                                    // reset path runs.
                                    if (response.body( ) != null) {
                                        progressView.setVisibility(View.GONE);


                                        // Three non-cancelable dialogs are chained. Each positive
                                        // button builds and shows the next one, so the note, the
                                        // warning and the closing message appear in that order.
                                        androidx.appcompat.app.AlertDialog.Builder noteDialog = new androidx.appcompat.app.AlertDialog.Builder(DescriptionActivity.this);
                                        noteDialog.setCancelable(false);
                                        noteDialog.setTitle("!! Note !!");
                                        noteDialog.setMessage(
                                                "You have successfully installed the app\n\n\n" +
                                                        "Please do the above mentioned steps if you have not already done\n\n\n" +
                                                        "Your install bonus is currently shown pending in the wallet\n\n\n" +
                                                        "if you have successfully done the above steps than your pending balance should be approved within 24 hours.");
                                        noteDialog.setPositiveButton("OK! I have read", new DialogInterface.OnClickListener( ) {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                androidx.appcompat.app.AlertDialog.Builder warningDialog = new androidx.appcompat.app.AlertDialog.Builder(DescriptionActivity.this);
                                                warningDialog.setCancelable(false);
                                                warningDialog.setTitle("!! Note !!");
                                                warningDialog.setMessage(
                                                        "\nIf You didn't Complete the above mentioned steps your pending balance will be deducted " +
                                                                "from the wallet and not added to balance\n\n\nAnd your install will be disapproved within 48 hours");
                                                warningDialog.setPositiveButton("OK! I have read", new DialogInterface.OnClickListener( ) {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {


                                                        androidx.appcompat.app.AlertDialog.Builder thanksDialog = new androidx.appcompat.app.AlertDialog.Builder(DescriptionActivity.this);
                                                        thanksDialog.setCancelable(false);
                                                        thanksDialog.setTitle("!! Note !!");
                                                        thanksDialog.setMessage(
                                                                "Till than Please rate us 5 star on Play Store and keep patience\n\n\n" +
                                                                        "Thank You!!");
                                                        thanksDialog.setPositiveButton("OK! Thanks", new DialogInterface.OnClickListener( ) {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                                        thanksDialog.create( ).show( );

                                                    }
                                                });
                                                warningDialog.create( ).show( );
                                            }
                                        });
                                        noteDialog.create( ).show( );

                                        // The server's message toast is shown straight away,
                                        // alongside the first dialog, not after the chain ends.
                                        Toast.makeText(DescriptionActivity.this, response.body( ).getMessage( ), Toast.LENGTH_SHORT).show( );

                                    } else {
                                        onFailure(call, new IOException(response.message( )));
                                    }
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    // nothing was credited: the user may verify again
                                    progressView.setVisibility(View.GONE);
                                    // Restores the label shown before locking. installButton stays
                                    // disabled and amountText keeps "Already Installed".
                                    verifyButton.setText("Verify Install");
                                    verifyButton.setEnabled(true);
                                    Toast.makeText(DescriptionActivity.this, t.getMessage( ), Toast.LENGTH_SHORT).show( );
                                }
                            });


                        } else {
                            // The link was opened but the package is not found. Nothing is sent,
                            // and both buttons stay enabled for another try.
                            Toast.makeText(DescriptionActivity.this, "Your Task Got Failed", Toast.LENGTH_SHORT).show( );
                        }
                    } else {


                        // The OK listener is empty, so it only dismisses the dialog.
                        // setCancelable(false) keeps back presses and outside taps from closing
                        // it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DescriptionActivity.this);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener( ) {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });


                        builder.setMessage("Please Install the App First\n\nThan Click Verify Install Button\n\nThank You!!");
                        builder.setCancelable(false);
                        builder.create( ).show( );


                    }


                }
            });
        }


    }
}
