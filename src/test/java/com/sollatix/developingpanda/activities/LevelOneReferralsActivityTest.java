/*
 * Checks that a sign-up naming a refer code shows up, with its date, in the list of the user who
 * owns that code.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertTrue;

import com.sollatix.developingpanda.SignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class LevelOneReferralsActivityTest {

    @Before
    public void resetServer() throws IOException {
        Phone.server().reset();
    }

    @Test
    public void userRegisteredWithAReferCodeIsThatUsersReferral() throws IOException {
        // Neha signs up first on the default device with refer code 9000000001. The second
        // sign-up, on another device id, is expected to own that code, so its list should hold an
        // earlier referral, Ravi Kumar, with his fixed date, plus Neha dated today.
        SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "9000000001");
        Phone referrer = SignUp.signUp("358240051111111", "asha.verma@mail.example", "Asha Verma", "9876543210", "");

        referrer.tap("referrals");
        String referrals = referrer.screen();
        assertTrue(referrals, referrals.contains("name (MaterialTextView) \"Ravi Kumar\"\n  date (MaterialTextView) \"2026-10-20\""));
        assertTrue(referrals, referrals.contains("name (MaterialTextView) \"Neha Singh\"\n  date (MaterialTextView) \"" + LocalDate.now() + "\""));
    }
}
