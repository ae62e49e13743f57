/*
 * Parses one queued presence payload, stores it through PresenceHandler, then updates the presence
 * sync timestamp, queues an acknowledgement of the delivery and reports progress. runWork works
 * out a force-update flag from the correlation id and two preferences, then calls insertPresences.
 * insertPresences accepts either a JSON array or a single object, lets three one-item control
 * signals stop processing early, and otherwise stores the list and calls dispatchPresenceEvents.
 * Every constructed job adds to a static pending counter, which is decremented when runWork
 * finishes or the job is cancelled; postStartEvent turns that counter into a percentage event. The
 * ObjectMapper and the largest pending count seen are static and shared by all instances.
 */
package com.galvinia.soltenor.job;

import android.content.ContentValues;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.PresenceHandler;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.event.HeightHolder;
import com.galvinia.soltenor.event.IndexedFlag;
import com.galvinia.soltenor.event.MarkedText;
import com.galvinia.soltenor.event.NameFlag;
import com.galvinia.soltenor.event.NamePath;
import com.galvinia.soltenor.event.PauseMarker;
import com.galvinia.soltenor.event.ResultMessage;
import com.galvinia.soltenor.event.RetryCount;
import com.galvinia.soltenor.event.ShownText;
import com.galvinia.soltenor.event.TextEnabled;
import com.galvinia.soltenor.event.TextMarked;
import com.galvinia.soltenor.event.TextVisible;
import com.galvinia.soltenor.event.TitledChoice;
import com.galvinia.soltenor.event.TitledSelection;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PresenceProcessJob extends BaseJob {

    /**
     * Incremented in every constructor and decremented at the end of runWork or in onCancelWork;
     * postStartEvent reads it to compute progress.
     */
    private static final AtomicInteger sPendingJobCount = new AtomicInteger(0);
    /**
     * Shared by all instances and created on the first runWork that finds it null.
     */
    private static ObjectMapper sObjectMapper;
    /**
     * Largest pending count in the current burst. postStartEvent resets it when the count rises
     * above it, reaches zero or it was unset, and clears it to zero while it stays at five or
     * below.
     */
    private static int sMaxPendingCount = 0;
    /**
     * Raw JSON body. An empty array skips parsing and insertion, but the timestamp update and
     * acknowledgement still run.
     */
    private byte[] mJsonDataBytes;
    private String mCorrelationId;
    /**
     * Passed to AckDeliveryJob together with mChannelId so that the delivery is acknowledged on
     * the channel it arrived on.
     */
    private long mDeliveryTag;
    private long mResponseTimestampMillis;
    private String mChannelId;
    private int mChunkCount;
    private int mChunkNo;

    public PresenceProcessJob(byte[] jsonDataBytes, String correlationId,
            long responseTimestampMillis, long deliveryTag, String channelId, int chunkCount, int chunkNo) {
        // Every job in the PROCESS_DATA group shares one group, and the job queue runs a group's
        // jobs one at a time, so payloads are applied in the order they were queued.
        super(new Params(1000).groupBy("PROCESS_DATA"));
        mJsonDataBytes = jsonDataBytes;
        mCorrelationId = correlationId;
        mDeliveryTag = deliveryTag;
        mResponseTimestampMillis = responseTimestampMillis;
        mChannelId = channelId;
        mChunkCount = chunkCount;
        mChunkNo = chunkNo;
        // Counted at construction rather than when the job runs, so progress covers every job
        // created so far.
        sPendingJobCount.incrementAndGet();
    }

    private static int getPendingJobCount() {
        return sPendingJobCount.get();
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        // Lazy creation of the shared mapper; later jobs reuse it.
        if (getObjectMapper() == null) {
            setObjectMapper(JsonMapperUtils.createMapper());
        }

        AppPref appPref = SoltenorApp.getInstance().getAppPref();
        // Only a reply tagged with the presence-request correlation id counts as a roster result,
        // which enables forceUpdate and the roster events below.
        boolean isRequestedRoster = (!TextUtils.isEmpty(mCorrelationId) && mCorrelationId.equals("MQ_REQUEST_PRESENCE_ID"));
        // Boolean.parseBoolean returns false for null, so a missing LOGIN_GET_ROSTER_INSERTING
        // counts as not inserting. The flag is true only if that preference is not "true" and
        // LAST_FORCE_GET_ROSTER_TIME_MILLIS is non-empty. For example, "true" with a stored time
        // still gives false.
        boolean forceUpdate = !Boolean.parseBoolean(appPref.getValue("LOGIN_GET_ROSTER_INSERTING")) && !TextUtils.isEmpty(
                appPref.getValue("LAST_FORCE_GET_ROSTER_TIME_MILLIS"));
        if (!isRequestedRoster) {
            forceUpdate = false;
        }

        CommonLogger.logInfo("Processing data: PRESENCE");
        if (mJsonDataBytes.length > 0) {
            int rosterCount = insertPresences(mJsonDataBytes, getObjectMapper(), forceUpdate);
            if (isRequestedRoster) {
                SessionManager sessionManager = SessionManager.getInstance();
                // The first roster reply sets the session flag and dispatches PauseMarker once.
                // Later roster chunks only report their counts.
                if (!sessionManager.isRosterRequested()) {
                    sessionManager.setRosterRequested(true);
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(new PauseMarker());
                }
                CommonLogger.logInfo("report inserted roster count: " + rosterCount);
                // rosterCount is the number of parsed presences. It is 0 when a control signal
                // stopped processing or both parse attempts failed.
                SoltenorApp.getInstance().getEventBus().dispatchEvent(new HeightHolder(rosterCount));
            }
        }
        // Runs even for an empty payload, so the sync timestamp and the acknowledgement do not
        // depend on the body.
        updateSyncTimestamp(mResponseTimestampMillis, mChunkCount, mChunkNo);
        // Not reached when insertPresences throws DataInsertException. shouldReRunOnThrowable then
        // retries the job, so the delivery is only acknowledged after a successful store.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new AckDeliveryJob(mDeliveryTag, mChannelId));
        CommonLogger.logInfo("Processing data completed");

        // The pending count is decremented after the acknowledgement is queued, so the progress
        // event counts only jobs that finished all their steps.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new IndexedFlag(1, true));

        sPendingJobCount.decrementAndGet();
        postStartEvent();
    }

    /**
     * Only acts when the comm manager is available. The timestamp is written when the payload is
     * part of a chunked response (chunkCount above 0) or when none is stored yet. For example,
     * chunkCount 0 with a stored timestamp of 5000 leaves it unchanged, while chunkCount 3
     * overwrites it.
     */
    private void updateSyncTimestamp(long responseTimestampMillis, int chunkCount, int chunkNo) {
        if (SoltenorRabbitCommManager.checkPresenceReady() != null) {
            boolean noTimestampYet = SoltenorRabbitCommManager.getLatestPresenceTimestamp() == 0;
            boolean setProcessed = chunkCount > 0;
            if (setProcessed || noTimestampYet) {
                SoltenorRabbitCommManager.updatePresenceTimestamp(responseTimestampMillis, false);
            }
        }
    }

    /**
     * @return true if the remote wipe signal was handled and processing should stop
     */
    private boolean handleRemoteWipe(List<Presence> presenceList) {
        try {
            // The signal only applies to a payload of exactly one presence whose t matches and
            // whose device_token equals this install's id. Any exception during the check is
            // logged through ignore and reported as false.
            if (presenceList != null && presenceList.size() == 1) {
                Presence presence = presenceList.get(0);
                if (presence != null
                        && presence.t == 369
                        && presence.device_token.equals(ApiHelper.getAppInstallId())) {
                    CommonLogger.logInfo("Remote wipe signal received, destroy the world");
                    // After logging out, returns true so that insertPresences returns 0 without
                    // storing anything.
                    SoltenorApp.getInstance().logout(true);
                    return true;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return false;
    }

    /**
     * @return true if the update available signal was handled and processing should stop
     */
    private boolean handleUpdateAvailable(List<Presence> presenceList) {
        try {
            if (presenceList != null && presenceList.size() == 1) {
                Presence presence = presenceList.get(0);
                if (presence != null
                        && presence.t == 666
                        && presence.device_token.equals(ApiHelper.getAppInstallId())) {
                    CommonLogger.logInfo("Update available signal received, get offline presence now");
                    // Instead of storing this payload, queues a fresh offline-presence request
                    // from the latest stored presence timestamp.
                    SoltenorApp.getInstance().getOrCreateJobManager()
                            .addJobInBackground(new RequestOfflinePresenceJob(SoltenorRabbitCommManager.getLatestPresenceTimestamp()));
                    return true;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return false;
    }

    /**
     * @return true if the force logout signal was handled and processing should stop
     */
    private boolean handleForceLogout(List<Presence> presenceList) {
        try {
            if (presenceList != null && presenceList.size() == 1) {
                Presence presence = presenceList.get(0);
                if (presence != null
                        && presence.t == 999
                        && presence.device_token.equals(ApiHelper.getAppInstallId())) {
                    CommonLogger.logInfo("Force logout signal received, log out now");
                    // Clears the login state before returning to the splash screen, so the session
                    // is marked logged out first.
                    SessionManager.getInstance().setLoginState(false);
                    SoltenorApp.getInstance().returnToSplashDefault();
                    return true;
                }
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return false;
    }

    private int insertPresences(byte[] jsonData, ObjectMapper objectMapper, boolean forceUpdate) throws DataInsertException {
        List<Presence> presenceList = null;
        try {
            // Tries a JSON array first; if that fails, presenceList stays null and the
            // single-object parse below runs. The control checks run in the order wipe, update,
            // logout, and the first match returns 0.
            presenceList = objectMapper.readValue(jsonData, new TypeReference<List<Presence>>() {
            });
            if (handleRemoteWipe(presenceList)) {
                return 0;
            }
            if (handleUpdateAvailable(presenceList)) {
                return 0;
            }
            if (handleForceLogout(presenceList)) {
                return 0;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            CommonLogger.logWarn("deserialize to List<Presence> failed, maybe not this format of presence");
        }

        // Fallback for a payload that is one JSON object. It is wrapped in a one-element list so
        // that the storing and event code handles both shapes the same way.
        if (presenceList == null) {
            try {
                Presence presence = objectMapper.readValue(jsonData, Presence.class);

                presenceList = new ArrayList<>();
                presenceList.add(presence);
            } catch (Exception e) {
                CommonLogger.logException(e);
                CommonLogger.logWarn("deserialize to Presence failed, maybe not this format of presence");
            }
        }
        if (presenceList != null) {
            // A false result throws DataInsertException, which marks the job for retry, so no
            // events are dispatched for a failed store.
            boolean isInserted = (new PresenceHandler(SoltenorApp.getInstance()))
                    .setForceUpdate(forceUpdate)
                    .applyData(presenceList);
            if (!isInserted) {
                throw new DataInsertException("Insert presence data error");
            }
            dispatchPresenceEvents(presenceList);
        }

        // If both parses fail, nothing is stored and 0 is returned, but the job still completes,
        // updates the timestamp and acknowledges.
        return presenceList != null ? presenceList.size() : 0;
    }

    /**
     * Events are sent only for a reply to a request (non-empty correlation id) that holds exactly
     * one presence. The event class depends on t, and for some t values on the correlation id. For
     * example, t 3 with MQ_REQUEST_ASSIGN_ADMIN_ID dispatches ShownText, while t 3 with an
     * unlisted id dispatches ChatPresenceEvent with the chat_id. A t value with no branch
     * dispatches nothing.
     */
    protected final void dispatchPresenceEvents(List<Presence> presenceList) {
        if (!TextUtils.isEmpty(mCorrelationId)) {
            if (presenceList.size() == 1) {
                Presence presence = presenceList.get(0);
                if (presence.t == 3
                        || presence.t == 4) {
                    if ("MQ_REQUEST_KICK_MEMBER_ID".equals(mCorrelationId)) {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new TextMarked(mCorrelationId, true));
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new TextVisible(mCorrelationId, true));
                    } else if ("MQ_REQUEST_ASSIGN_ADMIN_ID".equals(mCorrelationId)) {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new ShownText(mCorrelationId, true));
                    } else  if ("MQ_REQUEST_ADD_ADMIN_ID".equals(mCorrelationId)) {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new MarkedText(mCorrelationId, true));
                    } else {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new ChatPresenceEvent(mCorrelationId, presence.chat_id, true));
                    }
                }  else if (presence.t == 2) {
                    // For t 2, messages filed under TMP_CHAT_ plus the first other member's id are
                    // moved to the presence's chat_id before NamePath is dispatched.
                    String otherMember = findOtherMember(presence, SessionManager.getInstance().getActiveAccountId());
                    replaceTmpChatId(presence.chat_id, otherMember);
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new NamePath(mCorrelationId, presence.chat_id));
                } else if (presence.t == 1) {
                    if ("MQ_REQUEST_OUT_OF_OFFICE_ID".equals(mCorrelationId)) {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new TitledChoice(mCorrelationId, true));
                    } else {
                        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                                new NameFlag(mCorrelationId, true));
                    }
                } else if (presence.t == 7) {
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new TextMarked(mCorrelationId, true));
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new TextVisible(mCorrelationId, true));
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new TextEnabled(mCorrelationId, true));
                } else if (presence.t == 301
                        || presence.t == 302) {
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new TitledSelection(mCorrelationId, true));
                } else if (presence.t == 311
                        || presence.t == 312) {
                    SoltenorApp.getInstance().getEventBus().dispatchEvent(
                            new ResultMessage(mCorrelationId, true));
                }
            }
        }
    }

    /**
     * Sets CHAT_ID to currentChatId on every message row whose chat id equals "TMP_CHAT_" +
     * tmpChatId, and returns the number of rows updated. For example, tmpChatId "u7" matches rows
     * stored under "TMP_CHAT_u7".
     */
    private int replaceTmpChatId(String currentChatId, String tmpChatId) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.CHAT_ID.getName(), currentChatId);
        return SoltenorApp.getInstance().getContentResolver().update(
                SoltenorContent.Message.MESSAGE_URI, values,
                SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ?",
                new String[]{"TMP_CHAT_" + tmpChatId});
    }

    /**
     * Returns the first member id that differs from currentUserId, or null when the member list is
     * null, empty or contains only the current user.
     */
    private String findOtherMember(Presence presence, String currentUserId) {
        if (presence.members != null && presence.members.size() > 0) {
            for (String id : presence.members) {
                if (!id.equals(currentUserId)) {
                    return id;
                }
            }
        }
        return null;
    }

    @Override
    protected void onCancelWork() {
        // Balances the constructor's increment for a job that never finishes runWork, so progress
        // can still reach zero pending.
        sPendingJobCount.decrementAndGet();
        postStartEvent();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only storage failures are retried; parse failures are logged inside insertPresences and
        // never reach this method.
        return throwable instanceof DataInsertException;
    }

    private static void setObjectMapper(ObjectMapper objectMapper) {
        sObjectMapper = objectMapper;
    }

    private static ObjectMapper getObjectMapper() {
        return sObjectMapper;
    }

    // Posts the processing progress in percent of the pending jobs
    private static void postStartEvent() {
        // Example: the first call sees 9 pending with the maximum unset, so the maximum becomes 9
        // and the result is 100 - floor(900/9) = 0. The next call sees 8, giving 100 - floor(88.8)
        // = 12. When the count reaches 0, or the maximum is 5 or less, the maximum is cleared and
        // 0 is posted.
        int currentCount = getPendingJobCount();
        if (sMaxPendingCount <= 0 || currentCount == 0 || currentCount > sMaxPendingCount) {
            sMaxPendingCount = currentCount;
        }
        int percentage = 0;
        if (sMaxPendingCount > 5) {
            if (sMaxPendingCount != 0) {
                percentage = 100 - (int) Math.floor(currentCount * 100.0f / (float) sMaxPendingCount);
            }
        } else {
            sMaxPendingCount = 0;
        }
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new RetryCount(percentage));
    }
}
