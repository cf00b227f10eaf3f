/*
 * Tests the AppUtils helpers: the update prompt on HomeActivity, opening the app's store page,
 * posting a notification, the network check and reading the device id. The update prompt compares
 * against a store version given by the store.latestVersionCode system property. Without it no
 * dialog shows. With 2, the dialog appears, and its Update button hands a view intent for the
 * store page to another app, which is noted in Phone.opened.
 */
package com.sollatix.developingpanda.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sollatix.developingpanda.SignUp;
import com.sollatix.developingpanda.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static final String STORE_PAGE = "market://details?id=com.sollatix.developingpanda";

    /**
     * System properties are JVM-wide, so the store version set by one test is cleared before the
     * next one runs.
     */
    @After
    public void forgetStoreVersion() {
        System.clearProperty("store.latestVersionCode");
    }

    @Test
    public void homeShowsTheUpdateDialogOnlyForANewerStoreVersionAndItOpensTheStore() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        assertTrue(phone.current() instanceof HomeActivity);
        assertNull(phone.dialog());

        System.setProperty("store.latestVersionCode", "2");
        // A second sign-up brings HomeActivity up again, this time with the newer store version
        // set.
        phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        assertTrue(phone.current() instanceof HomeActivity);
        AlertDialog dialog = (AlertDialog) phone.dialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("Latest version is live on play store.\nPlease update the App to use it!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Update Now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Update Available", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        phone.tap("Update");
        // The store intent is the newest one handed to another app, so it is the last entry of
        // opened.
        assertEquals(STORE_PAGE, phone.opened.get(phone.opened.size() - 1).getDataString());
    }

    @Test
    public void playStoreNotificationAndNetworkState() throws IOException {
        // Boot alone reaches the launcher screen, which serves as the context for the helpers.
        Activity activity = Phone.boot(Phone.DEVICE_ID).current();
        AppUtils.openPlayStore(activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        AppUtils.showNotification(activity, "Maths quiz reward added to your wallet");
        // The notification is read back through Robolectric's NotificationManager shadow and
        // checked for title and text.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("SampleCorp", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Maths quiz reward added to your wallet", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertTrue(AppUtils.isNetworkConnected(activity));
        // A null active network is what isNetworkConnected must treat as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkConnected(activity));
    }

    @Test
    public void deviceIdIsNullWhenTheSystemRefusesIt() throws IOException {
        Activity activity = Phone.boot(Phone.DEVICE_ID).current();
        assertEquals(Phone.DEVICE_ID, AppUtils.getDeviceId(activity));
        // from Android 10 the platform refuses it to ordinary apps although READ_PHONE_STATE is granted
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        // The finally restores the permission whether or not the assertion passes.
        telephony.setReadPhoneStatePermission(false);
        try {
            assertNull(AppUtils.getDeviceId(activity));
        } finally {
            telephony.setReadPhoneStatePermission(true);
        }
    }
}
