package com.norlerio.sdk.lib.core.session;

import org.json.JSONObject;

// Hands what is published for a session to the session's listener.
public final class SessionStatePublisher
{
    private final Session.Listener listener;

    /**
     * Package-private: only a Session creates one, around its own listener.
     */
    SessionStatePublisher(Session.Listener listener)
    {
        this.listener = listener;
    }

    public void publishScreenState(boolean isScreenOn)
    {
        listener.onScreenStateChanged(isScreenOn);
    }

    /**
     * Calls the listener on whatever thread calls this.
     */
    public void publishViewState(JSONObject state, double timestamp)
    {
        listener.onViewState(state, timestamp);
    }
}
