/*
 * Removes an emoji from a message through the broker connection and reports a CANCEL_EMOJI_JOB
 * toggle on the event bus: true after the call returns, false when the job is cancelled.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.NameToggle;
import com.path.android.jobqueue.Params;

public class CancelEmojiJob extends BaseSendMsgJob {

    private String mMessageId;
    private String mEmoji;

    public CancelEmojiJob(String messageId, String emoji) {
        // Jobs in the same group run one after another, so emoji changes for one message are
        // applied in order.
        super(new Params(1000).groupBy("SET_EMOJI_" + messageId));

        this.mMessageId = messageId;
        this.mEmoji = emoji;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("CancelEmojiJob onRun");
        // The base check runs first, so in the foreground a missing connection throws before
        // removeEmoji is reached.
        super.runWork();
        checkAccountUnchanged();
        SoltenorRabbitCommManager.checkPresenceReady().removeEmoji(mMessageId, mEmoji);
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("CANCEL_EMOJI_JOB", true));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure ends the job without a retry.
        return false;
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("CANCEL_EMOJI_JOB", false));

    }
}
