/*
 * Renders one job-dispatch report field as a card: a title above a content area whose layout
 * depends on the field's kind, filled from the field's JSON-encoded value. Callers construct the
 * card, optionally set the formatter, expanded flag and margins, then call bindCustomField or
 * bindSpecialField once. Each bind call inflates a sub-layout into the content container and hands
 * it to one private binder. The binder parses the value and fills text, option rows, attachment
 * rows or a photo grid, and may start async name loading or rich-text formatting that updates the
 * same TextView later. Verification state from code-scan fields is kept in fields for the caller
 * to read after binding, and the one stored rich-text subscription is disposed when the view
 * leaves the window.
 */
package com.galvinia.soltenor.ui.jobdispatch;

import static com.galvinia.commonutils.StringUtils.nullToEmpty;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.JobDispatchReportImageViewerActivity;
import com.galvinia.soltenor.activity.ShareLocationActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.JobDispatchCheckBoxDetail;
import com.galvinia.soltenor.api.model.JobDispatchCodeScanDetail;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchLocationInputData;
import com.galvinia.soltenor.api.model.JobDispatchMultipleChoiceDetail;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.api.model.JobDispatchTextDisplayDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.jobdispatch.ContactNameLoader;
import com.galvinia.soltenor.jobdispatch.ContactNamesLoader;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchReportCard extends LinearLayout {

    /**
     * Title of the card; initView takes its parent as the content container.
     */
    private TextView titleTextView;
    /**
     * Parent of the title view; every field sub-layout is inflated into it, and the margin setters
     * edit its layout params.
     */
    private ViewGroup contentContainer;
    /**
     * Value of a verify field whose detail has verify_source 1, or empty when that value is null;
     * otherwise left null.
     */
    private String needVerifyContent;
    /**
     * Set true only by bindVerifyField and never reset, so a card instance keeps reporting it once
     * set.
     */
    private boolean needVerify;
    /**
     * Shared formatter used only by rich-text fields; when null, the raw description is shown
     * unformatted.
     */
    private JobDispatchDynamicContentFormatter formatter;
    /**
     * Subscription for the async rich-text result. Only the latest one is kept, and it is disposed
     * in onDetachedFromWindow.
     */
    private Disposable disposable;
    /**
     * Passed to both the synchronous and the async format calls for rich-text fields, so it must
     * be set before binding.
     */
    private boolean expanded;

    /**
     * Field initializers such as the two loader callbacks run after super() and before this body,
     * so they already exist when binding starts.
     */
    public JobDispatchReportCard(Context context) {
        super(context);
        initView(null, 0);
    }

    /**
     * Receives the worker name resolved for special field 1001 and writes it into the free-text
     * view.
     */
    private ContactNameLoader.NameCallback workerListener = worker -> {
        showFreeText(worker);
    };

    /**
     * An empty name leaves the "--" placeholder that bindSpecialField wrote first. The lookup
     * tolerates a missing view, since the free-text layout may not be inflated.
     */
    private void showFreeText(String content) {
        if (getContext() == null || TextUtils.isEmpty(content)) return;

        TextView contentTextView = findViewById(R.id.job_dispatch_report_card_free_text_textview);
        if (contentTextView != null) {
            contentTextView.setText(content.trim());
        }
    }

    /**
     * Receives the display text built from a contacts value; the contacts object itself is not
     * used here.
     */
    private ContactNamesLoader.ContactsCallback contactsListener = (displayContent, contacts)
            -> showFreeTextWithContacts(displayContent, contacts);

    /**
     * The text is trimmed before display. Empty display text keeps whatever the view already
     * shows.
     */
    private void showFreeTextWithContacts(String displayContent,
                                          JobDispatchSelectedContacts contacts) {
        if (getContext() == null || TextUtils.isEmpty(displayContent)) return;

        TextView contentTextView = findViewById(R.id.job_dispatch_report_card_free_text_textview);
        if (contentTextView != null) {
            contentTextView.setText(displayContent.trim());
        }
    }

    public JobDispatchDynamicContentFormatter getFormatter() {
        return formatter;
    }

    /**
     * Returns this so it can be chained with setExpanded before a bind call. It must run before
     * bindCustomField to affect rich-text fields.
     */
    public JobDispatchReportCard setFormatter(JobDispatchDynamicContentFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public JobDispatchReportCard setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /**
     * Stops the pending rich-text formatting so its result is not delivered to a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Inflates the card shell into this layout, then applies the horizontal and vertical card
     * margins to the content container, not to the card itself.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.view_job_dispatch_report_card, this);
        titleTextView = findViewById(R.id.job_dispatch_report_card_title_textview);
        // The container is found through the title rather than by its own id, so the title must
        // stay a direct child of it in the layout.
        contentContainer = (ViewGroup) titleTextView.getParent();

        int horizontalMargin = getResources().
                getDimensionPixelSize(R.dimen.job_dispatch_report_card_margin_horizontal);
        int verticalMargin = getResources().
                getDimensionPixelSize(R.dimen.job_dispatch_report_card_margin_vertical);
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
    }

    /**
     * Each of these four setters replaces one edge of the margins that initView set and leaves the
     * other three as they are.
     */
    public void setTopMargin(int topMargin) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        lp.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        lp.bottomMargin = bottomMargin;
    }

    public void setLeftMargin(int leftMargin) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        lp.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        lp.rightMargin = rightMargin;
    }

    /**
     * Binds a built-in field, identified by a numeric id instead of a type definition, into the
     * free-text layout. Unlike bindCustomField, it keeps the default title style and does not hide
     * an empty title.
     */
    public void bindSpecialField(int field_id, String field_value) {
        inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
        switch (field_id) {
            case 1001:
                setTitle(R.string.job_dispatch_detail_worker);
                // Shows "--" at first, because setFreeTextContent maps an empty string to that
                // placeholder; the loader callback replaces it once a name is resolved.
                setFreeTextContent("");
                ContactNameLoader workerNameLoader = new ContactNameLoader(field_value,
                        getContext(), workerListener);
                // The field value is handed to ContactNameLoader, and the result arrives through
                // workerListener.
                workerNameLoader.execute();
                break;
            case 1002:
                setTitle(R.string.job_dispatch_detail_status);
                setFreeTextContent(field_value);
                break;
            case 1003:
                setTitle(R.string.job_dispatch_detail_start_time);
                setFreeTextContent(field_value);
                break;
            case 1004:
                setTitle(R.string.job_dispatch_detail_end_time);
                setFreeTextContent(field_value);
                break;
            // Unknown ids get the worker title and a "--" placeholder, but no loader is started.
            default:
                setTitle(R.string.job_dispatch_detail_worker);
                setFreeTextContent("");
                break;
        }
    }

    /**
     * Chooses a sub-layout and binder from field_type, then styles and sets the title. The title
     * is set last, after the binders run, so it always comes from typeCustomField.name whatever
     * the binder did.
     */
    public void bindCustomField(JobDispatchType.TypeCustomField typeCustomField,
                                JobDispatchListCustomField jobDetailCustomField) {

        int field_type = typeCustomField.field_type;
        // Types 2, 4, 5, 7, 8, 9, 11 and 12 all share the free-text layout and differ only in how
        // the value becomes text.
        switch (field_type) {
            case 1:
                inflateLayout(R.layout.view_job_dispatch_report_card_multiple_choice);
                bindMultipleChoiceField(typeCustomField, jobDetailCustomField);
                break;
            case 2:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindTextField(typeCustomField, jobDetailCustomField);
                break;
            case 3:
                inflateLayout(R.layout.view_job_dispatch_report_card_check_box);
                bindCheckBoxField(typeCustomField, jobDetailCustomField);
                break;
            case 4:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindPlainTextField(typeCustomField, jobDetailCustomField);
                break;
            case 5:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindContactsField(typeCustomField, jobDetailCustomField);
                break;
            case 6:
                inflateLayout(R.layout.view_job_dispatch_report_card_photo_attachment);
                bindPhotoAttachmentField(typeCustomField, jobDetailCustomField);
                break;
            case 7:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindNumberField(typeCustomField, jobDetailCustomField);
                break;
            case 8:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindAmountField(typeCustomField, jobDetailCustomField);
                break;
            case 9:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindLocationField(typeCustomField, jobDetailCustomField);
                break;
            // Type 10 inflates nothing and hides the whole content container, title included.
            case 10:
                contentContainer.setVisibility(View.GONE);
                break;
            case 11:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindVerifyField(typeCustomField, jobDetailCustomField);
                break;
            case 12:
                inflateLayout(R.layout.view_job_dispatch_report_card_free_text);
                bindRichTextField(typeCustomField, jobDetailCustomField);
                // Rich-text fields drop the card background in favor of a transparent drawable.
                contentContainer.setBackgroundResource(R.drawable.transparent_pixel);
                break;
            case 13:
                inflateLayout(R.layout.view_job_dispatch_report_card_doc_attachment);
                bindDocAttachmentField(typeCustomField, jobDetailCustomField);
                break;
            // Unrecognized types inflate nothing, so only the title is shown.
            default:
                break;
        }

        // Type 12 uses its own title size and color; all other types reset to the standard pair,
        // which matters if the same TextView was styled before.
        int titleResId = R.dimen.job_dispatch_report_card_title_text;
        int titleColorResId = R.color.job_dispatch_detail_report_card_title;
        if (typeCustomField.field_type == 12) {
            titleResId = R.dimen.job_dispatch_report_card_text_display_title_text;
            titleColorResId = R.color.job_dispatch_detail_report_card_text_display_title;
        }
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(titleResId));
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), titleColorResId));

        setTitle(typeCustomField.name);
    }

    /**
     * Hides the title when the name is null or empty, so an unnamed field shows only its content.
     */
    private void setTitle(String title) {
        titleTextView.setText(title);
        titleTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * Resource titles only set text and never change visibility.
     */
    private void setTitle(int stringRes) {
        titleTextView.setText(stringRes);
    }

    /**
     * The sub-layout is appended to the container after the existing children, so it follows the
     * title.
     */
    private void inflateLayout(int layout) {
        inflate(getContext(), layout, contentContainer);
    }

    public String getNeedVerifyContent() {
        return needVerifyContent;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }

    /**
     * Builds one row per option from the parsed detail and marks the rows whose text appears in
     * the value's JSON string array. For example, options A, B, C with the value ["B"] give three
     * rows with only B selected.
     */
    private void bindCheckBoxField(JobDispatchType.TypeCustomField typeCustomField,
                                   JobDispatchListCustomField jobDetailCustomField) {
        JobDispatchCheckBoxDetail detail = JobDispatchUtils.parseCheckBoxDetail(typeCustomField.detail,
                JsonMapperUtils.createMapper());

        // No options means no rows at all, not even placeholders.
        if (detail == null || detail.options == null || detail.options.isEmpty()) return;

        LinearLayout rootLayout = findViewById(R.id.job_dispatch_report_card_check_box_root_layout);
        List<String> selected = null;
        // A value that is not a JSON string array is logged and leaves selected null, so every box
        // is shown unselected.
        try {
            TypeReference<List<String>> typeRef = new TypeReference<List<String>>() {};
            selected = JsonMapperUtils.createMapper().readValue(
                    jobDetailCustomField.value, typeRef);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        for (String option : detail.options) {
            View optionView = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_job_dispatch_report_card_check_box_item, rootLayout, false);
            ImageView boxImageView = (ImageView)
                    optionView.findViewById(R.id.job_dispatch_report_card_check_box_item_box_imageview);
            // Matching is by exact string equality with the option text.
            if (selected != null && selected.contains(option)) {
                boxImageView.setSelected(true);
            }
            ((TextView) optionView.findViewById(
                    R.id.job_dispatch_report_card_check_box_item_textview)).setText(option);
            rootLayout.addView(optionView);
        }
    }

    /**
     * A missing field goes through bindTextField and shows "--". Otherwise the names are resolved
     * by ContactNamesLoader and written by contactsListener.
     */
    private void bindContactsField(JobDispatchType.TypeCustomField typeCustomField,
                                   JobDispatchListCustomField jobDetailCustomField) {
        if (jobDetailCustomField == null) {
            bindTextField(typeCustomField, null);
            return;
        }
        ContactNamesLoader contactNamesLoader = new ContactNamesLoader(
                jobDetailCustomField.value, getContext(), contactsListener);
        contactNamesLoader.execute();
    }

    /**
     * The value is parsed as a double, turned into epoch millis by DateTimeUtils.toMillisDouble,
     * and shown in ISO date format.
     */
    private void bindNumberField(JobDispatchType.TypeCustomField typeCustomField,
                                 JobDispatchListCustomField jobDetailCustomField) {
        if (jobDetailCustomField == null || TextUtils.isEmpty(jobDetailCustomField.value)) {
            setFreeTextContent(null);
            return;
        }

        try {
            long dateMillis = DateTimeUtils.toMillisDouble(
                    Double.parseDouble(jobDetailCustomField.value));
            // A result of zero or less sets nothing, so the view keeps the text from the inflated
            // layout.
            if (dateMillis > 0L) {
                setFreeTextContent(DateTimeUtils.formatDate(dateMillis,
                        DateFormats.formatIsoDate()));
            }
        } catch (NumberFormatException e) {
            // Non-numeric text is logged and shown as "--".
            CommonLogger.logException(e);
            setFreeTextContent(null);
        }
    }

    /**
     * Shows the value as plain text, then records it for verification when the field's code-scan
     * detail has verify_source 1.
     */
    private void bindVerifyField(JobDispatchType.TypeCustomField typeCustomField,
                                 JobDispatchListCustomField jobDetailCustomField) {
        // Runs first so the value is displayed even when verification is not needed or the detail
        // is empty or unparseable.
        bindTextField(typeCustomField, jobDetailCustomField);
        if (jobDetailCustomField == null) {
            return;
        }
        if (TextUtils.isEmpty(typeCustomField.detail)) {
            return;
        }
        JobDispatchCodeScanDetail detail = JobDispatchUtils.parseCodeScanDetail(typeCustomField.detail,
                JsonMapperUtils.createMapper());
        if (detail != null) {
            // Only verify_source 1 sets the flag; any other value leaves needVerify and
            // needVerifyContent unchanged.
            if (detail.verify_source == 1) {
                needVerifyContent = nullToEmpty(jobDetailCustomField.value);
                needVerify = true;
            }
        }
    }

    private void bindPlainTextField(JobDispatchType.TypeCustomField typeCustomField,
                                    JobDispatchListCustomField jobDetailCustomField) {
        bindTextField(typeCustomField, jobDetailCustomField);
    }

    /**
     * Works like bindCheckBoxField, except that the value is one plain string compared with each
     * option, so at most one row is selected when options are distinct.
     */
    private void bindMultipleChoiceField(JobDispatchType.TypeCustomField typeCustomField,
                                         JobDispatchListCustomField jobDetailCustomField) {
        JobDispatchMultipleChoiceDetail detail = JobDispatchUtils.parseMultipleChoiceDetail(typeCustomField.detail,
                JsonMapperUtils.createMapper());

        if (detail == null || detail.options == null || detail.options.isEmpty()) return;

        LinearLayout rootLayout = findViewById(R.id.job_dispatch_report_card_multiple_choice_root_layout);
        for (String option : detail.options) {
            View optionView = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_job_dispatch_report_card_multiple_choice_item, rootLayout, false);
            ImageView radioImageView = (ImageView)
                    optionView.findViewById(R.id.job_dispatch_report_card_multiple_choice_item_radio_imageview);
            // A missing field still lists every option, with none selected.
            if (jobDetailCustomField != null && option.equals(jobDetailCustomField.value)) {
                radioImageView.setSelected(true);
            }
            ((TextView) optionView.findViewById(
                    R.id.job_dispatch_report_card_multiple_choice_item_textview)).setText(option);
            rootLayout.addView(optionView);
        }
    }

    /**
     * Expects the value to be a JSON array of document attachment objects. It adds one row per
     * attachment, showing its name and opening it on tap.
     */
    private void bindDocAttachmentField(JobDispatchType.TypeCustomField typeCustomField,
                                        JobDispatchListCustomField jobDetailCustomField) {
        List<JobDispatchDocAttachmentValue> attachments = null;
        try {
            TypeReference<List<JobDispatchDocAttachmentValue>> valueType =
                    new TypeReference<List<JobDispatchDocAttachmentValue>>() {};
            attachments = JsonMapperUtils.createMapper().readValue(
                    jobDetailCustomField.value, valueType);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // A parse failure, including a missing field, is logged and leaves the list empty.
        if (attachments == null || attachments.isEmpty()) return;

        LinearLayout rootLayout = findViewById(R.id.job_dispatch_report_card_doc_attachment_linearlayout);
        for (JobDispatchDocAttachmentValue value : attachments) {
            View docAttachmentView = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_job_dispatch_report_card_doc_attachment_item, rootLayout, false);
            ((TextView) docAttachmentView.findViewById(
                    R.id.job_dispatch_report_card_doc_attachment_item_textview)).setText(value.name);
            // Each row captures its own attachment, so a tap opens that document.
            docAttachmentView.setOnClickListener(v -> openDocAttachment(value, v));
            rootLayout.addView(docAttachmentView);
        }
    }

    /**
     * Opens the attachment by id in the PDF viewer, passing its display name.
     */
    private void openDocAttachment(JobDispatchDocAttachmentValue value, View view) {
        if (getContext() == null) return;

        Intent intent = new Intent(getContext(), GeneralPdfViewerActivity.class);
        intent.putExtra("EXTRA_PDF_FILE_ID", value.attachment_id);
        intent.putExtra("EXTRA_DISPLAY_FILE_NAME", value.name);
        intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", 18);
        getContext().startActivity(intent);
    }

    /**
     * Accepts either value shape; in the id-only case each image gets an empty caption. The images
     * are then laid out in a grid whose column count fits the screen width.
     */
    private void bindPhotoAttachmentField(JobDispatchType.TypeCustomField typeCustomField,
                                          JobDispatchListCustomField jobDetailCustomField) {
        ArrayList<JobDispatchImageAttachmentValue> values = null;

        // The value is either a list of plain attachment ids or a list of attachment objects
        try {
            TypeReference<List<String>> idsValueType =
                    new TypeReference<List<String>>() {};
            ArrayList<String> attachmentIds = (ArrayList<String>) JsonMapperUtils.createMapper().readValue(
                    jobDetailCustomField.value, idsValueType);
            values = new ArrayList<>(attachmentIds.size());
            for (String id : attachmentIds) {
                JobDispatchImageAttachmentValue value = new JobDispatchImageAttachmentValue();
                value.attachment_id = id;
                value.caption = "";
                values.add(value);
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        // The object-list parse runs only when the id-list parse failed, which is when values is
        // still null.
        if (values == null) {
            try {
                TypeReference<List<JobDispatchImageAttachmentValue>> valueType =
                        new TypeReference<List<JobDispatchImageAttachmentValue>>() {};
                values = (ArrayList<JobDispatchImageAttachmentValue>) JsonMapperUtils.createMapper().readValue(
                        jobDetailCustomField.value, valueType);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        // If neither shape parses, or the list is empty, the grid stays empty.
        if (values == null || values.isEmpty()) return;

        GridLayout rootGridLayout = findViewById(R.id.job_dispatch_report_card_photo_attachment_gridlayout);
        int imageSize = getResources().getDimensionPixelSize(R.dimen.job_dispatch_report_card_image_size);
        int marginHorizontal = getResources().getDimensionPixelSize(
                R.dimen.job_dispatch_report_card_margin_horizontal);
        int padding = getResources().getDimensionPixelSize(
                R.dimen.job_dispatch_report_card_padding);
        int margin = getResources().getDimensionPixelSize(
                R.dimen.job_dispatch_report_card_image_margin);
        // Counts how many image cells, each the image size plus a margin on both sides, fit across
        // the screen after the card margins and padding. For example, width 1080, margin 16,
        // padding 12, image 200 and image margin 4 give (1080 - 32 - 24) / 208 = 4; the integer
        // division drops the remainder.
        int columnCount = (ScreenUtils.getScreenWidth() - marginHorizontal * 2 - padding * 2)
                / (imageSize + margin * 2);
        rootGridLayout.setColumnCount(columnCount);

        bindPhotos(values, rootGridLayout);
    }

    /**
     * Adds one cropped thumbnail per attachment, loaded from the URL built from its id, with a tap
     * handler that opens the viewer at that image.
     */
    private void bindPhotos(ArrayList<JobDispatchImageAttachmentValue> values, GridLayout rootGridLayout) {
        for (int i = 0; i < values.size(); i++) {
            // A final copy of the loop index is needed for the lambda to capture.
            final int index = i;
            View photoView = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_job_dispatch_report_card_photo_attachment_item, rootGridLayout, false);
            ImageView imageView = photoView.findViewById(
                    R.id.job_dispatch_report_card_photo_attachment_item_imageview);
            // Thumbnails are resized to the same dimension resource that the column calculation
            // uses, so the cells line up with the computed column count.
            Picasso.with(getContext())
                    .load(ApiHelper.buildUrl(values.get(i).attachment_id, true))
                    .resizeDimen(R.dimen.job_dispatch_report_card_image_size,
                            R.dimen.job_dispatch_report_card_image_size)
                    .centerCrop()
                    .into(imageView);

            imageView.setOnClickListener(v -> openImageViewer(values, index, v));

            rootGridLayout.addView(imageView);
        }
    }

    /**
     * Passes the whole list to the viewer, so the user can page through every image and not just
     * the tapped one.
     */
    private void openImageViewer(ArrayList<JobDispatchImageAttachmentValue> values, int target, View view) {
        if (getContext() == null) return;

        ArrayList<JobDispatchImageItem> imageItems = new ArrayList<>();
        // URLs are rebuilt here the same way bindPhotos builds them, and each caption is carried
        // over.
        for (JobDispatchImageAttachmentValue value : values) {
            imageItems.add(new JobDispatchImageItem(
                    ApiHelper.buildUrl(value.attachment_id, true),
                    0L, value.caption));
        }
        Intent intent = new Intent(getContext(), JobDispatchReportImageViewerActivity.class);
        intent.putExtra("EXTRA_IMAGE_ITEMS", imageItems);
        // The tapped index becomes the viewer's start position.
        intent.putExtra("EXTRA_START_POS", target);
        intent.putExtra("EXTRA_IS_REPORT_CARD", true);
        getContext().startActivity(intent);
    }

    /**
     * Same flow as bindNumberField, except that the millis are formatted with the 24-hour time
     * format. Empty or non-numeric values show "--", and non-positive results leave the view
     * unchanged.
     */
    private void bindAmountField(JobDispatchType.TypeCustomField typeCustomField,
                                 JobDispatchListCustomField jobDetailCustomField) {
        if (jobDetailCustomField == null || TextUtils.isEmpty(jobDetailCustomField.value)) {
            setFreeTextContent(null);
            return;
        }

        try {
            long timeMillis = DateTimeUtils.toMillisDouble(
                    Double.parseDouble(jobDetailCustomField.value));
            if (timeMillis > 0L) {
                setFreeTextContent(DateTimeUtils.formatDate(timeMillis,
                        DateFormats.formatTime24()));
            }
        } catch (NumberFormatException e) {
            CommonLogger.logException(e);
            setFreeTextContent(null);
        }
    }

    /**
     * Parses the value as location data, shows its address, and makes the text open a map view at
     * its coordinates.
     */
    private void bindLocationField(JobDispatchType.TypeCustomField typeCustomField,
                                   JobDispatchListCustomField jobDetailCustomField) {
        TextView contentTextView = findViewById(
                R.id.job_dispatch_report_card_free_text_textview);
        if (jobDetailCustomField == null) {
            contentTextView.setText("--");
            return;
        }

        // Stays "--" when parsing fails, so a bad value shows the placeholder and gets no click
        // handler.
        String content = "--";
        try {
            JobDispatchLocationInputData value = JsonMapperUtils.createMapper().readValue(
                    jobDetailCustomField.value, JobDispatchLocationInputData.class);
            // A parsed value with a null address shows an empty string, not "--", since
            // nullToEmpty runs before display.
            content = value.address;

            // The listener is attached only after a successful parse, so openLocation always
            // receives non-null data.
            contentTextView.setOnClickListener(v -> openLocation(value, v));
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        contentTextView.setText(nullToEmpty(content).trim());
    }

    /**
     * Opens the location screen in view mode, at the stored latitude and longitude.
     */
    private void openLocation(JobDispatchLocationInputData value, View view) {
        Intent intent = new Intent(getContext(), ShareLocationActivity.class);
        intent.putExtra("EXTRA_VIEW_MODE", true);
        intent.putExtra("EXTRA_VIEW_LAT", value.lat);
        intent.putExtra("EXTRA_VIEW_LNG", value.lng);
        getContext().startActivity(intent);
    }

    /**
     * A missing field shows "--", but a present field with a null or empty value shows an empty
     * string. That differs from setFreeTextContent, which turns empty into "--".
     */
    private void bindTextField(JobDispatchType.TypeCustomField typeCustomField,
                               JobDispatchListCustomField jobDetailCustomField) {
        TextView contentTextView = (TextView) findViewById(R.id.job_dispatch_report_card_free_text_textview);

        if (jobDetailCustomField == null) {
            contentTextView.setText("--");
        } else {
            contentTextView.setText(nullToEmpty(jobDetailCustomField.value).trim());
        }
    }

    /**
     * Null and empty both become "--"; any other text is trimmed.
     */
    private void setFreeTextContent(String content) {
        TextView contentTextView = (TextView) findViewById(
                R.id.job_dispatch_report_card_free_text_textview);
        if (TextUtils.isEmpty(content)) {
            contentTextView.setText("--");
        } else {
            contentTextView.setText(nullToEmpty(content).trim());
        }
    }

    /**
     * Shows the description from the field's detail, not from the entered value, and hides the
     * text view when there is none.
     */
    private void bindRichTextField(JobDispatchType.TypeCustomField typeCustomField,
                                   JobDispatchListCustomField jobDetailCustomField) {
        TextView contentTextView = (TextView) findViewById(
                R.id.job_dispatch_report_card_free_text_textview);
        JobDispatchTextDisplayDetail detail = JobDispatchUtils.parseTextDisplayDetail(
                typeCustomField.detail, JsonMapperUtils.createMapper());
        if (detail == null || TextUtils.isEmpty(detail.description)) {
            contentTextView.setVisibility(GONE);
        } else {
            contentTextView.setVisibility(VISIBLE);

            // Without a formatter, the description is shown as raw text and no async work starts.
            if (formatter == null) {
                contentTextView.setText(detail.description);
            } else {
                // Builds a new formatter from the shared one's settings, so each card formats with
                // its own instance.
                JobDispatchDynamicContentFormatter formatter = new JobDispatchDynamicContentFormatter(getContext())
                        .copyFrom(this.formatter);
                // Shows a synchronous result right away; the async result below replaces it when
                // it arrives.
                contentTextView.setText(formatter.format(detail.description, expanded));
                // The formatting runs on the IO scheduler and is delivered on the main thread,
                // where setRichText writes it into the view.
                disposable = formatter.formatAsync(detail.description, expanded)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(spannableString -> setRichText(contentTextView, spannableString));
            }
        }
    }

    /**
     * Writes the async result, skipping it when the card has no context.
     */
    private void setRichText(TextView contentTextView, SpannableString spannableString) throws Exception {
        if (getContext() == null) return;
        contentTextView.setText(spannableString);
    }
}
