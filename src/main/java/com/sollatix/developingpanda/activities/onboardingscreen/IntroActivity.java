/*
 * Runs a one-time onboarding carousel in which a ViewPager shows three fixed slides through
 * IntroPagerAdapter, with a TabLayout acting as the page indicator. The next button, the skip text
 * and tab selection all lead to showGetStartedButton once the last slide is reached, and that
 * method swaps the navigation controls for the get-started button. Pressing that button opens
 * SignInActivity and records a boolean in the "myPrefs" preferences. onCreate reads that flag
 * first, so later launches start sign-in straight away.
 */
package com.sollatix.developingpanda.activities.onboardingscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.activities.SignInActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    IntroPagerAdapter pagerAdapter;
    TabLayout tabIndicator;
    Button nextButton;
    Button getStartedButton;
    Animation buttonAnimation;
    TextView skipText;
    /**
     * Index of the slide the next button last moved to; it is re-read from the ViewPager on every
     * click, so swipes in between are counted.
     */
    int currentPage = 0;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because requestWindowFeature must be made
        // before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  // hides title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hides status bar
        if (isIntroOpened()) {
            // intro already shown, open sign in
            Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
            startActivity(intent);
            finish();
        }

        setContentView(R.layout.activity_intro);
        nextButton = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        skipText = findViewById(R.id.tv_skip);

        // The order of these adds is the page order; the last index, pages.size() - 1, is the one
        // that brings up the get-started button.
        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(new OnboardingPage("Download & Earn", "Earn PayTM Cash just by downloading and completing the offers from the App", R.drawable.logo));
        pages.add(new OnboardingPage("Refer & Earn", "Earn by Inviting Friends to the App. You can earn upto ₹25 per refer", R.drawable.invite));
        pages.add(new OnboardingPage("Withdraw into PayTM", "Easily Redeem Your Earnings into your PayTM wallet", R.drawable.dollar));

        viewPager = findViewById(R.id.screen_viewpager);
        pagerAdapter = new IntroPagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps tab and page selection in
        // step, so swiping or paging programmatically also fires the tab listener below.
        tabIndicator.setupWithViewPager(viewPager);

        // next button action
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live position is read so that a swipe since the last click is taken into
                // account. With three pages, a click on page 1 moves to page 2, which equals
                // pages.size() - 1, so the get-started button is shown.
                currentPage = viewPager.getCurrentItem();
                if (currentPage < pages.size()) {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }
                if (currentPage == pages.size() - 1) {
                    showGetStartedButton();
                }
            }
        });

        // show the get started button once the last tab is selected
        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() is compared against the last page index, as the next button does.
                if (tab.getPosition() == pages.size() - 1)
                    showGetStartedButton();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                startActivity(intent);
                markIntroOpened();
                finish();
            }
        });

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pages.size() is one past the last index, and ViewPager clamps it to the last
                // page. The resulting tab selection is what shows the get-started button.
                viewPager.setCurrentItem(pages.size());
            }
        });
    }

    /**
     * Reads the flag that markIntroOpened writes. The key string must match exactly, and the value
     * is false until the get-started button has been pressed once.
     */
    private boolean isIntroOpened() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        return preferences.getBoolean("isIntroOpnend", false);
    }

    /**
     * apply() updates the in-memory preferences at once and saves them to disk in the background,
     * so the activity can finish straight after the call.
     */
    private void markIntroOpened() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isIntroOpnend", true);
        editor.apply();
    }

    /**
     * No code path makes these views visible again, so for this activity instance the swap is one
     * way. setAnimation attaches the loaded animation, which then runs when the button is next
     * drawn.
     */
    private void showGetStartedButton() {
        nextButton.setVisibility(View.INVISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.INVISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);
        getStartedButton.setAnimation(buttonAnimation);
    }
}
