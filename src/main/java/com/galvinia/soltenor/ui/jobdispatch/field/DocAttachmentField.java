/*
 * Keeps a list of document attachments for one report field and draws it as a row of views: an add
 * item first, then one item per attachment with a remove button. Each way of changing the list
 * (addAttachment, setAttachments, removeAttachment, setValue) updates it and then calls bindViews
 * on the root view, so render must have run first to set that root. Tapping the add item only
 * notifies the listener through onFieldCleared. Attachments are added when a caller passes an id
 * to addAttachment.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocAttachmentField extends ReportField {
    /**
     * Backing list for the drawn items. setAttachments changes it in place, while setValue
     * replaces it with a new list.
     */
    private List<JobDispatchDocAttachmentValue> attachments = new ArrayList<>();

    public DocAttachmentField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    public void addAttachment(String attachmentId)
    {
        // Ids are accepted only when the custom field's type code is 13. For any other code the
        // call does nothing.
        if (getCustomField().field_type != 13)
        {
            return;
        }
        JobDispatchDocAttachmentValue attachment = new JobDispatchDocAttachmentValue();
        attachment.attachment_id = attachmentId;
        // The display name is the last path segment of the id, so "/sdcard/Docs/report.pdf" gives
        // "report.pdf".
        attachment.name = FilenameUtils.getName(attachmentId);
        attachments.add(attachment);
        bindViews(getRootView());
    }

    public List<JobDispatchDocAttachmentValue> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<JobDispatchDocAttachmentValue> attachments) {
        this.attachments.clear();
        this.attachments.addAll(attachments);


        // Drop local attachments whose file no longer exists
        List<JobDispatchDocAttachmentValue> attachmentRemoveList = new ArrayList<>(this.attachments.size());
        // Ids starting with "/" are treated as local file paths and kept only if that file exists.
        // Other ids are kept as they are. A null id throws here, and the catch drops that entry.
        for(JobDispatchDocAttachmentValue attachment : attachments) {
            try {
                if (attachment.attachment_id.startsWith("/")) {
                    File cameraFile = new File(attachment.attachment_id);
                    if (!cameraFile.exists()) {
                        attachmentRemoveList.add(attachment);
                    }
                }
            } catch (Exception ex) {
                CommonLogger.logException(ex);
                attachmentRemoveList.add(attachment);
            }
        }

        // removeAll drops every entry equal to one collected above, using the model's equals.
        this.attachments.removeAll(attachmentRemoveList);

        bindViews(getRootView());
    }

    private void removeAttachment(JobDispatchDocAttachmentValue attachment)
    {

        attachments.remove(attachment);
        bindViews(getRootView());
    }

    @Override
    protected void bindViews(ViewGroup rootView) {

        // The container is rebuilt from scratch on each bind, so it always matches the current
        // list.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.job_dispatch_new_report_field_doc_attachment_linearlayout);
        renderAttachments(attachments,linearLayout);
    }

    private void addAddButton(LinearLayout linearLayout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_dispatch_new_report_field_doc_attachment_add_item,linearLayout,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getListener() != null) {
                    getListener().onFieldCleared(getReportField());
                }
            }
        });
        linearLayout.addView(view);
    }

    /**
     * The item is final so the remove listener removes this exact object.
     */
    private void addAttachmentView(LinearLayout linearLayout, final JobDispatchDocAttachmentValue item)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_dispatch_new_report_field_doc_attachment_file_item,linearLayout,false);

        TextView textView = (TextView) view.findViewById(R.id.job_dispatch_new_report_field_doc_attachment_file_item_textview);
        ImageView removeButton = (ImageView) view.findViewById(R.id.job_dispatch_new_report_field_doc_attachment_file_item_remove_button);


        textView.setText(item.name);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAttachment(item);
            }
        });
        linearLayout.addView(view);
    }


    private void renderAttachments(List<JobDispatchDocAttachmentValue> attachments, LinearLayout iconLinearLayout) {
        // Clearing first stops repeated binds from stacking duplicate rows. The add item is always
        // the first child, so two attachments give three child views.
        iconLinearLayout.removeAllViews();
        addAddButton(iconLinearLayout);
        for (JobDispatchDocAttachmentValue attachment : attachments) {
            addAttachmentView(iconLinearLayout, attachment);
        }
    }


    @Override
    public boolean hasValue() {
        // A nullable field always counts as filled, even with no attachments.
        if (isNullable()){
            return true;
        }
        if(attachments == null || attachments.isEmpty()) {
            return false;
        }
        return true;
    }


    @Override
    public void setValue(String value) {
        // Null or empty input leaves the current attachments and views untouched.
        if (TextUtils.isEmpty(value)){
            return;
        }
        try {
            ObjectMapper objectMapper = JsonMapperUtils.createMapper();
            // The value is a JSON array of attachment objects. Unlike setAttachments, paths are
            // not checked for existence. A parse failure is logged and leaves the list unchanged.
            List<JobDispatchDocAttachmentValue> rawAttachments = objectMapper.readValue(value, new TypeReference<List<JobDispatchDocAttachmentValue>>() {
            });
            attachments = new ArrayList<>(rawAttachments);

            bindViews(getRootView());
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_doc_attachment;
    }

    @Override
    public String getValue() {
        return "";
    }


}
