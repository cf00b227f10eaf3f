/*
 * Tracks whether the device screen is on by listening for screen-off, screen-on and user-present
 * broadcasts, and pushes the result to each session in the session registry and to one optional
 * listener. The single instance is built in the static block. init must run before register,
 * because register uses the stored context. The screenOff flag is shared by the receiver callback
 * and the dispatch path. It starts false, so the screen counts as on until a screen-off broadcast
 * arrives, and unregister sets it back to false and drops the listener.
 */
package com.norlerio.sdk.lib.core.screen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norlerio.sdk.lib.core.session.Session;

public final class ScreenStateMonitor
{
    /**
     * The lint warning is suppressed because the instance keeps a context; init stores the
     * application context rather than the one passed in.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static ScreenStateMonitor instance;

    private Context context;
    private BroadcastReceiver receiver;
    boolean registered;
    boolean screenOff;
    Listener listener;

    private ScreenStateMonitor()
    {
    }

    public static ScreenStateMonitor getInstance()
    {
        return instance;
    }

    static
    {
        instance = new ScreenStateMonitor();
    }

    public void init(Context context)
    {
        // The application context outlives any activity passed in, so the singleton does not hold
        // an activity.
        this.context = context.getApplicationContext();
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public void register()
    {
        receiver = new BroadcastReceiver()
        {
            public final void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action))
                {
                    updateScreenState(ScreenStateMonitor.this, true);
                }
                else if (Intent.ACTION_SCREEN_ON.equals(action))
                {
                    updateScreenState(ScreenStateMonitor.this, false);
                }
                else if (Intent.ACTION_USER_PRESENT.equals(action))
                {
                    // Screen-on and user-present both mean screenOff is false, so an unlock after
                    // screen-on causes no second change or notification.
                    updateScreenState(ScreenStateMonitor.this, false);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, intentFilter);
        // registered is set before the first dispatch so later broadcasts pass the check in
        // updateScreenState. The immediate dispatch gives sessions the current state but does not
        // notify the listener.
        registered = true;
        dispatchState();
    }

    public void unregister()
    {
        // This guards an unregister that runs before register or runs twice; the flags below are
        // reset either way.
        if ((context != null) && (receiver != null))
        {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        registered = false;
        // Because the flag is reset to false, the next register reports the screen as on until a
        // screen-off broadcast arrives.
        screenOff = false;
        listener = null;
    }

    // A changed state reaches the sessions and the listener only while the receiver is registered.
    static void updateScreenState(ScreenStateMonitor monitor, boolean screenOff)
    {
        // Repeats of the same state are dropped here. For example, OFF, OFF, ON gives one change
        // to off and one back to on, not three.
        if (monitor.screenOff != screenOff)
        {
            monitor.screenOff = screenOff;
            if (monitor.registered)
            {
                monitor.dispatchState();
                Listener listener = monitor.listener;
                if (listener != null)
                {
                    // The listener receives isScreenOn, the inverse of the stored flag.
                    listener.onScreenStateChanged(monitor.isScreenOn());
                }
            }
        }
    }

    public boolean isScreenOn()
    {
        return !screenOff;
    }

    void dispatchState()
    {
        // The value is read once before the loop, so every session gets the same state.
        final boolean isOn = !screenOff;

        for (Session session : SessionRegistry.getInstance().getSessions())
        {
            session.getStatePublisher().publishScreenState(isOn);
        }
    }

    public interface Listener
    {
        void onScreenStateChanged(boolean isScreenOn);
    }
}
