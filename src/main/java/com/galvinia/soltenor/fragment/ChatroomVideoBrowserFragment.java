/*
 * Shows a grid of MP4 attachments from one chat room, loaded through a CursorLoader, and lets the
 * user select items and delete their cached files. Views must be bound in onCreateView before
 * getProjection reads the arguments from newInstance, builds the adapter and restarts loader 0.
 * onLoadFinished hands the cursor to the adapter and switches between the blank page and the grid.
 * The adapter reports selection counts back here, which shows or hides the bottom toolbar. Trash
 * click, then confirm dialog, then CacheDeleteTask on the thread pool, and finally
 * onDeleteFinished leaves selection mode and redraws the grid.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ChatroomVideoBrowserAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.task.CacheDeleteTask;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

/**
 * Serves as its own loader callbacks, adapter selection listener and cache-delete listener, so all
 * three flows report back to this instance.
 */
public class ChatroomVideoBrowserFragment extends BaseFragment implements LoaderCallbacks<Cursor>, ChatroomVideoBrowserAdapter.OnSelectionCountChangedListener, CacheDeleteTask.CacheDeleteListener {

    private static final String EXTRA_CHAT_ROOM_ID = "EXTRA_CHAT_ROOM_ID";
    private static final String EXTRA_IS_SHOW_ENCRYPTED = "EXTRA_IS_SHOW_ENCRYPTED";
    /**
     * These three fields are assigned by the generated view binder during ButterKnife.bind and set
     * to null by unbind in onDestroyView.
     */
    GridView mGridView;
    View mBlankPageLayout;
    View mBottomToolBar;

    private String chatRoomId;
    private ChatroomVideoBrowserAdapter adapter;
    private boolean showEncrypted;

