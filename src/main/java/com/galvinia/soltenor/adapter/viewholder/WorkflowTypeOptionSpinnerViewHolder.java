/*
 * Spinner row for a workflow type option; bindView writes the type's description into its single
 * text view, using the same spinner layout as the team option row.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.hkgcommunity.R;

public class WorkflowTypeOptionSpinnerViewHolder extends BaseViewHolder<RealmWorkflowType> {

    TextView mSpinnerTextView;

    @Override
    public void bindView() {
        mSpinnerTextView.setText(getData().getDescription());
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_workflow_option_spinner_item;
    }

}
