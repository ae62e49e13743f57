/*
 * Builds a new planogram report: three linked spinners (country, then client code, then position)
 * are filled from a lookup table built from string resources, next to a comment field and a grid
 * of attached photos. The getProjection override runs the base setup, sets up the toolbar, finds
 * the views, then wires the photo grid and the spinners, in that order. Tapping the toolbar's
 * right text validates the form, requires a non-empty address, packs the values into
 * PlanogramData, serializes it to JSON and hands it to confirmSubmit. Events from an Observable
 * are sent by their type to base-class steps for upload, image selection and submit results.
 */
package com.galvinia.soltenor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.galvinia.soltenor.adapter.NewPlanogramAttachmentAdapter;
import com.galvinia.soltenor.api.model.PlanogramData;
import com.galvinia.soltenor.event.LimitHolder;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.event.VisibilityFlag;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.FormItemParser;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class NewPlanogramReportFragment extends BasePlanogramFragment {


    /**
     * Built in setupSpinners and used by both selection listeners to look up the next spinner's
     * items from the value just chosen.
     */
    private PlanogramDataList dataList;
    private android.widget.Spinner countrySpinner;
    private android.widget.Spinner clientCodeSpinner;
    private android.widget.Spinner posSpinner;
    private android.widget.EditText commentEditText;
    private android.widget.GridView imageGrid;

    private NewPlanogramAttachmentAdapter attachmentAdapter;

    /**
     * No arguments bundle is set, so the fragment needs no state from its caller.
     */
    public static NewPlanogramReportFragment newInstance() {
        NewPlanogramReportFragment fragment = new NewPlanogramReportFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater with a null parent instead of the given inflater and
        // container. With no parent, the layout_* attributes on the layout's root view are
        // ignored.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_new_planogram_report, null);
    }

    /**
     * The view lookups below call getView(), so this hook needs the fragment's view to already
     * exist. The fields must be assigned before setupImageGrid and setupSpinners, which both
     * dereference them.
     */
    @Override
    protected void getProjection() {
        super.getProjection();



        getHostActivity().getToolBarHandler().setTitle(R.string.new_planogram_report_title);
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().showRightButton();
        getHostActivity().getToolBarHandler().setRightText(R.string.new_planogram_submit);
        getHostActivity().getToolBarHandler().getRightTextView().setTextColor(getResources().getColor(R.color.toolbar_title));

        countrySpinner = getView().findViewById(R.id.new_planogram_country_spinner);
        clientCodeSpinner = getView().findViewById(R.id.new_planogram_client_code_spinner);
        posSpinner = getView().findViewById(R.id.new_planogram_pos_spinner);
        commentEditText = getView().findViewById(R.id.new_planogram_report_comment_edittext);
        imageGrid = getView().findViewById(R.id.new_planogram_image_gridview);

        setupImageGrid();

        setupSpinners();
    }

    /**
     * Creates the attachment adapter and sets a listener that resizes the grid each time its image
     * set changes. It also sends taps on the add button to the camera and taps on a photo to the
     * viewer.
     */
    private void setupImageGrid() {
        attachmentAdapter = new NewPlanogramAttachmentAdapter(getActivity());
        attachmentAdapter.setOnAddImageListener(new NewPlanogramAttachmentAdapter.OnAddImageListener() {
            @Override
            public void onImagesChanged() {
                int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.new_planogram_image_grid_spacing);
                int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.new_planogram_image_grid_spacing);
                int columnWidth = getResources().getDimensionPixelSize(R.dimen.new_planogram_add_image_btn_size);
                // one extra cell for the add-image button
                int dataNum = getImageOrganizer().getPaths().size() + 1;
                // The height comes from the grid's current width, the column width, the two
                // spacings and the cell count. For example, three stored paths give dataNum = 4
                // cells, counting the add button.
                int totalHeight = WatermarkUtils.computeGridSpacing(imageGrid.getWidth(), columnWidth, horizontalSpacing, verticalSpacing, dataNum);
                // The grid's height is set directly on its layout params, so the grid grows with
                // the number of photos rather than scrolling.
                imageGrid.getLayoutParams().height = totalHeight;
                imageGrid.invalidate();
            }
        });
        imageGrid.setAdapter(attachmentAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add button cell opens the camera. Photo cells open the viewer at position -
                // 1, so grid position 1 opens viewer index 0, which means the add button takes the
                // first slot.
                if (attachmentAdapter.getAttachment(position).isAddButton) {
                    openCamera();
                } else {
                    openImageViewer(position - 1);
                }
            }
        });
        // Posting queues the first fill of the adapter on the grid's message queue, so it runs
        // after getProjection returns instead of during setup.
        imageGrid.post(new Runnable() {
            @Override
            public void run() {
                // The cast types the null argument of setImagePaths.
                attachmentAdapter.setImagePaths((String[]) null);
            }
        });

    }

    /**
     * Fills each spinner with the entries that match the first item of the spinner before it, then
     * adds listeners that keep the chain in step when a selection changes.
     */
    private void setupSpinners() {
        dataList = new PlanogramDataList(getActivity());

        String errorMsg = getString(R.string.new_planogram_input_all_field);
        // The pattern matches one or more of any character, newlines included because of (?s). An
        // empty spinner value or empty comment therefore fails with the single shared message.
        FormItemParser.ValidationRule rule = new FormItemParser.ValidationRule("(?s).{1,}", errorMsg);

        String[] countries = dataList.getCountries();
        // Index 0 is the default choice and needs a non-empty array. Traced: countries[0] is the
        // planogram_country_china_bj string, whose only client code is planogram_client_code_8346,
        // so clientCodes[0] is that string and pos gets its six position strings.
        String country = countries[0];
        // Each field is registered under its own view id. That id is the key later passed to
        // getValue and updateSpinner.
        getFormParser().addSpinner(countrySpinner, countries, countries, rule, countrySpinner.getId());

        String[] clientCodes = dataList.getClientCodes(country);
        String clientCode = clientCodes[0];
        getFormParser().addSpinner(clientCodeSpinner, clientCodes, clientCodes, rule, clientCodeSpinner.getId());

        String[] pos = dataList.getPositions(clientCode);
        getFormParser().addSpinner(posSpinner, pos, pos, rule, posSpinner.getId());

        getFormParser().addTextField(commentEditText, rule, commentEditText.getId());

        // When the country changes, the client code spinner gets the codes for the new country.
        // The position spinner is not touched here.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value is read back through the form parser by spinner id rather than taken
                // from position. It is used as the lookup key, so it must match a resolved country
                // string.
                String country = getFormParser().getValue(countrySpinner.getId());
                String[] codes = dataList.getClientCodes(country);

                getFormParser().updateSpinner(clientCodeSpinner.getId(), codes, codes);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern one level down: a new client code replaces the position spinner's items
        // with that code's positions.
        clientCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String clientCode = getFormParser().getValue(clientCodeSpinner.getId());
                String[] codes = dataList.getPositions(clientCode);

                getFormParser().updateSpinner(posSpinner.getId(), codes, codes);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * The base handler runs first. After it, only the back image and the right text view are
     * handled here, and any other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int itemId = v.getId();
        switch (itemId) {

            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;

            case R.id.toolbar_right_textview:
                submitReport();
                break;
        }
    }

    /**
     * Three checks run in order, each ending the submit early: form validation, a non-empty
     * address, then a non-empty JSON string. The report is built only after the first two pass.
     */
    private void submitReport() {
        if (!validateForm()) {
            return;
        }

        String address = getAddress();
        // TextUtils.isEmpty treats null and "" alike, so either case shows the location message
        // instead of sending a report.
        if (TextUtils.isEmpty(address)) {
            showLocationUnavailable();
            return;
        }

        PlanogramData data = new PlanogramData();

        data.country = getFormParser().getValue(countrySpinner.getId());
        data.client_code = getFormParser().getValue(clientCodeSpinner.getId());
        data.pos = getFormParser().getValue(posSpinner.getId());
        data.comment = getFormParser().getValue(commentEditText.getId());
        // Latitude and longitude are stored as strings through String.valueOf.
        data.lat = String.valueOf(getLatitude());
        data.lng = String.valueOf(getLongitude());
        data.address = getAddress();

        String json = JsonMapperUtils.toJson(data);
        // A null or empty result from the mapper counts as a serialization failure, and false is
        // passed to the failure display.
        if (TextUtils.isEmpty(json)) {
            showSubmitFailure(false);
            return;
        }

        // The JSON goes to the confirmation step. No network call is made in this method.
        confirmSubmit(json);
    }

    /**
     * Both this hook and bindSubmitButton refill the grid from the image organizer's current
     * paths.
     */
    @Override
    protected void onNotFound() {
        refreshAttachments();
    }

    @Override
    protected void bindSubmitButton() {
        refreshAttachments();
    }

    /**
     * Copies the organizer's list into a correctly sized array, so the adapter receives a snapshot
     * rather than the list itself.
     */
    private void refreshAttachments() {
        ArrayList<String> items = getImageOrganizer().getPaths();
        attachmentAdapter.setImagePaths(items.toArray(new String[items.size()]));
    }

    /**
     * Each published item is checked against four event types in turn. An item of any other type
     * is silently ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> publisher) {
        return publisher.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object item) throws Exception {
                // The handler names do not match what they call: this path dismisses the dialog
                // and reports a submit result, LimitHolder starts an image upload, TopicDraft
                // passes selected images, and TopicRecord passes a single selected image.
                if (item instanceof VisibilityFlag) {
                    handlePhotoEvent((VisibilityFlag) item);
                } else if (item instanceof LimitHolder) {
                    handleDataEvent((LimitHolder) item);
                } else if (item instanceof TopicDraft) {
                    handleSubmitEvent((TopicDraft) item);
                } else if (item instanceof TopicRecord) {
                    handleErrorEvent((TopicRecord) item);
                }
            }
        });
    }

    public void handlePhotoEvent(VisibilityFlag event) {
        // The dialog is dismissed before the result is handled, so any dialog opened while
        // handling the result is not closed by this call.
        getHostActivity().getDialogHelper().dismiss();
        onSubmitResult(event);
    }

    public void handleDataEvent(LimitHolder event) {
        startImageUpload(event);
    }

    public void handleSubmitEvent(TopicDraft event) {
        onImagesSelected(event);
    }

    public void handleErrorEvent(TopicRecord event) {
        onSingleImageSelected(event);
    }


    /**
     * Lookup table linking countries to client codes and client codes to positions. All keys and
     * values are resolved resource strings, so lookups must use the same resolved text that the
     * spinners show.
     */
    private static class PlanogramDataList {

        /**
         * These fields are static, so every construction replaces countries. The maps are shared
         * by all instances, and re-adding a key overwrites its earlier array.
         */
        private static String countries[];
        /**
         * Client code string maps to its position strings.
         */
        private static HashMap<String, String[]> clientCodePositions = new HashMap<>();
        /**
         * Country string maps to its client code strings.
         */
        private static HashMap<String, String[]> countryClientCodes = new HashMap<>();

        /**
         * Held only so resolveString can turn resource ids into text.
         */
        private Context context;

        public PlanogramDataList(Context context) {
            this.context = context;

            // The order of this array sets the spinner order, and its first entry is the default
            // selection.
            countries = new String[]{
                    resolveString(R.string.planogram_country_china_bj),
                    resolveString(R.string.planogram_country_china_sh),
                    resolveString(R.string.planogram_country_china),
                    resolveString(R.string.planogram_country_taiwan)
            };

            // Each client code here must also appear under some country below with the same
            // resource id. Otherwise a chosen code finds no entry here and getPositions returns
            // null.
            addEntry(clientCodePositions, R.string.planogram_client_code_8346,
                    R.string.planogram_pos_sunrise_beijing_airport_t2_departure_main,
                    R.string.planogram_pos_sunrise_beijing_airport_t2_departure_gate,
                    R.string.planogram_pos_sunrise_beijing_airport_t2_arrival,
                    R.string.planogram_pos_sunrise_beijing_airport_t3_departure_main,
                    R.string.planogram_pos_sunrise_beijing_airport_t3_departure_gate,
                    R.string.planogram_pos_sunrise_beijing_airport_t3_arrival
            );

            addEntry(clientCodePositions, R.string.planogram_client_code_8274,
                    R.string.planogram_pos_sunrise_shanghai_pudong_airport_t1_main,
                    R.string.planogram_pos_sunrise_shanghai_pudong_airport_t2_a1,
                    R.string.planogram_pos_sunrise_shanghai_pudong_airport_t2_b1,
                    R.string.planogram_pos_sunrise_shanghai_pudong_airportt1_arrival,
                    R.string.planogram_pos_sunrise_shanghai_pudong_airport_t2_arrival,
                    R.string.planogram_pos_sunrise_shanghi_custom_house,
                    R.string.planogram_pos_sunrise_shanghai_honqiao_airport_dept);

            addEntry(clientCodePositions, R.string.planogram_client_code_8319,
                    R.string.planogram_pos_cdfg_guangzhou_airport_main,
                    R.string.planogram_pos_cdfg_guangzhou_airport_gate);
            addEntry(clientCodePositions, R.string.planogram_client_code_8433,
                    R.string.planogram_pos_cdfg_ruili_border_shop);

            addEntry(clientCodePositions, R.string.planogram_client_code_8302,
                    R.string.planogram_pos_cdfg_xian_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8147,
                    R.string.planogram_pos_cdfg_dalian_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8325,
                    R.string.planogram_pos_cdfg_qingdao_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8148,
                    R.string.planogram_pos_cdfg_xiamen_intl_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8443,
                    R.string.planogram_pos_cdfg_haitang_bay);

            addEntry(clientCodePositions, R.string.planogram_client_code_8423,
                    R.string.planogram_pos_dfs_haikou);

            addEntry(clientCodePositions, R.string.planogram_client_code_8500,
                    R.string.planogram_pos_heihe);

            addEntry(clientCodePositions, R.string.planogram_client_code_8477,
                    R.string.planogram_pos_cdfg_hangzhou_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8335,
                    R.string.planogram_pos_cdfg_shenyang_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8424,
                    R.string.planogram_pos_cdfg_kunming_airport,
                    R.string.planogram_pos_cdfg_nanjing_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8425,
                    R.string.planogram_pos_sutl_zhuhai);

            addEntry(clientCodePositions, R.string.planogram_client_code_8546,
                    R.string.planogram_pos_shenzhen_dufry_airport);

            addEntry(clientCodePositions, R.string.planogram_client_code_8165,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_north_arrival,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_south_arrival,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_north_departure,
                    R.string.planogram_pos_everrich_taoyuan_airport_t2_south_departure,
                    R.string.planogram_pos_everrich_taoyuan_airport_t2_south_departure_2nd_beauty_shop,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_south_departure,
                    R.string.planogram_pos_everrich_taoyuan_airport_t2_south_arrival_gate_c5_2140,
                    R.string.planogram_pos_everrich_taoyuan_airport_t2_south_arrival_gate_c6_2153,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_south_gate_shop,
                    R.string.planogram_pos_everrich_taoyuan_airport_t1_north_gate_shop,
                    R.string.planogram_pos_everrich_taichung_airport_departure,
                    R.string.planogram_pos_everrich_taichung_airport_arrival,
                    R.string.planogram_pos_everrich_kaoshiung_airport_east_arrival,
                    R.string.planogram_pos_everrich_kaoshiung_airport_west_arrival,
                    R.string.planogram_pos_everrich_kaoshiung_airport_t1departure_east,
                    R.string.planogram_pos_everrich_kaoshiung_airport_t1_departure_west,
                    R.string.planogram_pos_everrich_taipei_mengquan_downtown,
                    R.string.planogram_pos_everrich_songshan_departure,
                    R.string.planogram_pos_everrich_songshan_arrival,
                    R.string.planogram_pos_everrich_kinmen_ferry_terminal_arrival,
                    R.string.planogram_pos_everrich_kinmen_ferry_terminal,
                    R.string.planogram_pos_everrich_kinmen_new_downtown_store_3f,
                    R.string.planogram_pos_everrich_kinmen_new_downtown_store_5f,
                    R.string.planogram_pos_everrich_kinmen_airport,
                    R.string.planogram_pos_everrich_neihu_downtown,
                    R.string.planogram_pos_everrich_penghu_downtown_store
            );

            addEntry(clientCodePositions, R.string.planogram_client_code_8293,
                    R.string.planogram_pos_tasameng_taoyuan_airport_t2_north_departure,
                    R.string.planogram_pos_tasameng_taoyuan_airport_t2_north_arrival,
                    R.string.planogram_pos_tasameng_taoyuan_airport_t2_fragrances_shop,
                    R.string.planogram_pos_tasameng_taoyuan_airport_t2_north_men_zone
            );


            // Second table: each country resource maps to the client codes shown for it. Its keys
            // must match the countries array exactly, or getClientCodes returns null.
            addEntry(countryClientCodes, R.string.planogram_country_china_bj,
                    R.string.planogram_client_code_8346
            );

            addEntry(countryClientCodes, R.string.planogram_country_china_sh,
                    R.string.planogram_client_code_8274
            );

            addEntry(countryClientCodes, R.string.planogram_country_china,
                    R.string.planogram_client_code_8319,
                    R.string.planogram_client_code_8433,
                    R.string.planogram_client_code_8302,
                    R.string.planogram_client_code_8147,
                    R.string.planogram_client_code_8325,
                    R.string.planogram_client_code_8148,
                    R.string.planogram_client_code_8443,
                    R.string.planogram_client_code_8423,
                    R.string.planogram_client_code_8500,
                    R.string.planogram_client_code_8477,
                    R.string.planogram_client_code_8335,
                    R.string.planogram_client_code_8424,
                    R.string.planogram_client_code_8425,
                    R.string.planogram_client_code_8546
            );
            addEntry(countryClientCodes, R.string.planogram_country_taiwan,
                    R.string.planogram_client_code_8165,
                    R.string.planogram_client_code_8293
            );
        }

        /**
         * Resolves each value id in order, then stores the array under the resolved key string. No
         * value ids give an empty array. A key that resolves to text already in the map replaces
         * the earlier entry.
         */
        private void addEntry(HashMap<String, String[]> map, int key, int... values) {
            String strings[] = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                strings[i] = resolveString(values[i]);
            }
            map.put(resolveString(key), strings);
        }

        private String resolveString(int id) {
            return context.getString(id);
        }

        /**
         * Returns the static array itself, not a copy, so changes made by a caller affect every
         * later caller.
         */
        public String[] getCountries() {
            return countries;
        }

        /**
         * HashMap.get returns null for a country with no entry, and that null is passed on to the
         * caller.
         */
        public String[] getClientCodes(String country) {
            String[] codes = countryClientCodes.get(country);
            return codes;
        }

        /**
         * Returns null for a client code that has no position entry.
         */
        public String[] getPositions(String clientCode) {
            return clientCodePositions.get(clientCode);
        }

    }

}
