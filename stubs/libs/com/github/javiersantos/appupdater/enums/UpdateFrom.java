// Stand-in for AppUpdater's UpdateFrom enum (not served here).
package com.github.javiersantos.appupdater.enums;

/**
 * Only GOOGLE_PLAY here, unlike AppUpdater, which offers other sources too.
 */
public enum UpdateFrom {
    GOOGLE_PLAY
}
