/*
 * A form row for one custom field of a job dispatch report. It inflates a layout that holds a
 * title TextView, then setContent picks a ReportField controller from the field's numeric type and
 * has it render into the title's parent container. Most methods need setContent to have run first.
 * Getters read customField, and the typed setters only forward picker results (contacts, location,
 * scan, documents, photos) when the controller is of the matching class; otherwise they do
 * nothing. The formatter can be bound before or after setContent, and a text display field picks
 * it up either way.
 */
package com.galvinia.soltenor.ui.jobdispatch;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.ui.jobdispatch.field.CheckBoxField;
import com.galvinia.soltenor.ui.jobdispatch.field.CodeScanField;
import com.galvinia.soltenor.ui.jobdispatch.field.ContactsField;
import com.galvinia.soltenor.ui.jobdispatch.field.DateField;
import com.galvinia.soltenor.ui.jobdispatch.field.DocAttachmentField;
import com.galvinia.soltenor.ui.jobdispatch.field.DropDownField;
import com.galvinia.soltenor.ui.jobdispatch.field.FreeTextField;
import com.galvinia.soltenor.ui.jobdispatch.field.LocationDetectField;
import com.galvinia.soltenor.ui.jobdispatch.field.LocationInputField;
import com.galvinia.soltenor.ui.jobdispatch.field.MultipleChoiceField;
import com.galvinia.soltenor.ui.jobdispatch.field.PhotoAttachmentField;
import com.galvinia.soltenor.ui.jobdispatch.field.ReportField;
import com.galvinia.soltenor.ui.jobdispatch.field.TextDisplayField;
import com.galvinia.soltenor.ui.jobdispatch.field.TimeField;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one ReportField controller and adds a styled title above whatever the controller renders.
 */
public class JobDispatchNewReportField extends LinearLayout {

    /**
     * Parent of the title view. Controllers render their widgets into it, and the margin setters
     * edit its layout params.
     */
    private ViewGroup container;
    private TextView titleView;

    /**
     * Null until setContent maps a known field_type. An unmapped type leaves whatever value it
     * already had.
     */
    private ReportField fieldController;

    private JobDispatchType.TypeCustomField customField;

    /**
     * Held here so a TextDisplayField built later in setContent can receive it.
     */
    private JobDispatchDynamicContentFormatter formatter;

    private boolean previewEnabled;

    public JobDispatchNewReportField(Context context) {
        super(context);
        initView(null, 0);
    }

    public JobDispatchDynamicContentFormatter getFormatter() {
        return formatter;
    }

    /**
     * Stores the formatter and preview flag for a later setContent. If a TextDisplayField already
     * exists, it hands them over and re-renders the container at once. Returns this so calls can
     * be chained.
     */
    public JobDispatchNewReportField bindFormatter(JobDispatchDynamicContentFormatter formatter, boolean previewEnabled) {
        this.formatter = formatter;
        this.previewEnabled = previewEnabled;

        if (fieldController instanceof TextDisplayField) {
            ((TextDisplayField) fieldController).withFormatter(this.formatter, this.previewEnabled);
            fieldController.render(container);
        }

        return this;
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Passing this as root attaches the inflated layout to this view, so rootView is this view
        // itself.
        View rootView = inflate(getContext(), R.layout.view_job_dispatch_new_report_field, this);

        titleView = rootView.findViewById(R.id.job_dispatch_new_report_field_title_textview);
        container = (ViewGroup)titleView.getParent();
        // Horizontal margins go on the left and right, vertical ones on the top and bottom.
        // Example: 16px and 8px give setMargins(16, 8, 16, 8).
        int margin = getResources().getDimensionPixelSize(R.dimen.job_dispatch_new_report_field_margin_horizontal);
        int margin2 = getResources().getDimensionPixelSize(R.dimen.job_dispatch_new_report_field_margin_vertical);
        // The cast relies on the container's parent layout producing MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        marginLayoutParams.setMargins(margin, margin2, margin, margin2);
    }

    /**
     * Overrides only the top margin set in initView, by editing the same params object in place.
     * The three setters below work the same way for their own edge.
     */
    public void setTopMargin(int topMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        marginLayoutParams.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        marginLayoutParams.bottomMargin = bottomMargin;
    }

