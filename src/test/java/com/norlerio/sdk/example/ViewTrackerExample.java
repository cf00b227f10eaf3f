/*
 * Shows the smallest setup that measures one ad view: a 300 by 250 view placed in an activity, a
 * Session that prints each screen state and view state it gets, and then the screen monitor and
 * the tracker started. Idling the main looper runs layout and the tracker's first tick, and the
 * latch lets the example wait up to five seconds for the first view state. Teardown runs in
 * reverse order: tracker stopped, monitor unregistered, session removed.
 */
package com.norlerio.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.norlerio.sdk.lib.core.screen.ScreenStateMonitor;
import com.norlerio.sdk.lib.core.screen.SessionRegistry;
import com.norlerio.sdk.lib.core.session.Session;
import com.norlerio.sdk.lib.core.tracker.ViewTracker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Measures one ad view: mvn -B test -Dtest=ViewTrackerExample -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class ViewTrackerExample {

    @Test
    public void measureAnAdView() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adView = new View(activity);
        FrameLayout content = new FrameLayout(activity);
        content.addView(adView, new FrameLayout.LayoutParams(300, 250));
        activity.setContentView(content);

        // The first view state counts it down, so await returns as soon as one arrives.
        CountDownLatch treeReceived = new CountDownLatch(1);
        Session session = new Session("ad-1", adView, new Session.Listener() {
            @Override
            public void onScreenStateChanged(boolean isScreenOn) {
                System.out.println("screen on: " + isScreenOn);
            }

            @Override
            public void onViewState(JSONObject state, double timestamp) {
                System.out.println("view state: " + state);
                treeReceived.countDown();
            }
        });
        // The session is registered before the tracker starts, so the first tick already finds it.
        SessionRegistry.getInstance().addSession(session);
        // init hands the monitor the activity before register is called, the same order the
        // monitor's test uses.
        ScreenStateMonitor.getInstance().init(activity);
        ScreenStateMonitor.getInstance().register();
        ViewTracker.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle(); // lays the activity out and runs the first tick
        treeReceived.await(5, TimeUnit.SECONDS);

        // Undoing each step leaves the shared instances with neither this session nor a running
        // tracker for later tests.
        ViewTracker.getInstance().stop();
        ScreenStateMonitor.getInstance().unregister();
        SessionRegistry.getInstance().removeSession(session);
    }
}
