/*
 * Collects the fields of a RabbitMQ message into a map with string keys, using setters that can be
 * chained. Each setter stores its argument under one fixed snake_case key through putParam and
 * returns the same builder, so the calls can come in any order. The caller then reads the result
 * with getParams. No setter checks its input, and a later call for the same key replaces the
 * earlier value.
 */
package com.galvinia.rabbitmq;

import java.util.HashMap;
import java.util.Map;

public class MessageBuilder {

    /**
     * Every setter writes here, and getParams hands this map out as it is. HashMap keeps no
     * insertion order and accepts null values, so a null argument is stored as a key mapped to
     * null rather than skipped.
     */
    private Map<String, Object> params = new HashMap<>();

    public MessageBuilder setSentBy(String sentBy) {
        putParam("sent_by", sentBy);
        return this;
    }

    public MessageBuilder setChatId(String chatId) {
        putParam("chat_id", chatId);
        return this;
    }

    public MessageBuilder setUid(String uid) {
        putParam("uid", uid);
        return this;
    }

    public MessageBuilder setName(String name) {
        putParam("name", name);
        return this;
    }

    public MessageBuilder setPublicMessage(String publicMessage) {
        putParam("public_message", publicMessage);
        return this;
    }

    public MessageBuilder setMobile(String mobile) {
        putParam("mobile", mobile);
        return this;
    }

    public MessageBuilder setEmail(String email) {
        putParam("email", email);
        return this;
    }

    public MessageBuilder setMembers(String members) {
        putParam("members", members);
        return this;
    }

    public MessageBuilder setReceivedBy(String receivedBy) {
        putParam("received_by", receivedBy);
        return this;
    }

    public MessageBuilder setPic(String pic) {
        putParam("pic", pic);
        return this;
    }

    /**
     * Like every other value here, size is kept as a String, so a consumer of the map receives
     * text such as "1024", never a number.
     */
    public MessageBuilder setSize(String size) {
        putParam("size", size);
        return this;
    }

    public MessageBuilder setMessageTime(String messageTime) {
        putParam("message_time", messageTime);
        return this;
    }

    public MessageBuilder setDeviceType(String deviceType) {
        putParam("device_type", deviceType);
        return this;
    }

    public MessageBuilder setToken(String token) {
        putParam("token", token);
        return this;
    }

    public MessageBuilder setBaiduUserId(String baiduUserId) {
        putParam("baidu_user_id", baiduUserId);
        return this;
    }

    public MessageBuilder setUserGroupId(String userGroupId) {
        putParam("user_group_id", userGroupId);
        return this;
    }

    public MessageBuilder setAppId(String appId) {
        putParam("app_id", appId);
        return this;
    }

    public MessageBuilder setNewCreatorId(String newCreatorId) {
        putParam("new_creator_id", newCreatorId);
        return this;
    }

    public MessageBuilder setDeviceToken(String deviceToken) {
        putParam("device_token", deviceToken);
        return this;
    }

    public MessageBuilder setAppVersion(String appVersion) {
        putParam("app_version", appVersion);
        return this;
    }

    public MessageBuilder setChatType(String chatType) {
        putParam("chat_type", chatType);
        return this;
    }

    /**
     * The flag is a String too, so whatever text the caller passes, such as "true" or "1", is
     * stored unchanged under is_recursive.
     */
    public MessageBuilder setIsRecursive(String isRecursive) {
        putParam("is_recursive", isRecursive);
        return this;
    }

    public MessageBuilder setNotificationLevel(String notificationLevel) {
        putParam("notification_level", notificationLevel);
        return this;
    }

    public MessageBuilder setTtl(String ttl) {
        putParam("ttl", ttl);
        return this;
    }

    public MessageBuilder setMuteNews(String muteNews) {
        putParam("mute_news", muteNews);
        return this;
    }

    public MessageBuilder setMuteComments(String muteComments) {
        putParam("mute_comments", muteComments);
        return this;
    }

    /**
     * The Java parameter is named state, but the key written is user_state, not state.
     */
    public MessageBuilder setUserState(String state) {
        putParam("user_state", state);
        return this;
    }

    public MessageBuilder setExpiredAt(String expiredAt) {
        putParam("expired_at", expiredAt);
        return this;
    }

    public MessageBuilder setSecurityLevel(String securityLevel) {
        putParam("security_level", securityLevel);
        return this;
    }

    public MessageBuilder setMessageId(String messageId) {
        putParam("message_id", messageId);
        return this;
    }

    public MessageBuilder setLang(String lang) {
        putParam("lang", lang);
        return this;
    }

    public MessageBuilder setCanPushToTalk(String canPushToTalk) {
        putParam("can_push_to_talk", canPushToTalk);
        return this;
    }

    /**
     * Returns the builder's own map, not a copy. Setters called afterwards still change the map
     * the caller holds, and changes the caller makes show up in later reads.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Single write point for all setters. put overwrites, so setLang("en") followed by
     * setLang("de") leaves only lang=de in the map.
     */
    private void putParam(String key, String value) {
        params.put(key, value);
    }
}