    public void setLeftMargin(int leftMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        marginLayoutParams.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        marginLayoutParams.rightMargin = rightMargin;
    }

    /**
     * Does nothing before setContent has created a controller, so the listener must be set after
     * setContent. The controller receives both the listener and this view, and the callbacks
     * report which row fired.
     */
    public void setFieldActionListener(final FieldActionListener listener) {
        if (fieldController != null)
            fieldController.setCallbacks(listener, this);
    }

    /**
     * Every call builds a new controller from customField.field_type, for example 6 becomes
     * PhotoAttachmentField. The controller then renders into the container and the title is
     * restyled. A type outside 1–13 creates no controller, but the title is still set.
     */
    public void setContent(JobDispatchType.TypeCustomField customField) {
        this.customField = customField;
        CommonLogger.logInfo("field_type: " + customField.field_type);
        switch (customField.field_type) {
            case 1:
                fieldController = new MultipleChoiceField(getContext(), customField);
                break;
            case 2:
                fieldController = new FreeTextField(getContext(), customField);
                break;
            case 3:
                fieldController = new CheckBoxField(getContext(), customField);
                break;
            case 4:
                fieldController = new DropDownField(getContext(), customField);
                break;
            case 5:
                fieldController = new ContactsField(getContext(), customField);
                break;
            case 6:
                fieldController = new PhotoAttachmentField(getContext(), customField);
                break;
            case 7:
                fieldController = new DateField(getContext(), customField);
                break;
            case 8:
                fieldController = new TimeField(getContext(), customField);
                break;
            case 9:
                fieldController = new LocationInputField(getContext(), customField);
                break;
            case 10:
                fieldController = new LocationDetectField(getContext(), customField);
                break;
            case 11:
                fieldController = new CodeScanField(getContext(), customField);
                break;
            case 12:
                // The formatter and preview flag are whatever bindFormatter stored before this
                // call; they may still be null and false.
                fieldController = new TextDisplayField(getContext(), customField)
                        .withFormatter(formatter, previewEnabled);
                break;
            case 13:
                fieldController = new DocAttachmentField(getContext(), customField);
                break;
        }

        // Defaults hold when no controller was created. isTitleNullable then stays false, so the
        // title gets the required marker.
        int titleSize = R.dimen.job_dispatch_new_report_field_title_text;
        int titleColor = R.color.job_dispatch_new_report_field_title;
        boolean isTitleNullable = false;

        if (fieldController != null) {
            fieldController.render(container);

            // Text display fields use their own title size and colour, and never show the required
            // marker.
            if (customField.field_type == 12) { // text display field
                titleSize = R.dimen.job_dispatch_new_report_field_text_display_title_text;
                titleColor = R.color.job_dispatch_new_report_field_text_display_title;
                isTitleNullable = true;
            } else {
                isTitleNullable = fieldController.isNullable();
            }
        }

        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX stops the size being
        // scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(titleSize));
        titleView.setTextColor(ContextCompat.getColor(getContext(), titleColor));

        // The controller's nullability decides the title format, which is plain for optional
        // fields and marked for required ones.
        updateTitle(isTitleNullable, customField.name);
    }



