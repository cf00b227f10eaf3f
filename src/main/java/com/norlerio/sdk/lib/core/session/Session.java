package com.norlerio.sdk.lib.core.session;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

// One ad view being measured, with the views allowed over it; what is measured for it goes to its listener.
public final class Session
{
    private final String id;
    private final View adView;
    private final List<View> friendlyViews;
    private final SessionStatePublisher statePublisher;

    /**
     * StatePublisher matches this id when it picks the sessions to deliver a state to.
     */
    public Session(String id, View adView, Listener listener, View... friendlyViews)
    {
        this.id = id;
        this.adView = adView;
        // Arrays.asList wraps the varargs array, so the list is fixed-size; with no friendly views
        // it is empty.
        this.friendlyViews = Arrays.asList(friendlyViews);
        this.statePublisher = new SessionStatePublisher(listener);
    }

    public String getId()
    {
        return id;
    }

    public View getAdView()
    {
        return adView;
    }

    public List<View> getFriendlyViews()
    {
        return friendlyViews;
    }

    public SessionStatePublisher getStatePublisher()
    {
        return statePublisher;
    }

    public interface Listener
    {
        // on the main thread
        void onScreenStateChanged(boolean isScreenOn);

        // on the tracker's background thread; the state is shared with the other sessions: read it only
        void onViewState(JSONObject state, double timestamp);
    }
}
