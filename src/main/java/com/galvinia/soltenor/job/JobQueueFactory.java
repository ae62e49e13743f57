package com.galvinia.soltenor.job;

import android.content.Context;

import com.path.android.jobqueue.JobQueue;
import com.path.android.jobqueue.QueueFactory;
import com.path.android.jobqueue.cachedQueue.CachedJobQueue;
import com.path.android.jobqueue.nonPersistentQueue.NonPersistentPriorityQueue;

/**
 * Both queue kinds are wrapped in CachedJobQueue. Persistent jobs go to SecureSqliteJobQueue with
 * the serializer held in queueConfig.
 */
public class JobQueueFactory implements QueueFactory {
    SecureSqliteJobQueue.JobSerializer queueConfig = new SecureSqliteJobQueue.JavaSerializer();

    @Override
    public JobQueue createPersistentQueue(Context context, Long id, String name) {
        return new CachedJobQueue(new SecureSqliteJobQueue(context, id, name, queueConfig));
    }

    @Override
    public JobQueue createNonPersistent(Context context, Long id, String name) {
        return new CachedJobQueue(new NonPersistentPriorityQueue(id, name));
    }
}
