/*
 * Turns out-of-office on or off by declaring a user state over the presence connection, tagged
 * "MQ_REQUEST_OUT_OF_OFFICE_ID". The state is "1" for on and "0" for off. Both cases send the
 * expiry after passing it through DateTimeUtils.toSeconds. A connection that is missing or not
 * ready makes runWork throw. The job is then cancelled rather than retried, which dispatches a
 * false TitledChoice.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TitledChoice;
import com.path.android.jobqueue.Params;

public class ToggleOutOfOfficeJob extends BaseJob {
    private static final long serialVersionUID = 5020458810318101000L;

    private boolean mIsOn;
    /**
     * Passed through DateTimeUtils.toSeconds before sending, including when the state is being
     * turned off.
     */
    private long mExpiryTimeMs;

    public ToggleOutOfOfficeJob(boolean isOn, long expTimeMs) {
        // Runs one at a time with the other "RABBITMQ_REQUEST" jobs.
        super(new Params(1000).groupBy("RABBITMQ_REQUEST"));

        mIsOn = isOn;
        mExpiryTimeMs = expTimeMs;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new TitledChoice("MQ_REQUEST_OUT_OF_OFFICE_ID", false));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ToggleOutOfOfficeJob onRun");

        if (SoltenorRabbitCommManager.checkPresenceReady() == null ||
                !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot toggle out of office when rabbitmq not connected");
        }

        // The two branches differ only in the state string, "1" or "0".
        if (mIsOn) {
            SoltenorRabbitCommManager.checkPresenceReady().declareUserState("1", String.valueOf(DateTimeUtils.toSeconds(mExpiryTimeMs)), "MQ_REQUEST_OUT_OF_OFFICE_ID");
        } else {
            SoltenorRabbitCommManager.checkPresenceReady().declareUserState("0", String.valueOf(DateTimeUtils.toSeconds(mExpiryTimeMs)), "MQ_REQUEST_OUT_OF_OFFICE_ID");
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
