/*
 * A report field that shows a scanned code as text. Tapping the scan button reports the field to
 * the listener through onFieldFocused, and the scanned code is put in place with setScanResult or
 * setValue. getSummary turns the detail JSON's verify settings into a summary string.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.JobDispatchCodeScanDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

public class CodeScanField extends ReportField {

    private TextView scanResultView;

    public CodeScanField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    @Override
    protected void bindViews(ViewGroup root) {
        scanResultView = root.findViewById(R.id.job_dispatch_new_report_field_code_scan_textview);
        View scanButton = root.findViewById(R.id.job_dispatch_new_report_field_photo_attachment_item_imageview);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if(getListener() != null) {
                    getListener().onFieldFocused(getReportField());
                }
            }
        });
    }

    /**
     * scanResultView is only set in bindViews, so this must be called after the views are bound.
     */
    public void setScanResult(String result){
        scanResultView.setText(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_code_scan;
    }

    @Override
    public boolean hasValue() {
        if(isNullable()){
            return true;
        }
        // Whitespace is trimmed first, so a result of only spaces counts as empty for a
        // non-nullable field.
        String value = scanResultView.getText().toString().trim();
        return !TextUtils.isEmpty(value);
    }

    @Override
    public String getValue() {
        return scanResultView.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        // Null or empty input keeps whatever text is already shown.
        if(value != null && !value.isEmpty()){
            scanResultView.setText(value);
        }
    }

    @Override
    public String getSummary() {
        String detailJson = getCustomField().detail;
        String summary = "";
        if (!TextUtils.isEmpty(detailJson)) {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            JobDispatchCodeScanDetail detail = JobDispatchUtils.parseCodeScanDetail(detailJson, mapper);
            if (detail != null) {
                // When verification is on (verify == 1), the summary is the id of the field to
                // verify against, or "" if that id is null. In every other case, including a
                // missing or unparsable detail, it is "".
                if (detail.verify == 1) {
                    summary = CompressUtils.nullToEmpty(detail.verify_report_field_id);
                } else {
                    summary = "";
                }
            }
        }
        return summary;
    }
}
