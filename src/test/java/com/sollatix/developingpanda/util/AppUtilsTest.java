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
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static final String STORE_PAGE = "market://details?id=com.sollatix.developingpanda";
    private Activity activity;

    @Before
    public void openApp() throws IOException {
        activity = Phone.boot(Phone.DEVICE_ID).current();
    }

    @After
    public void forgetStoreVersion() {
        System.clearProperty("store.latestVersionCode");
    }

    @Test
    public void updateDialogShowsOnlyForANewerStoreVersionAndOpensTheStore() {
        AppUtils.showUpdateDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());

        System.setProperty("store.latestVersionCode", "2");
        AppUtils.showUpdateDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("Latest version is live on play store.\nPlease update the App to use it!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Update Now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Update Available", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void playStoreNotificationAndNetworkState() {
        AppUtils.openPlayStore(activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        AppUtils.showNotification(activity, "Maths quiz reward added to your wallet");
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("SampleCorp", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Maths quiz reward added to your wallet", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertTrue(AppUtils.isNetworkConnected(activity));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkConnected(activity));
    }
}
