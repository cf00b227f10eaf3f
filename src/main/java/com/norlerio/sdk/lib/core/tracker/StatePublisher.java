/*
 * Picks the registered sessions whose ids the caller names, then posts one task that hands the
 * state to each of their listeners on the queue's single thread. Tree states are compared as JSON
 * text with the last tree sent, and an identical one is dropped. Empty states skip that check and
 * leave the remembered tree untouched.
 */
package com.norlerio.sdk.lib.core.tracker;

import com.norlerio.sdk.lib.core.screen.SessionRegistry;
import com.norlerio.sdk.lib.core.session.Session;
import com.norlerio.sdk.lib.core.tracker.tasks.TaskQueue;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

// Delivers the tracker's states to sessions on the task queue's thread. A tree equal to the last one
// published is not sent again until clear().
public final class StatePublisher
{
    private final TaskQueue taskQueue;
    // read and written on the task queue's thread only
    private String lastState;

    public StatePublisher(TaskQueue taskQueue)
    {
        this.taskQueue = taskQueue;
    }

    public void publishEmptyState(JSONObject state, Collection<String> sessionIds, double timestamp)
    {
        publish(state, sessionIds, timestamp, false);
    }

    public void publishState(JSONObject state, Collection<String> sessionIds, double timestamp)
    {
        publish(state, sessionIds, timestamp, true);
    }

    public void clear()
    {
        // Posted instead of set directly, so the reset runs after any publish already queued and
        // lastState is only touched on the queue's thread.
        taskQueue.post(new Runnable()
        {
            public final void run()
            {
                lastState = null;
            }
        });
    }

    private void publish(final JSONObject state, Collection<String> sessionIds, final double timestamp, final boolean isTree)
    {
        // Sessions are matched on the caller's thread when publish is called, so a session added
        // or removed afterwards does not change this delivery.
        final ArrayList<Session> sessions = new ArrayList<>();
        for (Session session : SessionRegistry.getInstance().getSessions())
        {
            if (sessionIds.contains(session.getId()))
            {
                sessions.add(session);
            }
        }
        taskQueue.post(new Runnable()
        {
            public final void run()
            {
                if (isTree)
                {
                    String json = state.toString();
                    // Example: two ticks that produce the same positions serialize to the same
                    // string, so the second reaches no listener until clear() runs.
                    if (json.equals(lastState))
                    {
                        return;
                    }
                    lastState = json;
                }
                for (Session session : sessions)
                {
                    session.getStatePublisher().publishViewState(state, timestamp);
                }
            }
        });
    }
}
