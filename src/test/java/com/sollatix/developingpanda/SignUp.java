package com.sollatix.developingpanda;

import com.sollatix.developingpanda.activities.onboardingscreen.IntroActivity;

import java.io.IOException;

import device.Phone;

/**
 * Test helper: takes a phone from the app's start through Google sign-in and registration to the
 * home screen, as a user does.
 */
public final class SignUp {

    public static Phone signUp(String deviceId, String email, String name, String mobile, String referCode) throws IOException {
        Phone phone = Phone.boot(deviceId);
        // The intro screens show only on some boots, so they are skipped only when present.
        if (phone.current() instanceof IntroActivity) {
            phone.tap("tv_skip");
            phone.tap("btn_get_started");
        }
        phone.tap("sign_in_button");
        phone.signIn(email, name);
        phone.type("mobileNumber", mobile);
        // The mobile number is typed twice to fill the confirmation field; referCode may be empty.
        phone.type("mobileNumber2", mobile);
        phone.type("referCode", referCode);
        phone.tap("phone");
        return phone;
    }
}
