/*
 * Shows a two-tab bar (report and job) with a count badge, and decides through a chain of cursor
 * loaders whether the bar appears at all. The bar starts hidden in initView. setup must then be
 * called: it records the fragment, listener, type id and selected tab, and starts the module
 * loader. The module result starts either the type loader, when a type id is set, or the job count
 * loader. The type result sets visibility and, if visible, starts the count loader, and the count
 * result fills the badge. hasModuleRecord carries the module result into the type step.
 */
package com.galvinia.soltenor.ui.jobdispatch;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.hkgcommunity.R;

public class StoreReportJobDispatchSwitchBar extends ConstraintLayout
        implements LoaderManager.LoaderCallbacks<Cursor> {

    // The order of this follows the TYPE_PROJECTION
    private enum TYPE_PROJ_COL {
        /**
         * handleTypeCursor uses this constant's ordinal (0) as the cursor column index, so the
         * constants must stay in TYPE_PROJECTION's column order.
         */
        ALLOW_JOB_DISPATCH
    }

    // The order of this follows the JOB_COUNT_PROJECTION
    private enum JOB_COUNT_PROJ_COL {
        /**
         * Ordinal 0 is read as the only column of JOB_COUNT_PROJECTION.
         */
        COUNT;
    }

    /**
     * Loader ids must be distinct within the fragment's LoaderManager, because both onCreateLoader
     * and dispatchLoadResult switch on them.
     */
    private static final int LOADER_MODULE = 9001;
    private static final int LOADER_TYPE = 9002;
    private static final int LOADER_JOB_COUNT = 9003;

    private static final String[] MODULE_PROJECTION = {
            SoltenorContent.Module.Columns.MODULE_ID.getName()
    };

    private static final String[] TYPE_PROJECTION = {
            SoltenorContent.JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName()
    };

    /**
     * An aggregate projection, so the count query returns a single row holding the matching row
     * count in column 0.
     */
    private static final String[] JOB_COUNT_PROJECTION = {
            "Count(*)"
    };

    public interface SwitchBarListener{
        void onReportClick();
        void onJobClick();
    }

    /**
     * Package-private so the generated view binder can assign it directly; the same holds for the
     * other bound views below.
     */
    TextView mReportTextView;

    TextView mJobTextView;

    View mReportBtn;

    View mJobBtn;

    TextView mJobCountTextView;

    /**
     * Backgrounds captured from the layout before any highlighting, so an unselected tab can be
     * restored to its original look.
     */
    private Drawable mReportBtnDefaultBg;
    private Drawable mJobBtnDefaultBg;

    /**
     * Written by handleModuleCursor and read by handleTypeCursor; correct because the type loader
     * is only started after the module result arrives.
     */
    private boolean hasModuleRecord;
    /**
     * 0 selects the report tab; any other value selects the job tab.
     */
    private int selectedTab;
    private String typeId;
    private Fragment fragment;
    private StoreReportJobDispatchSwitchBar.SwitchBarListener listener;

    public StoreReportJobDispatchSwitchBar(Context context) {
        super(context);
        initView();
    }

    public StoreReportJobDispatchSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StoreReportJobDispatchSwitchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setup(Fragment fragment, StoreReportJobDispatchSwitchBar.SwitchBarListener listener, String typeId, int selectedTab){
        this.listener = listener;
        this.typeId = typeId;
        this.fragment = fragment;
        this.selectedTab = selectedTab;
        highlightSelectedTab();
        // restartLoader discards any earlier module result, so calling setup again re-runs the
        // whole loader chain with the new type id.
        fragment.getLoaderManager().restartLoader(LOADER_MODULE, null, this);

    }

    /**
     * Applies a solid colour to the selected tab and puts back the saved layout background on the
     * other one.
     */
    private void highlightSelectedTab() {
        int lightGrey = ContextCompat.getColor(getContext(),
                R.color.store_report_job_dispatch_switch_bar_selected_bg);
        // Tab 0 is the report tab
        if(selectedTab == 0){
            mReportBtn.setBackground(new ColorDrawable(lightGrey));
            mJobBtn.setBackground(mJobBtnDefaultBg);
        }else{
            mJobBtn.setBackground(new ColorDrawable(lightGrey));
            mReportBtn.setBackground(mReportBtnDefaultBg);
        }
    }

    private void initView() {

        // inflate with this as parent attaches the layout to the bar, and binding has to happen
        // before the button backgrounds are read on the next lines.
        View view = inflate(getContext(), R.layout.view_store_report_job_dispatch_switch_bar, this);
        ButterKnife.bind(this, view);
        mReportBtnDefaultBg = mReportBtn.getBackground();
        mJobBtnDefaultBg = mJobBtn.getBackground();
        // Kept hidden until the module or type loader decides the bar should be shown.
        setVisibility(GONE);
        int lightGrey = ContextCompat.getColor(getContext(),
                R.color.store_report_job_dispatch_switch_bar_bg);
        setBackgroundColor(lightGrey);
        tintCompoundDrawable(mReportTextView);
        tintCompoundDrawable(mJobTextView);
    }

    private void tintCompoundDrawable(TextView textView){
        int lightGrey = ContextCompat.getColor(getContext(),
                R.color.store_report_job_dispatch_switch_bar_image_tint);
        // Index 1 of getCompoundDrawables is the top drawable, so both text views need a top
        // drawable in the layout or this is null.
        Drawable drawable = textView.getCompoundDrawables()[1];
        // mutate gives this view its own drawable state, so the colour filter does not tint other
        // views that use the same drawable resource.
        drawable.mutate();
        // SRC_ATOP paints the tint colour over the icon's opaque pixels and keeps its
        // transparency.
        drawable.setColorFilter(lightGrey, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Invoked by the debounced listener installed by the view binder; clicks before setup are
     * ignored because listener is still null.
     */
    void onReportBtnClick(){
        if(listener != null){
            listener.onReportClick();
        }
    }


    void onJobBtnClick(){
        if(listener != null){
            listener.onJobClick();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch(id){
            case LOADER_MODULE:{
                return getCursorLoaderForModule();
            }
            case LOADER_TYPE:{
                return getCursorLoaderForType();
            }
            case LOADER_JOB_COUNT:{
                return getCursorLoaderForJobCount();
            }
        }
        // Unknown ids get no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Routes a finished cursor by loader id; ids not listed are ignored.
     */
    public void dispatchLoadResult(Loader<Cursor> loader, Cursor data) {
        int id = loader.getId();
        switch (id){
            case LOADER_MODULE:{
                handleModuleCursor(data);
                break;
            }
            case LOADER_TYPE:{
                handleTypeCursor(data);
                break;
            }
            case LOADER_JOB_COUNT:{
                handleJobCountCursor(data);
                break;
            }
        }
    }

    private CursorLoader getCursorLoaderForJobCount() {
        // Despite the variable name, this is the accept-status column name used inside the
        // selection; the real projection is the Count(*) array.
        String projection = SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName();

        // Counts assigned list items whose accept status is 0, 1 or 2.
        String selection = SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName()
                + " = 1 and ("
                + projection + " = 0 or "
                + projection + " = 1 or "
                + projection + " = 2"
                + ")";

        String[] selectionArgs = null;
        // With no type id, the count covers every type that is not visible in the app menu and
        // allows job dispatch. Otherwise it is restricted to the given type, bound as a selection
        // argument.
        if(TextUtils.isEmpty(typeId)){
            selection = selection
                + " and " + SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName() + " <> 1"
                + " and " + SoltenorContent.JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName() + " = 1";
        }else{
            selection = selection
                    + " and jobDispatchReport."
                            + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName() + " = ?";

            selectionArgs = new String[]{typeId};

        }

        // The query goes through the report-and-type URI because the selection refers to columns
        // of both report and report-type data.
        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri,
                JOB_COUNT_PROJECTION,
                selection,
                selectionArgs,
                null);
    }

    /**
     * Only started from handleModuleCursor when typeId is non-empty, so the bound argument is a
     * real id.
     */
    private CursorLoader getCursorLoaderForType() {

        String typeIdColumn = SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName();

        return new CursorLoader(getContext(),
                SoltenorContent.JobDispatchReportType.contentUri,
                TYPE_PROJECTION,
                typeIdColumn + " = ?",
                new String[]{typeId},
                null);
    }

    /**
     * Looks up the module row with the fixed id "store_job_dispatch_app"; any matching row counts
     * as the module being present.
     */
    private CursorLoader getCursorLoaderForModule() {
        return new CursorLoader(getContext(),
                SoltenorContent.Module.moduleUri,
                MODULE_PROJECTION,
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{ "store_job_dispatch_app"},
                null);
    }

    private void handleModuleCursor(Cursor data) {
        try{
            // If the cursor access throws, the exception is logged and hasModuleRecord keeps its
            // previous value, which starts out false.
            hasModuleRecord = data != null && data.moveToFirst();
        }catch(Exception e){
            CommonLogger.logException(e);
        }
        // With no type id, the module result alone sets visibility and the flow goes straight to
        // the count. With a type id, visibility waits for the type result.
        if(TextUtils.isEmpty(typeId) || fragment == null){
            setVisibility(hasModuleRecord?VISIBLE:GONE);
            fragment.getLoaderManager().restartLoader(LOADER_JOB_COUNT, null, this);
        }else {
            fragment.getLoaderManager().restartLoader(LOADER_TYPE, null, this);
        }
    }

    private void handleTypeCursor(Cursor data) {
        try {
            boolean allow = false;
            if (data != null && data.moveToFirst()) {
                // The first row's allow flag is read; only the value 1 allows dispatch, so 0 or a
                // missing row means not allowed.
                int value = data.getInt(TYPE_PROJ_COL.ALLOW_JOB_DISPATCH.ordinal());
                allow = (value == 1);
            }

            // Both conditions are needed: for example, allow = true with no module record leaves
            // the bar hidden and the count is not reloaded.
            if(allow && hasModuleRecord){
                setVisibility(VISIBLE);
                if(fragment != null) {
                    fragment.getLoaderManager().restartLoader(LOADER_JOB_COUNT, null, this);
                }
            }else{
                setVisibility(GONE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void handleJobCountCursor(Cursor data) {
        try {
            int count = 0;
            if (data != null && data.moveToFirst()) {
                count = data.getInt(JOB_COUNT_PROJ_COL.COUNT.ordinal());
            }
            mJobCountTextView.setText(String.valueOf(count));
            // The text is always updated, but the badge is shown only for positive counts: 0 gives
            // "0" and hides it, 3 shows "3".
            mJobCountTextView.setVisibility(count <= 0? GONE:VISIBLE);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }
}
