/*
 * Drives the list screens through Phone. Each test resets the server, signs up, taps a home entry
 * and reads the rendered text. Phone.screen prints one line per visible view with its id, class
 * and quoted text, so the assertions match whole runs of rows in order. A toast appears only when
 * the last command raised it. The transactions test first earns a reward through the maths quiz so
 * that a credited row exists.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import device.Phone;

/** The screens that list what the server keeps: notifications, redeems and transactions (and, without the network, all lists). */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Runs before every test, so each starts from the server's reset state.
     */
    @Before
    public void resetServer() throws IOException {
        Phone.server().reset();
    }

    @Test
    public void notificationsShowTitleTextAndWhen() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("notification");
        String screen = phone.screen();
        // A row is title, then message, then one line joining the date with a 12-hour time; a
        // second notification, Payouts sent, must also be listed.
        assertTrue(screen, screen.contains("  title (MaterialTextView) \"Welcome\"\n"
                + "  message (MaterialTextView) \"New offers are added every day. Check the home screen.\"\n"
                + "  date (MaterialTextView) \"Date: 2026-12-01 Time: 10:30 AM\"\n"));
        assertTrue(screen, screen.contains("\"Payouts sent\""));
    }

    @Test
    public void userWithoutRedeemsIsToldSoAndSentBack() throws IOException {
        // Neha is expected to have no redeems, so a dialog replaces the list and its Ok button
        // returns to HomeActivity.
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("redeemHistory");
        assertTrue(phone.screen(), phone.screen().contains("\"No Redeem is done by you\""));
        phone.tap("Ok");
        assertTrue(phone.current() instanceof HomeActivity);
    }

    @Test
    public void userWithRedeemsSeesEachPayout() throws IOException {
        // Asha is expected to have two payouts of ₹ 50, one to a phone number and one to a UPI id,
        // and no row of Ravi's may appear.
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "asha.verma@mail.example", "Asha Verma", "9876543210", "");
        phone.tap("redeemHistory");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("  paymentDetails (MaterialTextView) \"9876543210\"\n  amount (MaterialTextView) \"₹ 50\"\n  date (MaterialTextView) \"2026-11-05\"\n"
                + "  paymentDetails (MaterialTextView) \"asha@upi\"\n  amount (MaterialTextView) \"₹ 50\"\n  date (MaterialTextView) \"2026-11-28\"\n"));
        assertTrue(screen, !screen.contains("Ravi"));
    }

    @Test
    public void withoutTheNetworkEachListStopsLoadingAndSaysSo() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        // From here on, calls to the server fail. The loop opens each list in turn, expects the
        // failure message as a toast and no spinner left on screen, then goes back before the next
        // list.
        Phone.server().outage(-1, null);
        for (String list : new String[] {"notification", "redeemHistory", "leaderBoard", "referrals", "transactions"}) {
            phone.tap(list);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("toast: unexpected end of stream"));
            assertFalse(screen, screen.contains("progress (SpinKitView)"));
            phone.back();
        }
    }

    @Test
    public void transactionsShowWhatTheUserEarned() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("mathsQuiz");
        // The answer is computed from the two numbers the quiz shows, for example 7 and 5 give 12,
        // so the test passes whatever numbers are drawn.
        int sum = Integer.parseInt(((TextView) phone.current().findViewById(R.id.firstNumber)).getText().toString())
                + Integer.parseInt(((TextView) phone.current().findViewById(R.id.secondNumber)).getText().toString());
        phone.type("sum", String.valueOf(sum));
        phone.tap("btn");
        phone.back();
        phone.tap("transactions");
        String screen = phone.screen();
        // Only the start of the date line is matched, since it begins with today's ISO date; one
        // quiz credits ₹ 0.1.
        assertTrue(screen, screen.contains("  paymentDetails (MaterialTextView) \"Maths Quiz\"\n  amount (MaterialTextView) \"₹ 0.1\"\n"
                + "  date (MaterialTextView) \"" + LocalDate.now()));
        assertTrue(screen, screen.contains("  status (MaterialTextView) \"Credited\"\n"));
    }
}
