/*
 * Adapts the shared RabbitMQ connection manager to this app as a single instance that is also its
 * own message listener. startService reads server and account settings and hands them to the base
 * class. The onConnected, onDisconnected and onError callbacks then queue background jobs, post
 * connection state on the event bus and update session online and offline timing. Incoming
 * deliveries are sorted by their numeric type: type 0 is acknowledged at once, other chat messages
 * go to MessageBatcher, and presence data becomes PresenceProcessJob work. Static latest message
 * and presence timestamps are kept in app preferences, only move forward, and are passed to the
 * offline request jobs on each connect.
 */
package com.galvinia.soltenor.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.RabbitCommManager;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitmq.MessageStats;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.amqp.AckBatcher;
import com.galvinia.soltenor.api.io.amqp.MessageBatcher;
import com.galvinia.soltenor.event.SizeHolder;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.job.AckDeliveryJob;
import com.galvinia.soltenor.job.BaseGetLoginInfoJob;
import com.galvinia.soltenor.job.CreateConsumerJob;
import com.galvinia.soltenor.job.LoadRecentMessageJob;
import com.galvinia.soltenor.job.PresenceProcessJob;
import com.galvinia.soltenor.job.RequestOfflineMessageJob;
import com.galvinia.soltenor.job.RequestOfflinePresenceJob;
import com.galvinia.soltenor.job.RequestRosterJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.util.Date;

public class SoltenorRabbitCommManager extends RabbitCommManager implements RabbitCommManager.MessageListener {

	/**
	 * Process-wide instance, set only by initialize and cleared by checkMessageReady, which also
	 * stops its connection.
	 */
	private static SoltenorRabbitCommManager instance;
	/**
	 * Both timestamps are static, so they outlive the instance; they hold values already passed
	 * through DateTimeUtils.toSeconds and are loaded from or saved to app preferences.
	 */
	private static long latestMessageTimestamp;
	private static long latestPresenceTimestamp;

	/**
	 * Set to the wall-clock time in onConnected and back to 0 by cleanUpOnDisconnect, so 0 means
	 * no live connection.
	 */
	private long connectTimestamp;
	/**
	 * True between onConnected and the next disconnect, error or stop; it gates
	 * updateLastOnlineTime so the online time is only refreshed when a connection had actually
	 * been up.
	 */
	private boolean connected;

	private ObjectMapper objectMapper;

	/**
	 * countLock guards pendingCount and pendingLimit; chunkLock guards chunkCounter.
	 */
	private final Object countLock = new Object();
	private final Object chunkLock = new Object();

	private int pendingCount;
	/**
	 * Starts at 0, so isLimitReached reports true until setPendingLimit sets a positive limit;
	 * resetCounters leaves it unchanged.
	 */
	private int pendingLimit;
	private int chunkCounter;

	private String clientId;

	private SoltenorRabbitCommManager(Context context) {
		super(context);
		// The install id is read once here and returned by getUserId for the life of the instance.
		clientId = ApiHelper.getAppInstallId();
	}

	public static void initialize(Context context) {
		// Later calls are ignored while an instance exists, so a second context passed here has no
		// effect.
		if (instance == null) {
			instance = new SoltenorRabbitCommManager(context);
		}
	}

	public static SoltenorRabbitCommManager checkPresenceReady() {
		return instance;
	}

	/**
	 * Stops the connection before dropping the instance; initialize must run again before
	 * checkPresenceReady returns non-null.
	 */
	public static void checkMessageReady() {
		if (instance != null) {
			instance.stopService();
		}
		instance = null;
	}

