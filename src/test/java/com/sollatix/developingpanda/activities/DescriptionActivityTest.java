/*
 * Each test resets the fake server, signs a user up and opens one home-screen offer the way a user
 * does; rows 0 and 1 are app offers and row 2 is a web offer. The tests follow the details screen
 * from start to reward: the link opened with its placeholders filled in, the verify dialogs,
 * failed reward requests that can be retried, an app installed before the offer opens, and
 * screenshots sent by mail. phone.opened holds the intents that were started, and lastOpened reads
 * the newest one.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class DescriptionActivityTest {

    private Phone phone;

    @Before
    public void signUp() throws IOException {
        Phone.server().reset();
        phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
    }

    /** Opens the offer of that row of the home screen, as a user does. */
    static void openOffer(Phone phone, int row) {
        // Clicking main first expands the row so that its install button can be clicked to open
        // the details screen; settle is called so the next step sees that screen.
        View offer = ((RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildAt(row);
        offer.findViewById(R.id.main).performClick();
        offer.findViewById(R.id.install).performClick();
        phone.settle();
    }

    private Intent lastOpened() {
        return phone.opened.get(phone.opened.size() - 1);
    }

    /**
     * An installed offer's button reads "Installed", is disabled and uses the blocked background
     * drawable.
     */
    private void assertInstalled(int buttonId) {
        Button button = phone.current().findViewById(buttonId);
        assertEquals("Installed", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(R.drawable.button_install_blocked, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void webOfferShowsItsDetailsAndStartsWithTheLinkFilledIn() {
        openOffer(phone, 2);
        // A web offer shows the details layout and hides the install layout.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.GONE, phone.current().findViewById(R.id.linearLayoutINSTALL).getVisibility());

        phone.tap("startOffer");
        assertEquals(Intent.ACTION_VIEW, lastOpened().getAction());
        assertEquals("com.android.chrome", lastOpened().getPackage());
        // The link that the home screen passes as sub1=aff_sub&sub2={clk-id}&gaid={ga-id} comes
        // out with both sub values set to the device id and gaid left empty, and it opens in the
        // browser package.
        assertEquals("https://surveys.partner.example/start?sub1=" + Phone.DEVICE_ID + "&sub2=" + Phone.DEVICE_ID + "&gaid=",
                lastOpened().getDataString());
    }

    @Test
    public void appOfferIsRewardedOnlyOnceItIsInstalled() {
        openOffer(phone, 0);
        phone.tap("verifyInstall");
        // Verifying before the app is installed only shows this dialog.
        assertTrue(phone.screen(), phone.screen().contains("\"Please Install the App First\\n\\nThan Click Verify Install Button"));
        phone.tap("OK");

        phone.tap("install");
        // The tracking link carries the device id as clickid and an empty gaid, and the toast says
        // installing is required.
        assertEquals("https://track.icubeswire.example/click?offer=101&clickid=" + Phone.DEVICE_ID + "&gaid=", lastOpened().getDataString());
        assertTrue(phone.screen(), phone.screen().contains("toast: App Installation is Mandatory"));

        phone.install("com.quickgrocer.app");
        phone.tap("verifyInstall");
        String screen = phone.screen();
        // Once the package is on the phone, verifying shows the bonus toast and the note dialog,
        // and both buttons switch to installed.
        assertTrue(screen, screen.contains("toast: Install bonus added to your pending balance"));
        assertTrue(screen, screen.contains("\"!! Note !!\"") && screen.contains("\"You have successfully installed the app"));
        assertInstalled(R.id.install);
        assertInstalled(R.id.verifyInstall);
        // The note runs over three dialogs, each closed by its own button, and after the last one
        // no dialog is left.
        phone.tap("OK! I have read");
        assertTrue(phone.screen(), phone.screen().contains("If You didn't Complete the above mentioned steps"));
        phone.tap("OK! I have read");
        assertTrue(phone.screen(), phone.screen().contains("Till than Please rate us 5 star"));
        phone.tap("OK! Thanks");
        assertNull(phone.dialog());
    }

    @Test
    public void verifyingAgainAfterAFailedRequestEarnsTheBonus() throws IOException {
        openOffer(phone, 0);
        phone.tap("install");
        phone.install("com.quickgrocer.app");
        // Each failure status leaves the verify button as it was, shows a toast and hides the
        // spinner, so the user can try again.
        for (int status : new int[] {-1, 500}) {
            Phone.server().outage(status, "addInstallPoints");
            phone.tap("verifyInstall");
            String screen = phone.screen();
            assertTrue(screen, screen.contains("  verifyInstall (MaterialButton) \"Verify Install\"\n") && screen.contains("toast: "));
            assertFalse(screen, screen.contains("progress (SpinKitView)"));
        }
        // With the outage ended, the same tap earns the bonus.
        Phone.server().outage(0, null);
        phone.tap("verifyInstall");
        assertTrue(phone.screen(), phone.screen().contains("toast: Install bonus added to your pending balance"));
    }

    @Test
    public void alreadyInstalledAppIsReportedAndOnlyTheServersErrorShows() {
        // The app is installed before the offer opens, so tapping install marks both buttons
        // installed at once and shows no toast.
        phone.install("com.wordhunt.game");
        openOffer(phone, 1);
        phone.tap("install");
        assertFalse(phone.screen(), phone.screen().contains("toast:"));
        assertInstalled(R.id.install);
        assertInstalled(R.id.verifyInstall);

        // Coming back to the offer and tapping install again shows only the server's refusal for
        // this device.
        phone.back();
        openOffer(phone, 1);
        phone.tap("install");
        assertTrue(phone.screen(), phone.screen().contains("toast: You have already claimed Word Hunt on this device"));
    }

    @Test
    public void screenshotsGoToAMailAppWhenOneIsInstalled() {
        openOffer(phone, 2);
        phone.tap("verifyOfferCompletion");
        phone.tap("Send screenshots!!");
        // With no activity that handles mailto, the app shows this toast instead of starting
        // anything.
        assertTrue(phone.screen(), phone.screen().contains("toast: Couldn't find an email app and account"));

        ComponentName mailApp = new ComponentName("com.mail.example", "com.mail.example.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Registers an activity that handles SENDTO with the mailto scheme, after which a chooser
        // is offered.
        shadowOf(phone.current().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(phone.current().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        phone.tap("verifyOfferCompletion");
        phone.tap("Send screenshots!!");
        assertEquals(Intent.ACTION_CHOOSER, lastOpened().getAction());
        // The chooser wraps the mail intent, whose text carries the mobile number and name given
        // at sign-up.
        String mail = ((Intent) lastOpened().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(mail, mail.contains("My PayTM Number: 9123456780") && mail.contains("My Name: Neha Singh"));
    }
}
