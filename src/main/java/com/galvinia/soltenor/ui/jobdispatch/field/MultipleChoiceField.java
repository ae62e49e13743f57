/*
 * Builds one row per option from the custom field's JSON detail. Each row has an image view whose
 * selected state acts as a radio button and whose tag holds the option text. A click keeps a
 * single selection by clearing all tracked views first. getValue and hasValue scan those views for
 * a selected one, and setValue selects the views whose tag equals the given text.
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
import com.galvinia.soltenor.api.model.JobDispatchMultipleChoiceDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceField extends ReportField {

    /**
     * Views of the current rows in option order. The value is held in their selected state, not in
     * a field.
     */
    private List<ImageView> optionViews = new ArrayList<>();
    public MultipleChoiceField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    @Override
    protected void bindViews(ViewGroup rootView) {
        JobDispatchMultipleChoiceDetail detail = JobDispatchUtils.parseMultipleChoiceDetail(getCustomField().detail,JsonMapperUtils.createMapper());

        // With no options nothing is drawn and optionViews keeps whatever it held before.
        if (detail == null || detail.options == null || detail.options.isEmpty()){
            return;
        }
        // Cleared so a repeated bind leaves no old views in the selection scan.
        optionViews.clear();
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.job_dispatch_new_report_field_multiple_choice_root_layout);

        for(String option : detail.options) {
           addOption(linearLayout,option);
        }
    }

    private void addOption(LinearLayout linearLayout, String option) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_dispatch_new_report_field_multiple_choice_item,linearLayout,false);
        final ImageView radio = (ImageView) view.findViewById(R.id.job_dispatch_new_report_field_multiple_choice_item_radio_imageview);

        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tracked row is deselected before this one is selected, so clicks leave at
                // most one row selected.
                for(ImageView imageView : optionViews) {
                    imageView.setSelected(false);
                }
                radio.setSelected(true);
            }
        });
        // The tag holds the option text that getValue returns and selectMatching compares.
        radio.setTag(option);
        optionViews.add(radio);
        TextView optionTextView = (TextView) view.findViewById(R.id.job_dispatch_new_report_filed_multiple_choice_item_textview);
        optionTextView.setText(option);

        linearLayout.addView(view);
    }


    @Override
    public boolean hasValue() {
        if (isNullable()){
            return true;
        }

        for(ImageView item : optionViews) {
            if (item.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getValue() {
        for(ImageView item : optionViews) {
            if (item.isSelected()) {
                // Returns the first selected tag in option order.
                return (String)item.getTag();
            }
        }
        // No row is selected, so there is no value.
        return "";
    }

    @Override
    public void setValue(String value) {
        if (value == null || value.isEmpty()){
            return;
        }
        if (optionViews != null) {
            try {
                // Every row is checked. Matching rows are selected, but rows that are already
                // selected are not cleared, so an earlier click selection stays.
                for(ImageView view : optionViews) {
                    selectMatching(view,value);
                }
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }

        }
    }

    private void selectMatching(ImageView view, String value) {
        String tag = (String)view.getTag();
        // An exact, case-sensitive match against the option text.
        if (value.equals(tag)) {
            view.setSelected(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_multiple_choice;
    }
}
