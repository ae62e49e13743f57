package com.galvinia.commonutils.backgroundtask;

import android.content.Context;
import android.content.Intent;

/**
 * Built by BackgroundTaskRegistry through newInstance(), so subclasses need an accessible
 * no-argument constructor. Runs on the JobIntentService worker thread.
 */
public abstract class BackgroundTask {

    /**
     * Background task logic, synchronize with your extras.
     *
     * @param context the context
     * @param extras  additional extras, synchronize with your create request
     */
    public abstract void execute(Context context, Intent extras);
}
