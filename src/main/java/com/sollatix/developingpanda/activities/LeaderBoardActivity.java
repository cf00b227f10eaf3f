/*
 * Shows a back button and makes one server call, listing its answer through LeaderBoardAdapter. On
 * success the adapter receives the spinner. On failure the spinner is hidden here and the error is
 * shown as a toast. A null body leaves the screen unchanged.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.LeaderBoardAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.leaderboard.LeaderBoard;
import com.sollatix.developingpanda.models.leaderboard.Leaderboardlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Users ranked by what they earned in all.
 */
public class LeaderBoardActivity extends AppCompatActivity {

    SpinKitView progressView;
    RecyclerView recyclerView;
    /**
     * Last list received; null until the call returns a body.
     */
    List<Leaderboardlist> leaderboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);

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

        // The request takes no arguments, unlike the device- or user-keyed calls of the other
        // screens.
        AlternateRetrofitApiClient.getInstance().getApi()
                .getLeaderBoardList()
                .enqueue(new Callback<LeaderBoard>() {
                    @Override
                    public void onResponse(Call<LeaderBoard> call, Response<LeaderBoard> response) {
                        // A null body, which is Retrofit's result for a non-2xx answer, sets no
                        // adapter and leaves the spinner showing.
                        if (response.body() != null) {
                            leaderboard = response.body().getLeaderboardlist();
                            recyclerView.setAdapter(new LeaderBoardAdapter(LeaderBoardActivity.this, leaderboard, progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaderBoard> call, Throwable t) {
                        // No adapter is created on failure, so the spinner is hidden here.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(LeaderBoardActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
