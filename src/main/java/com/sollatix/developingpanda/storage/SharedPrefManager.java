/*
 * Saves a User as six string entries and rebuilds one from the same entries. Both paths go through
 * getPreferences, so every instance reads and writes the one file named by a string resource. An
 * instance holds nothing but a context, so getInstance can hand out a new one on each call without
 * losing state.
 */
package com.sollatix.developingpanda.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.models.User;

/**
 * Keeps the signed-up user in the app's preferences file, under the same keys that sign-in and
 * registration write, so "MobileNumber" stored at registration is the user's mobile number.
 */
public class SharedPrefManager {

    private Context context;

    private SharedPrefManager(Context context) {
        this.context = context;
    }

    /**
     * Takes the application context, so a wrapper kept after an activity ends does not keep that
     * activity alive.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context.getApplicationContext());
    }

    /**
     * apply changes the in-memory values at once and writes the file in the background, so a
     * getUser call right after this one sees the new user.
     */
    public void saveUser(User user) {
        getPreferences().edit()
                .putString("ReferCode", user.getReferCode())
                .putString("Username", user.getUsername())
                .putString("Email", user.getEmail())
                .putString("MobileNumber", user.getMobileNumber())
                .putString("Status", user.getStatus())
                .putString("CurrentVersionCode", user.getCurrentVersionCode())
                .apply();
    }

    /**
     * Never returns null: with nothing saved it still builds a User whose six values are all null.
     */
    public User getUser() {
        SharedPreferences preferences = getPreferences();
        // Arguments come in the same order that saveUser reads the values from the User;
        // reordering either side would swap fields.
        return new User(
                preferences.getString("ReferCode", null),
                preferences.getString("Username", null),
                preferences.getString("Email", null),
                preferences.getString("MobileNumber", null),
                preferences.getString("Status", null),
                preferences.getString("CurrentVersionCode", null));
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(context.getString(R.string.sharedpref_name), Context.MODE_PRIVATE);
    }
}
