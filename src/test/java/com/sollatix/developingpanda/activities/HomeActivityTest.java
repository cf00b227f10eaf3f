/*
 * Both tests reset the fake server first, sign up a new user and then read the home screen. The
 * first test checks that the three offers are listed with title, description and amount, and that
 * the profile shows the registered details. The second checks that an offer row expands and
 * collapses, and that its button opens the details screen with the offer's fields as extras.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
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
public class HomeActivityTest {

    @Before
    public void resetServer() throws IOException {
        Phone.server().reset();
    }

    @Test
    public void newUserIsRegisteredSeesTheOffersAndTheirProfile() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");

        String home = phone.screen();
        assertTrue(home, home.startsWith("screen: HomeActivity"));
        // Descriptions appear as plain text on screen, while the extras checked below keep the
        // HTML tags.
        assertTrue(home, home.contains("title (MaterialTextView) \"Quick Grocer\"\n  desc (MaterialTextView) \"Install Quick Grocer, open it and sign up.\"\n  amount (MaterialTextView) \"₹10\""));
        assertTrue(home, home.contains("title (MaterialTextView) \"Word Hunt\"\n  desc (MaterialTextView) \"Install Word Hunt and reach level 3.\"\n  amount (MaterialTextView) \"₹5\""));
        assertTrue(home, home.contains("title (MaterialTextView) \"Survey Star\"\n  desc (MaterialTextView) \"Answer a five minute survey on the Survey Star website.\"\n  amount (MaterialTextView) \"₹20\""));

        phone.tap("profile");
        String profile = phone.screen();
        assertTrue(profile, profile.contains("username (MaterialTextView) \"Neha Singh\""));
        assertTrue(profile, profile.contains("email (MaterialTextView) \"neha.singh@mail.example\""));
        // The refer code comes from the server at registration; the user typed an empty one at
        // sign-up.
        assertTrue(profile, profile.contains("referCode (MaterialTextView) \"9000000003\""));
        // The profile shows the mobile number with +91 in front of the ten digits typed at
        // sign-up.
        assertTrue(profile, profile.contains("mobileNumber (MaterialTextView) \"+91 9123456780\""));
    }

    @Test
    public void offerRowsShowAndHideTheirDetailsAndOpenTheOffer() throws IOException {
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        RecyclerView offers = phone.current().findViewById(R.id.recyclerView);
        View appOffer = offers.getChildAt(0);
        View webOffer = offers.getChildAt(2);
        // App offers label the row button Install, and web offers label it START OFFER.
        assertEquals("Install", ((Button) appOffer.findViewById(R.id.install)).getText().toString());
        assertEquals("START OFFER", ((Button) webOffer.findViewById(R.id.install)).getText().toString());

        // Tapping main toggles the details: the first tap shows bottom and the second hides it.
        webOffer.findViewById(R.id.main).performClick();
        assertEquals(View.VISIBLE, webOffer.findViewById(R.id.bottom).getVisibility());
        webOffer.findViewById(R.id.main).performClick();
        assertEquals(View.GONE, webOffer.findViewById(R.id.bottom).getVisibility());

        webOffer.findViewById(R.id.install).performClick();
        phone.settle();
        assertTrue(phone.current() instanceof DescriptionActivity);
        Bundle extras = phone.current().getIntent().getExtras();
        assertEquals("Survey Star", extras.getString("title"));
        assertEquals("Answer a five minute survey on the <i>Survey Star</i> website.", extras.getString("desc"));
        assertEquals("₹20", extras.getString("displayamount"));
        // The amount is passed twice: as display text with the rupee sign and as the int 20.
        assertEquals(20, extras.getInt("amount"));
        // The link still holds its placeholders here; the details screen fills them in when the
        // offer starts.
        assertEquals("https://surveys.partner.example/start?sub1=aff_sub&sub2={clk-id}&gaid={ga-id}", extras.getString("appURL"));
        assertEquals("surveystar.web", extras.getString("packageName"));
        assertEquals("https://offers.example/img/survey-star-banner.png", extras.getString("appBanner"));
        assertEquals("https://offers.example/img/survey-star.png", extras.getString("appIcon"));
        assertEquals("WEB", extras.getString("offertype"));
    }
}
