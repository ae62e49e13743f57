/*
 * Requests the contacts of one or more user groups over the RabbitMQ presence connection, one
 * request per group id, once an active session token exists. Both constructors store the ids in
 * the job's own list. The job shares the "RABBITMQ_REQUEST" group with the user contact job, so
 * their requests queue one after another.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class RequestUsergroupContactJob extends BaseJob {
    private static final long serialVersionUID = 5394316537485293252L;
    private final ArrayList<String> mUsergroupIds = new ArrayList<>();


    public RequestUsergroupContactJob(String usergroupId) {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mUsergroupIds.add(usergroupId);
    }

    public RequestUsergroupContactJob(List<String> usergroupIds) {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mUsergroupIds.addAll(usergroupIds);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestUsergroupContactJob onRun");
        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            throw new AccessTokenNotFoundException();
        }
        // Ids are sent in list order; if a call fails partway, the earlier requests have already
        // gone out, and a rerun starts again from the first id.
        for (String s : mUsergroupIds) {
            SoltenorRabbitCommManager.checkPresenceReady().requestUsergroupContact(s);
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Retries are allowed only while the app is in the foreground, and then the base class
        // makes the decision.
        boolean isForeground = isAppForeground();
        if (isForeground) {
            return super.shouldReRunOnThrowable(throwable);
        } else {
            return false;
        }
    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    public void onAddedWork() {

    }
}
