/*
 * Acknowledges message delivery tags through the RabbitMQ client, either one tag or a batch. The
 * job is neither persisted nor rerun on failure. Before acking, it checks that the live connection
 * was made no later than the job's creation. Otherwise the tags come from an earlier connection,
 * and the job returns without acking.
 */
package com.galvinia.soltenor.job;

import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class AckDeliveryJob extends BaseJob {
    /**
     * Used only when mDeliveryTags is null, that is, when the single-tag constructor built the
     * job.
     */
    private long mSingleDeliveryTag = -1;
    private String mSingleChannelId;
    /**
     * Creation time in epoch milliseconds, compared with the connection timestamp in runWork.
     */
    private long mJobCreateTimeStamp = System.currentTimeMillis();
    private List<Pair<Long, String>> mDeliveryTags;

    public AckDeliveryJob(long deliveryTag, String channelId) {
        super(new Params(1000).requireNetwork().groupBy("AckDeliveryJob"));
        mSingleDeliveryTag = deliveryTag;
        mSingleChannelId = channelId;
    }

    public AckDeliveryJob(List<Pair<Long, String>> deliveryTags) {
        super(new Params(1000).requireNetwork().groupBy("AckDeliveryJob"));
        // Copies the caller's list, so later changes to it do not alter the tags this job will
        // ack.
        mDeliveryTags = new ArrayList(deliveryTags.size());
        mDeliveryTags.addAll(deliveryTags);
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("AckDeliveryJob onRun");
        SoltenorRabbitCommManager commManager = SoltenorRabbitCommManager.checkPresenceReady();
        // Example: connected at 1000 ms and job created at 1500 ms, so the tags are acked. If the
        // client reconnected at 2000 ms, the job is discarded. A timestamp of 0 counts as not
        // connected.
        boolean clientReconnected = commManager != null && commManager.isReady() &&
                commManager.getConnectTimestamp() != 0L &&
                commManager.getConnectTimestamp() <= mJobCreateTimeStamp;
        if (!clientReconnected) {
            CommonLogger.logInfo("AckDeliveryJob discarding legacy delivery tags job");
            return;
        }
        if (mDeliveryTags == null) {
            SoltenorRabbitCommManager.checkPresenceReady()
                    .acknowledgeMessage(mSingleDeliveryTag, false, mSingleChannelId);
        } else {
            for (Pair<Long, String> entry : mDeliveryTags) {
                SoltenorRabbitCommManager.checkPresenceReady()
                        .acknowledgeMessage(entry.first, false, entry.second);
            }
        }
    }
}
