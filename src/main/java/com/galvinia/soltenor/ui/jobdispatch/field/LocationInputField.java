/*
 * Shows an address in a tappable text view and keeps its latitude and longitude. A tap is
 * forwarded to the listener's onFieldClicked. A location passed to setLocation is stored and the
 * view is bound again. Values go in and out as the same JSON shape through setValue and getValue.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchLocationInputData;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

public class LocationInputField extends ReportField {
    public LocationInputField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    private String address;
    /**
     * -1 is the unset marker that hasValue checks for both coordinates.
     */
    private double latitude = -1;
    private double longitude = -1;

    private TextView addressView;
    public void setLocation(String address, double lat, double lng)
    {
        this.address = address;
        this.latitude = lat;
        this.longitude = lng;
        // Binding again refreshes the text and re-attaches the click listener. It needs render to
        // have set the root view.
        bindViews(getRootView());
    }


    @Override
    protected void bindViews(ViewGroup rootView) {
        addressView =   rootView.findViewById(R.id.job_dispatch_new_report_field_location_input_textview);
        addressView.setText(address);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null){
                    getListener().onFieldClicked(getReportField());
                }
            }
        });

    }



    @Override
    public boolean hasValue() {
        if (isNullable()){
            return true;
        }
        // A null or empty address, or either coordinate at -1, means there is no value. A newly
        // created field has no value until setLocation or setValue is called.
        if (TextUtils.isEmpty(address) || (Double.doubleToLongBits(latitude) == Double.doubleToLongBits(-1)) || (Double.doubleToLongBits(longitude) == Double.doubleToLongBits(-1))){

            return false;
        }
        return true;
    }

    @Override
    public String getValue() {


        JobDispatchLocationInputData locationInputData = new JobDispatchLocationInputData();
        locationInputData.address = address;
        locationInputData.lat = latitude;
        locationInputData.lng = longitude;

        // JSON of address, lat and lng. Unset fields go out as null and -1.
        return JsonMapperUtils.toJson(locationInputData);

    }
    @Override
    public void setValue(String value) {
    if (value == null || value.isEmpty()){
            return;
        }

        try {
            ObjectMapper objectMapper = JsonMapperUtils.createMapper();
            JobDispatchLocationInputData inputData =  objectMapper.readValue(value, JobDispatchLocationInputData.class);

            if (inputData != null) {
                address = inputData.address;
                latitude = inputData.lat;
                longitude = inputData.lng;
                // addressView only exists after bindViews, so this needs render first. If it
                // throws, the exception is caught and logged, but the fields above have already
                // been assigned.
                addressView.setText(inputData.address);

            }

        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_location_input;
    }
}
