/*
 * Shows one stored report, identified by the id and role passed to newInstance, and lets the user
 * mark it done. The role picks the layout, and every view field is null-checked because a layout
 * may omit it. Loading runs in a fixed chain: loader 1 reads the report row, and bindReport fills
 * the views and records storeId and categoryId. Loader 2 then reads all option rows, and
 * OptionsLoadTask parses them off the main thread to look up the shop code, location, OM name and
 * category name for those ids. The done button queues a ConfirmStoreReportDoneJob, whose outcome
 * comes back as a NameToggle event handled by onJobResult.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.PlanogramImageViewerActivity;
import com.galvinia.soltenor.adapter.NewPlanogramAttachmentAdapter;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent.StoreReport;
import com.galvinia.soltenor.data.provider.SoltenorContent.StoreReportOption;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.ConfirmStoreReportDoneJob;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoreDetailReportFragment extends BaseFragment implements LoaderCallbacks<Cursor> {

    /**
     * Bound by the view binder from the role's layout; any of these view fields is null when that
     * layout lacks the id, and all are nulled again in onDestroyView.
     */
    TextView mRefNoTextView;

    TextView mInputDateTextView;

    TextView mShopCodeTextView;

    TextView mLocationTextView;

    TextView mStatusNoTextView;

    TextView mPriorityTextView;

    TextView mOmTextView;

    TextView mCompleteStatusTextView;

    TextView mDetailTextView;

    TextView mContractorTextView;

    TextView mTargetDateTextView;

    TextView mFollowUpTextView;

    TextView mCategoryTextView;

    TextView mRemark1TextView;

    TextView mRemark2TextView;

    TextView mRemark3TextView;

    GridView mPhotoGridView;

    /**
     * The only required binding; hidden once the done job succeeds.
     */
    View mDoneBtn;

    /**
     * Stores the role, used by getLayoutId, and the report id, used by loader 1 and the done job,
     * in the arguments so both survive re-creation of the fragment.
     */
    public static StoreDetailReportFragment newInstance(int role, String reportId) {
        StoreDetailReportFragment frag = new StoreDetailReportFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_REPORT_ROLE", role);
        args.putString("EXTRA_REPORT_ID", reportId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // onNotFound only builds the photo adapter if mPhotoGridView is already bound, so this
        // binding has to happen before getProjection runs.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sets up the toolbar, then the mapper and the photo adapter, and only then starts loader 1,
     * because bindReport uses both the mapper and the adapter as soon as the report row arrives.
     */
    @Override
    protected void getProjection() {

        getHostActivity().getToolBarHandler().setTitle(R.string.store_detail_report_title);
        getHostActivity().getToolBarHandler().showBackButton();

        mapper = JsonMapperUtils.createMapper();

        onNotFound();


        // do read report first
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Builds the read-only photo grid: an adapter with no add button, a height recalculation
     * whenever images change, and a tap handler that opens the viewer. Without a grid in the
     * layout it returns early and adapter stays null; bindReport skips photos in that case too.
     */
    private void onNotFound() {

        if (mPhotoGridView == null) {
            return;
        }

        adapter = new NewPlanogramAttachmentAdapter(getActivity());
        adapter.setReadOnly(true);
        adapter.setHideAddButton(true);
        adapter.setOnAddImageListener(new NewPlanogramAttachmentAdapter.OnAddImageListener() {
            @Override
            public void onImagesChanged() {
                int spacing = getResources()
                        .getDimensionPixelSize(R.dimen.new_planogram_image_grid_spacing);
                int btnSize = getResources()
                        .getDimensionPixelSize(R.dimen.new_planogram_add_image_btn_size);
                // The height is computed from the grid's current width, the add-button dimension,
                // the spacing for both axes and the number of parsed attachments; attachments is
                // the list that bindReport last set.
                int itemCount = attachments.size();

                // update height
                mPhotoGridView.getLayoutParams().height =
                        WatermarkUtils
                                .computeGridSpacing(mPhotoGridView.getWidth(), btnSize,
                                        spacing, spacing, itemCount);
                mPhotoGridView.invalidate();
            }
        });
        mPhotoGridView.setAdapter(adapter);
        mPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped image as selected in the adapter before the viewer opens at the
                // same position.
                adapter.setSelectedPosition(position);
                openImageViewer(position);
            }
        });
    }

    /**
     * Hands the viewer every image URI from the adapter plus the start position, with the
     * read-only flag set.
     */
    protected void openImageViewer(int position) {
        Intent intent = new Intent(getActivity(), PlanogramImageViewerActivity.class);
        intent.putExtra("EXTRA_IMAGE_URIS", adapter.getImageUris());
        intent.putExtra("EXTRA_READ_ONLY_MODE", true);
        intent.putExtra("EXTRA_START_POS", position);
        startActivity(intent);
    }

    /**
     * Maps the role argument to a layout: 0 is shop user, 1 is OM and 2 is admin; any other value,
     * including a missing argument read as 0, falls back to the shop user layout.
     */
    private int getLayoutId() {
        int role = getArguments().getInt("EXTRA_REPORT_ROLE");
        switch (role) {
            case 0:
                return R.layout.fragment_store_detail_report_shop_user;
            case 1:
                return R.layout.fragment_store_detail_report_om;
            case 2:
                return R.layout.fragment_store_detail_report_admin;
        }
        return R.layout.fragment_store_detail_report_shop_user;
    }

    /**
     * Id 1 selects report rows whose REPORT_ID equals the id argument, passed as a bound selection
     * argument (bindReport reads only the first row); id 2 selects every option row with no filter
     * or order; any other id gets no loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        final Loader<Cursor> loader;

        switch (id) {
            case 1:
                loader = new CursorLoader(getContext(),
                        StoreReport.contentUri,
                        StoreReportQuery.projection,
                        StoreReport.Columns.REPORT_ID.getColumnName() + " = ?",
                        new String[]{
                                getArguments().getString("EXTRA_REPORT_ID")
                        }, null);
                break;
            case 2:
                loader = new CursorLoader(getActivity(),
                        StoreReportOption.storeReportOptionUri,
                        ReportOptionQuery.projection, null, null, null);
                break;
            default:
                loader = null;
                break;
        }

        return loader;
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        dispatchLoadResult(loader, cursor);
    }


    /**
     * Routes by loader id: the report cursor is bound on the main thread, while option rows go to
     * a background task that parses the JSON in each row.
     */
    public void dispatchLoadResult(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 1:
                bindReport(cursor);
                break;
            case 2:
                new OptionsLoadTask(cursor).execute();
                break;
        }
    }


    /**
     * Nothing to release here, since the fragment keeps no cursor in a field; OptionsLoadTask
     * holds one only while it runs.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    /**
     * Column indices for option rows come from PROJ_COL ordinals, so the enum must list the same
     * columns in the same order as projection.
     */
    protected static class ReportOptionQuery {

        private static String[] projection = {
                StoreReportOption.Columns.OPTION_KEY.getName(),
                StoreReportOption.Columns.JSON.getName()
        };

        static enum PROJ_COL {
            OPTION_KEY,
            JSON
        }

    }


    public static class StoreReportQuery {

        /**
         * bindReport reads columns by PROJ_COL ordinal, so this array and the enum below must stay
         * in the same order; for example, STORE_ID has ordinal 1 and is the second projected
         * column. Adding a column means adding it at the same position in both.
         */
        private static String[] projection = {
                StoreReport.Columns.REPORT_ID.getColumnName(),
                StoreReport.Columns.STORE_ID.getColumnName(),
                StoreReport.Columns.DETAIL.getColumnName(),
                StoreReport.Columns.TARGET_DATE.getColumnName(),
                StoreReport.Columns.CREATE_DATE.getColumnName(),
                StoreReport.Columns.STATUS_NO.getColumnName(),
                StoreReport.Columns.PRIORITY.getColumnName(),
                StoreReport.Columns.COMPLETE_STATUS.getColumnName(),
                StoreReport.Columns.CONTRACTOR.getColumnName(),
                StoreReport.Columns.FOLLOW_UP.getColumnName(),
                StoreReport.Columns.CATEGORY_ID.getColumnName(),
                StoreReport.Columns.ATTACHMENTS.getColumnName(),
                StoreReport.Columns.REMARKS_JSON.getColumnName(),
                StoreReport.Columns.STORE_CONFIRMED.getColumnName(),
        };

        public static enum PROJ_COL {
            REPORT_ID,
            STORE_ID,
            DETAIL,
            TARGET_DATE,
            CREATE_DATE,
            STATUS_NO,
            PRIORITY,
            COMPLETE_STATUS,
            /**
             * Reads the CONTRACTOR column, which sits at this position in projection.
             */
            CONTRACTOR_ID,
            FOLLOW_UP,
            CATEGORY_ID,
            ATTACHMENTS,
            REMARKS_JSON,
            STORE_CONFIRMED
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which makes a still-running OptionsLoadTask skip its text updates
        // in updateViews.
        ButterKnife.unbind(this);
    }


    /**
     * The toolbar's left image closes the whole host activity; the base class handling is called
     * first for every click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getHostActivity().finish();
                break;
        }
    }


    /**
     * Only asks for confirmation; the job is queued from the listener passed to the confirm
     * dialog, so cancelling leaves the report unchanged.
     */
    public void onDoneButtonClick() {
        getHostActivity().getDialogHelper()
                .showConfirmDialog(R.string.store_detail_report_done_confirm, null,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitDoneJob();
                    }
                });
    }


    /**
     * Shows a progress dialog that stays up until onJobResult receives a NameToggle event; the job
     * gets the report id and is added to the app's job manager in the background.
     */
    private void submitDoneJob() {
        getHostActivity().getDialogHelper().showProgressDialog();
        ConfirmStoreReportDoneJob job = new ConfirmStoreReportDoneJob(
                getArguments().getString("EXTRA_REPORT_ID"));
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }


    /**
     * Only NameToggle events reach onJobResult; any other event on the stream is ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventObservable) {
        Disposable subscription = eventObservable
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {

                        if (event instanceof NameToggle) {
                            onJobResult((NameToggle) event);
                        }
                    }
                });
        return subscription;
    }


    /**
     * Returns early once detached, since the dialogs and setResult need the activity. The progress
     * dialog is dismissed for every NameToggle, but only one named ConfirmStoreReportDoneJob
     * counts as this screen's result, with enabled true meaning success.
     */
    public void onJobResult(NameToggle event) {

        if (getActivity() == null || getView() == null) {
            return;
        }
        getHostActivity().getDialogHelper().dismissProgressDialog();
        if ("ConfirmStoreReportDoneJob".equals(event.name)) {
            if (event.enabled) {
                getHostActivity().getDialogHelper()
                        .showMessageDialog(R.string.store_detail_report_done_complete, null);
                if (mDoneBtn != null) {
                    mDoneBtn.setVisibility(View.GONE);
                }

                // Lets the caller see that the report was marked done; a failure leaves the result
                // unset.
                getActivity().setResult(Activity.RESULT_OK);
            } else {
                getHostActivity().getDialogHelper().showErrorDialog();
            }


        }
    }


    /**
     * Created in getProjection and used by bindReport for remarks and attachments.
     */
    private ObjectMapper mapper;
    /**
     * storeId and categoryId are set by bindReport and read by OptionsLoadTask to pick the
     * matching option entries, which is why loader 2 starts only after loader 1.
     */
    private String storeId;
    private String categoryId;
    private NewPlanogramAttachmentAdapter adapter;
    /**
     * The last parsed attachment list; its size drives the grid height.
     */
    private ArrayList<String> attachments;

    /**
     * Fills the views from the first report row, then swaps loader 1 for loader 2. Any exception
     * in the outer try, such as a malformed date string, is logged and skips the remaining fields,
     * but the loader switch below still runs.
     */
    private void bindReport(Cursor cursor) {
        try {
            // A null or empty cursor leaves every view as it was and storeId and categoryId unset.
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                storeId = cursor.getString(StoreReportQuery.PROJ_COL.STORE_ID.ordinal());
                categoryId = cursor.getString(StoreReportQuery.PROJ_COL.CATEGORY_ID.ordinal());

                if (mRefNoTextView != null) {
                    mRefNoTextView
                            .setText(cursor.getString(StoreReportQuery.PROJ_COL.REPORT_ID.ordinal()));

                }

                if (mInputDateTextView != null) {
                    String inputDate = cursor.getString(StoreReportQuery.PROJ_COL.CREATE_DATE.ordinal());
                    if (!TextUtils.isEmpty(inputDate)) {
                        // CREATE_DATE is text holding seconds, possibly fractional; the fraction
                        // is dropped before scaling to milliseconds, so "1500000000.75" becomes
                        // 1500000000 and then 1500000000000.
                        long timeInMillis = ((long) Double
                                .parseDouble(inputDate)) * 1000;
                        mInputDateTextView
                                .setText(DateTimeUtils.formatDate(timeInMillis, "dd MMM yyyy"));
                    }
                }

                if (mStatusNoTextView != null) {
                    mStatusNoTextView
                            .setText(String
                                    .valueOf(cursor.getInt(StoreReportQuery.PROJ_COL.STATUS_NO.ordinal())));
                }

                if (mPriorityTextView != null) {
                    mPriorityTextView
                            .setText(cursor.getString(StoreReportQuery.PROJ_COL.PRIORITY.ordinal()));
                }

                if (mCompleteStatusTextView != null) {
                    int isCompleted = cursor
                            .getInt(StoreReportQuery.PROJ_COL.COMPLETE_STATUS.ordinal());
                    // Zero shows the incomplete text; any other value, not just 1, shows
                    // completed.
                    mCompleteStatusTextView
                            .setText(isCompleted == 0 ? R.string.store_detail_report_incomplete
                                    : R.string.store_detail_report_completed);
                }


                if (mDetailTextView != null) {
                    mDetailTextView.setText(cursor.getString(StoreReportQuery.PROJ_COL.DETAIL.ordinal()));
                }


                if (mTargetDateTextView != null) {
                    String targetDate = cursor.getString(StoreReportQuery.PROJ_COL.TARGET_DATE.ordinal());

                    if (!TextUtils.isEmpty(targetDate)) {
                        double targetDouble = Double.parseDouble(targetDate);
                        // Values of 1 or less, such as a stored "0", leave the target date text
                        // unset; the cast to long applies before the multiply, as for the input
                        // date.
                        if (targetDouble > 1) {
                            long timeInMillis = (long) targetDouble * 1000;
                            mTargetDateTextView
                                    .setText(DateTimeUtils.formatDate(timeInMillis, "dd MMM yyyy"));
                        }
                    }
                }


                if (mFollowUpTextView != null) {
                    mFollowUpTextView
                            .setText(cursor.getString(StoreReportQuery.PROJ_COL.FOLLOW_UP.ordinal()));
                }

                if (mContractorTextView != null) {
                    mContractorTextView
                            .setText(cursor.getString(StoreReportQuery.PROJ_COL.CONTRACTOR_ID.ordinal()));
                }

                // Remarks are a JSON object with three fields; if parsing throws an IOException,
                // the three remark views keep their previous text and binding continues.
                String remarkJson = cursor.getString(StoreReportQuery.PROJ_COL.REMARKS_JSON.ordinal());
                StoreReportListResponse.Remark remark = null;
                try {
                    remark = mapper
                            .readValue(remarkJson, StoreReportListResponse.Remark.class);
                    if (mRemark1TextView != null) {
                        mRemark1TextView.setText(remark.remark1);
                    }
                    if (mRemark2TextView != null) {
                        mRemark2TextView.setText(remark.remark2);
                    }
                    if (mRemark3TextView != null) {
                        mRemark3TextView.setText(remark.remark3);
                    }
                } catch (IOException e) {
                    CommonLogger.logException(e);
                }



                if (mPhotoGridView != null) {
                    String attachmentJson = cursor
                            .getString(StoreReportQuery.PROJ_COL.ATTACHMENTS.ordinal());
                    try {
                        // Attachments are a JSON array of image URI strings; the parsed list is
                        // kept in attachments and copied into an array for the adapter, which the
                        // grid height and the image viewer then use.
                        attachments = (ArrayList<String>) mapper
                                .readValue(attachmentJson, new TypeReference<List<String>>() {
                                });
                        adapter.setImageUris(attachments
                                .toArray(new String[attachments.size()]));
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                    }
                }
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }


        // Loader 1 is destroyed before loader 2 starts, so a later change to the report row does
        // not rebind the views or start another options pass.
        getLoaderManager().destroyLoader(1);

        getLoaderManager().restartLoader(2, null, this);
    }

    /**
     * Parses option rows on a background thread into its own fields, then shows them on the main
     * thread; it uses its own ObjectMapper rather than the fragment's.
     */
    private class OptionsLoadTask extends AsyncTask<Void, Void, Void> {

        private Cursor cursor;
        private ObjectMapper mapper;
        private String shopCode;
        private String location;
        private String omName;
        private String categoryName;

        public OptionsLoadTask(Cursor cursor) {
            this.cursor = cursor;
            this.mapper = JsonMapperUtils.createMapper();
        }

        /**
         * The progress dialog shown here is dismissed in updateViews, unless the fragment has lost
         * its activity by then.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgressDialog();
        }


        @Override
        protected Void doInBackground(Void... params) {

            try {
                // An empty options table returns at once, so updateViews sets the four views to
                // empty text.
                if (cursor == null || cursor.getCount() <= 0) {
                    return null;
                }

                cursor.moveToFirst();
                // Every row is parsed in order; an exception outside parseOption's own catch ends
                // the loop, keeping whatever was found so far.
                do {
                    String option = cursor.getString(ReportOptionQuery.PROJ_COL.OPTION_KEY.ordinal());
                    String json = cursor.getString(ReportOptionQuery.PROJ_COL.JSON.ordinal());
                    parseOption(option, json);

                } while (cursor.moveToNext());

            } catch (Exception e) {
                CommonLogger.logException(e);
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            this.updateViews(result);
        }


        protected void updateViews(Void result) {

            // Runs on the main thread via onPostExecute; the four text views are null-checked
            // because onDestroyView may have cleared them while the background work ran.
            super.onPostExecute(result);

            if (mShopCodeTextView != null) {
                mShopCodeTextView.setText(shopCode);
            }
            if (mLocationTextView != null) {
                mLocationTextView.setText(location);
            }
            if (mOmTextView != null) {
                mOmTextView.setText(omName);
            }
            if (mCategoryTextView != null) {
                mCategoryTextView.setText(categoryName);
            }

            // The user may have left the screen while the rows were parsed; the fragment then has
            // no activity for the dialog or the loader.
            if (getActivity() == null) {
                return;
            }

            getHostActivity().getDialogHelper().dismissProgressDialog();

            // Destroying loader 2 only now keeps its cursor open until doInBackground has finished
            // reading it.
            getLoaderManager().destroyLoader(2);
        }


        /**
         * Only the STORE and CATEGORY keys are handled; other keys are skipped, and a JSON error
         * in one row is logged without stopping the remaining rows.
         */
        private void parseOption(String option, String json) {
            try {
                switch (option) {
                    case "STORE":
                        List<StoreReportOptionsResponse.Store> stores = mapper
                                .readValue(json, new TypeReference<List<StoreReportOptionsResponse.Store>>() {
                                });
                        applyStores(stores);
                        break;
                    case "CATEGORY":
                        List<StoreReportOptionsResponse.Category> categories = mapper
                                .readValue(json, new TypeReference<List<StoreReportOptionsResponse.Category>>() {
                                });
                        applyCategories(categories);
                        break;
                }
            } catch (IOException e) {
                CommonLogger.logException(e);
            }

        }

        private void applyCategories(List<StoreReportOptionsResponse.Category> categories) {
            // find category name
            for (StoreReportOptionsResponse.Category category : categories) {
                // Stops at the first category whose id matches; if none matches, categoryName
                // keeps its earlier value, which is null at first.
                if (categoryId.equals(category.category_id)) {
                    categoryName = category.name;
                    break;
                }
            }
        }

        private void applyStores(List<StoreReportOptionsResponse.Store> stores) {
            // find store
            for (StoreReportOptionsResponse.Store store : stores) {
                // The comparison starts from the option's store_id, so a null storeId from
                // bindReport simply matches nothing.
                if (!store.store_id.equals(storeId)) {
                    continue;
                }

                shopCode = store.store_code;
                location = store.location;
                // The OM object is optional on a store; without it, omName stays unset.
                if (store.om != null) {
                    omName = store.om.name;
                }
                break;
            }
        }
    }
}
