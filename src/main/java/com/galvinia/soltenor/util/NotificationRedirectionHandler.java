/*
 * Keeps one process-wide record of where a tapped notification should lead: a redirect type and a
 * RedirectId bundle of optional target ids, along with a URL and a message. Code gets the shared
 * instance through getInstance, fills it with the chained setters, later reads getRedirectType and
 * getRedirectId, and calls reset once the redirect is handled. The redirect id is never null, so
 * readers can call its getters without checking.
 */
package com.galvinia.soltenor.util;

import java.io.Serializable;

public class NotificationRedirectionHandler {
    private String          redirectUrl;
    private String          notificationMessage;
    private int             redirectType;
    private RedirectId      redirectId;

    /**
     * The instance is built when InstanceHolder is first loaded, which happens on the first call
     * here, and every later call returns that same object.
     */
    public static NotificationRedirectionHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private NotificationRedirectionHandler() {
        this.redirectId = new RedirectId();
    }

    public NotificationRedirectionHandler setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;

        return this;
    }

    public NotificationRedirectionHandler setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;

        return this;
    }

    public NotificationRedirectionHandler setRedirectType(int redirectType) {
        this.redirectType = redirectType;

        return this;
    }

    /**
     * A null argument is replaced with an empty RedirectId, which keeps the non-null rule that the
     * constructor and reset also follow.
     */
    public NotificationRedirectionHandler setRedirectId(RedirectId redirectId) {
        this.redirectId = redirectId;

        if (this.redirectId == null) {
            this.redirectId = new RedirectId();
        }

        return this;
    }

    public int getRedirectType() {
        return this.redirectType;
    }

    public RedirectId getRedirectId() {
        return this.redirectId;
    }

    /**
     * Clears only the type and the id; the URL and the message keep their last values until they
     * are set again.
     */
    public void reset() {
        this.redirectType = 0;
        this.redirectId = new RedirectId();
    }

    private static class InstanceHolder {
        static final NotificationRedirectionHandler INSTANCE = new NotificationRedirectionHandler();
    }

    /**
     * Each field is an independent optional id that starts as null, and the class places no rule
     * on which of them are set together. The fixed serialVersionUID lets serialized copies be read
     * back while the fields stay compatible.
     */
    public static class RedirectId implements Serializable {
        private static final long serialVersionUID = 8401206252904101343L;
        private String mTargetId;
        private String mVoteId;
        private String mCommentId;
        private String mReplyId;
        private String mChatId;
        private String mContactId;
        private String mReportId;
        private String mTargetType;

        public String getTargetId() {
            return mTargetId;
        }

        public void setTargetId(String targetId) {
            mTargetId = targetId;
        }

        public String getVoteId() {
            return mVoteId;
        }

        public void setVoteId(String voteId) {
            mVoteId = voteId;
        }

        public String getCommentId() {
            return mCommentId;
        }

        public void setCommentId(String commentId) {
            mCommentId = commentId;
        }

        public String getReplyId() {
            return mReplyId;
        }

        public void setReplyId(String replyId) {
            mReplyId = replyId;
        }

        public String getChatId() {
            return mChatId;
        }

        public void setChatId(String chatId) {
            mChatId = chatId;
        }

        public String getContactId() {
            return mContactId;
        }

        public void setContactId(String contactId) {
            mContactId = contactId;
        }

        public void setReportId(String reportId) {
            mReportId = reportId;
        }

        public String getReportId() {
            return mReportId;
        }

        public String getTargetType() {
            return mTargetType;
        }

        public void setTargetType(String targetType) {
            mTargetType = targetType;
        }

        /**
         * Only the target, vote, comment and reply ids appear here; the chat, contact and report
         * ids and the target type are left out of the text.
         */
        @Override
        public String toString() {
            return "targetId: " + mTargetId +
                    ", voteId: " + mVoteId +
                    ", commentId: " + mCommentId +
                    ", replyId: " + mReplyId;
        }
    }
}
