/*
 * Lists the user's past redemptions in a vertical RecyclerView. The request sends the stored
 * username hex-encrypted, and a non-null body becomes the adapter's list, with the spinner passed
 * to RedeemHistoryAdapter. An empty list also hides the spinner and shows a dialog whose Ok button
 * leaves the screen.
 */
package com.sollatix.developingpanda.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.RedeemHistoryAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.redeemhistory.RedeemHistoryResponse;
import com.sollatix.developingpanda.models.redeemhistory.Redeemhistory;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemHistoryActivity extends AppCompatActivity {

    SpinKitView progressView;
    RecyclerView recyclerView;
    List<Redeemhistory> redeemHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_history);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        progressView = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(RedeemHistoryActivity.this));

        AlternateRetrofitApiClient.getInstance()
                .getApi()
                .getRedeemHistory(Encryptor.encryptToHex(SharedPrefManager.getInstance(RedeemHistoryActivity.this).getUser().getUsername()))
                .enqueue(new Callback<RedeemHistoryResponse>() {
                    @Override
                    public void onResponse(Call<RedeemHistoryResponse> call, Response<RedeemHistoryResponse> response) {
                        // A null body, such as from an error status, leaves the spinner up and
                        // sets no adapter.
                        if (response.body() != null) {

                            redeemHistory = response.body().getRedeemhistory();
                            if( redeemHistory.size() == 0 ){
                                progressView.setVisibility(View.GONE);
                                AlertDialog.Builder builder = new AlertDialog.Builder(RedeemHistoryActivity.this);
                                // Not cancelable, so the Ok button is the only way out; it calls
                                // onBackPressed, which leaves this screen as the back key would.
                                builder.setCancelable(false);
                                builder.setTitle("No Redeem is done by you");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onBackPressed();
                                    }
                                });
                                builder.create().show();
                            }

                            // The adapter is set even after the empty-list dialog, so the screen
                            // behind the dialog shows an empty list.
                            recyclerView.setAdapter(new RedeemHistoryAdapter(RedeemHistoryActivity.this, redeemHistory , progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<RedeemHistoryResponse> call, Throwable t) {
                        // GONE removes the spinner from the layout entirely before the error text
                        // is toasted.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(RedeemHistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
