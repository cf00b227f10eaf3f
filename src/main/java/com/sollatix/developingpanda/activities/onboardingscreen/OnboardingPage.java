/*
 * Holds one intro page's data, set only in the constructor and never changed afterwards, since
 * there are only getters. imageRes is a drawable resource id, which the DrawableRes annotation
 * lets lint check at call sites.
 */
package com.sollatix.developingpanda.activities.onboardingscreen;

import androidx.annotation.DrawableRes;

/**
 * One intro page: its title, text and picture.
 */
public class OnboardingPage {

    private String title;
    private String description;
    private int imageRes;

    public OnboardingPage(String title, String description, @DrawableRes int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }
}
