/*
 * Adds a single chat, marked not favorite, to the local chat list through ChatListHandler. It
 * needs no network and is persisted. It runs one at a time with other PROCESS_DATA jobs and is not
 * rerun when it throws.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.ChatListHandler;
import com.galvinia.soltenor.api.model.ChatList;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class AddChatListJob extends BaseJob {
    private String mChatId;

    public AddChatListJob(String chatId) {
        super(new Params(1000).persist().groupBy("PROCESS_DATA"));
        mChatId = chatId;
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
        CommonLogger.logInfo("AddChatListJob onRun");

        ChatList chatList = new ChatList();
        chatList.chatId = mChatId;
        chatList.isFavorite = false;

        // applyData takes a list, so the one entry is wrapped in a list of size one.
        List<ChatList> listOfChats = new ArrayList(1);

        listOfChats.add(chatList);
        new ChatListHandler(SoltenorApp.getInstance()).applyData(listOfChats);
    }
}
