/*
 * Shows descriptive text in a workflow form, with a restyled title and no submit value. initView
 * parses the description template from the field detail and passes it, together with the form,
 * team and type ids, to WorkflowDynamicContentFormatter. The text view is set twice: first to the
 * toSingle(true) result and then to the toSingle(false) result. The formatting chain's
 * subscription is disposed on detach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowTextDisplayDetail;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowDynamicContentFormatter;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public class WorkflowTextDisplayFormItem extends BaseWorkflowFormItem {

    /**
     * Set only by initView, and only when there is a description to format.
     */
    private Disposable subscription;

    private TextView descriptionTextView;

    public WorkflowTextDisplayFormItem(Context context) {
        super(context);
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
        // Reports a value in every case, whether required or not.
        return true;
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        // There is no input here, so no submit value is built.
        return null;
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_text_display_item, mContentLayout);
        descriptionTextView = findViewById(R.id.workflow_text_display_textview);
    }

    @Override
    protected void addEditableContent() {
        initView();
    }

    @Override
    protected void addReadOnlyContent() {
        initView();
    }

    private void initView() {
        // The title takes its size and color from resources, replacing the style it had before.
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.workflow_form_text_display_title));
        mTitleTextView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.workflow_form_text_display_title));

        WorkflowTextDisplayDetail textDisplayDetail = WorkflowRealmMapper.parseTextDisplayDetail(getCustomField().getDetail(), JsonMapperUtils.createMapper());
        // A missing detail or an empty description hides the text view and starts no formatting.
        if (textDisplayDetail == null || TextUtils.isEmpty(textDisplayDetail.description)) {
            descriptionTextView.setVisibility(View.GONE);
            return;
        }

        WorkflowDynamicContentFormatter formatter = new WorkflowDynamicContentFormatter(getContext())
                .setRenderHtml(false)
                .setCustomTemplate(textDisplayDetail.description)
                .setFormId(getForm() == null ? null : getForm().getId())
                .setTeamId(getTeam() == null ? null : getTeam().getId())
                .setTypeId(getType() == null ? null : getType().getId());

        // show a first rendering right away, then the fully formatted text
        subscription = formatter.toSingle(true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> formatDescription(formatter, s))
                .subscribe(this::setDescriptionText);
    }


    /**
     * Sets the preview as a side effect and returns the second formatting, so flatMap waits for it
     * before the final text arrives.
     */
    private ObservableSource<SpannableString> formatDescription(WorkflowDynamicContentFormatter formatter, SpannableString previewText) throws Exception {
        if (descriptionTextView != null) {
            descriptionTextView.setText(previewText);
        }

        return formatter.toSingle(false);
    }

    private void setDescriptionText(SpannableString result) throws Exception {
        // descriptionTextView is null only if inflateContent has not run.
        if (descriptionTextView != null) {
            descriptionTextView.setText(result);
        }
    }
}
