/*
 * Contact form screen. It first checks that the description has at least 20 characters. It then
 * hex-encrypts the stored user's mobile number, the title and the description with Encryptor and
 * posts them through the shared Retrofit client. The request runs asynchronously with enqueue. Its
 * callbacks hide the progress view and report the outcome in a toast, and they clear both inputs
 * only on an HTTP 201 reply that has a body.
 */
package com.sollatix.developingpanda.activities;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.Encryptor;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.databinders.network.AlternateRetrofitApiClient;
import com.sollatix.developingpanda.models.DefaultResponse;
import com.sollatix.developingpanda.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class ContactUsActivity extends AppCompatActivity {

    /**
     * Bound in onCreate after setContentView; submit reads both fields, so it relies on that
     * lookup having run first.
     */
    EditText titleInput, descriptionInput;
    SpinKitView progressView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // This class does not override onBackPressed, so the back control finishes the activity in
        // the default way.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleInput = findViewById(R.id.title);
        titleInput.setText("Title title");
        descriptionInput = findViewById(R.id.description);
        progressView = findViewById(R.id.progress);


        // mutate() gives this field its own drawable state, so the black tint does not spread to
        // other views that share the same background drawable.
        titleInput.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);


        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit( );
            }
        });

    }



    private void submit() {
        // EditText.length() counts the characters of the current text. A 19-character description
        // gets an inline error and focus, and no request is sent.
        if (descriptionInput.length() < 20) {
            descriptionInput.setError("Enter Complete Info About Problem");
            descriptionInput.requestFocus( );
            return;
        }

        // The mobile number comes from the user stored in SharedPrefManager. Each of the three
        // values is hex-encrypted separately before it becomes a request argument.
        Call<DefaultResponse> call = AlternateRetrofitApiClient.getInstance( ).getApi()
                .sendContactDetails(
                        Encryptor.encryptToHex(SharedPrefManager.getInstance(this).getUser( ).getMobileNumber()),
                        Encryptor.encryptToHex(titleInput.getText( ).toString()),
                        Encryptor.encryptToHex(descriptionInput.getText( ).toString( ))
                );

        call.enqueue(new Callback<DefaultResponse>( ) {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // Only status 201 counts as success, so a 200 reply shows the generic error toast.
                // A 201 with a null body changes nothing on screen.
                if (response.code( ) == 201) {
                    if (response.body( ) != null) {
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(ContactUsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show( );
                        titleInput.setText("");
                        descriptionInput.setText("");
                    }
                } else {


                    progressView.setVisibility(View.GONE);
                    Toast.makeText(ContactUsActivity.this, "Some Error Occur", Toast.LENGTH_SHORT).show( );

                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // Network and conversion failures arrive here. The throwable's message is shown as
                // is, and the inputs keep their text so the user can send again.
                progressView.setVisibility(View.GONE);
                Toast.makeText(ContactUsActivity.this, t.getMessage( ), Toast.LENGTH_SHORT).show( );
            }
        });

    }
}