    /**
     * The room id and flag travel in the arguments Bundle because arguments survive fragment
     * recreation; getProjection reads them back.
     */
    public static ChatroomVideoBrowserFragment newInstance(String chatRoomId, boolean showEncrypted) {
        ChatroomVideoBrowserFragment fragment = new ChatroomVideoBrowserFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHAT_ROOM_ID, chatRoomId);
        args.putBoolean(EXTRA_IS_SHOW_ENCRYPTED, showEncrypted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chatroom_video_browser, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().initLeftButton();
        getHostActivity().getToolBarHandler().initRightButton();
        getHostActivity().getToolBarHandler().setTitle(R.string.chatroom_menu_video);
        getHostActivity().getToolBarHandler().setRightText(R.string.chatroom_media_browser_select);
        // The select button starts hidden; only updateEmptyState shows it, once rows exist and
        // cache management is enabled.
        getHostActivity().getToolBarHandler().getRightTextView().setVisibility(View.GONE);

        chatRoomId = getArguments().getString(EXTRA_CHAT_ROOM_ID);
        showEncrypted = getArguments().getBoolean(EXTRA_IS_SHOW_ENCRYPTED);
        ((TextView) mBlankPageLayout.findViewById(R.id.blank_page_textview)).setText(R.string.video_no_data);

        // Passing this makes the fragment receive onSelectionCountChanged from the adapter.
        adapter = new ChatroomVideoBrowserAdapter(getActivity(), chatRoomId, this);
        mGridView.setAdapter(adapter);

        // restartLoader discards any earlier loader 0, so the query is rebuilt with the current
        // room id, encryption flag and a fresh current time.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. The left icon then closes the activity, and the right text
        // toggles selection mode.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview: {
                getActivity().finish();
                break;
            }
            case R.id.toolbar_right_textview: {
                toggleSelectMode();
                break;
            }
        }
    }

    /**
     * Flips the adapter's mode and reads it back. Leaving selection mode calls
     * onSelectionCountChanged(0) so the bottom toolbar hides. The right button reads "cancel"
     * while selecting and "select" otherwise.
     */
    private void toggleSelectMode() {
        adapter.setSelectionMode(!adapter.isSelectionMode());
        boolean showSelection = adapter.isSelectionMode();
        if (!showSelection) {
            onSelectionCountChanged(0);
        }
        int title = showSelection ? R.string.chatroom_media_browser_cancel : R.string.chatroom_media_browser_select;
        getHostActivity().getToolBarHandler().setRightText(title);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                // Bound as the second ? argument, so rows whose EXPIRY_TIME is not greater than
                // the load time in milliseconds are excluded.
                String nowTimeString = String.valueOf(System.currentTimeMillis());
                final String contentTypeColumnName = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String contentTypeValue = Attachment.CONTENT_TYPE.MP4.mimeType;
                // Keeps rows for this chat id that have not expired, have WAITING_SENT_RESPONSE
                // equal to 0, and have the MP4 MIME type. The MIME type is written into the SQL as
                // a quoted literal rather than bound as an argument.
                StringBuilder whereClause = new StringBuilder()
                        .append(SoltenorContent.Message.Columns.CHAT_ID.getName()).append(" = ?")
                        .append(" and ").append(SoltenorContent.Message.Columns.EXPIRY_TIME.getName()).append(" > ?")
                        .append(" and ").append(SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName()).append(" = 0")
                        .append(" and ")
                        .append(" ( ")
                        .append(contentTypeColumnName + " = '" + contentTypeValue + "'")
                        .append(" ) ");
                // When encrypted items are not to be shown, rows with IS_ENCRYPTED equal to 1 are
                // filtered out.
                if (!showEncrypted) {
                    whereClause.append(" and ").append(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName()).append(" <> 1");
                }

                // Results are sorted newest MSG_TIME first, with ties broken by message id. The id
                // is qualified with "message." because the projection draws ID columns from both
                // message and attachment.
                return new CursorLoader(getActivity(), CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                        VideoBrowserQuery.PROJECTION,
                        whereClause.toString(),
                        new String[]{
                                chatRoomId, nowTimeString
                        },
                        new StringBuilder()
                                .append(SoltenorContent.Message.Columns.MSG_TIME.getName())
                                .append(" DESC")
                                .append(",")
                                .append("message")
                                .append(".")
                                .append(SoltenorContent.Message.Columns.ID.getName()).toString());
        }
        // Any loader id other than 0 gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only loader 0 exists, and its cursor replaces the adapter's items before the empty state
        // is recomputed.
        if (loader.getId() == 0) {
            adapter.loadItems(data);
            updateEmptyState(data);
        }
    }

    /**
     * A null or empty cursor shows the blank page and hides the select button. Otherwise the grid
     * is shown, and the select button appears only when cache management is on. Any exception
     * raised while updating the views is logged, not thrown.
     */
    private void updateEmptyState(Cursor data) {
		boolean isCacheManageOn = SharedManagerProvider.getSharedManager().isCacheManageEnabled();
        try {
            if (data == null || data.getCount() <= 0) {
                mBlankPageLayout.setVisibility(View.VISIBLE);
                getHostActivity().getToolBarHandler().getRightTextView().setVisibility(View.GONE);
            } else {
                mBlankPageLayout.setVisibility(View.GONE);
                getHostActivity().getToolBarHandler().getRightTextView().setVisibility(isCacheManageOn ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is still null if getProjection has not run yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the adapter and by toggleSelectMode with 0. For example, a count of 2 shows the
     * bottom toolbar, and 0 hides it.
     */
    @Override
    public void onSelectionCountChanged(int selectionCount) {
        // bottom toolbar
        mBottomToolBar.setVisibility(selectionCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Invoked through the view binder's listener. Deletion runs only from the listener passed to
     * the confirm dialog.
     */
    void onBottomToolBarTrashClick() {
        getHostActivity().getDialogHelper().showConfirmDialog(R.string.chatroom_media_browser_delete_video_cache, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteVideoCache();
            }
        });
    }

    /**
     * Sends the adapter's selected ids, the value 3 and this listener to the task.
     * THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of on the serial
     * default.
     */
    private void deleteVideoCache() {
        new CacheDeleteTask(getContext(),
                adapter.getSelectedIds(),
                3,
                this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onNotFound() {
        getHostActivity().getDialogHelper().showProgressDialog();
    }

    @Override
    public void onDeleteFinished() {
        // A null context means the fragment is detached, so the UI updates below are skipped.
        if (getContext() == null) {
            return;
        }
        // Flips selection mode back off, which also hides the bottom toolbar through a count of 0.
        toggleSelectMode();
        getHostActivity().getDialogHelper().dismissProgressDialog();
        // Redraws the cells without reloading the cursor.
        adapter.notifyDataSetChanged();
    }

    /**
     * PROJECTION columns are qualified by table because the query spans message and attachment
     * rows. PROJ_COL lists the same six columns in the same order, so each ordinal matches a
     * cursor index; for example, DURATION.ordinal() is 3, the fourth column.
     */
    public static class VideoBrowserQuery {
        private static final String[] PROJECTION = {
                "message." + SoltenorContent.Message.Columns.ID.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.ID.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.PREVIEW_IMAGE_ID.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.DURATION.getName(),
                "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName(),
                "message." + SoltenorContent.Message.Columns.MSG_TIME.getName(),
        };

        public enum PROJ_COL {
            ID,
            ATTACHMENT_ID,
            PREVIEW_IMAGE_ID,
            DURATION,
            CONTENT_TYPE,
            MSG_TIME
        }
    }


}
