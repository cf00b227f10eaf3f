/*
 * Sets up the offers list, wires ten buttons each to open its own screen, and starts up to two
 * server calls. When the intent's RegisterActivity extra equals RegisterUser, it posts a
 * create-user request built from saved preferences, the last Google sign-in and the version code,
 * then stores the returned user. It always asks for this device's offers and shows them through
 * AppDataAdapter, which is also given the spinner.
 */
package com.sollatix.developingpanda.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.AppDataAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.models.appdata.AppDataResponse;
import com.sollatix.developingpanda.models.appdata.Appdatum;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.sollatix.developingpanda.util.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: registers a user who comes from RegisterActivity, lists the offers and opens the
 * other screens.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Spinner for the offers. This class hides it only when the offers call fails; otherwise it is
     * passed to the adapter.
     */
    SpinKitView progressView;
    RecyclerView recyclerView;
    /**
     * Last offers received; null until the first answer with a body.
     */
    List<Appdatum> offers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        progressView = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        openOnClick(R.id.mathsQuiz, MathsQuizActivity.class);
        openOnClick(R.id.scratch, ScratchActivity.class);
        openOnClick(R.id.notification, NotificationActivity.class);
        openOnClick(R.id.redeemHistory, RedeemHistoryActivity.class);
        openOnClick(R.id.profile, ProfileActivity.class);
        openOnClick(R.id.contactUs, ContactUsActivity.class);
        openOnClick(R.id.faq, FAQActivity.class);
        openOnClick(R.id.leaderBoard, LeaderBoardActivity.class);
        openOnClick(R.id.referrals, LevelOneReferralsActivity.class);
        openOnClick(R.id.transactions, TransactionsActivity.class);

        // Constant-first equals, so a missing extra (null) skips registration instead of throwing.
        if ("RegisterUser".equals(getIntent().getStringExtra("RegisterActivity"))) {
            registerUser();
        }

        // Both calls are enqueued and run independently; the offers request does not wait for
        // registration to finish.
        loadOffers();
        AppUtils.showUpdateDialog(this);
    }

    /**
     * Each id must exist in activity_home, because findViewById returns null for an unknown id and
     * setOnClickListener would then throw.
     */
    private void openOnClick(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }

    private void registerUser() {
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_name), Context.MODE_PRIVATE);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Stays empty if the package lookup fails, and is then sent through the same encryption as
        // the other fields.
        String versionCode = "";
        try {
            versionCode = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Every field goes through Encryptor.encryptToHex before sending, and a preference missing
        // its key sends the default "". The account from the last Google sign-in must be non-null
        // here, since its name and email are read directly.
        AlternateRetrofitApiClient.getInstance().getApi()
                .createUser(Encryptor.encryptToHex(preferences.getString("ReferCodeEntered", "")),
                        Encryptor.encryptToHex(AppUtils.getDeviceId(this)),
                        Encryptor.encryptToHex(account.getDisplayName()),
                        Encryptor.encryptToHex(preferences.getString("MobileNumber", "")),
                        Encryptor.encryptToHex(account.getEmail()),
                        Encryptor.encryptToHex(preferences.getString("Gender", "")),
                        Encryptor.encryptToHex(preferences.getString("TokenID", "")),
                        Encryptor.encryptToHex(versionCode))
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        // Retrofit gives a null body for a non-2xx answer; that case shows
                        // nothing.
                        if (response.body() != null) {
                            if (response.body().isError()) {
                                Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // On success the user is saved through SharedPrefManager, where
                                // LevelOneReferralsActivity later reads its refer code.
                                SharedPrefManager.getInstance(HomeActivity.this).saveUser(response.body().getUser());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadOffers() {
        AlternateRetrofitApiClient.getInstance().getApi()
                .appData(Encryptor.encryptToHex(AppUtils.getDeviceId(this)))
                .enqueue(new Callback<AppDataResponse>() {
                    @Override
                    public void onResponse(Call<AppDataResponse> call, Response<AppDataResponse> response) {
                        if (response.body() != null) {
                            // The list is kept in the field and handed to the adapter together
                            // with progressView; this callback does not hide the spinner itself.
                            offers = response.body().getAppdata();
                            recyclerView.setAdapter(new AppDataAdapter(HomeActivity.this, offers, progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<AppDataResponse> call, Throwable t) {
                        // No adapter will take the spinner after a failure, so it is hidden here
                        // before the error toast.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
