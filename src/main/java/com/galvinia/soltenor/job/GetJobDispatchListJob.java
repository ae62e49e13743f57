/*
 * Fetches the dispatch report list for the active session, stores it through
 * JobDispatchListHandler and announces completion with a NameToggle carrying true, while
 * cancellation posts the same name with false. Runs are deduplicated by a static counter: each
 * constructor takes the next number, and runWork proceeds only while that number is still the
 * latest.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.JobDispatchListHandler;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetJobDispatchListJob extends BaseJob {
	private static final AtomicInteger jobCounter = new AtomicInteger(0);

	private int mJobCount;

	public GetJobDispatchListJob() {
		// Network is required before the job runs, and the shared group keeps instances of this
		// job from running in parallel.
		super(new Params(1000).requireNetwork().groupBy("GetJobDispatchListJob"));
		mJobCount = jobCounter.incrementAndGet();
	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfo("GetJobDispatchListJob onRun");
		if (mJobCount != jobCounter.get()) {
			CommonLogger.logInfo("Already have GetJobDispatchListJob in queue, cancel this");
			return;
		}

		String token = SessionManager.getInstance().getActiveSessionToken();

		// A null or empty token throws, and because reruns are refused the job ends there.
		if (TextUtils.isEmpty(token))
			throw new AccessTokenNotFoundException();

		List<JobDispatchList> response = SoltenorApp.getInstance().getSoltenorApi().getJobDispatchReportList(token, ApiHelper.getAppInstallId());

		new JobDispatchListHandler(SoltenorApp.getInstance()).applyData(response);

		SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchListJob", true));
	}

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchListJob", false));
    }

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return false;
	}

	@Override
	public void onAddedWork() {

	}
}
