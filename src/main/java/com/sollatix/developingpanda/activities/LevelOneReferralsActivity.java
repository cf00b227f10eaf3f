/*
 * Reads the saved user's refer code, sends it encrypted, and shows the returned list through
 * LevelOneReferralDisplayAdapter. A user must have been saved beforehand, as HomeActivity does
 * after registration, because getUser() is dereferenced directly. A failed call hides the spinner
 * and shows the error message.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.LevelOneReferralDisplayAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.referralslist.Message;
import com.sollatix.developingpanda.models.referralslist.ReferralListResponse;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users who signed up with the signed-in user's refer code.
 */
public class LevelOneReferralsActivity extends AppCompatActivity {

    SpinKitView progressView;
    RecyclerView recyclerView;
    /**
     * The list taken from the answer; null until a call returns a body.
     */
    List<Message> referrals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_one_referrals);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        progressView = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The refer code is read once, when the screen is created, so a user saved afterwards is
        // only picked up the next time the screen opens.
        AlternateRetrofitApiClient.getInstance().getApi()
                .referralLevelOne(Encryptor.encryptToHex(SharedPrefManager.getInstance(this).getUser().getReferCode()))
                .enqueue(new Callback<ReferralListResponse>() {
                    @Override
                    public void onResponse(Call<ReferralListResponse> call, Response<ReferralListResponse> response) {
                        // A null body leaves the spinner up and sets no adapter.
                        if (response.body() != null) {
                            // The list is kept in the field and passed, with the spinner, to the
                            // adapter.
                            referrals = response.body().getMessage();
                            recyclerView.setAdapter(new LevelOneReferralDisplayAdapter(LevelOneReferralsActivity.this, referrals, progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferralListResponse> call, Throwable t) {
                        // No adapter exists after a failure, so the spinner is hidden here.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(LevelOneReferralsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
