/*
 * Fills four text views from the user stored in SharedPrefManager, without any network call; each
 * field reads the stored user again through getInstance.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.storage.SharedPrefManager;

public class ProfileActivity extends AppCompatActivity {

    TextView usernameView , emailView , referCodeView ,mobileNumberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        usernameView = findViewById(R.id.username);
        emailView = findViewById(R.id.email);
        referCodeView = findViewById(R.id.referCode);
        mobileNumberView = findViewById(R.id.mobileNumber);


        usernameView.setText(SharedPrefManager.getInstance(ProfileActivity.this).getUser().getUsername());
        emailView.setText(SharedPrefManager.getInstance(ProfileActivity.this).getUser().getEmail());
        referCodeView.setText(SharedPrefManager.getInstance(ProfileActivity.this).getUser().getReferCode());
        // Puts a fixed "+91 " prefix in front of the stored mobile number, so a stored value that
        // already had one would show it twice.
        mobileNumberView.setText("+91 "+SharedPrefManager.getInstance(ProfileActivity.this).getUser().getMobileNumber());
    }
}
