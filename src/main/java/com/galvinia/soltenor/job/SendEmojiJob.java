/*
 * Sends an emoji reaction for one message over the presence connection and dispatches a NameToggle
 * event named "SEND_EMOJI_JOB": true after the send, false when the job is cancelled. Jobs are
 * grouped per message id and are never retried after a failure.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.NameToggle;
import com.path.android.jobqueue.Params;

public class SendEmojiJob extends BaseSendMsgJob {
    /* inputs params */
    private String mMessageId;
    private String mEmoji;

    public SendEmojiJob(String messageId, String emojiUnicodes) {
        super(new Params(1000).groupBy("SET_EMOJI_" + messageId));
        mMessageId = messageId;
        mEmoji = emojiUnicodes;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // No throwable of any type leads to a retry.
        return false;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendEmojiJob onRun");
        super.runWork();

        // The account check comes before the send, so an exception there skips both the send and
        // the success event.
        checkAccountUnchanged();
        SoltenorRabbitCommManager.checkPresenceReady().addEmoji(mMessageId, mEmoji);
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("SEND_EMOJI_JOB", true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("SEND_EMOJI_JOB", false));
    }
}
