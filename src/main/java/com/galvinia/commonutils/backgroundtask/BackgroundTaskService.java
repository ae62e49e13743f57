/*
 * Runs registered BackgroundTask classes on a JobIntentService work queue. Each concrete subclass
 * gets one BackgroundTaskRegistry, built when its first instance is constructed and kept in a
 * static map keyed by the subclass name. onHandleWork reads the id put in by
 * BackgroundTaskRequest.start, instantiates the task through that registry and runs it. Pending
 * lists and the current-task status are static maps keyed by the same class name, and every write
 * to them holds the class lock.
 */
package com.galvinia.commonutils.backgroundtask;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.galvinia.commonutils.CommonLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BackgroundTaskService extends JobIntentService {

    private static final String TAG = BackgroundTaskService.class.getSimpleName();
    private static final Map<String, BackgroundTaskRegistry> taskRegistries = new HashMap<>();
    private static final Map<String, String> taskStatuses = new HashMap<>();
    private static final Map<String, List<String>> pendingTasks = new HashMap<>();

    protected abstract BackgroundTaskRegistry createTaskRegistry();

    /**
     * createTaskRegistry is called from this constructor, before the subclass's own field
     * initializers have run, and only while no registry exists for that subclass.
     */
    public BackgroundTaskService() {
        super();
        if (taskRegistries.get(getTaskKey()) == null) {
            taskRegistries.put(getTaskKey(), createTaskRegistry());
        }
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        String taskId = intent.getStringExtra("BACKGROUND_TASK_SERVICE.EXTRA_TASK_ID");
        BackgroundTask task = taskRegistries.get(getTaskKey()).create(taskId);
        if (task != null) {
            executeTask(intent, taskId, task);
        }
    }

    private void executeTask(Intent intent, String taskId, BackgroundTask task) {
        CommonLogger.logInfo(TAG + ", execute task: " + taskId);
        setTaskStatus(getTaskKey(), taskId);
        // Task failures are caught so that the status reset and the pending removal below still
        // run.
        try {
            task.execute(getApplicationContext(), intent);
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }
        setTaskStatus(getTaskKey(), "");
        removePendingTask(getTaskKey(), taskId);
        CommonLogger.logInfo(TAG + ", task completed:" + taskId);
    }

    private String getTaskKey() {
        return getClass().getName();
    }

    synchronized static void setTaskStatus(String scope, String taskId) {
        taskStatuses.put(scope, taskId);
    }

    synchronized static void addPendingTask(String scope, String taskId) {
        List<String> tasks = pendingTasks.get(scope);
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        // Duplicates are kept. If id x is started twice, two entries exist and each finished run
        // removes one, so isPending stays true until both runs finish.
        tasks.add(taskId);
        pendingTasks.put(scope, tasks);
    }

    synchronized static void removePendingTask(String scope, String taskId) {
        List<String> tasks = pendingTasks.get(scope);
        if (tasks != null) {
            int idx = tasks.indexOf(taskId);
            if (idx != -1) {
                tasks.remove(idx);
                pendingTasks.put(scope, tasks);
            }
        }
    }

    synchronized static List<String> getPendingTasks(String scope) {
        return pendingTasks.get(scope);
    }
}
