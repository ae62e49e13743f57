/*
 * Fetches the assigned dispatch list with the active session token, passes it to
 * JobDispatchAssignedListHandler to apply, then posts a NameToggle under this job's name: true
 * after a completed run, false from the cancel hook. A static counter numbers each instance as it
 * is built, and only the most recently built instance fetches, so several queued requests collapse
 * into one call.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.JobDispatchAssignedListHandler;
import com.galvinia.soltenor.api.model.JobDispatchAssignedList;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetJobDispatchAssignedListJob extends BaseJob {
	private static final AtomicInteger jobCounter = new AtomicInteger(0);

	private int mJobCount;

	public GetJobDispatchAssignedListJob() {
		super(new Params(1000).requireNetwork().groupBy("GetJobDispatchAssignedListJob"));
		mJobCount = jobCounter.incrementAndGet();
	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfo("GetJobDispatchAssignedListJob onRun");
		// Example: three jobs built in a row get 1, 2 and 3; jobs 1 and 2 see 3 here and return
		// without a call.
		if (mJobCount != jobCounter.get()) {
			CommonLogger.logInfo("Already have GetJobDispatchAssignedListJob in queue, cancel this");
			return;
		}

		String token = SessionManager.getInstance().getActiveSessionToken();

		if (TextUtils.isEmpty(token))
			throw new AccessTokenNotFoundException();

		List<JobDispatchAssignedList> response = SoltenorApp.getInstance().getSoltenorApi().getJobDispatchAssignedReportList(token, ApiHelper.getAppInstallId());

		new JobDispatchAssignedListHandler(SoltenorApp.getInstance()).applyData(response);

		SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchAssignedListJob", true));
	}

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchAssignedListJob", false));
    }

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// No failure is retried, so a missing token or a failed call ends this run and a newly
		// built instance must fetch again.
		return false;
	}

	@Override
	public void onAddedWork() {

	}
}
