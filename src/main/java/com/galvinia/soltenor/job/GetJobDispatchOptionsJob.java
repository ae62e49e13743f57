/*
 * Loads the dispatch report options as a single JobDispatchOptionsResponse, applies them through
 * JobDispatchOptionsHandler and posts a NameToggle with true once stored, or false when cancelled.
 * Every instance takes a number from a static counter when built; a run that finds a higher number
 * already taken skips the call, so only the newest queued instance talks to the server.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.JobDispatchOptionsHandler;
import com.galvinia.soltenor.api.model.JobDispatchOptionsResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

public class GetJobDispatchOptionsJob extends BaseJob {
	private static final AtomicInteger jobCounter = new AtomicInteger(0);

	private int mJobCount;

	public GetJobDispatchOptionsJob() {
		super(new Params(1000).requireNetwork().groupBy("GetJobDispatchOptionsJob"));
		mJobCount = jobCounter.incrementAndGet();
	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfo("GetJobDispatchOptionsJob onRun");
		// The counter is read at run time, so any instance built after this one, even one not yet
		// added to the queue, makes this one return.
		if (mJobCount != jobCounter.get()) {
			CommonLogger.logInfo("Already have GetJobDispatchOptionsJob in queue, cancel this");
			return;
		}

		String token = SessionManager.getInstance().getActiveSessionToken();

		if (TextUtils.isEmpty(token))
			throw new AccessTokenNotFoundException();

		JobDispatchOptionsResponse response = SoltenorApp.getInstance().getSoltenorApi().getJobDispatchReportOptions(token, ApiHelper.getAppInstallId());

		new JobDispatchOptionsHandler(SoltenorApp.getInstance()).applyData(response);

		SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchOptionsJob", true));
	}

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchOptionsJob", false));
    }

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return false;
	}

	@Override
	public void onAddedWork() {

	}
}
