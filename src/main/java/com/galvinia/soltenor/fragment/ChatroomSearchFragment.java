package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.StringUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ChatroomSearchAdapter;
import com.galvinia.soltenor.adapter.ChatroomSearchAdapter.SearchResultItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.fragment.chatroomsearch.ChatroomSearchIdProjection;
import com.galvinia.soltenor.fragment.chatroomsearch.ChatroomSearchProjection;
import com.galvinia.soltenor.job.RequestUserContactJob;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ChatroomSearchFragment extends BaseFragment {

    ListView mSearchListView;
    ViewStub mStickySearchBarStub;
    TextView mBlankPageTextView;

    private ChatroomSearchAdapter searchAdapter;

    private PublishSubject<String> keywordSubject;
    private SearchBar stickySearchBar;
    private boolean isSearching;

    private String chatId;
    private String keyword;

    private Disposable keywordSubscription;
    private Disposable localSearchDisposable;
    private Disposable remoteSearchDisposable;
    private Map<String, String> contactNameCache = new HashMap<>();

    public static ChatroomSearchFragment newInstance(String chatId, String prefillKeyword) {
        ChatroomSearchFragment fragment = new ChatroomSearchFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ID", chatId);
        args.putString("EXTRA_PRE_FILL_KEYWORD", prefillKeyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_chatroom_search, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {

        getHostActivity().getToolBarHandler().setTitle(R.string.chatroom_menu_search);
        getHostActivity().getToolBarHandler().showLeftButton();

        chatId = getArguments().getString("EXTRA_CHAT_ID");

        keywordSubject = PublishSubject.create();
        keywordSubscription = keywordSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::searchLocal);

        stickySearchBar = SearchBar.create(getContext(), mStickySearchBarStub, mSearchListView);
        stickySearchBar.setOnTextChangedListener(this::emitKeyword);
        stickySearchBar.enable();
        stickySearchBar.requestFocus();

        searchAdapter = new ChatroomSearchAdapter();
        mSearchListView.setAdapter(searchAdapter);
        mSearchListView.setOnScrollListener(onNotFound());

        final String preFill = getArguments().getString("EXTRA_PRE_FILL_KEYWORD");
        if (!TextUtils.isEmpty(preFill)) {
            mSearchListView.post(() -> applyPreFillKeyword(preFill));
        }
    }

    private void emitKeyword(String keyword) {
        keywordSubject.onNext(keyword);
    }

    /**
     * Puts the pre-filled keyword into the search bar.
     */
    private void applyPreFillKeyword(String keyword) {
        if (getContext() == null) return;
        stickySearchBar.setText(keyword);
    }


    // Loads older results from the server when the list is scrolled near its end
    private AbsListView.OnScrollListener onNotFound() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                if (firstVisibleItem + visibleItemCount >= searchAdapter.getCount() - 2 && visibleItemCount > 0) {
                    SearchResultItem lastItem =
                            searchAdapter.getLastItem();
                    if (lastItem != null) {
                        searchRemoteAt(keyword, lastItem.timestamp);
                    }
                }

            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                requireActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (keywordSubscription != null) {
            keywordSubscription.dispose();
        }

        if (localSearchDisposable != null) {
            localSearchDisposable.dispose();
        }

        if (remoteSearchDisposable != null) {
            remoteSearchDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void searchRemote(final String keyword) {
        searchRemoteAt(keyword, System.currentTimeMillis());
    }

    private void searchRemoteAt(final String keyword, final long timestamp) {

        if (getContext() == null || isSearching) {
            return;
        }

        if (remoteSearchDisposable != null) {
            remoteSearchDisposable.dispose();
        }

        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.setItems(Collections.emptyList());
            return;
        }

        CommonLogger.logInfo("Chatroom search message web: " + keyword + ", time: " + timestamp);

        isSearching = true;
        remoteSearchDisposable = Observable
                .fromCallable(() -> fetchRemoteMessages(keyword, timestamp))
                .timeout(10, TimeUnit.SECONDS)
                .retryWhen(ChatroomSearchFragment::retryAfterDelay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::mergeResults,
                        this::onSearchError);
    }

    private List fetchRemoteMessages(String keyword, long timestamp) throws Exception {
        return searchMessagesRemote(keyword, timestamp);
    }

    private static final int MAX_SEARCH_RETRIES = 3;

    private static ObservableSource retryAfterDelay(final Observable observable) throws Exception {
        final int[] attempts = {0};
        return observable.flatMap((Function<Throwable, ObservableSource>) throwable ->
                ++attempts[0] > MAX_SEARCH_RETRIES ? Observable.error(throwable) : delayRetry(throwable));
    }

    private static ObservableSource delayRetry(Throwable throwable) throws Exception {
        return Observable.timer(4, TimeUnit.SECONDS);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        isSearching = false;
        CommonLogger.logThrowable(throwable);
    }

    private List<SearchResultItem> searchMessagesRemote(final String keyword, final long timestamp) throws IOException {
        AmqpMsgResponseItem[] array = SoltenorApp.getInstance()
                .getSoltenorApi()
                .searchMessage(SessionManager.getInstance().getActiveSessionToken(),
                        chatId,
                        keyword,
                        timestamp / 1000.0D,
                        30,
                        ApiHelper.getAppInstallId());
        ObjectMapper objectMapper = JsonMapperUtils.createMapper();
        List<SearchResultItem> list = new ArrayList<>();
        Set<String> cacheMisses = new HashSet<>();
        Set<String> contactsToQuery = new HashSet<>();
        
        // Check cache first
        for (AmqpMsgResponseItem item : array) {
            String senderId = item.sent_by;
            if (TextUtils.isEmpty(contactNameCache.get(senderId))) {
                contactsToQuery.add(senderId);
            }
        }
        
        // Query contacts only for cache misses
        Map<String, String> queriedNames = queryContactNames(contactsToQuery);
        contactNameCache.putAll(queriedNames);//populate cache with queried results
        
        for (AmqpMsgResponseItem item : array) {
            AmqpChatMessage message = objectMapper.readValue(item.body, AmqpChatMessage.class);
            String content = message.address;
            if (TextUtils.isEmpty(content)) {
                content = message.message;
            }
            String senderId = item.sent_by;
            String senderName = StringUtils.nullToEmpty(contactNameCache.get(senderId));
            SearchResultItem chatroomItem = new SearchResultItem();
            chatroomItem.timestamp = DateTimeUtils.toMillis(item.timestamp);
            chatroomItem.title = TextUtils.isEmpty(senderName) ? getString(R.string.name_no_member) : senderName;
            chatroomItem.preview = StringUtils.nullToEmpty(content);
            chatroomItem.chatroomId = item.message_id;
            list.add(chatroomItem);
            if (TextUtils.isEmpty(senderName)) {
                cacheMisses.add(senderId);
            }
        }
        Collections.sort(list, (o1, o2) -> compareByTimeDesc(o1, o2));
        //Request the contacts whose names are still missing
        SoltenorApp.getInstance().getOrCreateJobManager().addJob(new RequestUserContactJob(new ArrayList<>(cacheMisses)));
        return list;
    }

    private static int compareByTimeDesc(SearchResultItem o1, SearchResultItem o2) {
        return Long.valueOf(o2.timestamp).compareTo(o1.timestamp);
    }

    private Map<String, String> queryContactNames(Set<String> senderIds) {
        Map<String, String> senders = new HashMap<>();
        Cursor cursor = null;
        try {
            SqlUtils.Selection2 selection = SqlUtils.inCollection(senderIds, Contacts.Columns.ID.getName(), true);
            cursor = requireContext().getContentResolver()
                    .query(Contacts.CONTACTS_URI,
                            new String[]{Contacts.Columns.ID.getName(), Contacts.Columns.NAME.getName()},
                            selection.getClause(),
                            selection.getArgs(),
                            null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final String userId = cursor.getString(0);
                    final String name = cursor.getString(1);
                    senders.put(userId, name);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return senders;
    }

    private void mergeResults(final List<SearchResultItem> serverSearchResults) {
        // De-duplication
        List<SearchResultItem> existingResults = new ArrayList<>(searchAdapter.getItems());
        Set<String> existingIds = new HashSet<>();

        for (SearchResultItem item : existingResults) {
            existingIds.add(item.chatroomId);
        }

        List<SearchResultItem> duplicates = new ArrayList<>();
        for (SearchResultItem item : serverSearchResults) {
            if (existingIds.contains(item.chatroomId)) {
                duplicates.add(item);
            }
        }
        serverSearchResults.removeAll(duplicates);
        existingResults.addAll(serverSearchResults);

        searchAdapter.setItems(existingResults);
        if (!serverSearchResults.isEmpty()) {
            isSearching = false;
        }
    }

    private void searchLocal(String keyword) {
        isSearching = false;
        this.keyword = keyword;
        if (getContext() == null) return;

        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.setItems(Collections.emptyList());
            return;
        }

        if (localSearchDisposable != null) {
            localSearchDisposable.dispose();
        }

        if (remoteSearchDisposable != null) {
            remoteSearchDisposable.dispose();
        }

        CommonLogger.logInfo("Chatroom search message local: " + keyword);

        localSearchDisposable = Observable.fromCallable(() -> loadLocalMessages(keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onLocalResults(keyword, list), (Consumer<Throwable>) CommonLogger::logThrowable);
    }

    private List loadLocalMessages(String keyword) throws Exception {
        return queryLocalMessages(keyword);
    }

    private void onLocalResults(String keyword, List list) throws Exception {
        searchAdapter.setItems(list);
        if (list.size() < 20) {
            searchRemote(keyword);
        }
    }

    private List<SearchResultItem> queryLocalMessages(String keyword) {
        List<SearchResultItem> list = new ArrayList<>();

        List<String> messageIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = queryFtsMessages(keyword);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    messageIds.add(ChatroomSearchIdProjection.getId(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (messageIds.isEmpty()) {
            return list;
        }

        cursor = null;
        try {
            cursor = queryMessagesByIds(messageIds, keyword);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SearchResultItem chatroomItem = new SearchResultItem();
                    chatroomItem.chatroomId = ChatroomSearchProjection.getId(cursor);
                    chatroomItem.preview = ChatroomSearchProjection.getContent(cursor);
                    chatroomItem.title = ChatroomSearchProjection.getSender(cursor);
                    chatroomItem.timestamp = ChatroomSearchProjection.getTimestamp(cursor);
                    list.add(chatroomItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    private Cursor queryMessagesByIds(List<String> messageIds, String keyword) {
        SqlUtils.Selection2 selection = SqlUtils.inCollection(messageIds, "message." + Message.Columns.ID.getName(), true);
        String prefix = null;
        if (keyword.startsWith("#")) {
            prefix = keyword.split(" ")[0];
        }

        String clause = selection.getClause();
        String[] args = selection.getArgs();
        if (!TextUtils.isEmpty(prefix)) {
            clause = clause + " and message."
                    + Message.Columns.CONTENT.getName() + " like ?";
            String[] newArgs = new String[args.length + 1];
            System.arraycopy(args, 0, newArgs, 0, args.length);
            newArgs[newArgs.length - 1] = "%" + prefix + "%";
            args = newArgs;
        }

        return requireContext().getContentResolver()
                .query(CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri,
                        ChatroomSearchProjection.getProjection(),
                        clause,
                        args,
                        Message.Columns.MSG_TIME.getName() + " DESC");
    }

    private boolean hasNonLatin(String keyword) {
        Pattern pattern = Pattern.compile("[\\u0000-\\u00FF]+");
        keyword = pattern.matcher(keyword).replaceAll(" ");
        return !TextUtils.isEmpty(keyword.trim());
    }

    private String buildKeywordMatch(List<String> columns, String keyword) {
        String keywordMatch = SqlUtils.buildSearchQuery(columns, keyword);
        if (hasNonLatin(keyword)) {
            String keywordTraditionalChinese = ChineseConverter.convert(keyword, ConversionType.S2T, requireContext());
            String keywordSimplifiedChinese = ChineseConverter.convert(keyword, ConversionType.T2S, requireContext());
            String keywordMatch1 = SqlUtils.buildSearchQuery(columns, keywordTraditionalChinese);
            String keywordMatch2 = SqlUtils.buildSearchQuery(columns, keywordSimplifiedChinese);
            keywordMatch = keywordMatch + " OR " + keywordMatch1 + " OR " + keywordMatch2;
        }
        return keywordMatch;
    }

    private Cursor queryFtsMessages(String keyword) {
        String attachmentContentTypeFilter = "" +
                "(" + "AttachmentContentType" + " IS NULL or "
                + "AttachmentContentType" + " = '' or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ? or "
                + "AttachmentContentType" + " = ?)";
        String selection = "MESSAGE_FTS" +
                " MATCH (?) and " + Message.Columns.CHAT_ID.getName() + " = ? "
                + " and " + Message.Columns.EXPIRY_TIME.getName() + " > " + System.currentTimeMillis()
                + " and " + Message.Columns.IS_ENCRYPTED.getName() + " <> 1"
                + " and " + attachmentContentTypeFilter;

        List<String> columns = new ArrayList<String>() {{
            add(Message.Columns.CONTENT.getName());
            add("FtsKeyword");
            add("AttachmentFileName");
            add("AttachmentKeyword");
        }};
        String keywordSqliteQuery = buildKeywordMatch(columns, keyword);
        String[] args = new String[]{
                keywordSqliteQuery,
                chatId,
                Attachment.CONTENT_TYPE.PDF.mimeType,
                Attachment.CONTENT_TYPE.DOC.mimeType,
                Attachment.CONTENT_TYPE.DOCX.mimeType,
                Attachment.CONTENT_TYPE.XLS.mimeType,
                Attachment.CONTENT_TYPE.XLSX.mimeType,
                Attachment.CONTENT_TYPE.PPT.mimeType,
                Attachment.CONTENT_TYPE.PPTX.mimeType};

        return requireContext().getContentResolver()
                .query(CustomSoltenorProvider.ProviderUris.messageFtsUri,
                        ChatroomSearchIdProjection.getProjection(),
                        selection,
                        args,
                        Message.Columns.MSG_TIME.getName() + " DESC LIMIT 20");
    }

    void onItemClick(int position) {
        position = position - 1;
        if (position < 0) {
            return;
        }

        getHostActivity().hideKeyboard();

        SearchResultItem chatroomItem = searchAdapter.getItemAt(position);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RETURN_CHATROOM_SEARCH_MSG_ID", chatroomItem.chatroomId);
        intent.putExtra("EXTRA_RETURN_CHATROOM_SEARCH_MSG_TIME", chatroomItem.timestamp);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    public static class DistinctIdColumns extends AbstractBase {
        public static final String DISTINCT_MESSAGE_ID = "distinct " + Message.Columns.ID.getName();
    }

    // Table-qualified columns read by the message search
    public static class QualifiedColumns extends AbstractBase {
        public static final String MESSAGE_ID = "message." + Message.Columns.ID.getName();
        public static final String MESSAGE_TIME = "message." + Message.Columns.MSG_TIME.getName();
        public static final String MESSAGE_CONTENT = "message." + Message.Columns.CONTENT.getName();
        public static final String ATTACHMENT_ID = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String ATTACHMENT_FILE_NAME = "attachment." + SoltenorContent.Attachment.Columns.FILE_NAME.getName();
        public static final String CONTACT_NAME = "contacts." + Contacts.Columns.NAME.getName();
    }
}
