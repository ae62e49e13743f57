/*
 * Maps task ids to BackgroundTask classes and builds a new instance on each create call;
 * BackgroundTaskService keeps one registry per subclass.
 */
package com.galvinia.commonutils.backgroundtask;

import com.galvinia.commonutils.CommonLogger;

import java.util.HashMap;
import java.util.Map;

public class BackgroundTaskRegistry {

    private Map<String, Class<? extends BackgroundTask>> taskClasses = new HashMap<>();

    /**
     * An id that is already present is rejected rather than replaced. Returns this so
     * registrations can be chained.
     */
    public BackgroundTaskRegistry register(String taskId, Class<? extends BackgroundTask> runnerClass) {
        if (taskClasses.get(taskId) != null) {
            throw new IllegalArgumentException("Task key: " + taskId + " already exists, " +
                    "remove the existing one before inserting the new one. Is this what you want?");
        }
        taskClasses.put(taskId, runnerClass);
        return this;
    }

    /**
     * For an id that was never registered, get returns null and newInstance throws. That exception
     * is logged and rethrown as IllegalArgumentException, so this never returns null.
     */
    public BackgroundTask create(String taskId) {
        try {
            return taskClasses.get(taskId).newInstance();
        }
        catch (Exception e) {
            CommonLogger.logException(e);
            throw new IllegalArgumentException("Task: " + taskId + " is not available");
        }
    }

    public static String buildKey(String scope, String taskId) {
        return scope + "." + taskId;
    }
}
