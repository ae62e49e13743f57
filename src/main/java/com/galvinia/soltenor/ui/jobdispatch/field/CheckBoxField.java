/*
 * A report field that draws one toggleable image per option taken from the custom field's detail
 * JSON, and stores the chosen options as a JSON string array. bindViews builds the rows and
 * records each image with its option text in its tag. getValue collects the tags of selected
 * images, and setValue selects the images whose tags appear in a stored array.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchCheckBoxDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxField extends ReportField {

    /**
     * Holds one image per option in detail order; each image's tag is its option string, which
     * getValue and setValue rely on.
     */
    private List<ImageView> checkBoxes = new ArrayList<>();

    public CheckBoxField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }


    @Override
    protected void bindViews(ViewGroup root) {
        ObjectMapper mapper = JsonMapperUtils.createMapper();
        JobDispatchCheckBoxDetail detail = JobDispatchUtils.parseCheckBoxDetail(getCustomField().detail, mapper);
        // If the detail is missing, has no options or fails to parse, no rows are added and the
        // field holds no options.
        if(detail != null
                && detail.options != null
                && !detail.options.isEmpty()){
            // Cleared before rebuilding so a repeated bind does not keep stale images. The layout
            // container itself is not cleared here.
            checkBoxes.clear();
            LinearLayout root2 = (LinearLayout) root.findViewById(R.id.job_dispatch_new_report_field_check_box_root_layout);
            for(String option: detail.options){
                addOption(root2, option);
            }
        }
    }

    private void addOption(LinearLayout root, String option) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_job_dispatch_new_report_field_check_box_item, root, false);
        final ImageView checkBox = view.findViewById(R.id.job_dispatch_new_report_field_check_box_item_box_imageview);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag on the image is the only checked state the field keeps.
                checkBox.setSelected(!checkBox.isSelected());
            }
        });
        checkBox.setTag(option);
        checkBoxes.add(checkBox);
        TextView textView = view.findViewById(R.id.job_dispatch_new_report_field_check_box_item_textview);
        textView.setText(option);
        root.addView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_check_box;
    }

    @Override
    public boolean hasValue() {
        // Nullable fields always count as filled, even with nothing selected.
        if(isNullable()){
            return true;
        }
        boolean hasRecord = false;
        for(ImageView checkBox: checkBoxes){
            if(checkBox.isSelected()){
                hasRecord = true;
                break;
            }
        }
        return hasRecord;
    }

    @Override
    public String getValue() {
        List<String> selected = new ArrayList<>(checkBoxes.size());
        for(ImageView checkBox: checkBoxes){
            if(checkBox.isSelected()){
                selected.add((String)checkBox.getTag());
            }
        }
        // For example, options A, B, C with A and C selected give ["A","C"]; with nothing selected
        // the result is [].
        return JsonMapperUtils.toJson(selected);
    }

    @Override
    public void setValue(String value) {
        if(value == null || value.isEmpty() || checkBoxes == null){
            return;
        }
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            // Parse failures are logged and leave the selection unchanged.
            List<String> results = mapper.readValue(value, new TypeReference<List<String>>() {});
            for(ImageView checkBox: checkBoxes){
               selectIfContained(checkBox, results);
            }
        }catch(Exception e){
            CommonLogger.logException(e);
        }
    }

    /**
     * This only turns boxes on: a box that is already selected stays selected even if its option
     * is not in the stored list.
     */
    private void selectIfContained(ImageView checkBox, List<String> selected) {
        String tag = (String) checkBox.getTag();
        if(selected.contains(tag)){
            checkBox.setSelected(true);
        }
    }
}
