/*
 * Decides whether a view counts for measurement. Both the root tree walk and the view cache use
 * this one test.
 */
package com.norlerio.sdk.lib.core.util;

import android.view.View;

public final class ViewUtils
{
    private ViewUtils()
    {
    }

    // attached, shown and with a size
    public static boolean isTrackable(View view)
    {
        return view.isAttachedToWindow() && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
