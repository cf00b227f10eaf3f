/*
 * Walks a signed-in Google user through RegisterActivity and checks what it saves in the app's
 * shared preferences. Tapping phone with no numbers, or with two that differ, must show the same
 * error dialog and save nothing. Matching numbers open HomeActivity and save the number, and
 * because no refer code was typed, they also store the default code 9000000000.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollatix.developingpanda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void emptyOrDifferentNumbersAreRefusedAndAnEmptyReferCodeBecomesTheDefault() throws IOException {
        Phone.server().reset();
        Phone phone = Phone.boot(Phone.DEVICE_ID);
        phone.tap("tv_skip");
        phone.tap("btn_get_started");
        phone.tap("sign_in_button");
        phone.signIn("neha.singh@mail.example", "Neha Singh");
        // Reads the preferences file the app names in its string resource, so the checks see what
        // registration wrote.
        SharedPreferences preferences = phone.current().getSharedPreferences(phone.current().getString(R.string.sharedpref_name), Context.MODE_PRIVATE);

        phone.tap("phone");
        assertTrue(phone.screen(), phone.screen().contains("\"Please Enter Correct PayTM Number\""));
        assertFalse(preferences.contains("MobileNumber"));
        phone.tap("OK");

        // The second field must repeat the first; these two differ only in the last digit.
        phone.type("mobileNumber", "9123456780");
        phone.type("mobileNumber2", "9123456781");
        phone.tap("phone");
        assertTrue(phone.screen(), phone.screen().contains("\"Please Enter Correct PayTM Number\""));
        assertFalse(preferences.contains("MobileNumber") || preferences.contains("ReferCodeEntered"));
        phone.tap("OK");

        phone.type("mobileNumber2", "9123456780");
        phone.tap("phone");
        assertTrue(phone.current() instanceof HomeActivity);
        assertEquals("9123456780", preferences.getString("MobileNumber", null));
        assertEquals("9000000000", preferences.getString("ReferCodeEntered", null));
    }
}
