/*
 * Shows a filter form for the store report list that differs by user role, fills its dropdowns
 * from stored option rows, and returns the chosen filters to the calling activity. newInstance
 * puts the role and the current filter values into the arguments. onCreateView inflates that
 * role's layout, and getProjection sets up the toolbar and parser and starts the option loader.
 * When the cursor arrives, an OptionsLoadTask parses each row's JSON off the main thread into
 * parallel label and value arrays, then registers them with the FormItemParser and preselects the
 * current values on the main thread. onApplyClick reads each bound control into a result Intent
 * under the same keys used for the arguments.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.FormItemParser;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick filters for the store report list and returns them to the calling activity
 */

public class StoreFilterReportFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The same id is used to restart the loader, to pick the loader in onCreateLoader and
     * populateOptions, and to destroy it once the options are applied.
     */
    private static final int REPORT_OPTIONS_LOADER = 1;
    /**
     * Spinners are registered here by view id in applyOptionsToSpinners and read back by the same
     * id in onApplyClick. It is null until getProjection runs.
     */
    private FormItemParser formParser;
    /**
     * An empty rule passed with every addSpinner call.
     */
    private FormItemParser.ValidationRule defaultOption;

    /**
     * Set by the generated ViewBinder. Any of these may be null when the inflated role layout
     * lacks that view, so every use checks for null first.
     */
    Spinner mCompleteStatusSpinner;
    Spinner mShopCodeSpinner;
    Spinner mOmSpinner;
    EditText mContractorEditText;
    Spinner mPrioritySpinner;
    Spinner mStatusSpinner;
    Spinner mCategorySpinner;
    EditText mFollowUpEditText;
    Spinner mShopConfirmDoneSpinner;

    public StoreFilterReportFragment() {
    }

    /**
     * Each filter string is the initial selection, and its key is also the extra name that
     * onApplyClick returns. A null value selects the blank first entry.
     */
    public static StoreFilterReportFragment newInstance(int reportRole,
                                                  String completeStatus,
                                                  String shopCode,
                                                  String omId,
                                                  String contractor,
                                                  String priority,
                                                  String statusNo,
                                                  String category,
                                                  String followUp,
                                                  String shopConfirmDone) {
        StoreFilterReportFragment fragment = new StoreFilterReportFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_REPORT_ROLE", reportRole);
        args.putString("EXTRA_RETURN_COMPLETE_STATUS", completeStatus);
        args.putString("EXTRA_RETURN_SHOP_CODE", shopCode);
        args.putString("EXTRA_RETURN_OM_ID", omId);
        args.putString("EXTRA_RETURN_CONTRACTOR", contractor);
        args.putString("EXTRA_RETURN_PRIORITY", priority);
        args.putString("EXTRA_RETURN_STATUS_NO", statusNo);
        args.putString("EXTRA_RETURN_CATEGORY_ID", category);
        args.putString("EXTRA_RETURN_FOLLOW_UP", followUp);
        args.putString("EXTRA_RETURN_SHOP_CONFIRM_DONE", shopConfirmDone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each role's layout holds a different subset of the filter views, and that subset decides
        // which filters are shown and returned.
        int layoutId = onNotFound();
        View root = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void getProjection() {
        setupToolbar();

        formParser = new FormItemParser(getActivity());
        defaultOption = new FormItemParser.ValidationRule("", "");

        // restartLoader discards any existing loader with this id, so each call queries the option
        // table again.
        getLoaderManager().restartLoader(REPORT_OPTIONS_LOADER, null, this);
    }


    // report role: 0 = shop user, 1 = OM, 2 = admin
    private int onNotFound() {
        // Needs the arguments set by newInstance. A missing role extra reads as 0, and any role
        // other than 1 or 2 gets the shop user layout.
        int role =  getArguments().getInt("EXTRA_REPORT_ROLE");
        switch (role) {
            case 2:
                return R.layout.fragment_store_filter_report_admin;

            case 1:
                return R.layout.fragment_store_filter_report_om;

            case 0:
            default:
                return R.layout.fragment_store_filter_report_shop_user;
        }
    }

    private void setupToolbar() {
        getHostActivity().getToolBarHandler().setTitle(R.string.store_report_list_title);
        getHostActivity().getToolBarHandler().showLeftImageView();
        getHostActivity().getToolBarHandler().showTitleLayout();

        Drawable filterIcon = ContextCompat.getDrawable(getContext(), R.drawable.store_report_toolbar_filter);
        Drawable dummyIcon = ContextCompat.getDrawable(getContext(), R.drawable.store_report_toolbar_filter_dummy);

        TextView toolbarTitle = getHostActivity().getToolBarHandler().getTitleView();
        // Puts the filter icon to the right of the title and the second drawable to its left.
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(dummyIcon, null, filterIcon, null);
        toolbarTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.general_space));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Both toolbar taps close the screen without calling setResult, so the caller receives no
        // filters.
        switch (v.getId()) {
            case R.id.toolbar_title_layout:
                getActivity().finish();
                break;

            case R.id.toolbar_left_imageview:
                getHostActivity().finish();
                break;
        }
    }


    /**
     * Extras are put only for controls in the inflated layout, so filters the role cannot see are
     * absent from the result, not empty. Spinner values come from formParser under the spinner's
     * view id. If the options never loaded, that spinner was never registered with the parser.
     */
    public void onApplyClick() {
        // return the selected filters with RESULT_OK

        Intent returnIntent = new Intent();

        if (mCompleteStatusSpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_COMPLETE_STATUS", formParser.getValue(mCompleteStatusSpinner.getId()));

        if (mShopCodeSpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_SHOP_CODE", formParser.getValue(mShopCodeSpinner.getId()));

        if (mOmSpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_OM_ID", formParser.getValue(mOmSpinner.getId()));

        if (mContractorEditText != null)
            returnIntent.putExtra("EXTRA_RETURN_CONTRACTOR", mContractorEditText.getText().toString().trim());

        if (mPrioritySpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_PRIORITY", formParser.getValue(mPrioritySpinner.getId()));

        if (mStatusSpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_STATUS_NO", formParser.getValue(mStatusSpinner.getId()));

        if (mCategorySpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_CATEGORY_ID", formParser.getValue(mCategorySpinner.getId()));

        if (mFollowUpEditText != null)
            returnIntent.putExtra("EXTRA_RETURN_FOLLOW_UP", mFollowUpEditText.getText().toString().trim());

        if (mShopConfirmDoneSpinner != null)
            returnIntent.putExtra("EXTRA_RETURN_SHOP_CONFIRM_DONE", formParser.getValue(mShopConfirmDoneSpinner.getId()));

        // The result is set before finish so the calling activity receives it.
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {

        switch (id) {
            case REPORT_OPTIONS_LOADER:

                // Reads every option row with no selection or sort. If two rows share a key, the
                // later row's parsed arrays replace the earlier ones.
                return new CursorLoader(getActivity(), SoltenorContent.StoreReportOption.storeReportOptionUri,
                        ReportOptionQuery.projection,
                        null,
                        null,
                        null);

            default:
                // No loader is created for any other id.
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        populateOptions(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }


    public void populateOptions(Loader<Cursor> loader, Cursor cursor) {
        int loaderId = loader.getId();

        switch (loaderId) {
            case REPORT_OPTIONS_LOADER:

                // A new task runs for every cursor delivery. Its dialog is shown in onPreExecute
                // and hidden in onOptionsLoaded.
                OptionsLoadTask task = new OptionsLoadTask(cursor);
                task.execute();

                break;
        }
    }

    /**
     * Task to read the report option cursor and send data to the views
     */
    private class OptionsLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each array is written in doInBackground and read in onPostExecute on the main thread. An
         * array stays null when its key has no row or its JSON failed to parse, and the matching
         * spinner is then left unregistered. Arrays that form a label and value pair share
         * indices, and index 0 is always the blank entry.
         */
        private ObjectMapper mapper;
        private String[] storeIds;
        private String[] storeCodes;
        private String[] priorityOptions;
        private String[] statusNoOptions;
        private String[] categoryIds;
        private String[] categoryNames;
        private String[] omIds;
        private String[] omNames;
        private Cursor cursor;

        public OptionsLoadTask(Cursor cursor) {
            super();
            this.cursor = cursor;
            mapper = JsonMapperUtils.createMapper();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A null or empty cursor leaves every array null. onPostExecute still runs and
                // fills only the controls that do not depend on the cursor.
                if (cursor == null || cursor.getCount() <= 0)
                    return null;

                // The cursor has at least one row here, so moveToFirst succeeds and the do-while
                // visits each row once.
                cursor.moveToFirst();
                do {
                    String key = cursor.getString(ReportOptionQuery.PROJ_COL.OPTION_KEY.ordinal());
                    String json = cursor.getString(ReportOptionQuery.PROJ_COL.JSON.ordinal());
                    parseOption(key, json);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                // An exception stops the loop at that row. Arrays built from earlier rows are kept
                // and still applied.
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground, including after an early return.
            onOptionsLoaded(aVoid);
        }


        private void parseOption(String key, String json) {
            try {
                // Only these four keys are parsed, and any other key is skipped. A parse error is
                // logged and leaves that key's arrays unchanged, and the loop goes on to the next
                // row.
                switch (key) {
                    case "STORE":
                        buildStoreOptions(mapper.readValue(json, new TypeReference<List<StoreReportOptionsResponse.Store>>() {}));
                        break;

                    case "CATEGORY":
                        buildCategoryOptions(mapper.readValue(json, new TypeReference<List<StoreReportOptionsResponse.Category>>() {}));
                        break;

                    case "PRIORITY":
                        buildPriorityOptions(mapper.readValue(json, new TypeReference<List<String>>() {}));
                        break;

                    case "STATUS_NO":
                        buildStatusNoOptions(mapper.readValue(json, new TypeReference<List<Integer>>() {}));
                        break;
                }
            } catch (IOException e) {
                CommonLogger.logException(e);
            }
        }

        private void buildStatusNoOptions(List<Integer> options) {
            if (options == null) return;

            // The extra capacity slot is for the leading blank entry. For example, [1, 3] becomes
            // {"", "1", "3"}.
            List<String> optionString = new ArrayList<>(options.size() + 1);
            optionString.add("");

            for (Integer option : options) {
                optionString.add(String.valueOf(option));
            }

            statusNoOptions = optionString.toArray(new String[optionString.size()]);
        }

        private void buildPriorityOptions(List<String> options) {
            if (options == null) return;

            // For example, ["High", "Low"] becomes {"", "High", "Low"}, which serves as both
            // labels and values.
            List<String> optionString = new ArrayList<>(options.size() + 1);
            optionString.add("");

            for (String option : options) {
                optionString.add(option);
            }

            priorityOptions = optionString.toArray(new String[optionString.size()]);
        }

        private void buildCategoryOptions(List<StoreReportOptionsResponse.Category> categories) {
            if (categories == null) return;

            // One name and one id are added per category, so categoryNames[i] labels
            // categoryIds[i].
            List<String> idList = new ArrayList<>(categories.size() + 1);
            idList.add("");
            List<String> nameList = new ArrayList<>(categories.size() + 1);
            nameList.add("");

            for (StoreReportOptionsResponse.Category category : categories) {
                nameList.add(category.name);
                idList.add(category.category_id);
            }

            categoryNames = nameList.toArray(new String[nameList.size()]);
            categoryIds = idList.toArray(new String[idList.size()]);
        }

        private void buildStoreOptions(List<StoreReportOptionsResponse.Store> stores) {
            if (stores == null) return;

            List<String> storeCodeList = new ArrayList<>(stores.size() + 1);
            storeCodeList.add("");
            List<String> storeIdList = new ArrayList<>(stores.size() + 1);
            storeIdList.add("");
            List<String> omNameList = new ArrayList<>(stores.size() + 1);
            omNameList.add("");
            List<String> omIdList = new ArrayList<>(stores.size() + 1);
            omIdList.add("");

            // Every store adds a code and an id, but an OM is added only the first time its
            // user_id appears, and its name and id are added together so those lists stay aligned.
            // For example, OMs u1, u1, u2 give omIds {"", "u1", "u2"}. A store with no OM adds
            // nothing to the OM lists.
            for (StoreReportOptionsResponse.Store store : stores) {
                storeCodeList.add(store.store_code);
                storeIdList.add(store.store_id);
                if (store.om != null) {
                    if (! omIdList.contains(store.om.user_id)) {
                        omNameList.add(store.om.name);
                        omIdList.add(store.om.user_id);
                    }
                }
            }

            storeCodes = storeCodeList.toArray(new String[storeCodeList.size()]);
            storeIds = storeIdList.toArray(new String[storeIdList.size()]);
            omNames = omNameList.toArray(new String[omNameList.size()]);
            omIds = omIdList.toArray(new String[omIdList.size()]);
        }


        /**
         * Returns the first matching index, or 0 (the blank entry) when there is no match. For
         * example, in {"", "A1", "B2"}, "B2" gives 2, and both null (made "") and "C3" give 0.
         */
        private int indexOfValue(String[] values, String value) {
            value = CompressUtils.nullToEmpty(value);

            for (int i = 0; i < values.length; i++) {
                if (value.equals(values[i]))
                    return i;
            }

            return 0;
        }

        private void applyOptionsToSpinners () {

            if (mShopCodeSpinner != null && storeCodes != null) {
                // storeCodes serves as both labels and values, so the shop code filter carries the
                // code itself. storeIds is built but not used here.
                formParser.addSpinner(mShopCodeSpinner, storeCodes, storeCodes, defaultOption, mShopCodeSpinner.getId());
                String shopCode = getArguments().getString("EXTRA_RETURN_SHOP_CODE");
                mShopCodeSpinner.setSelection(indexOfValue(storeCodes, shopCode));
            }

            if (mOmSpinner != null && omNames != null) {
                // Shows OM names but stores and matches by OM id, so the preselection compares the
                // argument against omIds.
                formParser.addSpinner(mOmSpinner, omNames, omIds, defaultOption, mOmSpinner.getId());
                String omId = getArguments().getString("EXTRA_RETURN_OM_ID");
                mOmSpinner.setSelection(indexOfValue(omIds, omId));
            }

            if (mContractorEditText != null) {
                String contractor = getArguments().getString("EXTRA_RETURN_CONTRACTOR");
                mContractorEditText.setText(contractor);
            }

            if (mPrioritySpinner != null && priorityOptions != null) {
                formParser.addSpinner(mPrioritySpinner, priorityOptions, priorityOptions, defaultOption, mPrioritySpinner.getId());
                String priority = getArguments().getString("EXTRA_RETURN_PRIORITY");
                mPrioritySpinner.setSelection(indexOfValue(priorityOptions, priority));
            }

            if (mStatusSpinner != null && statusNoOptions != null) {
                formParser.addSpinner(mStatusSpinner, statusNoOptions, statusNoOptions, defaultOption, mStatusSpinner.getId());
                String statusNo = getArguments().getString("EXTRA_RETURN_STATUS_NO");
                mStatusSpinner.setSelection(indexOfValue(statusNoOptions, statusNo));
            }

            if (mCategorySpinner != null && categoryNames != null) {
                formParser.addSpinner(mCategorySpinner, categoryNames, categoryIds, defaultOption, mCategorySpinner.getId());
                String category = getArguments().getString("EXTRA_RETURN_CATEGORY_ID");
                mCategorySpinner.setSelection(indexOfValue(categoryIds, category));
            }

            if (mCompleteStatusSpinner != null) {
                // These choices are fixed, not read from the cursor, so this spinner fills even
                // when the cursor is empty. For example, an argument of "1" matches optionIds[2],
                // the completed label.
                String[] options = new String[] {"",
                        getString(R.string.store_detail_report_incomplete),
                        getString(R.string.store_detail_report_completed)};
                String[] optionIds = new String[] {"", "0", "1"};
                formParser.addSpinner(mCompleteStatusSpinner, options, optionIds, defaultOption, mCompleteStatusSpinner.getId());
                String completeStatus = getArguments().getString("EXTRA_RETURN_COMPLETE_STATUS");
                mCompleteStatusSpinner.setSelection(indexOfValue(optionIds, completeStatus));
            }

            if (mFollowUpEditText != null) {
                String followUp = getArguments().getString("EXTRA_RETURN_FOLLOW_UP");
                mFollowUpEditText.setText(followUp);
            }

            if (mShopConfirmDoneSpinner != null) {
                String[] options = new String[] {"",
                        getString(R.string.store_detail_report_incomplete),
                        getString(R.string.store_detail_report_completed)};
                String[] optionIds = new String[] {"", "0", "1"};
                // Uses the same fixed blank, "0" and "1" choices as the complete status spinner.
                formParser.addSpinner(mShopConfirmDoneSpinner, options, optionIds, defaultOption, mShopConfirmDoneSpinner.getId());
                String shopConfirmDone = getArguments().getString("EXTRA_RETURN_SHOP_CONFIRM_DONE");
                mShopConfirmDoneSpinner.setSelection(indexOfValue(optionIds, shopConfirmDone));
            }
        }

        protected void onOptionsLoaded(Void aVoid) {
            // Called here because onPostExecute hands off to this method instead of calling super
            // itself.
            super.onPostExecute(aVoid);

            applyOptionsToSpinners();

            // The dialog is hidden after the spinners are filled. Destroying the loader stops
            // further cursor deliveries from starting another task until getProjection restarts
            // it.
            getHostActivity().getDialogHelper().hide();
            getLoaderManager().destroyLoader(REPORT_OPTIONS_LOADER);
        }
    }


    protected static class ReportOptionQuery {
        /**
         * The column order must match PROJ_COL, because the ordinals are used as cursor column
         * indexes: OPTION_KEY is 0 and JSON is 1.
         */
        private static String[] projection = {
                SoltenorContent.StoreReportOption.Columns.OPTION_KEY.getName(),
                SoltenorContent.StoreReportOption.Columns.JSON.getName()
        };

        enum PROJ_COL {OPTION_KEY, JSON};
    }

}
