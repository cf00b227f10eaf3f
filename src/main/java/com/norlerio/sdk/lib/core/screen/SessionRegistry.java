/*
 * A process-wide list of sessions, read by the tree walk, the view cache and the publisher.
 * getSessions hands out the live list itself, not a copy, so removals show up to any caller that
 * later iterates it.
 */
package com.norlerio.sdk.lib.core.screen;

import com.norlerio.sdk.lib.core.session.Session;

import java.util.ArrayList;
import java.util.List;

// The active sessions.
public final class SessionRegistry
{
    private static final SessionRegistry instance = new SessionRegistry();

    private final List<Session> sessions = new ArrayList<>();

    private SessionRegistry()
    {
    }

    public static SessionRegistry getInstance()
    {
        return instance;
    }

    public List<Session> getSessions()
    {
        return sessions;
    }

    public void addSession(Session session)
    {
        sessions.add(session);
    }

    public void removeSession(Session session)
    {
        sessions.remove(session);
    }
}
