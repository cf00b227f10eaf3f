package com.norlerio.sdk.lib.core.tracker;

// What a node of the view trees is to the tracker.
public final class ViewType
{
    /**
     * These are plain int constants returned by ViewCache.getViewType; that method never returns
     * ROOT.
     */
    public static final int ROOT = 0;
    // the ad view of a visible session
    public static final int AD_VIEW = 1;
    // a view allowed over an ad view
    public static final int FRIENDLY_VIEW = 2;
    // a view that holds an ad view
    public static final int PARENT_VIEW = 3;
    // a view that may lie over an ad view
    public static final int OTHER_VIEW = 4;
    // a view drawn before every ad view and holding none: it lies under them
    public static final int IGNORED = 5;

    private ViewType()
    {
    }
}
