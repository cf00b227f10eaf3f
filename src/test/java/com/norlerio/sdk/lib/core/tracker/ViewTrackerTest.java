/*
 * Drives the shared tracker on a Robolectric activity that holds two sessions: one whose ad view
 * sits in the layout with a close button over its corner, and one whose view is never attached.
 * Time moves only when the test idles the main looper, and each state a session receives is queued
 * as text, so each assertion takes the next state in order. The tests check what each tick sends,
 * that an unchanged tree is not sent again, that pause ends the ticks, and that stop forgets the
 * last sent tree so the same tree goes out again.
 */
package com.norlerio.sdk.lib.core.tracker;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.norlerio.sdk.lib.core.screen.SessionRegistry;
import com.norlerio.sdk.lib.core.session.Session;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTrackerTest {

    /**
     * What a session gets when its view is not shown: the 360 by 800 root at the origin with no
     * children.
     */
    private static final String EMPTY = "{\"x\":0,\"y\":0,\"width\":360,\"height\":800,\"children\":[]}";
    /**
     * In these tests, idling the looper for this long runs one tick, which gives one round of
     * states each time.
     */
    private static final Duration TICK = Duration.ofMillis(200);

    private final ViewTracker tracker = ViewTracker.getInstance();
    // "<session id> <state>" for each state a session received, in order
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private View adView;
    private Session visible;
    private Session hidden;

    /**
     * Records only view states, each prefixed by the session id, so the queue shows which session
     * got which state.
     */
    private Session.Listener recorder(String id) {
        return new Session.Listener() {
            @Override
            public void onScreenStateChanged(boolean isScreenOn) {
            }

            @Override
            public void onViewState(JSONObject state, double timestamp) {
                received.add(id + " " + state);
            }
        };
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.addView(new View(activity), new FrameLayout.LayoutParams(300, 400)); // drawn before the ad view: under it
        adView = new View(activity);
        // The ad is 100 by 50 at (10, 20), so it spans x 10 to 110 and y 20 to 70.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(100, 50);
        adParams.setMargins(10, 20, 0, 0);
        content.addView(adView, adParams);
        View closeButton = new View(activity);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(20, 20);
        // At (90, 20) and 20 by 20, the button covers the ad's top-right corner, x 90 to 110 and y
        // 20 to 40.
        closeParams.setMargins(90, 20, 0, 0);
        content.addView(closeButton, closeParams);
        activity.setContentView(content);
        // Passing closeButton makes it friendly to ad-1, and the tree reports that through
        // friendlySessionIds.
        visible = new Session("ad-1", adView, recorder("ad-1"), closeButton);
        // Its view is never added to the layout, so this session only ever gets EMPTY.
        hidden = new Session("ad-2", new View(activity), recorder("ad-2"));
        SessionRegistry.getInstance().addSession(visible);
        SessionRegistry.getInstance().addSession(hidden);
    }

    @After
    public void tearDown() {
        tracker.stop();
        // Idling after stop drains the main looper before the sessions are removed, so no queued
        // work carries into the next test.
        shadowOf(Looper.getMainLooper()).idle();
        SessionRegistry.getInstance().removeSession(visible);
        SessionRegistry.getInstance().removeSession(hidden);
    }

    private String next() throws InterruptedException {
        // Returns null when nothing is queued within five seconds, so a missing state fails the
        // assertion instead of hanging the run.
        return received.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Depth-first search through the "children" arrays for the first node that holds key; returns
     * null when no node does, and a node without children ends its branch.
     */
    private static JSONObject find(JSONObject state, String key) {
        if (state.has(key)) {
            return state;
        }
        JSONArray children = state.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject found = find(children.optJSONObject(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ticksSendTheTreeToVisibleSessionsAnEmptyStateToHiddenOnesAndClearWhenNoneIsVisible() throws Exception {
        tracker.start();
        shadowOf(Looper.getMainLooper()).idle();
        // On each tick ad-2 gets its EMPTY state before ad-1 gets the tree.
        assertEquals("ad-2 " + EMPTY, next());
        String tree = next();
        // Strips the "ad-1 " prefix so that only the state itself is parsed.
        JSONObject root = new JSONObject(tree.substring("ad-1 ".length()));
        JSONObject ad = find(root, "sessionId");
        assertEquals("ad-1", ad.getString("sessionId"));
        // The margins put the ad at (10, 20) and its size is 100 by 50, exactly as in setUp.
        assertEquals(asList(10, 20, 100, 50), asList(ad.getInt("x"), ad.getInt("y"), ad.getInt("width"), ad.getInt("height")));
        JSONObject closeButton = find(root, "friendlySessionIds");
        assertEquals("[\"ad-1\"]", closeButton.getJSONArray("friendlySessionIds").toString());
        assertEquals(90, closeButton.getInt("x"));
        assertFalse("the view under the ad view is left out", tree.contains("\"height\":400"));

        // an unchanged tree is not sent again
        shadowOf(Looper.getMainLooper()).idleFor(TICK);
        // ad-2 gets EMPTY on every tick, even though that state never changes.
        assertEquals("ad-2 " + EMPTY, next());
        shadowOf(Looper.getMainLooper()).idleFor(TICK);
        assertEquals("ad-2 " + EMPTY, next());

        adView.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(TICK);
        // With the ad GONE, ad-1 gets EMPTY as well, and this time before ad-2.
        assertEquals("ad-1 " + EMPTY, next());
        assertEquals("ad-2 " + EMPTY, next());

        // no session was visible: the publisher was cleared, so the same tree is sent again
        adView.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(TICK);
        assertEquals("ad-2 " + EMPTY, next());
        assertEquals(tree, next());
    }

    @Test
    public void pauseAndStopEndTheTicksAndStopClearsThePublisher() throws Exception {
        tracker.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad-2 " + EMPTY, next());
        next();

        // If ticks ran while paused, the queue would hold extra EMPTY states and the assertions
        // below would take the wrong entries.
        tracker.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A translation of 5 should move the ad from x 10 to x 15 in the next tree.
        adView.setTranslationX(5);
        tracker.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad-2 " + EMPTY, next());
        String moved = next();
        // 15 is the margin of 10 plus the translation of 5, read from the tree sent after the
        // restart.
        assertEquals(15, find(new JSONObject(moved.substring("ad-1 ".length())), "sessionId").getInt("x"));

        // Stop forgets the last sent tree, so after the restart the unchanged tree in moved is
        // sent once more.
        tracker.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tracker.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad-2 " + EMPTY, next());
        assertEquals(moved, next());
    }
}