    /**
     * Optional titles show as plain text and are hidden when empty or null. Required titles always
     * show, prefixed with "* ". Example: "Site" becomes "* Site".
     */
    private void updateTitle(boolean isNullable, String title) {
        if (isNullable) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE: View.VISIBLE);
        } else {
            SpannableString spanString = new SpannableString("* " + title);
            // The span covers index 0 to 1 only, so just the asterisk turns red and the title
            // keeps titleColor.
            spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(spanString);
        }
    }

    /**
     * Only photo fields react: the text and the time in milliseconds are passed to addImage. Other
     * controller types ignore the call.
     */
    public void setTimeValue(String text, long timeInMills) {
        if (fieldController instanceof PhotoAttachmentField){
            ((PhotoAttachmentField)fieldController).addImage(text, timeInMills);
        }
    }

    public void setSelectedContact(JobDispatchSelectedContacts jobDispatchSelectedContacts) {
        if (fieldController instanceof ContactsField) {
            ((ContactsField)fieldController).setSelectedContacts(jobDispatchSelectedContacts);
        }
    }

    /**
     * Applies a picked place to a LocationInputField. A LocationDetectField does not match this
     * check and is skipped.
     */
    public void setLocation(String locationStr, double latitude, double longitude) {
        if (fieldController instanceof LocationInputField) {
            LocationInputField field = (LocationInputField) fieldController;
            field.setLocation(locationStr, latitude, longitude);
        }
    }

    public void setScanResult(String scanResult) {
        if (fieldController instanceof CodeScanField) {
            ((CodeScanField)fieldController).setScanResult(scanResult);
        }
    }

    public void setSelectDocPath(String selectDocPath) {
        if (fieldController instanceof DocAttachmentField) {
            ((DocAttachmentField)fieldController).addAttachment(selectDocPath);
        }
    }

    /**
     * Reads customField directly, so this and the getters below need setContent to have run.
     */
    public String getFieldId() {
        return customField.field_id;
    }

    public int getFieldType() {
        return customField.field_type;
    }

    public String getFieldName() {
        return customField.name;
    }

    /**
     * Checks the configured type rather than the controller class. It stays true even when no
     * controller exists.
     */
    public boolean isImageType() {
        return customField.field_type == 6;
    }

    public boolean isDocType() {
        return customField.field_type == 13;
    }

    /**
     * Non-photo rows get a new empty list, so callers can iterate over the result without a null
     * check.
     */
    public List<JobDispatchImageItem> getImageItems() {
        if (fieldController instanceof PhotoAttachmentField) {
            return ((PhotoAttachmentField)fieldController).getImageItems();
        }
        return new ArrayList<>();
    }

    /**
     * Replaces the photo field's items through updateImageItems. Other field types ignore the
     * call.
     */
    public void setImageItems(List<JobDispatchImageItem> imageItems) {
        if (fieldController instanceof PhotoAttachmentField) {
            ((PhotoAttachmentField)fieldController).updateImageItems(imageItems);
        }
    }

    /**
     * Non-document rows get a new empty list, in the same way as getImageItems.
     */
    public List<JobDispatchDocAttachmentValue> getDocPaths() {
        if (fieldController instanceof DocAttachmentField) {
            return ((DocAttachmentField)fieldController).getAttachments();
        }
        return new ArrayList<>();
    }

    public void setDocPaths(List<JobDispatchDocAttachmentValue> docs) {
        if (fieldController instanceof DocAttachmentField) {
            ((DocAttachmentField)fieldController).setAttachments(docs);
        }
    }

    /**
     * A row with no controller counts as invalid. Otherwise validity is whatever hasValue reports,
     * so how required fields are checked depends on each controller.
     */
    public boolean isValid() {
        if (fieldController == null) {
            return false;
        } else {
            return fieldController.hasValue();
        }
    }

    /**
     * Despite the name, this returns the controller's getSummary text, or an empty string when
     * there is no controller.
     */
    public String getVerifyFieldId() {
        if (fieldController == null) {
            return "";
        } else {
            return fieldController.getSummary();
        }
    }

    /**
     * Gives the controller's own serialized value, or an empty string when there is no controller.
     */
    public String getValue() {
        if (fieldController == null) {
            return "";
        } else {
            return fieldController.getValue();
        }
    }

    /**
     * With no controller the value is dropped silently.
     */
    public void setValue(String value) {
        if (fieldController == null) {
            return;
        }

        fieldController.setValue(value);
    }

    /**
     * Lets the controller release what it holds whenever this row leaves the window, after the
     * superclass has run its own detach handling.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (fieldController != null)
            fieldController.onDestroy();
    }

    /**
     * The events the controllers raise. Each one passes the row it came from, so a single listener
     * can serve every row on a form.
     */
    public interface FieldActionListener {
        void onFieldChanged(final JobDispatchNewReportField field);
        void onFieldValueChanged(final JobDispatchNewReportField field, boolean hasValidChars);
        void onFieldClicked(final JobDispatchNewReportField field);
        void onFieldLongClicked(final JobDispatchNewReportField field);
        void onFieldCleared(final JobDispatchNewReportField field);
        void onFieldFocused(final JobDispatchNewReportField field);
    }

}
