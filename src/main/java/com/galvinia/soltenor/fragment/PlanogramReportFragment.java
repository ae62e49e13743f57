/*
 * Lists planogram reports and shows a blank page when there are none. The adapter and the blank
 * layout are set up in getProjection, after the base setup runs. The base class then hands cursors
 * to showReports and asks startAddActivity to open the screen for a new report.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.NewPlanogramReportActivity;
import com.galvinia.soltenor.adapter.PlanogramReportAdapter;
import com.hkgcommunity.R;

/**
 * Fragment inside the Planogram module. 
 */
public class PlanogramReportFragment extends PlanogramReportBaseFragment {

    private PlanogramReportAdapter adapter;
    private View blankPageLayout;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it is not attached to the container here.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_planogram, null);
    }

    @Override
    protected void getProjection() {
        // The base setup runs first. The views below are looked up only after it.
        super.getProjection();
        blankPageLayout = getView().findViewById(R.id.blank_page_layout);
        // showReports and updateEmptyState use adapter and blankPageLayout, so this method must
        // run before any cursor is delivered.
        adapter = new PlanogramReportAdapter(getActivity());
        ListView listView = getView().findViewById(R.id.planogram_listview);
        listView.setAdapter(adapter);
    }

    @Override
    protected void startAddActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), NewPlanogramReportActivity.class);
        // The request code comes from the caller, so the base class can match the result it
        // receives.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void showReports(Cursor c) {
        adapter.loadReports(c);
        updateEmptyState(c);
    }
    
    private void updateEmptyState(Cursor c) {
        try {
            // A null cursor or one with zero rows shows the blank page; one or more rows hide it.
            if(c == null || c.getCount() <= 0) {
                blankPageLayout.setVisibility(View.VISIBLE);
            } else {
                blankPageLayout.setVisibility(View.GONE);
            }
        } catch(Exception e){
            CommonLogger.logException(e);
        }
    }

}
