/*
 * Spinner row for a workflow team option; bindView writes the team's category into its single text
 * view, using the shared option spinner layout.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.hkgcommunity.R;

public class WorkflowTeamOptionSpinnerViewHolder extends BaseViewHolder<RealmWorkflowTeam> {

    TextView mSpinnerTextView;

    @Override
    public void bindView() {
        mSpinnerTextView.setText(getData().getCategory());
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_workflow_option_spinner_item;
    }

}
