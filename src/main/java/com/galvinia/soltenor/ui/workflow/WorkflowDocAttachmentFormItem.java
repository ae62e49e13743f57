/*
 * Manages the document attachments of one workflow custom field inside attachmentContainer.
 * updateView rebuilds docItems from stored JSON and adds one row per item, placing an add tile
 * first when the field is editable. Tapping add posts a SelectionState on the app event bus. The
 * chosen document returns as a DocFieldItem, which is appended to docItems and shown as a new
 * removable row. getFormSubmitValue hands docItems to the submit value, so every add and remove
 * must update the list and the rows together. The bus subscription is opened in the constructor,
 * disposed on detach and renewed on reattach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.WorkflowDocAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.event.DocFieldItem;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Document attachment field item.
 */
public class WorkflowDocAttachmentFormItem extends BaseWorkflowFormItem {

    private ViewGroup attachmentContainer;

    /**
     * This list is what gets submitted; the rows in attachmentContainer mirror it but are never
     * read back.
     */
    private List<WorkflowFormSubmitValue.WorkflowFormDocItem> docItems = new ArrayList<>();

    private Disposable subscription;

    public WorkflowDocAttachmentFormItem(Context context) {
        super(context);

        subscription = SoltenorApp.getInstance()
                .getEventBus()
                .toObservable()
                .subscribe(this::handleEvent);
    }

    /**
     * Only DocFieldItem events are acted on; every other bus event is ignored.
     */
    private void handleEvent(Object event) throws Exception {
        if(event instanceof DocFieldItem) {
            handleDocUpdate((DocFieldItem) event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The returned Disposable replaces the field, so after a detach and reattach this item
        // still receives chosen documents.
        subscription = subscribeAgainIfDisposed(subscription, this::handleEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    protected boolean hasValue() {
        if(isRequired()) {
            return true;
        }

        // A required field reports a value regardless; otherwise at least one document is needed.
        return !docItems.isEmpty();
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue()
                .setDocItems(docItems);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_doc_attachment_item, mContentLayout);

        attachmentContainer = (ViewGroup) findViewById(R.id.workflow_doc_attachment_content_layout);
    }

    @Override
    protected void addEditableContent() {
        updateView(false);
    }

    @Override
    protected void addReadOnlyContent() {
        updateView(true);
    }

    private void initView() {
        // Passing the container with attach false gives the tile the container's layout params
        // without adding it twice; because it is added before any file rows, it stays first.
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.view_workflow_doc_attachment_add_item, attachmentContainer, false);
        addView.setOnClickListener(this::onAddClicked);
        attachmentContainer.addView(addView);
    }

    private void onAddClicked(View v) {
        // The field id tags the request so that only this item takes the reply, as handleDocUpdate
        // checks.
        SoltenorApp.getInstance().getEventBus().send(new SelectionState(4, getCustomField().getFieldId()));
    }

    private void addDocItemView(final WorkflowFormSubmitValue.WorkflowFormDocItem docItem, boolean readOnly) {
        // Read-only rows make the file name open the document, while editable rows wire only the
        // remove button.
        int layoutId = readOnly ? R.layout.view_workflow_doc_attachment_display_file_item : R.layout.view_workflow_doc_attachment_file_item;
        final View fileItemView = LayoutInflater.from(getContext()).inflate(layoutId, attachmentContainer, false);

        TextView fileNameText = (TextView) fileItemView.findViewById(R.id.workflow_doc_attachment_file_item_textview);
        ImageView removeButton = (ImageView) fileItemView.findViewById(R.id.workflow_doc_attachment_file_item_remove_button);

        fileNameText.setText(docItem.getName());

        if(readOnly) {
            fileNameText.setOnClickListener(v -> onFileClicked(docItem, v));
        } else {
            removeButton.setOnClickListener(v -> onRemoveClicked(docItem, fileItemView, v));
        }

        attachmentContainer.addView(fileItemView);
    }

    // User Actions

    private void onFileClicked(WorkflowFormSubmitValue.WorkflowFormDocItem docItem, View v) {
        // The document is opened by its attachment id and name.
        Attachment.openAttachment(getContext(), 2, docItem.getAttachmentId(), docItem.getName(), 20);
    }

    private void onRemoveClicked(WorkflowFormSubmitValue.WorkflowFormDocItem docItem, View fileItemView, View view) {
        // The list entry and its row are removed together so the submission matches the screen;
        // the add tile is left in place.
        docItems.remove(docItem);
        attachmentContainer.removeView(fileItemView);
    }

    private void handleDocUpdate(DocFieldItem event) {
        // The event's name is compared with this field's id, so documents picked for other fields
        // are ignored.
        if(!event.getName().equals(getCustomField().getFieldId())) {
            return;
        }

        // Appended with no duplicate check, after the add tile and any rows that were loaded.
        docItems.add(event.getDoc());

        addDocItemView(event.getDoc(), false);
    }

    // Private

    private void updateView(boolean readOnly) {
        if(!readOnly) {
            initView();
        }

        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                List<WorkflowDocAttachmentValue> values = JsonMapperUtils.createMapper()
                        .readValue(getCustomFieldValueString(),
                                new TypeReference<List<WorkflowDocAttachmentValue>>() {});

                // readValue throws before this point on malformed JSON, so a bad stored value
                // keeps the current list instead of emptying it.
                docItems.clear();
                for(WorkflowDocAttachmentValue value : values) {
                    WorkflowFormSubmitValue.WorkflowFormDocItem docItem = new WorkflowFormSubmitValue.WorkflowFormDocItem();
                    // Only the name and attachment id are carried over from each stored value.
                    docItem.setName(value.name).setAttachmentId(value.attachment_id);
                    docItems.add(docItem);
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        // Runs whether parsing succeeded or not, drawing whatever docItems holds.
        for(WorkflowFormSubmitValue.WorkflowFormDocItem docItem : docItems) {
            addDocItemView(docItem, readOnly);
        }
    }
}
