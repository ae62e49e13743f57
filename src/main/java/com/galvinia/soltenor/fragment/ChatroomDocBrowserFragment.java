/*
 * Shows a chatroom's cached PDF attachments in a list and lets the user select and delete them.
 * getProjection reads the newInstance arguments, builds the adapter and starts loader 0. The
 * loader queries the message-attachment provider, and handleLoadResult passes the cursor to the
 * adapter and switches between the list and the blank page. The adapter reports selection counts
 * back so the trash toolbar can appear. The trash confirm dialog runs CacheDeleteTask, whose
 * onDeleteFinished leaves selection mode. getProjection touches the bound views, so it needs
 * onCreateView to have run first.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ChatroomDocBrowserAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.task.CacheDeleteTask;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

/**
 * Cache management of documents in chat
 */
public class ChatroomDocBrowserFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ChatroomDocBrowserAdapter.SelectionCountListener, CacheDeleteTask.CacheDeleteListener {

    /**
     * These are set by the generated view binder in onCreateView and nulled in onDestroyView, so
     * they are valid only between those calls.
     */
    ListView mListView;
    View mBlankPageLayout;
    View mBottomToolBar;

    /**
     * Read from the arguments in getProjection; chatRoomId becomes the first selection argument of
     * the loader query.
     */
    private String chatRoomId;
    private boolean showEncrypted;
    /**
     * Created in getProjection and null until then, which is why onResume checks it; it owns
     * selection mode and the selected ids.
     */
    private ChatroomDocBrowserAdapter adapter;

