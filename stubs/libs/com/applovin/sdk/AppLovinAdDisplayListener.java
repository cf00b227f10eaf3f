// Stand-in for AppLovin's AppLovinAdDisplayListener (the AppLovin SDK is not served here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
