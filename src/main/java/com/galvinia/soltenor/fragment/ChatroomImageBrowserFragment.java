/*
 * Shows a chat room's image attachments in a grid and lets the user select some and delete their
 * cached copies. getProjection sets up the toolbar and adapter and starts loader 0. That loader's
 * cursor holds unexpired, already sent image attachments; it goes to the adapter and decides
 * whether the blank page or the select button shows. The toolbar's right text toggles the
 * adapter's select mode, and a positive selection count shows the bottom toolbar. Its trash icon
 * leads through a confirm dialog to a background CacheDeleteTask, whose callbacks drive a progress
 * dialog and end select mode. A FinishActivityEvent on the bus closes the activity.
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

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.ChatroomImageBrowserAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FinishActivityEvent;
import com.galvinia.soltenor.task.CacheDeleteTask;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

public class ChatroomImageBrowserFragment extends BaseSoltenorFragment implements
        LoaderManager.LoaderCallbacks,
        ChatroomImageBrowserAdapter.SelectionListener,
        CacheDeleteTask.CacheDeleteListener {

    /**
     * Argument keys read back in getProjection, so the fragment must be built through newInstance
     * or getArguments is null there.
     */
    private final static String EXTRA_CHAT_ROOM_ID = "EXTRA_CHAT_ROOM_ID";
    private final static String EXTRA_IS_SHOW_ENCRYPTED = "EXTRA_IS_SHOW_ENCRYPTED";

    /**
     * These three view fields are set by the view binder in onCreateView and set to null by
     * ButterKnife.unbind in onDestroyView.
     */
    GridView mGridView;

    View mBlankPageLayout;

    View mBottomToolBar;

    private String chatRoomId;
    private boolean showEncrypted;
    /**
     * Created in getProjection; onResume checks it for null, but the selection, delete and toggle
     * paths assume it exists.
     */
    private ChatroomImageBrowserAdapter adapter;

    public static ChatroomImageBrowserFragment newInstance(String chatRoomId, boolean showEncrypted) {
        ChatroomImageBrowserFragment fragment = new ChatroomImageBrowserFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHAT_ROOM_ID, chatRoomId);
        args.putBoolean(EXTRA_IS_SHOW_ENCRYPTED, showEncrypted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
        View view = inflater.inflate(R.layout.fragment_chatroom_image_browser, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs the bound views, so it must run after onCreateView. It builds a new adapter each time
     * and restarts the loader.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftImageView();
        getHostActivity().getToolBarHandler().showRightTextView();

        getHostActivity().getToolBarHandler().setTitle(R.string.chatroom_menu_photo);
        getHostActivity().getToolBarHandler().setRightText(R.string.chatroom_media_browser_select);
        // The select button stays hidden until updateEmptyState finds at least one row.
        getHostActivity().getToolBarHandler().getRightTextView().setVisibility(View.GONE);

        chatRoomId = getArguments().getString(EXTRA_CHAT_ROOM_ID);
        showEncrypted = getArguments().getBoolean(EXTRA_IS_SHOW_ENCRYPTED);
        TextView blankPageTextView = (TextView) mBlankPageLayout.findViewById(R.id.blank_page_textview);
        blankPageTextView.setText(R.string.photo_no_data);

        adapter = new ChatroomImageBrowserAdapter(getActivity(), chatRoomId, showEncrypted, this);
        mGridView.setAdapter(adapter);
        // restartLoader makes onCreateLoader run again, so the expiry cut-off is recomputed with
        // the current time.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                toggleSelectMode();
                break;
        }
    }

    /**
     * Flips the adapter's select mode, then sets the right text to cancel while selecting and back
     * to select otherwise.
     */
    private void toggleSelectMode() {
        adapter.setSelectMode(!adapter.isSelectMode());

        boolean state = adapter.isSelectMode();

        // Leaving select mode passes a count of zero, which hides the bottom toolbar.
        if(state == false) {
            updateToolbarVisibility(0);
        }

        int titleId = state ? R.string.chatroom_media_browser_cancel : R.string.chatroom_media_browser_select;
        getHostActivity().getToolBarHandler().setRightText(titleId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if(id != 0) {
            return null;
        }

        // The expiry cut-off is fixed when the loader is created, so a message that expires later
        // stays in this loader's results until it is restarted.
        String currentTimeMillisStr = String.valueOf(System.currentTimeMillis());

        String jpegContentType = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName() +
                " = '" + Attachment.CONTENT_TYPE.JPEG.mimeType + "'";

        String jpgContentType = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName() +
                " = '" + Attachment.CONTENT_TYPE.JPG.mimeType + "'";

        String pngContentType = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName() +
                " = '" + Attachment.CONTENT_TYPE.PNG.mimeType + "'";

        String gifContentType = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName() +
                " = '" + Attachment.CONTENT_TYPE.GIF.mimeType + "'";

        // Unexpired, already sent image attachments of this chat
        StringBuilder where = new StringBuilder();
        where.append(SoltenorContent.Message.Columns.CHAT_ID.getName())
                .append(" = ? and ")
                .append(SoltenorContent.Message.Columns.EXPIRY_TIME.getName())
                .append(" > ? and ")
                .append(SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName())
                .append(" = 0 and ")
                .append(" ( ")
                .append(jpegContentType + " or " + jpgContentType + " or " + pngContentType + " or " + gifContentType)
                .append(" ) ");
        // With showEncrypted false, rows whose IS_ENCRYPTED is 1 are excluded.
        if(showEncrypted == false) {
            where.append(" and ")
                    .append(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName())
                    .append(" <> ")
                    .append(1);
        }

        // Sorts newest message time first and breaks ties by ascending message id. The message.
        // prefix, as in the projection, names the message table's column because this URI's query
        // covers both message and attachment columns.
        return new CursorLoader(getActivity(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                ImageBrowserQuery.projection,
                where.toString(),
                new String[]{
                        chatRoomId,
                        currentTimeMillisStr
                },
                SoltenorContent.Message.Columns.MSG_TIME.getName() + " DESC," +
                "message." + SoltenorContent.Message.Columns.ID.getName()
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
    }

    /**
     * Only loader 0 is created here; any other id is ignored.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                adapter.setCursor(cursor);
                updateEmptyState(cursor);
                break;
            default:
                break;
        }
    }

    /**
     * With rows, the blank page hides and the select button shows only if image selection is
     * enabled. For example, 3 rows with selection disabled hide both the blank page and the
     * button, while 0 rows show the blank page. Exceptions are logged and swallowed, leaving
     * visibility as it was.
     */
    private void updateEmptyState(Cursor cursor) {
        boolean isJumbo = SharedManagerProvider.getSharedManager().isImageSelectionEnabled();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                mBlankPageLayout.setVisibility(View.GONE);
                getHostActivity().getToolBarHandler().getRightTextView().setVisibility((!isJumbo) ? View.GONE: View.VISIBLE);
            } else {
                mBlankPageLayout.setVisibility(View.VISIBLE);
                getHostActivity().getToolBarHandler().getRightTextView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onResume() {
        // Redraws the grid with the current cursor when the user returns to this screen.
        super.onResume();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the bottom toolbar only for a positive count: 3 shows it and 0 hides it.
     */
    @Override
    public void updateToolbarVisibility(int count) {
        mBottomToolBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletion starts only after the user confirms the dialog.
     */
    void onBottomToolBarTrashClick() {
        getHostActivity().getDialogHelper().showConfirmDialog(
            R.string.chatroom_media_browser_delete_image_cache,
            null,
            this::onDeleteConfirmed);
    }

    /**
     * The dialog and button arguments are not used; any confirmation runs the delete.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteCachedImages();
    }

    private void deleteCachedImages() {
        // Deletes the adapter's current selection on the shared thread pool, away from the main
        // thread, and reports back to this fragment through the CacheDeleteListener callbacks.
        CacheDeleteTask task = new CacheDeleteTask(getContext(), adapter.getSelectedItems(), 1, this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called by the delete task; it shows the progress dialog that onDeleteFinished dismisses.
     */
    @Override
    public void onNotFound() {
        getHostActivity().getDialogHelper().showProgressDialog();
    }

    @Override
    public void onDeleteFinished() {
        // The task can finish after the fragment has lost its context; in that case the UI is left
        // untouched.
        if (getContext() == null) {
            return;
        }

        // toggleSelectMode flips the mode, so a delete started from select mode leaves it and
        // hides the bottom toolbar before the grid refreshes.
        toggleSelectMode();
        getHostActivity().getDialogHelper().dismissProgressDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> rxBus) {
        // Only FinishActivityEvent is acted on; other bus objects are ignored.
        return rxBus.subscribe(this::onEventReceived);
    }

    private void onEventReceived(Object event) throws Exception {
        if (event instanceof FinishActivityEvent) {
            finishActivity();
        }
    }

    private void finishActivity() {
        getActivity().finish();
    }

    /**
     * Each PROJ_COL ordinal is the cursor index of the projection entry at the same position, so
     * the enum and the array must keep the same order.
     */
    public static class ImageBrowserQuery {
        public enum PROJ_COL {
            ID, MSG_TIME, ATTACHMENT_ID, PREVIEW_IMAGE_ID, CONTENT_TYPE
        }

        private static final String[] projection = new String[]{
            "message." + SoltenorContent.Message.Columns.ID.getName(),
            "message." + SoltenorContent.Message.Columns.MSG_TIME.getName(),
            "attachment." + SoltenorContent.Attachment.Columns.ID.getName(),
            "attachment." + SoltenorContent.Attachment.Columns.PREVIEW_IMAGE_ID.getName(),
            "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName(),
        };
    }
}
