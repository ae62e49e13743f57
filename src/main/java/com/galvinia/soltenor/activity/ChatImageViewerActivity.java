/*
 * Shows a chat's image attachments in a swipeable pager. The images come either from one web-mode
 * URL or from a loader query over this chat's sent, unexpired JPEG, JPG, PNG and GIF messages.
 * Cursor rows are read on an io thread into ImagePageData, then applied on the main thread through
 * setBackPressListener, which fills the pager adapter and the toolbar title. The right toolbar
 * button opens the image editor for the current page and sets awaitingEdit. A TopicDraft event
 * arriving afterwards forwards the edited image, while a FlagMarker event closes the screen.
 * currentPage is shared by the page listener, the cursor reader and the edit and forward steps.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.chat.ChatImageColumns;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FlagMarker;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.fragment.ForwardMessageFragment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;

import java.util.ArrayList;
import java.util.List;

public class ChatImageViewerActivity extends SecureBaseActivity implements LoaderManager.LoaderCallbacks {

    /**
     * Holds the running cursor-to-page-data job, so that a newer cursor or onDestroy can cancel it
     * before its result is applied.
     */
    private io.reactivex.disposables.Disposable loadDisposable;
    private String chatId;
    /**
     * Together with initMessageId, picks the page to open on. It is cleared once matched, so later
     * reloads keep the user's position instead of jumping back.
     */
    private String initImageId;
    private String initMessageId;
    private String initImageContent;
    /**
     * When false, the loader query adds a clause excluding rows whose encrypted column is 1.
     */
    private boolean showEncrypted;
    private boolean chatroomWebMode;
    /**
     * Stays null until the first load is applied; showAppVersion checks for that before using it.
     */
    private ImagePageData imageData;
    private ViewPager viewPager;
    private ImageViewerPagerAdapter pagerAdapter;
    /**
     * Zero-based index into imageData. It is written by the page listener and by the cursor reader
     * on an initial-image match, and read when opening the editor and when forwarding.
     */
    private int currentPage = 0;
    /**
     * True from launching the editor until either a cancelled result or the first TopicDraft
     * event. forwardEditedImage ignores drafts while it is false.
     */
    private boolean awaitingEdit;


    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_chatroom_image_viewer);
        getWindow().setBackgroundDrawable(null);
        getToolBarHandler().setToolbarVisibility(0);
        getToolBarHandler().showLeftImageView();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getToolBarHandler().showRightImageView();
        getToolBarHandler().setRightImage(R.drawable.toolbar_edit, true);
        getToolBarHandler().getRightImageView().setOnClickListener(this);

        // The chat id is a selection argument of the loader query. Without it the screen finishes,
        // and the return stops setup, since finish() does not end this method.
        chatId = getIntent().getStringExtra("EXTRA_CHAT_ID");
        if (TextUtils.isEmpty(chatId)) {
            this.finish();
            return;
        }

        initImageId = getIntent().getStringExtra("EXTRA_INIT_IMAGE_ID");
        initImageContent = getIntent().getStringExtra("EXTRA_INIT_IMAGE_CONTENT");
        showEncrypted = getIntent().getBooleanExtra("EXTRA_IS_SHOW_ENCRYPTED", false);
        initMessageId = getIntent().getStringExtra("EXTRA_INIT_MESSAGE_ID");
        chatroomWebMode = getIntent().getBooleanExtra("EXTRA_IS_CHATROOM_WEB_MODE", false);

        WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        pagerAdapter = new ImageViewerPagerAdapter(this.getSupportFragmentManager());
        if (watermarkHook.isFeatureEnabled(3)) {
            pagerAdapter.setZoomEnabled(true);
            startBlur();
        }

        viewPager = (ViewPager) findViewById(R.id.chatroom_image_viewer_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The title takes one-based page numbers: selecting position 2 of 5 images passes
                // 3 and 5 to the format string.
                getToolBarHandler().setTitle(getString(R.string.image_viewer_count, position + 1, imageData.getImageCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is attached while still empty; its sources arrive later in
        // setBackPressListener.
        viewPager.setAdapter(pagerAdapter);

        // Web mode skips the database: one page is built from initImageId's authorized URL with
        // flag 0 and applied at once on the main thread. The local imageData shadows the field
        // until setBackPressListener stores it.
        if (chatroomWebMode) {
            ImagePageData imageData = new ImagePageData();
            String authorizedUrl = ApiHelper.buildUrl(initImageId, true);
            imageData.addImage(authorizedUrl, initImageContent, 0);
            setBackPressListener(imageData);
        } else {
            // Loader id 0 matches the only case handled in onCreateLoader and onCursorLoaded.
            // restartLoader discards any existing loader, so the query is rebuilt with a fresh
            // current time.
            this.getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                this.finish();
                break;
            case R.id.toolbar_right_imageview:
                showAppVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Opens ImageEditActivity with request code 0 on the current page's URI and caption, with
     * captions enabled. It does nothing while no images are loaded.
     */
    private void showAppVersion() {
        if (imageData == null || imageData.getImageCount() == 0) {
            return;
        }
        // Set before launching, so the TopicDraft event that follows a successful edit is accepted
        // by forwardEditedImage.
        awaitingEdit = true;
        String currentImageUri = imageData.getImageUri(currentPage);
        String currentImageCaption = imageData.getCaption(currentPage);
        Intent intent = new Intent(this, ImageEditActivity.class);
        intent.putExtra("EXTRA_IMAGE_URI", currentImageUri);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", true);
        intent.putExtra("EXTRA_PREFILL_CAPTION", currentImageCaption);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result clears the flag; after a successful edit it stays set until
        // forwardEditedImage consumes the draft event.
        if (requestCode == 0 && resultCode == Activity.RESULT_CANCELED) {
            awaitingEdit = false;
        }
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> flowable) {
        // Every event from the observable supplied by the base class is routed to onEvent.
        return flowable.subscribe(object -> onEvent(object));
    }

    /**
     * A TopicDraft carries the edited image's url and title; a FlagMarker closes this screen.
     */
    private void onEvent(Object object) throws Exception {
        if (object instanceof TopicDraft) {
            TopicDraft imageData = (TopicDraft) object;
            forwardEditedImage(imageData);
        } else if (object instanceof FlagMarker) {
            disableAutofill();
        }
    }

    private void disableAutofill() {
        this.finish();
    }

    private void forwardEditedImage(TopicDraft imageData) {
        // The flag is one-shot: clearing it before building the item means a second draft event
        // cannot forward the same edit twice.
        if (!awaitingEdit) {
            return;
        }
        awaitingEdit = false;
        ChatroomItem item = new ChatroomItem();
        item.rowType = ChatroomAdapter.ROW_TYPE.MY_IMAGE;
        item.msgContent = imageData.title;
        // The encrypted value is taken from the flag stored for the page that was open when the
        // editor was launched.
        item.isEncrypted = this.imageData.getImageFlag(currentPage);
        String imgUri = imageData.url;
        ChatroomAttachmentItem chatroomAttachmentItem = new ChatroomAttachmentItem();
        if (imgUri.startsWith("secure.url")) {
            chatroomAttachmentItem.attachmentId = ApiHelper.stripSecureUrlPrefix(imgUri);
        } else {
            chatroomAttachmentItem.uploadPathOrUri = imgUri.replace("file://", "");
        }
        item.setAttachmentItem(chatroomAttachmentItem);
        ArrayList<ChatroomItem> items = new ArrayList<>();
        items.add(item);
        ForwardMessageFragment.ForwardChatroomItems forwardItems = new ForwardMessageFragment.ForwardChatroomItems(items);
        Intent intent = new Intent(this, ForwardMessageActivity.class);
        intent.putExtra("EXTRA_CHATROOM_ITEMS", forwardItems);
        startActivity(intent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                // The current time in milliseconds is bound to the expiry placeholder, so only
                // messages whose expiry time is later than this moment match.
                String now = String.valueOf(System.currentTimeMillis());
                // All four column-name variables resolve to the same content-type column; the OR
                // group below accepts a row whose type equals any of the four mime strings.
                String jpegContentTypeColumnName = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String jpegContentType = Attachment.CONTENT_TYPE.JPEG.mimeType;
                String jpgContentTypeColumnName = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String jpgContentType = Attachment.CONTENT_TYPE.JPG.mimeType;
                String pngContentTypeColumnName = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String pngContentType = Attachment.CONTENT_TYPE.PNG.mimeType;
                String gifContentTypeColumnName = SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
                String gifContentType = Attachment.CONTENT_TYPE.GIF.mimeType;

                // Sent, not yet expired image messages of this chat
                StringBuilder selection = new StringBuilder();
                selection.append(SoltenorContent.Message.Columns.CHAT_ID.getName())
                        .append(" = ? and ")
                        .append(SoltenorContent.Message.Columns.EXPIRY_TIME.getName())
                        .append(" > ? and ")
                        .append(SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName())
                        .append(" = 0 and ")
                        .append(" ( ")
                        .append(jpegContentTypeColumnName + " = '" + jpegContentType
                                + "' or " + jpgContentTypeColumnName + " = '" + jpgContentType
                                + "' or " + pngContentTypeColumnName + " = '" + pngContentType
                                + "' or " + gifContentTypeColumnName + " = '" + gifContentType + "'")
                        .append(" ) ");

                if (!showEncrypted) {
                    selection.append(" and ")
                            .append(SoltenorContent.Message.Columns.IS_ENCRYPTED.getName()).append(" <> 1");
                }
                // The selection arguments fill the two placeholders in order: chat id, then
                // current time. Rows are sorted newest first, with message.ID as the tie-breaker,
                // qualified because the attachment table also has an ID column, as
                // ImageQueryColumns shows.
                return new CursorLoader(this, CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                        ChatImageColumns.getColumns(),
                        selection.toString(),
                        new String[]{chatId, now},
                        SoltenorContent.Message.Columns.MSG_TIME.getName() +
                                " DESC,message." +
                                SoltenorContent.Message.Columns.ID.getName());
        }
        // Any loader id other than 0 gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are declared with raw types, so the loaded object is cast to Cursor here.
        onCursorLoaded(loader, (Cursor) data);
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        int id = loader.getId();
        switch (id) {
            case 0:
                loadImagesAsync(cursor);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending job stops a late result from being applied to this destroyed
        // screen's views.
        super.onDestroy();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    private void loadImagesAsync(Cursor cursor) {
        // Cancelling the previous job ensures a result from an older cursor cannot overwrite one
        // from a newer cursor. Errors from reading are logged and leave the current pages
        // unchanged.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = io.reactivex.Observable.fromCallable(() -> buildImageData(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((imageData) -> setBackPressListener(imageData),
                        (Throwable error) -> CommonLogger.logException(error));
    }

    private ImagePageData buildImageData(Cursor cursor) throws Exception {
        return readImagesFromCursor(cursor);
    }

    /**
     * Applies loaded pages: it stores the data, hands the URI and caption lists to the adapter,
     * sets the title from currentPage and jumps there without animation.
     */
    private void setBackPressListener(ImagePageData imageData) {
        this.imageData = imageData;
        pagerAdapter.setSources(imageData.getImageUris(), imageData.getCaptions());
        getToolBarHandler().setTitle(getString(R.string.image_viewer_count, currentPage + 1, imageData.getImageCount()));
        viewPager.setCurrentItem(currentPage, false);
    }

    /**
     * The cursor is sorted newest first; walking it from last to first makes page 0 the oldest
     * image. For example, rows timed 30, 20 and 10 become pages in the order 10, 20, 30. A null or
     * empty cursor yields no pages. An exception is logged and returns the pages read so far.
     */
    private ImagePageData readImagesFromCursor(Cursor cursor) {
        ImagePageData imageData = new ImagePageData();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToLast();
                    do {
                        // readUri supplies the image id, used both for the URL and for the initial
                        // match; readPath supplies the message id, and readSize the per-page flag.
                        String imageId = ChatImageColumns.readUri(cursor);
                        String messageId = ChatImageColumns.readPath(cursor);

                        String imageUri = ApiHelper.buildUrl(imageId, true);
                        String caption = ChatImageColumns.readName(cursor);
                        int flag = ChatImageColumns.readSize(cursor);
                        imageData.addImage(imageUri, caption, flag);
                        // A page matches only when both its image id and its message id equal the
                        // initial ones. Its index is the count just after adding it, minus one.
                        if (!TextUtils.isEmpty(initImageId) &&
                                imageId.equals(initImageId) &&
                                messageId.equals(initMessageId)) {
                            currentPage = imageData.getImageCount() - 1;
                            initImageId = "";
                        }
                    } while (cursor.moveToPrevious());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        return imageData;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Three parallel lists, kept the same length by addImage, so one index addresses the URI,
     * caption and flag of the same page.
     */
    private static class ImagePageData {

        private List<String> imageUris = new ArrayList<>();
        private List<String> captions = new ArrayList<>();
        private List<Integer> imageFlags = new ArrayList<>();

        void addImage(String imageUri, String caption, int imageFlag) {
            this.imageUris.add(imageUri);
            this.captions.add(caption);
            this.imageFlags.add(imageFlag);
        }

        String getImageUri(int position) {
            return imageUris.get(position);
        }

        String getCaption(int position) {
            return captions.get(position);
        }

        int getImageFlag(int position) {
            return imageFlags.get(position);
        }

        int getImageCount() {
            return imageUris.size();
        }

        List<String> getImageUris() {
            return imageUris;
        }

        List<String> getCaptions() {
            return captions;
        }
    }

    /**
     * Table-qualified column names of the form "message.<column>" or "attachment.<column>", for
     * queries that span both tables where a bare name like ID would be ambiguous.
     */
    public static class ImageQueryColumns extends AbstractBase {

        public static final String MESSAGE_CONTENT_COLUMN = "message." + SoltenorContent.Message.Columns.CONTENT.getName();
        public static final String MESSAGE_ID_COLUMN = "message." + SoltenorContent.Message.Columns.ID.getName();
        public static final String ATTACHMENT_ID_COLUMN = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String MESSAGE_ENCRYPTED_COLUMN = "message." + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName();
    }
}
