/*
 * Requests the user's group list over the RabbitMQ presence connection once a session token is
 * present. Unlike the other request jobs here, it is marked persist(), so the queue keeps it
 * across app restarts, and it allows up to 15 retries.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class RequestUsergroupJob extends BaseJob {
    private static final long serialVersionUID = 5321215537485293252L;

    public RequestUsergroupJob() {
        // The group key is the class name, so only instances of this job run one after another.
        super(new Params(1000).requireNetwork().persist().groupBy("RequestUsergroupJob"));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestUsergroupJob onRun");
        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            throw new AccessTokenNotFoundException();
        }
        SoltenorRabbitCommManager.checkPresenceReady().requestUsergroup();
    }

    @Override
    protected int getRetryLimit() {
        return 15;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Unlike the contact jobs, no foreground check is made; the base class alone decides.
        boolean isForeground = super.shouldReRunOnThrowable(throwable);
        return isForeground;
    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    public void onAddedWork() {

    }
}
