// Stand-in for AppUpdater's Display enum (not served here).
package com.github.javiersantos.appupdater.enums;

/**
 * Only DIALOG here; AppUpdater also has SNACKBAR and NOTIFICATION.
 */
public enum Display {
    DIALOG
}
