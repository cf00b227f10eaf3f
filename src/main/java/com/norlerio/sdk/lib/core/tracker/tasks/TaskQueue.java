package com.norlerio.sdk.lib.core.tracker.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks on one background thread, in the order they were posted.
public final class TaskQueue
{
    /**
     * A single thread means tasks never overlap, so the fields they touch need no locking.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable task)
    {
        executor.execute(task);
    }
}
