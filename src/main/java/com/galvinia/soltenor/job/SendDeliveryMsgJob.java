/*
 * Sends delivery acknowledgements for received messages, grouped by chat. Each entry in the list
 * is a map that should hold "KEY_CHAT_ID" and "KEY_MSG_ID". When the job runs, message ids are
 * collected per chat, joined with spaces and sent as one message per chat. The send goes over
 * RabbitMQ when getBackOffMultiplier() returns 0, and over HTTP otherwise. Every instance
 * persists, requires network and shares the single group "SEND_MSG".
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job for sending messages delivery status
 */
public class SendDeliveryMsgJob extends BaseJob {
	private static final long serialVersionUID = -544843758991407587L;
	private List<Map<String, String>> mDeliveryInfos;

	public SendDeliveryMsgJob(List<Map<String, String>> deliveryInfos) {
		super(new Params(500).requireNetwork().persist().groupBy("SEND_MSG"));
		// The list is copied, so later changes to the caller's list do not affect the queued job;
		// a null argument throws here.
		mDeliveryInfos = new ArrayList<>(deliveryInfos.size());
		mDeliveryInfos.addAll(deliveryInfos);
	}

	@Override
	protected void onCancelWork() {

	}

	@Override
	public void onAddedWork() {

	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfoParts("SendDeliveryMsgJob onRun, number of deliveries: ",
				mDeliveryInfos.size() + "");

		if (getBackOffMultiplier() == 0) {
			sendViaRabbit();
		} else {
			sendViaHttp();
		}
	}

	private void sendViaRabbit() throws IOException, InterruptedException {
		// Throws when the presence connection is missing or not ready, which leaves the retry
		// decision to the job queue.
		if (SoltenorRabbitCommManager.checkPresenceReady() == null
				|| !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
			throw new IllegalStateException("Cannot send delivery info while rabbitMq not connected");
		}

		Map<String, List<String>> deliveryMap = buildDeliveryMap();
		// send messages delivery state code one chat room after another
		for (Map.Entry<String, List<String>> chatMessages : deliveryMap.entrySet()) {
			String chatId = chatMessages.getKey();
			String msgIds = joinMessageIds(chatMessages.getValue());

			SoltenorRabbitCommManager.checkPresenceReady().sendSystemMessage(msgIds, chatId, true);
		}
	}

	private void sendViaHttp() {
		String session = SessionManager.getInstance().getActiveSessionToken();
		String androidId = ApiHelper.getAppInstallId();

		Map<String, List<String>> deliveryMap = buildDeliveryMap();
		// send messages delivery state code one chat room after another
		for (Map.Entry<String, List<String>> chatMessages : deliveryMap.entrySet()) {
			String chatId = chatMessages.getKey();
			String msgIds = joinMessageIds(chatMessages.getValue());

			// Any chat whose send fails stops the loop, and the remaining chats are not sent on
			// this run.
			if (!ChatMessageSender.sendTypedMessage(session, msgIds, chatId,
					androidId, false).isSuccess) {
				throw new IllegalStateException("Send delivery info failed with http");
			}
		}
	}

	private HashMap<String, List<String>> buildDeliveryMap() {
		HashMap<String, List<String>> deliveryMap = new HashMap<>();
		for (Map<String, String> deliveryInfo : mDeliveryInfos) {
			String chatId = deliveryInfo.get("KEY_CHAT_ID");
			String msgId = deliveryInfo.get("KEY_MSG_ID");
			// Entries with a missing or empty chat id or message id are dropped; if every entry is
			// dropped, nothing is sent.
			if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(msgId)) {
				addMessageId(deliveryMap, chatId, msgId);
			}
		}

		return deliveryMap;
	}

	private void addMessageId(HashMap<String, List<String>> outgoingAckMap, String chatId,
							String msgId) {
		// Duplicate message ids are kept; entries (c1,m1), (c1,m2), (c2,m3) give {c1:[m1,m2],
		// c2:[m3]}.
		List<String> msgIds = outgoingAckMap.get(chatId);
		if (msgIds == null) {
			msgIds = new ArrayList<>();
		}
		msgIds.add(msgId);
		outgoingAckMap.put(chatId, msgIds);
	}

	private String joinMessageIds(List<String> msgIds) {
		String joinedIds = null;
		if (msgIds != null) {
			StringBuilder idsBuilder = new StringBuilder();
			for (String msgId : msgIds) {
				// A space goes only between ids, so ["a","b","c"] becomes "a b c".
				if (idsBuilder.length() > 0) {
					idsBuilder.append(" ");
				}
				idsBuilder.append(msgId);
			}
			joinedIds = idsBuilder.toString();
		}

		// A null list gives whatever nullToEmpty returns for null.
		return CompressUtils.nullToEmpty(joinedIds);
	}
}
