/*
 * Fetches the URL of the available video stream for the company's news account and posts it as a
 * LabelHolder event. A static counter numbers each new job. At run time only the job holding the
 * newest number calls the API, so a burst of requests collapses into the last one. An empty
 * session token throws AccessTokenNotFoundException before any request is made.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LabelHolder;
import com.galvinia.soltenor.api.model.VideoStreamAvailableStreamResponse;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

public class GetAvailableStreamJob extends BaseJob {

    private static final long serialVersionUID = -8580129512478238445L;
    
    /**
     * Shared by all instances of this class and never reset. Each constructor call takes the next
     * value.
     */
    private static final AtomicInteger latestJobId = new AtomicInteger(0);
    private int mJobCount;

    public GetAvailableStreamJob() {
        super(new Params(1000).requireNetwork().groupBy("GetAvailableStreamJob"));
        mJobCount = latestJobId.incrementAndGet();
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetAvailableStreamJob onRun");

        // Only the most recently created job of this type does the work
        int currentJobId = latestJobId.get();
        // For example, if jobs 1, 2 and 3 are created and job 1 runs while the counter reads 3,
        // job 1 returns without calling the API and posts nothing.
        if (mJobCount != currentJobId) {
            CommonLogger.logInfo("Already have GetAvailableStreamJob in queue, cancel this");
            return;
        }

        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            throw new AccessTokenNotFoundException();
        }

        // For example, a company id of 42 gives the account type "news.company.42".
        String accountType = "news.company." + SharedManagerProvider.getSharedManager().getCompanyId();
        VideoStreamAvailableStreamResponse response = SoltenorApp.getInstance().getSoltenorApi().getAvailableStream(
                token,
                accountType);

        SoltenorApp.getInstance().getEventBus().post(new LabelHolder(response.url));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }

}
