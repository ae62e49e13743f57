/*
 * Builds one task run for a BackgroundTaskService subclass and hands it to JobIntentService. The
 * caller may add extras, then calls start, which records the id as pending and enqueues the
 * intent.
 */
package com.galvinia.commonutils.backgroundtask;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import java.util.List;

public class BackgroundTaskRequest {

    private Context context;
    private Intent intent;
    private Class<? extends BackgroundTaskService> serviceClass;
    private String taskId;

    public BackgroundTaskRequest(Context context, Class<? extends BackgroundTaskService> serviceClass, String taskId) {
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
        this.taskId = taskId;

        intent = new Intent(this.context, this.serviceClass);
    }

    public BackgroundTaskRequest withExtras(Intent intent) {
        this.intent.putExtras(intent);
        return this;
    }

    public void start() {

        // Pending is recorded before enqueueing, under the class name that BackgroundTaskService
        // uses as its key, so isPending already reports true when the work runs.
        BackgroundTaskService.addPendingTask(serviceClass.getName(), taskId);

        // This key must match the one onHandleWork reads.
        intent.putExtra("BACKGROUND_TASK_SERVICE.EXTRA_TASK_ID", taskId);

        // The job id comes from the service's simple name, so every request for one service shares
        // the same id.
        JobIntentService.enqueueWork(context, serviceClass, serviceClass.getSimpleName().hashCode(), intent);
    }

    public static boolean isPending(Class<? extends BackgroundTaskService> serviceClass, String taskId) {
        List<String> pendingTasks = BackgroundTaskService.getPendingTasks(serviceClass.getName());
        return pendingTasks != null && !TextUtils.isEmpty(taskId) && pendingTasks.contains(taskId);
    }
}
