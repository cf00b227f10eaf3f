/*
 * Starts the OneSignal push SDK at app launch. Pushes that arrive in the foreground show as
 * notifications, and the device is unsubscribed when notifications are disabled.
 */
package com.sollatix.developingpanda;

import com.onesignal.OneSignal;

public class MyApplication extends androidx.multidex.MultiDexApplication
{
  @Override
  public void onCreate()
  {
    super.onCreate();

    OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
  }
}
