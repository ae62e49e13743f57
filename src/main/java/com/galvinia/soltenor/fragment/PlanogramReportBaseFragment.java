/*
 * Lists planogram reports from the content provider, newest first, and asks for a refresh from a
 * background job. Loader 0 queries the report URI ordered by submit date descending and hands each
 * finished cursor to the subclass through showReports. onNotFound queues a GetPlanogramReportJob.
 * It runs when getProjection sets up the toolbar and again when the add screen, started with
 * request code 1002, returns RESULT_OK.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.GetPlanogramReportJob;
import com.galvinia.soltenor.loaderQuery.PlanogramReportQuery;
import com.hkgcommunity.R;

public abstract class PlanogramReportBaseFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    protected abstract void showReports(Cursor data);

    @Override
    protected void getProjection() {
        // Sets the title, the left button and a right add button, then restarts loader 0 so a
        // fresh query runs, and queues a refresh job.
        getHostActivity().getToolBarHandler().setTitle(R.string.content_planogram);
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().setRightButton(R.drawable.toolbar_add, true);

        getLoaderManager().restartLoader(0, null, this);
        onNotFound();
    }

    protected void onNotFound() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetPlanogramReportJob());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.toolbar_left_imageview:
                // The left button is forwarded to the host activity with the view looked up in the
                // activity, and only when that view exists.
                final View drawerToggle = getActivity().findViewById(R.id.toolbar_left_imageview);
                if (drawerToggle != null) {
                    getHostActivity().onClick(drawerToggle);
                }
                break;
            case R.id.toolbar_right_imageview:
                // 1002 is the request code onActivityResult matches to queue a refresh.
                startAddActivity(1002);
                break;
            default:
                // no op
                break;
        }
    }

    protected abstract void startAddActivity(int requestCode);

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        switch (loaderId) {
            case 0:
                return new CursorLoader(getActivity(),
                        SoltenorContent.PlanogramReport.planogramReportUri,
                        PlanogramReportQuery.getProjection(), null, null,
                        SoltenorContent.PlanogramReport.Columns.SUBMIT_DATE.getName()
                                + " DESC");
            default:
                // Only loader id 0 is supported; any other id gets null.
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleLoadResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an add screen that did not return RESULT_OK, queues no
        // refresh.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            onNotFound();
        }
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
        // Cursors from loaders other than id 0 are not passed on.
        if (loader.getId() == 0) {
            showReports(data);
        }
    }
}
