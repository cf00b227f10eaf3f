// Stand-in for AdMob's rewarded video (play-services-ads 19 is not served here): every load
// serves an ad at once unless noFill is set, and show() plays it to the end, calling the
// listener on the main looper in a device's order.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /** When set, loads fail with no fill (error code 3). */
    public static boolean noFill;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onRewardedVideoAdFailedToLoad(3);
                } else {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    /**
     * Plays even when no ad has loaded, unlike AdMob, which shows nothing then.
     */
    public void show() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
