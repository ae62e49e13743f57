/*
 * Requests offline presence from a timestamp through the RabbitMQ comm manager. The JSON body can
 * list chat ids the device already holds. A static counter coalesces requests: each new job takes
 * the next number, and only the most recently constructed job sends anything, while older ones
 * return without work. The body lists existing chat ids from the contacts provider only after the
 * session has marked the roster as requested, and temporary chat ids are left out. The job
 * requires network, its group depends on whether it started at login, and it is never retried.
 */
package com.galvinia.soltenor.job;

import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.model.OfflinePresenceBody;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestOfflinePresenceJob extends BaseJob {

    private static final long serialVersionUID = 1205134066886327133L;
    /**
     * Shared across instances; holds the number given to the newest job constructed in this
     * process.
     */
    private static final AtomicInteger sJobCounter = new AtomicInteger(0);
    private long mTimestamp;
    private int mJobCount;

    public RequestOfflinePresenceJob(long timestamp) {
        this(timestamp, false);
    }

    public RequestOfflinePresenceJob(long timestamp, boolean isFromOnLogin) {
        super(new Params(1000).requireNetwork()
                .groupBy(isFromOnLogin ? "RABBITMQ_INIT" : "RABBITMQ_REQUEST"));
        mTimestamp = timestamp;
        // Each job keeps the counter value it received, so runWork can tell whether a newer job
        // was constructed after it.
        mJobCount = sJobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestOfflinePresenceJob onRun, timestamp: " + mTimestamp);
        // Example: jobs get 1 and then 2 before the first runs. The first sees the counter at 2
        // and returns, and only the second sends a request.
        if (mJobCount != sJobCounter.get()) {
            CommonLogger.logInfo("Already have RequestOfflinePresenceJob in queue, cancel this");
            return;
        }
        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot request offline message while rabbitMq not connected");
        }

        String json = buildOfflinePresenceBody();
        SoltenorRabbitCommManager.checkPresenceReady().loadOfflinePresence(mTimestamp, json);
    }

    private String buildOfflinePresenceBody() {
        OfflinePresenceBody body = new OfflinePresenceBody();
        // Without a requested roster, the body is serialized without adding any chat ids.
        if (SessionManager.getInstance().isRosterRequested()) {

            // Load contacts
            Cursor contactCursor = SoltenorApp.getInstance().getContentResolver().query(
                    SoltenorContent.Contacts.CONTACTS_URI, new String[] {
                            SoltenorContent.Contacts.Columns.CHAT_ID.getName()
                    }, SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " NOT NULL and " +
                            SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " NOT LIKE '%TMP_CHAT_%'", null, null);

            if (contactCursor != null) {
                // moveToFirst and the do-while run only when rows exist, so each row's first
                // column is added exactly once.
                if (contactCursor.getCount() > 0) {
                    contactCursor.moveToFirst();
                    do {
                        body.existing_chat_ids.add(contactCursor.getString(0));
                    } while (contactCursor.moveToNext());
                }
                // Closed inside the null check, after reading, whether or not any rows were
                // returned.
                contactCursor.close();
            }
        }
        String jsonData = JsonMapperUtils.toJson(body);
        CommonLogger.logInfo("offlinePresenceBodyJsonString: " + jsonData);
        return jsonData;
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Not retried. A stale job returns normally, and a not-ready connection throws and drops
        // this job.
        return false;
    }
}