	@Override
	protected String getMessageBody(AmqpChatMessage model) {
		// The mapper is created lazily and reused for every later message body.
		if (objectMapper == null) {
			objectMapper = JsonMapperUtils.createMapper();
		}
		try {
			return objectMapper.writeValueAsString(model);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		// A serialization failure is logged and an empty body is returned instead of throwing.
		return "";
	}

	@Override
	protected String getUserId() {
		return clientId;
	}

	@Override
	protected int getDeviceType() {
		return DeviceUtils.getVersionCode(getContext());
	}

	@Override
	protected String getDeviceToken() {
		return LanguageHelper.getCurrentDisplayLanguage();
	}

	public void startService() {
		CommonLogger.logInfo("SoltenorRabbitCommManager startService");
		// The listener is registered before connecting so the first callbacks already reach this
		// object.
		setListener(this);
		String hostName = SharedManagerProvider.getSharedManager().getRabbitmqServerUrl();
		int port = SharedManagerProvider.getSharedManager().getRabbitmqServerPort();
		String loginName = SessionManager.getInstance().getActiveUsername();
		String token = SessionManager.getInstance().getActiveSessionToken();
		Pair account = SharedManagerProvider.getSharedManager().getSslKeyStoreAssetNamePasswordPair();
		String phoneNumber = "";
		String countryCode = "";
		// Without a stored pair both values stay empty strings.
		if (account != null) {
			phoneNumber = (String) account.first;
			countryCode = (String) account.second;
		}
		boolean virtualHost = SharedManagerProvider.getSharedManager().isUseSslForRabbitmq();
		String exchange = SharedManagerProvider.getSharedManager().getCustomSslCaAssetName();
		boolean replyQueue = SharedManagerProvider.getSharedManager().isHttpTrustAllSsl();
		super.startService(hostName, port, loginName, token, virtualHost, exchange, phoneNumber, countryCode, replyQueue);
	}

	@Override
	public void stopService() {
		CommonLogger.logInfo("SoltenorRabbitCommManager stopService");
		// Cleanup runs only when the base class reports it is ready; the offline timeout is
		// scheduled either way before the base connection is stopped.
		if (isReady()) {
			cleanUpOnDisconnect();
		}
		if (connected) SessionManager.getInstance().updateLastOnlineTime();
		connected = false;
		SessionManager.getInstance().scheduleOfflineTimeout();
		super.stopService();
	}

	@Override
	public void onConnected() {
		CommonLogger.logInfo("SoltenorRabbitCommManager onConnect, setup consumers and request token / roster (when necessary)");
		// Counters restart from zero on every connect, and the time recorded here is what
		// getConnectTimestamp returns until cleanup sets it back to 0.
		resetCounters();
		setConnectTimestamp(System.currentTimeMillis());
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateConsumerJob());
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestRosterJob());
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new LoadRecentMessageJob());
		// Request offline presence if necessary
		if (getLatestPresenceTimestamp() != 0) {
			SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestOfflinePresenceJob(getLatestPresenceTimestamp(), true));
		}
		// Always request offline message
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
				new RequestOfflineMessageJob(getLatestMessageTimestamp(), true));

		// The first StatePair flag is true only here and the second only in onError, so listeners
		// can tell connect, plain disconnect and error apart.
		SoltenorApp.getInstance().getEventBus().post(new StatePair(true, false));
		connected = true;
		SessionManager.getInstance().updateLastOnlineTime();
		SessionManager.getInstance().cancelOfflineTimeout();
	}

	@Override
	public void onDisconnected() {
		CommonLogger.logInfo("SoltenorRabbitCommManager onDisconnect");
		// connected is read before it is cleared so the online time is only updated when a
		// connection had been up.
		if (connected) SessionManager.getInstance().updateLastOnlineTime();
		SoltenorApp.getInstance().getEventBus().post(new StatePair(false, false));
		connected = false;
		cleanUpOnDisconnect();
		SessionManager.getInstance().scheduleOfflineTimeout();
	}

	@Override
	public void onError() {
		CommonLogger.logInfo("SoltenorRabbitCommManager onConnectionError");
		SoltenorApp.getInstance().getEventBus().post(new StatePair(false, true));
		connected = false;
		// Unlike onDisconnected, an error also queues a fresh login-info job, and the last online
		// time is not updated.
		requestLoginInfo();
		cleanUpOnDisconnect();
		SessionManager.getInstance().scheduleOfflineTimeout();
	}

	private void requestLoginInfo() {
		try {
			// The job class comes from settings and is built through its no-argument constructor;
			// any reflection or cast failure is logged and no job is queued.
			Class clazz = SharedManagerProvider.getSharedManager().getLoginInfoJobClass();
			BaseGetLoginInfoJob getRoomLoginInfoJob = (BaseGetLoginInfoJob) clazz.newInstance();
			SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(getRoomLoginInfoJob);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}

	private void cleanUpOnDisconnect() {
		CommonLogger.logInfo("clean up on rabbitmq disconnect");
		// Resetting the connect time to 0 and clearing AckBatcher drops state tied to the closed
		// connection, then a background task sets presence to offline.
		setConnectTimestamp(0);
		AckBatcher.getInstance().clear();
		resetCounters();
		new BackgroundTaskRequest(getContext(), TNBackgroundTaskIntentService.class, TaskKeys.setPresenceToOffline).
				start();
	}

	@Override
	public void onMessage(byte[] body, final AMQP.BasicProperties properties,
										final Envelope envelope,
										final String queue) {
		int type = -1;
		try {
			// A missing, empty or non-numeric type leaves type at -1, which is not 0, so such a
			// message still goes to MessageBatcher.
			if (!TextUtils.isEmpty(properties.getType())) type = Integer.parseInt(properties.getType());
		} catch (Exception e) {
			CommonLogger.ignore(e);
		}
		CommonLogger.logInfoParts("SoltenorRabbitCommManager onMessageResponse, type: ", type + "");
		if (type != 0) {
			MessageBatcher.getInstance().enqueue(body, properties, envelope, queue);
		} else {
			// Type 0 messages are only acknowledged by delivery tag on their queue, with no
			// further processing.
			ackDelivery(envelope.getDeliveryTag(), queue);
		}
	}

	private static void ackDelivery(long deliveryTag, String queue) {
		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new AckDeliveryJob(deliveryTag, queue));
	}

	private void enqueuePresenceChunk(final AMQP.BasicProperties properties,
										final Envelope envelope,
										final String queue, byte[] body) {
		try {
			// A delivery with no AMQP timestamp is passed on with timestamp 0.
			long timestamp = 0;
			Date dateTimeStamp = properties.getTimestamp();
			if (dateTimeStamp != null) timestamp = dateTimeStamp.getTime();
			MessageStats stats = new MessageStats(properties);
			// Chunk count and number come from the message properties via MessageStats; if either
			// is not numeric the exception is logged and no PresenceProcessJob is queued.
			int chunkCountParam = Integer.parseInt(stats.getChunkCount());
			int chunkNo = Integer.parseInt(stats.getChunkNo());
			int chunkCountParam1 = chunkCountParam;
			CommonLogger.logDebugParts("receive presence chunkCount: ", chunkCountParam1 + "", " chunkNo: ", chunkNo + "");
			PresenceProcessJob job = new PresenceProcessJob(body, properties.getCorrelationId(), timestamp, envelope.getDeliveryTag(), queue,
					chunkCountParam1, chunkNo);
			SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}

	@Override
	public void onMessageReturn(byte[] body, final AMQP.BasicProperties properties,
											final Envelope envelope,
											final String queue) {
		CommonLogger.logInfo("SoltenorRabbitCommManager onPresenceResponse");
		int type = -1;
		try {
			// There is no empty check here, but a null or non-numeric type still ends as -1
			// because the parse exception is caught.
			type = Integer.parseInt(properties.getType());
		} catch (Exception e) {
			CommonLogger.ignore(e);
		}
		if (type == 0) {
			ackDelivery(envelope.getDeliveryTag(), queue);
		} else {
			// An empty or absent body is acknowledged straight away instead of becoming a presence
			// chunk job.
			if (body != null && body.length > 0) {
				enqueuePresenceChunk(properties, envelope, queue, body);
			} else {
				ackDelivery(envelope.getDeliveryTag(), queue);
			}
			// Counts are posted for every non-zero type, whether or not the body was empty.
			postPresenceCounts(properties);
		}
	}

	private static void postPresenceCounts(final AMQP.BasicProperties properties) {
		// Only the reply carrying this correlation id has totals; the constant is on the left so a
		// null id is simply skipped.
		if ("MQ_REQUEST_PRESENCE_ID".equals(properties.getCorrelationId())) {
			MessageStats stats = new MessageStats(properties);
			int totalChat = Integer.parseInt(stats.getTotalChat());
			int totalContact = Integer.parseInt(stats.getTotalContact());
			CommonLogger.logInfoParts("totalChat: ", totalChat + "", " totalContact: ", totalContact + "");
			SoltenorApp.getInstance().getEventBus().post(new SizeHolder(totalChat, totalContact));
		}
	}

	/**
	 * The in-memory value is updated first; fromServer only chooses putValue or setValue for
	 * writing the same key.
	 */
	private static void saveLatestMessageTimestamp(long timestamp, boolean fromServer) {
		setLatestMessageTimestamp(timestamp);
		if (fromServer) {
			SoltenorApp.getInstance().getAppPref().putValue("LATEST_MESSAGE_TIMESTAMP", String.valueOf(timestamp), null);
		} else {
			SoltenorApp.getInstance().getAppPref().setValue("LATEST_MESSAGE_TIMESTAMP", String.valueOf(timestamp));
		}
	}

	private static void saveLatestPresenceTimestamp(long timestamp, boolean fromServer) {
		setLatestPresenceTimestamp(timestamp);
		if (fromServer) {
			SoltenorApp.getInstance().getAppPref().putValue("LATEST_PRESENCE_TIMESTAMP", String.valueOf(timestamp), null);
		} else {
			SoltenorApp.getInstance().getAppPref().setValue("LATEST_PRESENCE_TIMESTAMP", String.valueOf(timestamp));
		}
	}

	public static void updatePresenceTimestamp(long value, boolean fromServer) {
		// Timestamps only move forward: with 1000 stored, a value that converts to 1000 is ignored
		// and one that converts to 1001 is saved.
		long newTimeStamp = DateTimeUtils.toSeconds(value);
		if (newTimeStamp > SoltenorRabbitCommManager.getLatestPresenceTimestamp()) {
			SoltenorRabbitCommManager.saveLatestPresenceTimestamp(newTimeStamp, fromServer);
			CommonLogger.logInfoParts("Presence Queue set latest timestamp: ", newTimeStamp + "");
		}
	}

	public static void updateMessageTimestamp(long value, boolean fromServer) {
		// Same forward-only rule as updatePresenceTimestamp, applied to the message timestamp that
		// onConnected passes to RequestOfflineMessageJob.
		long newTimeStamp = DateTimeUtils.toSeconds(value);
		if (newTimeStamp > SoltenorRabbitCommManager.getLatestMessageTimestamp()) {
			saveLatestMessageTimestamp(newTimeStamp, fromServer);
			CommonLogger.logInfoParts("Message Queue set latest timestamp: ", newTimeStamp + "");
		}
	}

	public static void loadMessageTimestamp() {
		String _lastMsgTimestamp = "";
		try {
			_lastMsgTimestamp = SoltenorApp.getInstance().getAppPref().getValue("LATEST_MESSAGE_TIMESTAMP");
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		long timeStamp = 0;
		// An empty preference, a read failure or a value that fails to parse leaves the timestamp
		// at 0.
		if (!TextUtils.isEmpty(_lastMsgTimestamp)) {
			try {
				timeStamp = Integer.parseInt(_lastMsgTimestamp);
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}
		setLatestMessageTimestamp(timeStamp);
	}

	public static void loadPresenceTimestamp() {
		String _ptimestamp = "";
		try {
			_ptimestamp = SoltenorApp.getInstance().getAppPref().getValue("LATEST_PRESENCE_TIMESTAMP");
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		long timeStamp = 0;
		// A stored 0 or any read or parse failure gives 0, which makes onConnected skip the
		// offline presence request.
		if (!TextUtils.isEmpty(_ptimestamp)) {
			try {
				timeStamp = Integer.parseInt(_ptimestamp);
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}
		setLatestPresenceTimestamp(timeStamp);
	}

	private static void setLatestMessageTimestamp(long timeStamp) {
		latestMessageTimestamp = timeStamp;
	}

	public static long getLatestMessageTimestamp() {
		return latestMessageTimestamp;
	}

	private static void setLatestPresenceTimestamp(long timeStamp) {
		SoltenorRabbitCommManager.latestPresenceTimestamp = timeStamp;
	}

	public static long getLatestPresenceTimestamp() {
		return latestPresenceTimestamp;
	}

	private void resetCounters() {
		synchronized (countLock) {
			pendingCount = 0;
		}
		synchronized (chunkLock) {
			chunkCounter = 0;
		}
	}

	/**
	 * Each call adds one under countLock; only resetCounters sets the count back to zero.
	 */
	public void incrementPendingCount() {
		synchronized (countLock) {
			pendingCount = pendingCount + 1;
		}
	}

	public boolean isLimitReached() {
		synchronized (countLock) {
			// Example: with a limit of 5 this turns true on the fifth increment and stays true
			// until the next reset.
			if (pendingCount >= pendingLimit) {
				return true;
			}
		}
		return false;
	}

	public void setPendingLimit(int i) {
		synchronized (countLock) {
			pendingLimit = i;
		}
	}

	private void setConnectTimestamp(long connectTimestamp) {
		this.connectTimestamp = connectTimestamp;
	}

	public long getConnectTimestamp() {
		return connectTimestamp;
	}
}
