/*
 * Lets a workflow field collect captioned photos in editable mode, and shows stored photos as a
 * thumbnail grid in read-only mode. Editable mode parses the stored JSON list into imageItems,
 * then adds an add-photo row and one row per item to inputContentLayout. Tapping the add row
 * publishes a SelectionState with the field name and the detect-location flag. An ImageFieldItem
 * with the same name is appended to imageItems and shown. Caption edits and remove taps change
 * imageItems directly, and getFormSubmitValue submits that list. Read-only mode fits the grid's
 * column count to the screen width and loads each attachment with Picasso from an ApiHelper URL.
 * The bus subscription is made in the constructor, disposed on detach and passed to
 * subscribeAgainIfDisposed on attach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowImageAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowPhotoAttachmentDetail;
import com.galvinia.soltenor.activity.WorkflowFormImageViewerActivity;
import com.galvinia.soltenor.event.ImageFieldItem;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkflowPhotoAttachmentFormItem extends BaseWorkflowFormItem {

    /**
     * Each entry has exactly one row in inputContentLayout. Rows and entries are added and removed
     * together, and each row's listeners hold a reference to their own entry.
     */
    private List<WorkflowFormSubmitValue.WorkflowFormImageItem> imageItems = new ArrayList<>();

    private Disposable subscription;

    private ViewGroup inputContentLayout;

    private GridLayout displayGridLayout;

    /**
     * Sent with every add-photo request. It stays false unless the detail sets is_detect_location
     * to 1.
     */
    private boolean detectLocation;

    public WorkflowPhotoAttachmentFormItem(Context context) {
        super(context);
        subscription = SoltenorApp.getInstance().getEventBus().observe().subscribe(this::handleEvent);
    }

    /**
     * Only ImageFieldItem events are handled; applyImageAdded then filters them by field name.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof ImageFieldItem) {
            applyImageAdded((ImageFieldItem) event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = subscribeAgainIfDisposed(subscription, this::handleEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    protected boolean hasValue() {
        // A required field reports a value even with no photos attached.
        if (isRequired()) {
            return true;
        }

        return !imageItems.isEmpty();
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue().setImageItems(imageItems);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_photo_attachment_item, mContentLayout);
        inputContentLayout = findViewById(R.id.workflow_photo_attachment_input_content_layout);
        displayGridLayout = findViewById(R.id.workflow_photo_attachment_display_gridlayout);
    }

    @Override
    protected void addEditableContent() {
        // Only one of the two layouts is shown per mode: the input rows when editing, the grid
        // when read-only.
        inputContentLayout.setVisibility(View.VISIBLE);
        displayGridLayout.setVisibility(View.GONE);
        WorkflowPhotoAttachmentDetail detail = WorkflowRealmMapper.parsePhotoAttachmentDetail(getCustomField().getDetail(), JsonMapperUtils.createMapper());
        if (detail != null) {
            // A missing or unparsable detail leaves detectLocation false.
            detectLocation = detail.is_detect_location == 1;
        }

        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                // In editable mode the stored attachment id becomes the item's image URL
                // unchanged. The read-only viewer, by contrast, builds a full URL from it.
                List<WorkflowImageAttachmentValue> imageItemList = JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), new TypeReference<List<WorkflowImageAttachmentValue>>() {
                });
                // The list is cleared before refilling so a repeated setup does not duplicate
                // entries. A parse failure throws before this line and leaves the list as it was.
                imageItems.clear();

                for (WorkflowImageAttachmentValue item : imageItemList) {

                    WorkflowFormSubmitValue.WorkflowFormImageItem imageItem = new WorkflowFormSubmitValue.WorkflowFormImageItem();
                    imageItem
                            .setCaption(item.caption)
                            .setWatermarkDisplayTime(item.watermark_display_time)
                            .setImageUrl(item.attachment_id);

                    imageItems.add(imageItem);
                }

            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        // Runs even when parsing failed, so the add row still appears.
        initView();
    }

    @Override
    protected void addReadOnlyContent() {
        inputContentLayout.setVisibility(View.GONE);
        displayGridLayout.setVisibility(View.VISIBLE);

        int itemSize = getResources().getDimensionPixelSize(R.dimen.workflow_form_item_photo_attachment_display_item_size);
        // The margin is doubled to count both sides of each cell.
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.workflow_form_item_photo_attachment_display_item_margin) * 2;

        // Usable width is the screen width minus half-space padding on both sides, divided by one
        // cell plus its margins, rounded down. For example, a 1080 px screen, 16 px half-space,
        // 200 px items and an 8 px margin (16 doubled) give (1080 - 32) / 216 = 4 columns.
        int columnCount = (ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.general_space_half) * 2) / (itemSize + itemMargin);
        CommonLogger.logDebug("column count: " + columnCount);
        displayGridLayout.setColumnCount(columnCount);
        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                List<WorkflowImageAttachmentValue> imageItemList = JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), new TypeReference<List<WorkflowImageAttachmentValue>>() {
                });

                // Each view receives its index, so a tap opens the viewer at that photo.
                for (int i = 0; i < imageItemList.size(); i++) {
                    addDisplayImage(imageItemList, i);
                }

            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    /**
     * Thumbnails are requested at the same cell size used for the column count, and center-cropped
     * to fill the cell.
     */
    private void addDisplayImage(List<WorkflowImageAttachmentValue> items, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_workflow_photo_attachment_display_file_item, displayGridLayout, false);
        Picasso.with(getContext())
                .load(ApiHelper.buildUrl(items.get(position).attachment_id, true))
                .resizeDimen(R.dimen.workflow_form_item_photo_attachment_display_item_size, R.dimen.workflow_form_item_photo_attachment_display_item_size)
                .centerCrop()
                .into(imageView);

        imageView.setOnClickListener(v -> openImageViewer(items, position, v));
        displayGridLayout.addView(imageView);
    }

    /**
     * Rebuilds every stored item with a full URL, so the viewer can page through all photos
     * starting from the tapped one. The watermark time is set to 0 for each.
     */
    private void openImageViewer(List<WorkflowImageAttachmentValue> items, int startPos, View imageView) {
        List<WorkflowFormSubmitValue.WorkflowFormImageItem> imageItems = new ArrayList<>();
        for (WorkflowImageAttachmentValue item : items) {
            imageItems.add(
                    new WorkflowFormSubmitValue.WorkflowFormImageItem()
                            .setImageUrl(ApiHelper.buildUrl(item.attachment_id, true))
                            .setCaption(item.caption)
                            .setWatermarkDisplayTime(0L)
            );
        }

        Intent intent = new Intent(getContext(), WorkflowFormImageViewerActivity.class);
        // The cast works because the local list, which shadows the field, is created as an
        // ArrayList just above.
        intent.putExtra("EXTRA_IMAGE_ITEMS", (ArrayList<WorkflowFormSubmitValue.WorkflowFormImageItem>) imageItems);
        intent.putExtra("EXTRA_START_POS", startPos);
        // Only this launch sets the view-form-mode flag; the single-image viewer opened from
        // editable rows leaves it out.
        intent.putExtra("EXTRA_IS_VIEW_FORM_MODE", true);
        getContext().startActivity(intent);
    }

    private void initView() {
        // The add row is inserted first, so it sits above all photo rows, and later photos are
        // appended below it.
        bindTitle();
        for (WorkflowFormSubmitValue.WorkflowFormImageItem item : imageItems) {
            addImageItemView(item);
        }
    }

    private void bindTitle() {
        View photoAddTitleView = LayoutInflater.from(getContext()).inflate(R.layout.view_workflow_photo_attachment_add_item, inputContentLayout, false);
        photoAddTitleView.setOnClickListener(this::onAddPhotoClick);

        inputContentLayout.addView(photoAddTitleView);
    }

    private void onAddPhotoClick(View view) {
        // ask for a photo to be picked for this field
        SoltenorApp.getInstance()
                .getEventBus()
                .publish(
                        new SelectionState(3, getCustomField().getName())
                                .setChecked(detectLocation)
                );
    }

    private void addImageItemView(WorkflowFormSubmitValue.WorkflowFormImageItem item) {
        // Each row keeps its own item reference, so the caption and remove listeners act on that
        // entry without using indexes.
        View template = LayoutInflater.from(getContext()).inflate(R.layout.view_workflow_photo_attachment_file_item, inputContentLayout, false);
        ImageView imageView = template.findViewById(R.id.workflow_photo_attachment_file_item_imageview);
        EditText descriptionEditText = template.findViewById(R.id.workflow_photo_attachment_file_item_caption_edittext);
        ImageView imageRemove = template.findViewById(R.id.workflow_photo_attachment_file_item_remove_button);

        // The resolved path feeds both the orientation query and the Picasso load.
        String imagePath = MediaUtils.resolveUri(item.getImageUrl());

        // If the orientation query throws, the image loads unrotated at 0 degrees.
        int orientation = 0;
        try {
            orientation = MediaUtils.queryImageOrientation(getContext(), imagePath);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        Picasso.with(getContext())
                .load(imagePath)
                .fit()
                .centerCrop()
                .rotate((float) orientation)
                .into(imageView);

        descriptionEditText.setText(item.getCaption());
        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the EditText and trims it, so after every keystroke the item holds the
                // trimmed caption.
                item.setCaption(descriptionEditText.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imageView.setOnClickListener(view -> onImageClick(item, view));
        imageRemove.setOnClickListener(view -> removeImageItem(item, template, view));
        inputContentLayout.addView(template);
    }

    private void onImageClick(WorkflowFormSubmitValue.WorkflowFormImageItem item, View view) {
        openSingleImageViewer(item);
    }

    private void removeImageItem(WorkflowFormSubmitValue.WorkflowFormImageItem item, View template, View imageRemove) {
        try {
            // Removing the entry and deleting the file share one try block, so a failure is logged
            // and the row is still removed from the layout below.
            imageItems.remove(item);
            deleteFile(item.getImageUrl());
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        inputContentLayout.removeView(template);
    }

    private void openSingleImageViewer(WorkflowFormSubmitValue.WorkflowFormImageItem item) {
        // Opens no viewer when the view has no context.
        if (getContext() == null) {
            return;
        }

        List<WorkflowFormSubmitValue.WorkflowFormImageItem> imageItems = new ArrayList<>();
        imageItems.add(item);

        Intent intent = new Intent(getContext(), WorkflowFormImageViewerActivity.class);
        intent.putExtra("EXTRA_IMAGE_ITEMS", (ArrayList<WorkflowFormSubmitValue.WorkflowFormImageItem>) imageItems);
        intent.putExtra("EXTRA_START_POS", 0);
        getContext().startActivity(intent);
    }

    private void deleteFile(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("file://")) {
            return;
        }

        try {
            CommonLogger.logInfo(path + " deleted? " + (new File(path.replace("file://", "")).delete()));
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void applyImageAdded(ImageFieldItem item) {
        // Every photo field shares the bus, so images for other fields are ignored.
        if (!item.getName().equals(getCustomField().getName())) {
            return;
        }

        // The same object goes into the list and into the row, so caption edits in the row update
        // the submitted entry.
        imageItems.add(item.getImage());
        addImageItemView(item.getImage());
    }
}
