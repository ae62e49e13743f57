/*
 * Lazily builds one shared job manager for the app and tears it down on demand. getJobManager
 * builds it on first use through createJobManager, which sends library logging to CommonLogger and
 * uses JobQueueFactory for queues. shutdown drops the manager, so the next call builds a fresh
 * one.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;

public class JobManagerProvider {

    /**
     * Null until the first getJobManager call and again after shutdown; it is only touched inside
     * class-synchronized methods.
     */
    private static JobManager jobManager;

    public synchronized static JobManager getJobManager() {
        if (jobManager == null) {
            createJobManager();
        }
        return jobManager;
    }

    /**
     * Clears pending jobs both before and after stopping the consumers, then drops the reference;
     * with no manager this does nothing.
     */
    public static synchronized void shutdown() {
        if (jobManager != null) {
            jobManager.clear();
            jobManager.stop();
            jobManager.clear();
            jobManager = null;
        }
    }

    /**
     * Only reached from getJobManager under the class lock, so this early return is a second guard
     * against building two managers.
     */
    private static void createJobManager() {
        if (jobManager != null) {
            return;
        }
        Configuration.Builder builder = new Configuration.Builder(SoltenorApp.getInstance())
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        // The shared settings flag is read on each check, so toggling debug
                        // logging takes effect without rebuilding the manager.
                        return SharedManagerProvider.getSharedManager().isDebugLogEnabled();
                    }

                    @Override
                    public void d(String text, Object... args) {
                        CommonLogger.logDebug(String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        CommonLogger.logError(String.format(text, args));
                        CommonLogger.logException(t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        CommonLogger.logError(String.format(text, args));
                    }
                })
                .minConsumerCount(0)
                .maxConsumerCount(5)
                .loadFactor(1)
                .queueFactory(new JobQueueFactory())
                .id("aa_comm_job_manager");

        Configuration configuration = builder.build();
        jobManager = new JobManager(SoltenorApp.getInstance(), configuration);
    }
}
