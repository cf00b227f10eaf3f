/*
 * Checks the leaderboard screen end to end: after a server reset and a fresh sign-up, tapping
 * leaderBoard must list users by lifetime earnings, highest first, with the new user last at ₹0.0.
 * The expected text follows Phone.screen's line format, where each row gives its rank, name and
 * amount views in that order.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertTrue;

import com.sollatix.developingpanda.SignUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    @Test
    public void usersAreRankedByWhatTheyEarned() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("leaderBoard");
        String screen = phone.screen();
        assertTrue(screen, screen.contains(
                "  sr (MaterialTextView) \"1.  \"\n  username (MaterialTextView) \"Asha Verma\"\n  lifetimeEarned (MaterialTextView) \"₹125.5\"\n"
                        + "  sr (MaterialTextView) \"2.  \"\n  username (MaterialTextView) \"Ravi Kumar\"\n  lifetimeEarned (MaterialTextView) \"₹80.0\"\n"
                        + "  sr (MaterialTextView) \"3.  \"\n  username (MaterialTextView) \"Neha Singh\"\n  lifetimeEarned (MaterialTextView) \"₹0.0\"\n"));
    }
}
