/*
 * Tests the hourly scratch cards: there are 24 cards, one per hour of the day, and the card at
 * index HOUR_OF_DAY is the one that can be scratched now. A card is scratched with Phone.swipe
 * over its points view and claimed with claimbtn. Claiming is expected to credit the reward, post
 * a notification and mark the card completed, while earlier cards show as expired and disabled.
 * Other tests cover claiming when the StartApp ad has no fill and when the server call for the
 * reward fails.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {

    private static final String[] CARDS = {"rl_first", "rl_second", "rl_third", "rl_fourth", "rl_fifth", "rl_sixth",
            "rl_seventh", "rl_eighth", "rl_ninth", "rl_tenth", "rl_eleventh", "rl_twelfth", "rl_thirteenth", "rl_fourteenth",
            "rl_fifteenth", "rl_sixteenth", "rl_seventeenth", "rl_eighteenth", "rl_nineteenth", "rl_twentieth",
            "rl_twenty_first", "rl_twenty_second", "rl_twenty_third", "rl_twenty_fourth"};

    /**
     * Looks the card up by its id name at run time, since CARDS holds names, not ids; index 0 is
     * the card for hour 0.
     */
    private static View card(Phone phone, int index) {
        return phone.current().findViewById(phone.current().getResources().getIdentifier(CARDS[index], "id", phone.current().getPackageName()));
    }

    /**
     * Returns the drawable resource id that Robolectric records for the view's background, so it
     * can be compared with R.drawable values.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * StartAppAd.noFill is static and would otherwise stay set for later tests.
     */
    @After
    public void serveAdsAgain() {
        StartAppAd.noFill = false;
    }

    /** Signs up, then scratches and claims the current hour's card; returns its screen. */
    private static String claimCurrentCard() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("scratch");
        // The card index is the current hour; for example, at 14:20 it is CARDS[14], rl_fifteenth.
        phone.tap(CARDS[Calendar.getInstance().get(Calendar.HOUR_OF_DAY)]);
        phone.swipe("points");
        phone.tap("claimbtn");
        return phone.screen();
    }

    @Test
    public void withoutAnAdTheClaimedRewardIsStillAdded() throws IOException {
        Phone.server().reset();
        StartAppAd.noFill = true;
        String screen = claimCurrentCard();
        assertTrue(screen, screen.contains("notification: SampleCorp | Scratch card reward added to your wallet"));
    }

    @Test
    public void rewardThatCannotBeSentStopsTheSpinnerAndSaysSo() throws IOException {
        Phone.server().reset();
        Phone.server().outage(-1, "addScratchPoints");
        String screen = claimCurrentCard();
        assertTrue(screen, screen.contains("toast: unexpected end of stream"));
        assertFalse(screen, screen.contains("progress2 (SpinKitView)"));
    }

    @Test
    public void cardsFollowTheHoursAndTheCurrentOneIsScratchedAndClaimed() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("scratch");
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int past = 0; past < hour; past++) {
            assertFalse(card(phone, past).isEnabled());
            assertEquals(R.drawable.expired, background(card(phone, past)));
        }

        // A card that is not the current hour's must refuse with a dialog naming its time window.
        phone.tap(CARDS[hour < 23 ? hour + 1 : hour - 1]);
        assertTrue(phone.screen(), phone.screen().contains("\"Please Scratch This Card In between "));
        phone.tap("OK");

        phone.tap(CARDS[hour]);
        TextView points = phone.dialog().findViewById(R.id.points);
        phone.swipe("points");
        // A scratch is expected to reveal one of four amounts, from 0.0 to 0.3 in steps of 0.1.
        assertTrue(points.getText().toString(), Arrays.asList("0.0", "0.1", "0.2", "0.3").contains(points.getText().toString()));
        phone.tap("claimbtn");
        assertNull(phone.dialog());
        assertFalse(card(phone, hour).isEnabled());
        assertEquals(R.drawable.completed, background(card(phone, hour)));
        assertTrue(phone.screen(), phone.screen().contains("notification: SampleCorp | Scratch card reward added to your wallet"));

        // Leaving and reopening the screen must keep the card completed, so that state outlives
        // the activity.
        phone.back();
        phone.tap("scratch");
        assertEquals(R.drawable.completed, background(card(phone, hour)));
    }
}
