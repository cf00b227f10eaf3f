/*
 * Shows notifications fetched from the server in a vertical RecyclerView. onCreate wires the back
 * control and requests the list. A non-null body hands the list and the progress spinner to
 * NotificationAdapter; a failure hides the spinner and toasts the error text.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.NotificationAdapter;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.notification.NotificationResponse;
import com.sollatix.developingpanda.models.notification.Notificationlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    SpinKitView progressView;

    RecyclerView recyclerView;
    /**
     * Holds the list from the last response; it is set only in onResponse and passed to the
     * adapter as received.
     */
    List<Notificationlist> notifications;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        progressView = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set before the adapter arrives; a RecyclerView without one lays
        // out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AlternateRetrofitApiClient.getInstance().getApi()
                .getNotification()
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        // On success the spinner is not hidden here but passed to the adapter
                        // along with the list. A null body leaves it spinning and sets no adapter.
                        if (response.body() != null) {
                            notifications = response.body().getNotificationlist();
                            recyclerView.setAdapter(new NotificationAdapter(NotificationActivity.this ,
                                    notifications, progressView));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(NotificationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
