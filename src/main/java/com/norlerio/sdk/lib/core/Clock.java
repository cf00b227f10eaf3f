package com.norlerio.sdk.lib.core;

public final class Clock
{
    private Clock()
    {
    }

    // milliseconds since the epoch
    public static double now()
    {
        // Always a whole number of milliseconds, widened to double for timestamp parameters.
        return System.currentTimeMillis();
    }
}
