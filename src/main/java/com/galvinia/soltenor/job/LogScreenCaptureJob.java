/*
 * Uploads a screenshot file as JPEG with a description, the active session token and the app
 * install id. It then posts NameToggle true for the job name, and cancellation posts false.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;

public class LogScreenCaptureJob extends BaseJob {

    private String mDescription;
    private String mFilePath;

    private static boolean shouldSkipCaptureProgress(long progressPercent) {
        return false;
    }

    private static final long serialVersionUID = 5826813771757388356L;

    public LogScreenCaptureJob(String filePath, String description) {
        // persist() stores the job so it can outlive the app process, and requireNetwork holds it
        // until a connection exists. The "LOG_SCREEN_CAPTURE_JOB" group sends captures one at a
        // time.
        super(new Params(1000).requireNetwork().persist().groupBy("LOG_SCREEN_CAPTURE_JOB"));
        mFilePath = filePath;
        mDescription = description;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("LOG_SCREEN_CAPTURE_JOB onRun");

        // The progress callback returns false for every value.
        final ProgressTypedFile typedFile = new ProgressTypedFile(Attachment.CONTENT_TYPE.JPEG.mimeType, new File(mFilePath), progressPercent -> {
            return shouldSkipCaptureProgress(progressPercent);
        });
        // The token is passed as stored, with no empty check here.
        SoltenorApp.getInstance().getSoltenorApi().logScreenCapture(typedFile, SessionManager.getInstance().getActiveSessionToken(), mDescription, ApiHelper.getAppInstallId());
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("LOG_SCREEN_CAPTURE_JOB", true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("LOG_SCREEN_CAPTURE_JOB", false));
    }


}