    /**
     *
     * @param chatRoomId the chatroom id
     * @param showEncrypted determine whether or not show the encrypted documents
     * @return chat room document browser fragment
     */
    public static ChatroomDocBrowserFragment newInstance(String chatRoomId, boolean showEncrypted) {
        ChatroomDocBrowserFragment chatroomDocBrowser = new ChatroomDocBrowserFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in getProjection.
        args.putString("EXTRA_CHAT_ROOM_ID", chatRoomId);
        args.putBoolean("EXTRA_IS_SHOW_ENCRYPTED", showEncrypted);
        chatroomDocBrowser.setArguments(args);

        return chatroomDocBrowser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View chatRoomDocBrowser = inflater.inflate(R.layout.fragment_chatroom_doc_browser, container, false);
        ButterKnife.bind(this, chatRoomDocBrowser);

        return chatRoomDocBrowser;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftImageView();
        getHostActivity().getToolBarHandler().showRightTextView();

        getHostActivity().getToolBarHandler().setTitle(R.string.chatroom_menu_doc);
        getHostActivity().getToolBarHandler().setRightText(R.string.chatroom_media_browser_select);
        // hidden until documents are loaded
        getHostActivity().getToolBarHandler().getRightView().setVisibility(View.GONE);

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        this.chatRoomId = getArguments().getString("EXTRA_CHAT_ROOM_ID");
        this.showEncrypted = getArguments().getBoolean("EXTRA_IS_SHOW_ENCRYPTED");

        ((TextView)mBlankPageLayout.findViewById(R.id.blank_page_textview))
                .setText(R.string.doc_no_data);

        adapter = new ChatroomDocBrowserAdapter(chatRoomId, this);
        mListView.setAdapter(adapter);

        // restartLoader always builds a fresh loader 0, so the query uses the arguments just read
        // and the current time.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                toggleSelectionMode();
                break;
        }
    }

    /**
     * toggle to select docs
     */
    private void toggleSelectionMode(){
        // The mode is flipped and then read back, so the rest of the method follows the adapter's
        // actual state.
        adapter.setSelectionMode(!adapter.isSelectionMode());
        boolean isSelectionMode = adapter.isSelectionMode();
        if (!isSelectionMode) {
            // A zero count is reported directly so the trash toolbar hides as soon as selection
            // mode ends.
            onSelectionCountChanged(0);
        }

        int toolbarTextId = isSelectionMode ?
                R.string.chatroom_media_browser_cancel : R.string.chatroom_media_browser_select;
        getHostActivity().getToolBarHandler().setRightText(toolbarTextId );
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id){
            case 0:
            {
                // The current time is bound as the expiry bound, so a message whose expiry time is
                // earlier than now is excluded. The value is fixed when the loader is created.
                long timestamp = System.currentTimeMillis();
                String timestampString = String.valueOf(timestamp);

                String fileAttribute = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String compareValue = Attachment.CONTENT_TYPE.PDF.mimeType;

                StringBuilder selection = new StringBuilder();
                // The clauses are joined with "and". The chat id and the timestamp fill the two
                // "?" placeholders in that order, while the PDF mime type is inlined as a quoted
                // literal.
                selection.append(SoltenorContent.Message.Columns.CHAT_ID.getName())
                        .append(" = ? and ")
                        .append(SoltenorContent.Message.Columns.EXPIRY_TIME.getName())
                        .append(" > ? and ")
                        .append(SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName()).append(" = 0 and ");
                {
                    selection.append(" ( ").append(fileAttribute + " = '" + compareValue + "'").append(" ) ");
                }
                // hide encrypted messages unless requested
                if(!showEncrypted) {
                    // With showEncrypted false, this also drops rows whose encrypted flag is NULL,
                    // because in SQL NULL <> 1 is not true.
                    selection.append(" and ").append(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName()).append(" <> 1");
                }
                // Rows are sorted newest first by message time, with ties broken by id. The id is
                // prefixed "message." to pick that table's column, since the projection mixes
                // message and attachment columns.
                return new CursorLoader(this.getActivity(),
                        CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                        ChatroomDocBrowserQuery.getProjection(), selection.toString(),
                        new String[]{chatRoomId, timestampString},
                        SoltenorContent.Message.Columns.MSG_TIME.getName() + " DESC" + "," + "message." + SoltenorContent.Message.Columns.ID.getName());
            }
            // Only loader 0 is defined; any other id gets no loader.
            default: return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleLoadResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();

        switch(loaderId){
            case 0:
            {
                adapter.loadDocs(data);
                updateEmptyState(data);
                break;
            }
            default:
        }
    }

    private void updateEmptyState(Cursor data){
        // The Select button shows only when there is at least one row and the shared cache-delete
        // setting is on. A null or empty cursor shows the blank page instead.
        boolean enabled = SharedManagerProvider.getSharedManager().isCacheDeleteEnabled();

        // Any exception raised while reading the cursor or the toolbar is logged, and the views
        // keep their previous visibility.
        try {
            boolean hasData = (data != null && data.getCount() > 0);
            if(hasData){
                mBlankPageLayout.setVisibility(View.GONE);
                getHostActivity().getToolBarHandler().getRightView().setVisibility(enabled ? View.VISIBLE : View.GONE);
            } else {
                mBlankPageLayout.setVisibility(View.VISIBLE);
                getHostActivity().getToolBarHandler().getRightView().setVisibility(View.GONE);
            }
        } catch (Exception e){
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws the rows from the adapter's current data when the fragment returns to the
            // foreground.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they are not used after the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    public static class ChatroomDocBrowserQuery {
        /**
         * DOC_PROJ_COL lists the same columns in the same order, so each ordinal equals the cursor
         * column index: MSG_TIME 0, ID 1, FILE_NAME 2.
         */
        private static final String[] PROJECTION = new String[]{
                "message." + SoltenorContent.Message.Columns.MSG_TIME.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.ID.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.FILE_NAME.getName()};

        public static String[] getProjection() {
            // Returns the shared static array itself, not a copy.
            return PROJECTION;
        }

        public enum DOC_PROJ_COL {
            MSG_TIME,
            ID,
            FILE_NAME,
        }
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // Called by the adapter and by toggleSelectionMode; a count of 1 or more shows the trash
        // toolbar.
        mBottomToolBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void onBottomToolBarTrashClick() {
        // Deletion starts only from the dialog's click listener, so dismissing the dialog deletes
        // nothing.
        getHostActivity().getDialogHelper().showConfirmDialog(R.string.chatroom_media_browser_delete_document_cache,
                null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelectedDocs();
                    }
                });
    }

    private void deleteSelectedDocs() {
        // The task receives the adapter's selected ids and this fragment as listener. The thread
        // pool executor runs it alongside other AsyncTasks rather than on the default serial
        // queue.
        CacheDeleteTask task = new CacheDeleteTask(getContext(), adapter.getSelectedIds(),
                2, this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onNotFound() {
        // Shows the loading dialog when the task reports this callback; onDeleteFinished dismisses
        // it.
        getHostActivity().getDialogHelper().showLoadingDialog();
    }

    @Override
    public void onDeleteFinished() {
        // Returns early when the fragment is no longer attached, because the task can finish after
        // the user has left.
        if (getContext() == null) {
            return;
        }

        // The trash toolbar is visible only in selection mode, so this toggle turns selection mode
        // off and reports a zero count.
        toggleSelectionMode();
        getHostActivity().getDialogHelper().dismissLoadingDialog();
        adapter.notifyDataSetChanged();
    }
}
