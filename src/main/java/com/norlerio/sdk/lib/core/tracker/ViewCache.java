package com.norlerio.sdk.lib.core.tracker;

import android.view.View;
import android.view.ViewParent;

import com.norlerio.sdk.lib.core.screen.SessionRegistry;
import com.norlerio.sdk.lib.core.session.Session;
import com.norlerio.sdk.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// What the tracker needs to know, for one tick, about the registered sessions' views.
public final class ViewCache
{
    private final ArrayList<String> visibleSessionIds = new ArrayList<>();
    private final ArrayList<String> hiddenSessionIds = new ArrayList<>();
    private final HashMap<View, String> adViewSessionIds = new HashMap<>();
    private final HashMap<View, ArrayList<String>> friendlyViewSessionIds = new HashMap<>();
    private final HashSet<View> parentViews = new HashSet<>();
    /**
     * Ad views processed this tick; while zero, a view of no listed kind is IGNORED.
     */
    private int processedAdViews;

    // an ad view that is attached, shown and has a size is visible, else its session is hidden
    public void prepare()
    {
        for (Session session : SessionRegistry.getInstance().getSessions())
        {
            View adView = session.getAdView();
            if (!ViewUtils.isTrackable(adView))
            {
                // A hidden session records nothing else, so its ad view falls through to the later
                // checks in getViewType.
                hiddenSessionIds.add(session.getId());
                continue;
            }
            visibleSessionIds.add(session.getId());
            adViewSessionIds.put(adView, session.getId());
            // Collects every ancestor view up to the window root, stopping at the first parent
            // that is not a View.
            for (ViewParent parent = adView.getParent(); parent instanceof View; parent = parent.getParent())
            {
                parentViews.add((View) parent);
            }
            for (View friendlyView : session.getFriendlyViews())
            {
                // One friendly view may serve several sessions; its ids are collected in session
                // order.
                ArrayList<String> ids = friendlyViewSessionIds.get(friendlyView);
                if (ids == null)
                {
                    ids = new ArrayList<>();
                    friendlyViewSessionIds.put(friendlyView, ids);
                }
                ids.add(session.getId());
            }
        }
    }

    public ArrayList<String> getHiddenSessionIds()
    {
        return hiddenSessionIds;
    }

    public ArrayList<String> getVisibleSessionIds()
    {
        return visibleSessionIds;
    }

    // forgets the tick's views and sessions
    public void cleanUp()
    {
        visibleSessionIds.clear();
        hiddenSessionIds.clear();
        adViewSessionIds.clear();
        friendlyViewSessionIds.clear();
        parentViews.clear();
        processedAdViews = 0;
    }

    // a ViewType; the trees are visited in drawing order, so a view met before any ad view that holds none lies under them
    public int getViewType(View view)
    {
        // The checks run in this order, so a view that is an ad view and also friendly or a parent
        // counts as AD_VIEW.
        if (adViewSessionIds.containsKey(view))
        {
            return ViewType.AD_VIEW;
        }
        if (friendlyViewSessionIds.containsKey(view))
        {
            return ViewType.FRIENDLY_VIEW;
        }
        if (parentViews.contains(view))
        {
            return ViewType.PARENT_VIEW;
        }
        return processedAdViews == 0 ? ViewType.IGNORED : ViewType.OTHER_VIEW;
    }

    // the id of the session whose ad view this is, else null
    public String getSessionId(View view)
    {
        return adViewSessionIds.get(view);
    }

    public void onAdViewProcessed()
    {
        processedAdViews++;
    }

    // the ids of the sessions for which the view is a friendly view, else null
    public ArrayList<String> getFriendlySessionIds(View view)
    {
        return friendlyViewSessionIds.get(view);
    }
}
