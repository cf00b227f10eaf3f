/*
 * Checks that the screen monitor reports only real changes of screen state, to the registered
 * session and to its listener, and that it stops reporting while unregistered. Each broadcast is
 * followed by idling the main looper, so the receiver has run before the next step. tearDown
 * undoes the registration, so the shared instances start clean in the next test.
 */
package com.norlerio.sdk.lib.core.screen;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlerio.sdk.lib.core.session.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects "session" and "listener" entries in arrival order, so the final assertion checks
     * both who was told and when.
     */
    private final List<String> received = new ArrayList<>();
    private final Session session = new Session("ad-1", new View(context), new Session.Listener() {
        @Override
        public void onScreenStateChanged(boolean isScreenOn) {
            received.add("session " + isScreenOn);
        }

        @Override
        public void onViewState(JSONObject state, double timestamp) {
        }
    });

    @After
    public void tearDown() {
        ScreenStateMonitor.getInstance().unregister();
        SessionRegistry.getInstance().removeSession(session);
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangedScreenStateReachesTheSessionsAndTheListenerOnlyWhileRegistered() {
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        SessionRegistry.getInstance().addSession(session);
        monitor.init(context);
        monitor.setListener(isScreenOn -> received.add("listener " + isScreenOn));

        monitor.register();
        broadcast(Intent.ACTION_SCREEN_OFF);
        // A second SCREEN_OFF adds nothing, because the state is already off.
        broadcast(Intent.ACTION_SCREEN_OFF);
        // USER_PRESENT counts as the screen coming on.
        broadcast(Intent.ACTION_USER_PRESENT);
        broadcast(Intent.ACTION_SCREEN_OFF);
        monitor.unregister();
        // After unregister the state reads on again, and the SCREEN_OFF broadcast below leaves it
        // on.
        assertTrue(monitor.isScreenOn());
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(monitor.isScreenOn());

        // After registering again, only the session hears SCREEN_OFF, so the listener set earlier
        // no longer gets changes.
        monitor.register();
        broadcast(Intent.ACTION_SCREEN_OFF);

        // The list opens with one "session true" that arrives before any broadcast, during the
        // steps that add the session and register the monitor; between the last "listener false"
        // and the final "session false" the sessions get one more "session true" and the listener
        // gets nothing.
        assertEquals(asList("session true",
                "session false", "listener false",
                "session true", "listener true",
                "session false", "listener false",
                "session true",
                "session false"), received);
    }
}
