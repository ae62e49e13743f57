/*
 * Fetches one chat's tags from the server and, in a single Realm transaction, deletes the stored
 * tag records for that chat and saves a new one. A null response or a null tag list leaves the
 * item list empty, so the old records are still deleted and an empty record is saved. A 404 is
 * never retried; other failures follow the base rules, with up to 5 attempts.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.GroupTagsResponse;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmChatHashTag;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Fetches one chat's tags and writes them to the active account's Realm as a RealmChatHashTag. Jobs are
 * grouped per chat id, so jobs for the same chat run one after another.
 */
public class GetGroupTagJob extends BaseJob {

    private String mChatId;

    public GetGroupTagJob(String chatId) {
        // For example, chat id "c1" gives the group "GetGroupTagJobc1". Jobs for different chats
        // are therefore in different groups and are not held back by each other.
        super(new Params(1000).groupBy("GetGroupTagJob" + chatId));
        mChatId = chatId;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetGroupTagJob onRun");

        // Raw list that stays empty unless the server returned tags. Since it is final, the
        // transaction lambda can capture it.
        final List checklistItems = new ArrayList<>();
        GroupTagsResponse tagsResponse = SoltenorApp.getInstance().getSoltenorApi().getGroupTags(
                SessionManager.getInstance().getActiveSessionToken(),
                mChatId,
                ApiHelper.getAppInstallId());
        if (tagsResponse != null && tagsResponse.tags != null) {
            checklistItems.clear();
            checklistItems.addAll(tagsResponse.tags);
        }

        // The Realm belongs to the active account and is closed even if the transaction fails.
        // executeTransaction cancels the transaction when saveTags throws, so the delete is not
        // kept on its own.
        Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        try {
            realm.executeTransaction(v -> saveTags(checklistItems, v));
        } finally {
            realm.close();
        }
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A 404 from the server means no rerun. Other Retrofit errors and all other throwables go
        // to the base decision.
        if (throwable instanceof RetrofitError) {
            if (ApiHelper.hasHttpStatus((RetrofitError) throwable, 404)) {
                return false;
            }
        }
        return super.shouldReRunOnThrowable(throwable);
    }

    @Override
    protected int getRetryLimit() {
        // Fixed at 5 attempts, whatever the base limit is.
        return 5;
    }

    // Replaces the stored tags of this chat with the given ones
    private void saveTags(final List items, Realm realm) {
        // The delete matches on the chatId field, while the new record below stores the chat id
        // through setTitle.
        realm.where(RealmChatHashTag.class).equalTo("chatId", mChatId).findAll().deleteAllFromRealm();

        RealmChatHashTag chatHashTag = new RealmChatHashTag();
        chatHashTag.setTitle(mChatId);
        RealmList tRealmList = new RealmList<>();
        tRealmList.addAll(items);
        chatHashTag.setItems(tRealmList);

        // Copies the record and its item list into the Realm. The managed copy that is returned is
        // not used.
        realm.copyToRealm(chatHashTag);
    }
}
