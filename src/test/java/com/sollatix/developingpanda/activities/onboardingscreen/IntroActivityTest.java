/*
 * Tests the onboarding pager, started as the app's launcher activity. Next steps through three
 * pages, and only on the last does Get Started appear in place of Next; Skip jumps straight there.
 * Once Get Started is tapped, a later launch must finish at once and forward to SignInActivity, so
 * the choice is kept beyond the activity.
 */
package com.sollatix.developingpanda.activities.onboardingscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.activities.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Resolves the launcher class from the package manager's launch intent instead of naming it,
     * and runs it through Robolectric's setup to a resumed, visible state.
     */
    private Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void nextThroughThePagesShowsGetStartedWhichOpensSignInForGood() throws Exception {
        Activity intro = launch();
        View getStarted = intro.findViewById(R.id.btn_get_started);
        assertEquals(View.INVISIBLE, getStarted.getVisibility());

        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(View.INVISIBLE, getStarted.getVisibility());
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_next).getVisibility());

        getStarted.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // The second launch runs within the same test and application, so whatever the first one
        // stored is still there.
        Activity second = launch();
        assertEquals(true, second.isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipJumpsToTheLastPage() throws Exception {
        Activity intro = launch();
        intro.findViewById(R.id.tv_skip).performClick();
        // Page indices start at 0, so 2 is the third and last page.
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.screen_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_get_started).getVisibility());
    }
}
