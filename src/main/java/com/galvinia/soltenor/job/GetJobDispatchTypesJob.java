/*
 * Fetches the dispatch report types, applies them through JobDispatchTypesHandler and posts a
 * NameToggle with true on success or false on cancel. The constructor flag switches between two
 * modes: by default only the newest built instance fetches and failures are never retried; with
 * the flag set, the newest-instance check is skipped and BaseJob decides on reruns.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.JobDispatchTypesHandler;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetJobDispatchTypesJob extends BaseJob {
	private static final long serialVersionUID = -7694007046959641290L;

	private static final AtomicInteger jobCounter = new AtomicInteger(0);

	private int mJobCount;

	/**
	 * Set once in the constructor; GetModuleJob builds this job with true.
	 */
	private boolean mIsReRunOnThrowable;

	public GetJobDispatchTypesJob() {
		this(false);
	}

	public GetJobDispatchTypesJob(boolean isReRunOnThrowable) {
		super(new Params(1000).requireNetwork().groupBy("GetJobDispatchTypesJob"));
		mIsReRunOnThrowable = isReRunOnThrowable;
		mJobCount = jobCounter.incrementAndGet();
	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfo("GetJobDispatchTypesJob onRun");
		// Example: a flagged job numbered 2 runs after job 3 was built and still fetches, while an
		// unflagged job 2 would return here.
		if (!mIsReRunOnThrowable && mJobCount != jobCounter.get()) {
			CommonLogger.logInfo("Already have GetJobDispatchTypesJob in queue, cancel this");
			return;
		}

		String token = SessionManager.getInstance().getActiveSessionToken();

		if (TextUtils.isEmpty(token))
			throw new AccessTokenNotFoundException();

		List<JobDispatchType> response = SoltenorApp.getInstance().getSoltenorApi().getJobDispatchReportTypes(token, ApiHelper.getAppInstallId());

		new JobDispatchTypesHandler(SoltenorApp.getInstance()).applyData(response);

		SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchTypesJob", true));
	}

	@Override
	protected void onCancelWork() {
		SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetJobDispatchTypesJob", false));
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// Only flagged instances reach the base rule; unflagged ones end on any failure.
		if (mIsReRunOnThrowable)
			return super.shouldReRunOnThrowable(throwable);
		return false;
	}

	@Override
	public void onAddedWork() {

	}
}
