package com.galvinia.soltenor.job;

import android.content.Context;

import com.path.android.jobqueue.JobQueue;
import com.path.android.jobqueue.QueueFactory;
import com.path.android.jobqueue.cachedQueue.CachedJobQueue;
import com.path.android.jobqueue.nonPersistentQueue.NonPersistentPriorityQueue;
import com.path.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;

/**
 * Both queue kinds are wrapped in CachedJobQueue. Persistent jobs go to SqliteJobQueue with
 * the serializer held in queueConfig (SecureJobSerializer, encrypted).
 */
public class JobQueueFactory implements QueueFactory {
    SqliteJobQueue.JobSerializer queueConfig;

    @Override
    public JobQueue createPersistentQueue(Context context, Long id, String name) {
        return new CachedJobQueue(new SqliteJobQueue(context, id, name, queueConfig = new SecureJobSerializer(context)));
    }

    @Override
    public JobQueue createNonPersistent(Context context, Long id, String name) {
        return new CachedJobQueue(new NonPersistentPriorityQueue(id, name));
    }
}
