// Stand-in for AppUpdater (not served here). It cannot ask the store, so the store's latest
// version code is the system property "store.latestVersionCode" (unset: no update). start()
// shows the update dialog when that version is newer than the installed one.
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {

    private final Context context;
    private String title, content, buttonUpdate, buttonDismiss, buttonDoNotShowAgain;
    private DialogInterface.OnClickListener updateListener, dismissListener, doNotShowAgainListener;
    private int icon;
    private Boolean cancelable = true;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * The display argument is ignored: start always shows an AlertDialog, whereas the library can
     * also show a snackbar or a notification.
     */
    public AppUpdater setDisplay(Display display) {
        return this;
    }

    /**
     * Ignored; unlike the library, which asks the chosen store, start compares against the system
     * property.
     */
    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.title = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    // shown only when asked to report an up-to-date app, which this app never asks
    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        updateListener = listener;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        dismissListener = listener;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgainClickListener(DialogInterface.OnClickListener listener) {
        doNotShowAgainListener = listener;
        return this;
    }

    public AppUpdater setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void start() {
        String latest = System.getProperty("store.latestVersionCode");
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (latest != null && Integer.parseInt(latest) > installed) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setIcon(icon)
                    .setCancelable(cancelable)
                    .setPositiveButton(buttonUpdate, updateListener)
                    .setNegativeButton(buttonDismiss, dismissListener)
                    .setNeutralButton(buttonDoNotShowAgain, doNotShowAgainListener)
                    .show();
        }
    }
}
