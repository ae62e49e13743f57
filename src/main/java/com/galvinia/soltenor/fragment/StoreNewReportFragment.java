/*
 * Runs a form for filing a store report: two spinners for shop code and location, a detail text
 * field, an image grid and a submit action on the toolbar. getProjection sets up the toolbar, the
 * validator and the listeners, and restarts loader 1, which queries stored report options under
 * the key STORE. The cursor goes to an AsyncTask that parses the JSON off the main thread into
 * shop codes, ids and locations. On the main thread it then fills the spinners and the shared
 * shopLocations map, and destroys the loader. Submitting checks the images, the form items and the
 * shop/location pair, then queues a SubmitStoreReportJob. Results and image events come back on an
 * Rx observable and are routed by class in createSubscription.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LimitHolder;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.event.VisibilityFlag;
import com.galvinia.soltenor.adapter.NewPlanogramAttachmentAdapter;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SubmitStoreReportJob;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.FormItemParser;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class StoreNewReportFragment extends BasePlanogramFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * These package-private view fields are assigned by the generated binder in onCreateView and
     * nulled in onDestroyView.
     */
    Spinner mShopCodeSpinner;
    Spinner mLocationSpinner;

    GridView mImageGridView;

    EditText mDetailEditText;

    /**
     * Created in setupImageGrid; updateAttachmentList feeds it the organizer's current image
     * paths.
     */
    private NewPlanogramAttachmentAdapter attachmentAdapter;
    /**
     * Maps store id to location. It is replaced as a whole in onPostExecute and read by
     * validateShopAndLocation with the shop spinner's form value as the key.
     */
    private HashMap<String, String> shopLocations = new HashMap();

    /**
     * The pattern (?s).{1,} matches any text of one or more characters, newlines included, so it
     * rejects only empty values. It is shared by the detail field and both spinners, whose blank
     * first entry therefore fails it.
     */
    private FormItemParser.ValidationRule inputValidator;

    /**
     * The projection order must match the PROJ_COL ordinals, because doInBackground reads columns
     * by ordinal: OPTION_KEY at 0, JSON at 1.
     */
    protected static class ReportOptionQuery {

        private static String[] projection = {
                SoltenorContent.StoreReportOption.Columns.OPTION_KEY.getName(),
                SoltenorContent.StoreReportOption.Columns.JSON.getName()
        };

        enum PROJ_COL { OPTION_KEY, JSON }
    }

    /**
     * Returns a new fragment with no arguments set; nothing else happens here.
     */
    public static StoreNewReportFragment startLocationTracking() {
        return new StoreNewReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_store_new_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        super.getProjection();
        getHostActivity().getToolBarHandler().setTitle(R.string.store_new_report_title);
        getHostActivity().getToolBarHandler().setRightText(R.string.store_new_report_submit);
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().showRightButton();
        inputValidator = new FormItemParser.ValidationRule("(?s).{1,}", getString(R.string.new_planogram_input_all_field));
        getLoaderManager().restartLoader(1, null, this);
        setupImageGrid();
        setupFormListeners();
    }

    private void setupFormListeners() {
        // The detail text is registered under its view id, and submitReport reads its value back
        // with the same id.
        getFormParser().addTextField(mDetailEditText, inputValidator, mDetailEditText.getId());
        // Re-checking on each selection shows the mismatch dialog as soon as a non-matching pair
        // is picked; while either spinner is blank the check passes silently.
        mShopCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                validateShopAndLocation();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        mLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                validateShopAndLocation();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupImageGrid() {
        attachmentAdapter = new NewPlanogramAttachmentAdapter(getActivity());
        attachmentAdapter.setOnAddImageListener(new NewPlanogramAttachmentAdapter.OnAddImageListener() {
            @Override
            public void onImagesChanged() {
                // Horizontal and vertical spacing use the same dimension.
                int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.new_planogram_image_grid_spacing);
                int verticalSpacing = horizontalSpacing;
                int iconWidth = getResources().getDimensionPixelSize(R.dimen.new_planogram_add_image_btn_size);
                // One extra cell for the add-image button
                int numOfImages = ((BasePlanogramFragment) StoreNewReportFragment.this).getImageOrganizer().getPaths().size() + 1;
                // With two attached images numOfImages is 3, the add cell included; the value
                // returned for that cell count and the grid's current width becomes the grid's
                // height.
                mImageGridView.getLayoutParams().height = WatermarkUtils.computeGridSpacing(mImageGridView.getWidth(), iconWidth, horizontalSpacing, verticalSpacing, numOfImages);
                mImageGridView.invalidate();
            }
        });
        mImageGridView.setAdapter(attachmentAdapter);
        mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Image cells are shifted by one before reaching openImageViewer, so adapter
                // position 1 opens image index 0.
                if (attachmentAdapter.getAttachment(position).isAddButton) {
                    showDefaultImagePicker();
                } else {
                    openImageViewer(position - 1);
                }
            }
        });

        // Deferred with post rather than called directly. onImagesChanged reads the grid's
        // width, which is zero before layout.
        mImageGridView.post(new Runnable() {
            @Override
            public void run() {
                // The cast gives the null argument the String[] type that setImagePaths takes.
                attachmentAdapter.setImagePaths(( String[]) null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the bound view fields through the generated
        // binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The left toolbar button finishes the host activity without submitting; the right one
        // starts submission.
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getHostActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                submitReport();
                break;
            default:
                break;
        }
    }

    /**
     * Shows progress, then queues the job with the image paths, the shop spinner's value and the
     * detail text; the location is used only for validation. The progress dialog is hidden in
     * onErrorEvent.
     */
    private void submitReport() {
        if (validateForm2()) {
            getHostActivity().getDialogHelper().showProgress();
            // The organizer's path list is copied into a String array for the job's constructor.
            ArrayList imgPathList = ((BasePlanogramFragment) this).getImageOrganizer().getPaths();
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SubmitStoreReportJob((String[]) imgPathList.toArray(new String[imgPathList.size()]),
                    getFormParser().getValue(mShopCodeSpinner.getId()),
                    getFormParser().getValue(mDetailEditText.getId())));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: at least one image, then the form
     * items, where only the first invalid item's message is shown, then the shop/location pair.
     */
    private boolean validateForm2() {
        if (getImageOrganizer().size() <= 0) {
            getHostActivity().getDialogHelper().showMessage(R.string.store_new_report_input_all_field);
            return false;
        }
        List<FormItemParser.FormItem> formSpinners = getFormParser().getInvalidItems();

        if (formSpinners.size() > 0) {
            getHostActivity().getDialogHelper().showMessageText(formSpinners.get(0).getRule().getMessage());
            return false;
        } else {
            return validateShopAndLocation();
        }
    }

    // The pair is only checked once both a shop code and a location are chosen
    private boolean validateShopAndLocation() {
        String shopCode = getFormParser().getValue(mShopCodeSpinner.getId());
        String location = getFormParser().getValue(mLocationSpinner.getId());
        boolean validate = false;
        // Example: shop "7" with location "" passes. With shopLocations {7: Central}, location
        // Central passes and East fails. A shop id missing from the map gives null, which counts
        // as empty, so it fails too.
        if ((TextUtils.isEmpty((CharSequence) shopCode) || TextUtils.isEmpty((CharSequence) location)) || !TextUtils.isEmpty((CharSequence) shopLocations.get(shopCode)) && shopLocations.get(shopCode).equals(location)) {
            validate = true;
        }
        if (!validate) {
            // The dialog appears on every failed check, whether it comes from a spinner listener
            // or from validateForm2.
            getHostActivity().getDialogHelper().showMessage(R.string.store_new_report_shop_code_location_mismatch);
        }
        return validate;
    }


    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> o) {
        Disposable subscription = o.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof NameToggle) {
                    onSubmitResult((NameToggle) event);
                } else if (event instanceof VisibilityFlag) {
                    onErrorEvent((VisibilityFlag) event);
                } else if (event instanceof LimitHolder) {
                    onOptionEvent((LimitHolder) event);
                } else if (event instanceof TopicDraft) {
                    onAttachmentEvent((TopicDraft) event);
                } else if (event instanceof TopicRecord) {
                    onStatusEvent((TopicRecord) event);
                }
            }
        });
        return subscription;
    }

    /**
     * Reacts only to events named SubmitStoreReportJob. When enabled, a success dialog is shown
     * whose button sets RESULT_OK and finishes the activity; otherwise a general error is shown.
     */
    public void onSubmitResult(NameToggle event) {
        if ("SubmitStoreReportJob".equals(event.name)) {
            if (event.enabled) {
                getHostActivity().getDialogHelper().showMessageWithAction(R.string.store_new_report_submitted_success, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
                return;
            }
            getHostActivity().getDialogHelper().showGeneralError();
        }
    }

    /**
     * Hides the submit progress, then reuses the success/failure handling.
     */
    public void onErrorEvent(VisibilityFlag event) {
        getHostActivity().getDialogHelper().hideProgress();
        onSubmitResult(event);
    }

    /**
     * Image upload, selection and single-image events are passed on unchanged to the base class's
     * handlers.
     */
    public void onOptionEvent(LimitHolder event) {
        startImageUpload(event);
    }

    public void onAttachmentEvent(TopicDraft event) {
        onImagesSelected(event);
    }

    public void onStatusEvent(TopicRecord event) {
        onSingleImageSelected(event);
    }

    /**
     * Both base hooks rebuild the grid from the organizer's current paths.
     */
    @Override
    protected void onNotFound() {
        updateAttachmentList();
    }

    @Override
    protected void bindSubmitButton() {
        updateAttachmentList();
    }

    private void updateAttachmentList() {
        ArrayList attachment = getImageOrganizer().getPaths();
        attachmentAdapter.setImagePaths((String[]) attachment.toArray(new String[attachment.size()]));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1 :
                return new CursorLoader(getActivity(), SoltenorContent.StoreReportOption.storeReportOptionUri, ReportOptionQuery.projection,
                        SoltenorContent.StoreReportOption.Columns.OPTION_KEY.getName() + " = ?",
                        new String[] {"STORE"}, null);
                default :
                    return null;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleLoadFinished(loader, data);
    }

    public void handleLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results from loaders other than id 1 are ignored.
        if (loader.getId() == 1) {
            loadShopOptions(data);
        }
    }

    private void loadShopOptions(Cursor cursor) {
        // Parsing runs on a background thread; the cursor stays open until onPostExecute destroys
        // the loader.
        new LoadShopOptionsTask(cursor).execute(new Void[] {});
    }

    /**
     * Its fields are written in doInBackground and read in onPostExecute, and AsyncTask makes the
     * background writes visible on the main thread.
     */
    private class LoadShopOptionsTask extends AsyncTask<Void, Void, Void> {
        private String[] locations;
        private String[] shopCodes;
        private String[] shopIds;

        /**
         * Built on the background thread and copied into shopLocations only in onPostExecute, so
         * the fragment's map is touched only on the main thread.
         */
        private HashMap<String, String> locationByShopId = new HashMap();

        private Cursor cursor;
        private ObjectMapper mapper;

        public LoadShopOptionsTask(Cursor cursor) {
            this.cursor = cursor;
            this.mapper = JsonMapperUtils.createMapper();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgress();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null or empty cursor leaves all three arrays null, so populateSpinners adds
                // neither spinner.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parseOption(cursor.getString(ReportOptionQuery.PROJ_COL.OPTION_KEY.ordinal()),
                                cursor.getString(ReportOptionQuery.PROJ_COL.JSON.ordinal()));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception, including one from a null key in parseOption's string switch, is
                // logged; results built before it are kept.
                CommonLogger.logException(e);
            }
            return null;
        }

        private void parseOption(String key, String json) {
            // Only the STORE key is parsed; other keys are ignored.
            switch (key) {
                case "STORE" :
                    try {
                        // The JSON must be an array of stores; a parse failure is logged and
                        // leaves the arrays as they were.
                        buildShopMaps(mapper.readValue(json, new TypeReference<List<StoreReportOptionsResponse.Store>>() {}));
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                    }
                    return;
                default :
                    return;
            }
        }

        /**
         * Each list starts with "" so both spinners open on a blank entry that the validator
         * rejects. Codes and ids stay aligned by index: a single store with id 7 and code A12
         * gives shopCodes ["", "A12"] and shopIds ["", "7"].
         */
        private void buildShopMaps(List<StoreReportOptionsResponse.Store> shops) {
            if (shops == null) {
                return;
            }
            List<String> shopCodeList = new ArrayList(shops.size() + 1);
            shopCodeList.add("");
            List<String> shopIdList = new ArrayList(shops.size() + 1);
            shopIdList.add("");
            List<String> locationList = new ArrayList(shops.size() + 1);
            locationList.add("");
            locationByShopId.clear();
            for (StoreReportOptionsResponse.Store shop : shops) {
                // If two stores share an id, the later one's location replaces the earlier one.
                locationByShopId.put(shop.store_id, CompressUtils.nullToEmpty(shop.location));
                shopCodeList.add(CompressUtils.nullToEmpty(shop.store_code));
                shopIdList.add(shop.store_id);
            }
            // Locations are listed in order of their English names
            Collections.sort(shops, new Comparator<StoreReportOptionsResponse.Store>() {
                @Override
                public int compare(StoreReportOptionsResponse.Store store1, StoreReportOptionsResponse.Store store2) {
                    String locationEn1 = store1 != null ? CompressUtils.nullToEmpty(store1.location_en) : "";
                    String locationEn2 = store2 != null ? CompressUtils.nullToEmpty(store2.location_en) : "";
                    return locationEn1.compareToIgnoreCase(locationEn2);
                }
            });
            for (StoreReportOptionsResponse.Store shop : shops) {
                String location = CompressUtils.nullToEmpty(shop.location);
                // The contains check drops repeats, so two stores in Central add one Central
                // entry.
                if (!locationList.contains(location)) {
                    locationList.add(location);
                }
            }
            shopCodes = shopCodeList.toArray(new String[shopCodeList.size()]);
            shopIds = shopIdList.toArray(new String[shopIdList.size()]);
            locations = locationList.toArray(new String[locationList.size()]);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Clearing before putAll makes the map match exactly the latest parse.
            shopLocations.clear();
            shopLocations.putAll(locationByShopId);
            populateSpinners();
            getHostActivity().getDialogHelper().hideProgress();
            // The loader is destroyed only after the task has read the cursor, so the cursor is
            // released once it is no longer needed. Further data changes do not rerun the parse
            // until getProjection restarts the loader.
            getLoaderManager().destroyLoader(1);
        }

        private void populateSpinners() {
            if (shopCodes != null) {
                // Codes and ids go in as parallel arrays; the value read back is used as the key
                // into shopLocations.
                getFormParser().addSpinner(mShopCodeSpinner, shopCodes, shopIds, inputValidator, mShopCodeSpinner.getId());
            }
            if (locations != null) {
                // The location spinner uses the same array for labels and values.
                getFormParser().addSpinner(mLocationSpinner, locations, locations, inputValidator, mLocationSpinner.getId());
            }
        }
    }

    @Override
    protected boolean isGpsTaggingEnabled() {
        return false;
    }
}
