/*
 * Sends the encrypted device id and lists the answer's redeem-history entries through
 * TransactionsListAdapter. The request is keyed by the device rather than by the saved user.
 * Failure hides the spinner and shows the message; a null body changes nothing.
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
import com.sollatix.developingpanda.adapters.TransactionsListAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.transactionlist.Redeemhistory;
import com.sollatix.developingpanda.models.transactionlist.TransactionsList;
import com.sollatix.developingpanda.util.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What this device earned: each transaction with amount, date and status.
 */
public class TransactionsActivity extends AppCompatActivity {

    SpinKitView progressView;
    RecyclerView recyclerView;
    /**
     * Entries of the last answer; null until a call returns a body.
     */
    List<Redeemhistory> transactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);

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

        // Uses the same AppUtils.getDeviceId and Encryptor.encryptToHex pair as HomeActivity's
        // offers call, so both screens identify the caller the same way.
        AlternateRetrofitApiClient.getInstance().getApi()
                .getTransactionsList(Encryptor.encryptToHex(AppUtils.getDeviceId(this)))
                .enqueue(new Callback<TransactionsList>() {
                    @Override
                    public void onResponse(Call<TransactionsList> call, Response<TransactionsList> response) {
                        // A null body, as Retrofit gives for a non-2xx answer, leaves the spinner
                        // showing.
                        if (response.body() != null) {
                            transactions = response.body().getRedeemhistory();
                            recyclerView.setAdapter(new TransactionsListAdapter(TransactionsActivity.this, transactions, progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionsList> call, Throwable t) {
                        // Hidden here because no adapter is made on failure.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(TransactionsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
