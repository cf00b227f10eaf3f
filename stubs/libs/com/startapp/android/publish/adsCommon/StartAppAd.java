// Stand-in for StartApp's StartAppAd (the StartApp SDK is not served here): showAd displays and
// hides an ad on the main looper, or reports it not displayed when noFill is set.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    /** When set, no ad is displayed. */
    public static boolean noFill;

    public StartAppAd(Context context) {
    }

    public boolean showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.adNotDisplayed(StartAppAd.this);
                } else {
                    listener.adDisplayed(StartAppAd.this);
                    // Hidden at once, while a real ad stays until closed.
                    listener.adHidden(StartAppAd.this);
                }
            }
        });
        return !noFill;
    }
}
