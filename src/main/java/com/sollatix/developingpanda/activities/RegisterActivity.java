/*
 * Collects a mobile number entered twice and an optional refer code, stores them in the app's
 * private SharedPreferences and starts HomeActivity with a registration marker extra. An empty
 * first field, or two numbers that differ, shows a dialog instead, and nothing is saved.
 */
package com.sollatix.developingpanda.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.R;

public class RegisterActivity extends AppCompatActivity {

    private EditText mobileNumberInput, mobileNumberConfirmInput , referCodeInput;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        mobileNumberInput = findViewById(R.id.mobileNumber);
        mobileNumberConfirmInput = findViewById(R.id.mobileNumber2);
        referCodeInput = findViewById(R.id.referCode);

        // mutate() gives this field its own background drawable, so the blue tint does not spread
        // to other views that share the same drawable state.
        referCodeInput.getBackground().mutate()
                .setColorFilter(getResources().getColor(android.R.color.holo_blue_dark) , PorterDuff.Mode.SRC_ATOP);

        // A single editor is captured for the click handler; each putString below is applied
        // separately.
        final SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.sharedpref_name)
                , Context.MODE_PRIVATE).edit();

        findViewById(R.id.phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Both fields are compared after trimming, so " 12345" and "12345 " match,
                    // while an empty first field fails even when the second is empty as well.
                    if (!mobileNumberInput.getText().toString().trim().isEmpty() && mobileNumberInput.getText().toString().trim().equals(mobileNumberConfirmInput.getText().toString().trim())) {

                        // Gender is stored as the fixed value "Male" and is not read from any
                        // input.
                        editor.putString("Gender" , "Male").apply();

                        editor.putString("MobileNumber", mobileNumberInput.getText().toString().trim()).apply();

                        // Empty refer code falls back to a default one
                        editor.putString("ReferCodeEntered", referCodeInput.getText().toString().trim().length() == 0 ?
                                "9000000000":  referCodeInput.getText().toString().trim() ).apply();

                        Intent intent = new Intent(RegisterActivity.this, HomeActivity.class);
                        // The extra marks this start as coming from registration; this activity is
                        // not finished, so back returns to it.
                        intent.putExtra("RegisterActivity", "RegisterUser");
                        startActivity(intent);

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                        builder.setCancelable(false);
                        // The OK listener is empty: the button just dismisses the dialog so the
                        // user can correct the fields.
                        builder.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setTitle("Please Enter Correct PayTM Number");
                        builder.create().show();
                    }

            }
        });
    }
}
