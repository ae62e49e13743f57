/*
 * Sends contact requests for a list of contact ids over the RabbitMQ presence connection, after
 * checking that an active session token exists. When the shared config enables batching, ids go
 * out in chunks of up to 300, joined by spaces. Otherwise each id is sent on its own. The ids are
 * copied into the job when it is built, and retries happen only while the app is in the
 * foreground.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class RequestUserContactJob extends BaseJob {
    private static final long serialVersionUID = 2725329434703493313L;
    /**
     * This is the job's own list, so later changes to the caller's list do not change what is
     * sent.
     */
    private final ArrayList<String> mContactIds = new ArrayList<>();


    public RequestUserContactJob(List<String> contactIds) {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mContactIds.addAll(contactIds);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestUserContactJob onRun");
        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            // Thrown before any request is sent when no session token is present.
            throw new AccessTokenNotFoundException();
        }
        if (SharedManagerProvider.getSharedManager().isBatchRequestContactEnabled()) {
            // Example: 650 ids give chunks of 300, 300 and 50.
            List<List<String>> contactListList = partition(mContactIds, 300);
            for (List<String> list : contactListList) {
                // "[a, b, c]" -> "a b c"
                String s = list.toString();
                // Removes the first and last characters, which are the brackets that List.toString
                // adds; a chunk printed as "[]" becomes empty and is skipped below.
                s = s.replaceAll("^.|.$", "");
                s = s.replace(", ", " ");
                if (!TextUtils.isEmpty(s)) {
                    SoltenorRabbitCommManager.checkPresenceReady().requestContact(s);
                }
            }
        } else {
            for (String s : mContactIds) {
                SoltenorRabbitCommManager.checkPresenceReady().requestContact(s);
            }
        }
    }

    /**
     * Each subList is copied so a chunk is not a view of the source list; the last chunk holds the
     * remainder, and an empty list gives no chunks.
     */
    private <T> List<List<T>> partition(List<T> list, int partitionSize) {
        List<List<T>> partitions = new ArrayList<>();
        for (int i = 0, listSize = list.size(); i < listSize; i += partitionSize) {
            partitions.add(new ArrayList<>(list.subList(i, Math.min(listSize, i + partitionSize))));
        }
        return partitions;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // In the background the job is never retried; in the foreground the base class decides.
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
