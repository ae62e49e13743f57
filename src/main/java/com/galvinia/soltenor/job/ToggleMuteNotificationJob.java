/*
 * Mutes or unmutes one chat over the presence connection, tagged
 * "MQ_REQUEST_MUTE_NOTIFICATION_ID". Muting sends the ttl as a string, or null when it is -1;
 * unmuting sends only the chat id. If the connection is missing or not ready, runWork throws and
 * the job is not retried. The cancel path dispatches a false TitledSelection for the same request
 * id.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TitledSelection;
import com.path.android.jobqueue.Params;

public class ToggleMuteNotificationJob extends BaseJob {

    private static final long serialVersionUID = 6706425225746487633L;

    private String mChatId;
    /**
     * A value of -1 sends no time-to-live; 86400, for example, is sent as "86400".
     */
    private int mTtl;
    private boolean mIsMute;

    public ToggleMuteNotificationJob(String chatId, boolean isMute, int ttl) {
        // Runs one at a time with the other "RABBITMQ_REQUEST" jobs.
        super(new Params(1000).groupBy("RABBITMQ_REQUEST"));

        mChatId = chatId;
        mTtl = ttl;
        mIsMute = isMute;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new TitledSelection("MQ_REQUEST_MUTE_NOTIFICATION_ID", false));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ToggleMuteNotificationJob onRun");

        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot toggle mute notification when rabbitmq not connected");
        }

        // Only mIsMute picks the call; mTtl is ignored when unmuting.
        if (mIsMute) {
            String ttlStr = String.valueOf(mTtl);
            // -1 means no expiry
            if (mTtl == -1) {
                ttlStr = null;
            }
            SoltenorRabbitCommManager.checkPresenceReady().muteChat(mChatId, ttlStr,
                    "MQ_REQUEST_MUTE_NOTIFICATION_ID");
        } else {
            SoltenorRabbitCommManager.checkPresenceReady().unmuteChat(mChatId,
                    "MQ_REQUEST_MUTE_NOTIFICATION_ID");
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
