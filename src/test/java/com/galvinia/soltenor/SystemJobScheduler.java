package com.galvinia.soltenor;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The system's job scheduler as Robolectric's, which keeps each job and drops the work enqueued with it: this one also
 * keeps the work (the intent a JobIntentService gets), for ProgramRunner to run as the system does. Named in
 * robolectric.properties.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class SystemJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /** Work enqueued and not yet run, with its job. */
    static final Queue<Object[]> enqueued = new ConcurrentLinkedQueue<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        enqueued.add(new Object[]{job, work});
        return super.enqueue(job, work);
    }
}
