/*
 * Shows one signature image for a workflow field and lets the editable form ask for a new one.
 * setupView parses the stored JSON attachment id into signatureItem, and initView loads it with
 * Picasso. In editable mode a tap publishes a SelectionState that carries the field name and the
 * current attachment id. A SignatureAttachRequest with the same name either replaces the item, or
 * clears it and deletes a local file when its attachment id is empty. The image is redrawn in both
 * cases. The bus subscription is made in the constructor, disposed on detach and passed to
 * subscribeAgainIfDisposed on attach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowSignatureValue;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.event.SignatureAttachRequest;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class WorkflowSignatureFormItem extends BaseWorkflowFormItem {

    private WorkflowFormSubmitValue.WorkflowFormSignatureItem signatureItem;

    private ImageView signatureImageView;
    private TextView signHintTextView;

    private Disposable subscription;

    public WorkflowSignatureFormItem(Context context) {
        super(context);
        subscription = SoltenorApp.getInstance().getEventBus().observe().subscribe(this::handleEvent);
    }

    private void handleEvent(Object event) throws Exception {
        if (event instanceof SignatureAttachRequest) {
            applySignatureChanged((SignatureAttachRequest) event);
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
        // An optional field counts as filled only when it has a non-empty attachment id.
        if (isRequired()) {
            return true;
        }

        return signatureItem != null && !TextUtils.isEmpty(signatureItem.getAttachmentId());
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue().setSignatureItem(signatureItem);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_signature_item, mContentLayout);
        signatureImageView = findViewById(R.id.workflow_signature_imageview);
        signHintTextView = findViewById(R.id.workflow_signature_sign_textview);
    }

    @Override
    protected void addEditableContent() {
        setupView(false);
    }

    @Override
    protected void addReadOnlyContent() {
        setupView(true);
    }

    private void setupView(boolean readOnly) {
        // The hint is hidden in read-only mode. The click listener is set in both modes, and
        // onSignatureClick ignores read-only taps.
        signHintTextView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        signatureImageView.setOnClickListener(view -> onSignatureClick(readOnly, view));

        if (!TextUtils.isEmpty(getCustomFieldValueString())) {

            try {
                // On a parse failure, signatureItem keeps its previous value, which initView then
                // shows.
                WorkflowSignatureValue result = JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), WorkflowSignatureValue.class);
                signatureItem = new WorkflowFormSubmitValue.WorkflowFormSignatureItem();
                signatureItem.setAttachmentId(result.attachment_id);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

        }

        initView();
    }

    private void onSignatureClick(boolean readOnly, View view) {
        if (readOnly) {
            return;
        }

        bindTitle();
    }

    private void initView() {
        // Clearing the bitmap removes a previously shown signature once the item is gone or has no
        // id.
        if (signatureItem == null || TextUtils.isEmpty(signatureItem.getAttachmentId())) {
            signatureImageView.setImageBitmap(null);
            return;
        }

        String imageUrl = signatureItem.getAttachmentId();

        // local files and content uris load directly, attachment ids go through the api url
        if (!(imageUrl.startsWith("file://") || imageUrl.startsWith("content://"))) {
            imageUrl = ApiHelper.buildUrl(imageUrl, true);
        }

        // centerInside keeps the whole signature visible instead of cropping it.
        Picasso.with(getContext()).load(imageUrl).fit().centerInside().into(signatureImageView);

    }

    /**
     * The note is the current attachment id, or null when there is no signature yet.
     */
    private void bindTitle() {
        // ask for a signature to be drawn for this field
        SoltenorApp.getInstance().getEventBus().publish(
                new SelectionState(6, getCustomField().getName()).setNote(signatureItem == null ? null : signatureItem.getAttachmentId())
        );
    }

    private void applySignatureChanged(SignatureAttachRequest event) {
        if (!event.getName().equals(getCustomField().getName())) {
            return;
        }

        // A non-empty id replaces the item without deleting any earlier local file.
        if (!TextUtils.isEmpty(event.getAttachmentId())) {
            signatureItem = new WorkflowFormSubmitValue.WorkflowFormSignatureItem();
            signatureItem.setAttachmentId(event.getAttachmentId());
        } else if (signatureItem != null) {
            String oldPath = signatureItem.getAttachmentId();
            if (!TextUtils.isEmpty(oldPath) && oldPath.startsWith("file://")) {
                boolean success = (new File(oldPath.replace("file://", ""))).delete();
                CommonLogger.logDebug("delete old signature, success? " + success);
            }

            signatureItem = null;
        }

        // Also runs when the event changed nothing, which happens with an empty id and no existing
        // item.
        initView();
    }
}
