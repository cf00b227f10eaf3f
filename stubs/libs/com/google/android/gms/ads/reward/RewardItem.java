// Stand-in for AdMob's RewardItem (play-services-ads 19 is not served here).
package com.google.android.gms.ads.reward;

/**
 * Empty here; AdMob's declares getType and getAmount.
 */
public interface RewardItem {
}
