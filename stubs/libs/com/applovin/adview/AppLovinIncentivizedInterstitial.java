// Stand-in for AppLovin's incentivized interstitial (the AppLovin SDK is not served here): a
// preload makes an ad ready unless noFill is set; show() displays and hides it on the main looper.
// This app passes no load, reward or playback listeners, so they are left untyped here.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinIncentivizedInterstitial {

    /** When set, preloads find no ad. */
    public static boolean noFill;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(Object loadListener) {
        ready = !noFill;
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    /**
     * Reward and playback listeners are never called in this stub, unlike AppLovin's.
     */
    public void show(Context context, Object rewardListener, Object playbackListener, final AppLovinAdDisplayListener displayListener) {
        ready = false;
        final AppLovinAd ad = new AppLovinAd() {
        };
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                displayListener.adDisplayed(ad);
                displayListener.adHidden(ad);
            }
        });
    }
}
