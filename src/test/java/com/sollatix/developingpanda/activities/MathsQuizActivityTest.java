/*
 * Exercises the maths quiz screen: the user types the sum of two shown numbers, and only a right
 * answer plays a rewarded ad and credits points, announced by a toast and a notification. Tests
 * switch the ad libraries' noFill flags to cover the fallback from the AdMob ad to the AppLovin
 * one, and the case with no ad at all. A server outage covers a credit that fails. The last test
 * expects 25 quizzes a day, after which the screen sends the user home and reopens with its button
 * disabled.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class MathsQuizActivityTest {

    private static final String REWARDED = "Maths quiz reward added to your wallet";
    private Phone phone;

    @Before
    public void signUp() throws IOException {
        Phone.server().reset();
        phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
    }

    /**
     * noFill is static and outlives the test that set it, so both flags are cleared after each
     * test to keep later tests served with ads.
     */
    @After
    public void serveAdsAgain() {
        RewardedVideoAd.noFill = false;
        AppLovinIncentivizedInterstitial.noFill = false;
    }

    private int number(int id) {
        return Integer.parseInt(((TextView) phone.current().findViewById(id)).getText().toString());
    }

    /**
     * Types the answer into sum and taps btn, returning the screen so callers can look for the
     * toast this answer raised.
     */
    private String answer(String sum) {
        phone.type("sum", sum);
        phone.tap("btn");
        return phone.screen();
    }

    private String answerRight() {
        return answer(String.valueOf(number(R.id.firstNumber) + number(R.id.secondNumber)));
    }

    @Test
    public void onlyTheRightSumPlaysTheAdAndEarnsPoints() {
        phone.tap("mathsQuiz");
        assertTrue(phone.screen(), phone.screen().contains("txt_maths_quiz (MaterialTextView) \"Solve the sum and watch the video"));

        // An empty answer sets an error on the field. A sum off by one and a non-number each give
        // their own toast, and none of these may post a notification.
        answer("");
        assertEquals("Please Enter the Sum", ((EditText) phone.current().findViewById(R.id.sum)).getError().toString());
        assertTrue(answer(String.valueOf(number(R.id.firstNumber) + number(R.id.secondNumber) + 1)).contains("toast: Try Again Your Ans is Incorrect"));
        assertTrue(answer("ten").contains("toast: Please Enter Correct Value"));
        assertFalse(phone.screen().contains("notification:"));

        String screen = answerRight();
        assertTrue(screen, screen.contains("toast: " + REWARDED) && screen.contains("notification: SampleCorp | " + REWARDED));
        // After a reward the field is cleared, and a second right answer earns again.
        assertEquals("", ((EditText) phone.current().findViewById(R.id.sum)).getText().toString());
        assertTrue(answerRight().contains("toast: " + REWARDED));
    }

    @Test
    public void withoutAnAdMobAdTheAppLovinAdEarnsThePoints() {
        RewardedVideoAd.noFill = true;
        phone.tap("mathsQuiz");
        assertTrue(answerRight().contains("toast: " + REWARDED));
    }

    @Test
    public void pointsThatCannotBeSentStopTheSpinnerAndSaySo() throws IOException {
        phone.tap("mathsQuiz");
        Phone.server().outage(-1, "addMathsQuizPoints");
        String screen = answerRight();
        assertTrue(screen, screen.contains("toast: unexpected end of stream"));
        assertFalse(screen, screen.contains("progress2 (SpinKitView)"));
    }

    @Test
    public void withNoAdAtAllNoPointsAreEarned() {
        RewardedVideoAd.noFill = true;
        AppLovinIncentivizedInterstitial.noFill = true;
        phone.tap("mathsQuiz");
        String screen = answerRight();
        assertTrue(screen, screen.contains("toast: Currently No Ad is Available"));
        assertFalse(screen, screen.contains("notification:"));
    }

    @Test
    public void theDaysLastQuizSendsTheUserHomeAndTheScreenThenStaysClosed() {
        phone.tap("mathsQuiz");
        // Starting at 1, the loop answers 24 quizzes; the call after it is the 25th, which is
        // expected to end the day.
        for (int quiz = 1; quiz < 25; quiz++) {
            answerRight();
        }
        String screen = answerRight();
        assertTrue(screen, screen.contains("\"Your Today's Maths Quiz are completed Come back tommorrow\\n\\nThank You\""));
        phone.tap("OK");
        assertTrue(phone.current() instanceof HomeActivity);

        phone.tap("mathsQuiz");
        assertTrue(phone.screen(), phone.screen().contains("\"Your Today's All Math Quiz are Completed\\nCome Back tomorrow\""));
        phone.tap("OK!");
        assertFalse(phone.current().findViewById(R.id.btn).isEnabled());
    }
}
