/*
 * Static helpers used across the app. They check connectivity, show a Play Store update dialog,
 * read the phone's device id, open the app's store page, check whether a package is installed,
 * build a random 18-character code and post a notification. None of them keep state; each takes
 * the context it needs on every call. The three update-dialog buttons and openPlayStore build the
 * same market intent, so any change to how the store opens has to be made in all four places.
 */
package com.sollatix.developingpanda.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import com.sollatix.developingpanda.R;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

import java.util.List;
import java.util.Random;

public class AppUtils {

  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    // getActiveNetworkInfo returns null when no network is active. Both that case and a network
    // that is present but not connected give false.
    NetworkInfo ni = cm.getActiveNetworkInfo();
    return ni != null && ni.isConnected();

  }


  public static void showUpdateDialog(final Context context) {
    // All three dialog buttons open the same store page; only their labels differ.
    AppUpdater builder = new AppUpdater(context);
    builder.setDisplay(Display.DIALOG);
    builder.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
    builder.setTitleOnUpdateAvailable("Update available")
        .setContentOnUpdateAvailable("Latest version is live on play store.\nPlease update the App to use it!")
        .setTitleOnUpdateNotAvailable("Update not available")
        .setContentOnUpdateNotAvailable("No update available. Check for updates again later!")
        .setButtonUpdate("Update")
        .setButtonUpdateClickListener(new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            String appPackageName = context.getPackageName();
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The task flags are added only from Lollipop on, where FLAG_ACTIVITY_NEW_DOCUMENT
            // exists. They open the store as a separate task that leaves no history entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                  Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                  Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            context.startActivity(goToMarket);
          }
        }).setButtonDismiss("Update Now").setButtonDismissClickListener(new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            String appPackageName = context.getPackageName();
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                  Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                  Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            context.startActivity(goToMarket);
          }
        }).setButtonDoNotShowAgain("Update Available").setButtonDoNotShowAgainClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface arg0, int arg1) {
        String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" +appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        context.startActivity(goToMarket);

      }
    }).setIcon(R.drawable.logo).setCancelable(false);

    // The dialog is built as not cancelable, so it closes only through its buttons; start then
    // runs the update check that shows it.
    builder.start();
  }

  @SuppressLint("HardwareIds")
  public static String getDeviceId(Context context) {

    TelephonyManager telephonyManager = ((TelephonyManager)
        context.getSystemService(Context.TELEPHONY_SERVICE));

    // Without READ_PHONE_STATE the method returns null before it calls getDeviceId, which would
    // otherwise throw a SecurityException.
    if (androidx.core.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
        PackageManager.PERMISSION_GRANTED) {
      return null;
    }

    try {
      return telephonyManager.getDeviceId();
    } catch (SecurityException e) {
      // from Android 10 only privileged apps may read it, whatever the permission
      return null;
    }
  }

  public static void openPlayStore(Context context) {
    String appPackageName = context.getPackageName();
    Uri uri = Uri.parse("market://details?id=" +appPackageName);
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
          Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
          Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    }
    context.startActivity(goToMarket);
  }

  public static boolean isAppInstalled(String uri, Context context) {
    List<ApplicationInfo> packages;
    PackageManager pm = context.getPackageManager();
    // Every installed application is scanned, and the uri argument is compared with each package
    // name by equals. It therefore has to be an exact package name.
    packages = pm.getInstalledApplications(0);
    for (ApplicationInfo packageInfo : packages) {
      if(packageInfo.packageName.equals(uri)) return true;
    }
    return false;
  }

  public static String randomAlphanumeric() {
    StringBuilder builder = new StringBuilder();
    // The alphabet has 36 symbols: 26 capital letters and 10 digits.
    String capitalAlpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    Random rand = new Random();
    while (builder.length() < 18) { // length of the random string.
      // nextFloat lies in [0, 1), so the index runs from 0 to 35 and never reaches the length.
      int index = (int) (rand.nextFloat() * capitalAlpha.length());
      builder.append(capitalAlpha.charAt(index));
    }
    return builder.toString();
  }

  public static void showNotification(Context ctx, String msg) {
    NotificationManagerCompat manager = NotificationManagerCompat.from(ctx);
    // On Android 8 and later the channel "channel1" must already exist for the notification to
    // show; this method does not create it.
    Notification notification =
        new NotificationCompat.Builder(ctx,"channel1")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(ctx.getString(R.string.app_name))
            .setContentText(msg)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .build();
    // The fixed id 1 makes each call replace the previous notification instead of adding a new
    // one.
    manager.notify(1, notification);
  }
}
