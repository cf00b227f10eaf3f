package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertTrue;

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
        assertTrue(home, home.contains("\"Quick Grocer\"") && home.contains("\"Word Hunt\"") && home.contains("\"Survey Star\""));

        phone.tap("profile");
        String profile = phone.screen();
        assertTrue(profile, profile.contains("username (MaterialTextView) \"Neha Singh\""));
        assertTrue(profile, profile.contains("email (MaterialTextView) \"neha.singh@mail.example\""));
        assertTrue(profile, profile.contains("referCode (MaterialTextView) \"9000000003\""));
        assertTrue(profile, profile.contains("mobileNumber (MaterialTextView) \"+91 9123456780\""));
    }
}
