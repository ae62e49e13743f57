/*
 * Captures the device's position without showing anything. The constructor starts location
 * updates. Each fix stores latitude and longitude and asks the address reporter for an address,
 * and that reporter's callback fills in the address. hasValue needs all three to be set, getValue
 * turns them into JSON, and onDestroy releases both reporters. setCallbacks tells the listener at
 * once when neither GPS nor network location is enabled.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchLocationInputData;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.ui.jobdispatch.JobDispatchNewReportField;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.geo.AddressReporter;
import com.galvinia.soltenor.util.geo.LocationReporter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

public class LocationDetectField extends ReportField {

    private LocationReporter locationProvider ;
    private AddressReporter addressResolver;
    public LocationDetectField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
        addressResolver = new AddressReporter(context, new AddressReporter.AddressListener() {
            @Override
            public void OnAddressAvailable(AddressReporter.AddressResult result) {
                if (result != null) {
                    address = result.address;
                }
            }
        });
        // Created after addressResolver because this callback calls requestAddress on it.
        locationProvider = new LocationReporter(context, new LocationReporter.LocationCallback() {
            @Override
            public void onAvailable(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    addressResolver.requestAddress(latitude,longitude);
                }
            }
        });
        // Updates start in the constructor, before render or setCallbacks. Later fixes keep
        // overwriting the coordinates, including values loaded by setValue.
        locationProvider.startLocationUpdates();
    }

    @Override
    public void setCallbacks(JobDispatchNewReportField.FieldActionListener listener, JobDispatchNewReportField reportField) {
        super.setCallbacks(listener,reportField);
        // The check is made here because the listener only becomes known at this point.
        // onFieldLongClicked is the signal sent when both providers are off.
        if (listener != null && locationProvider != null && (!locationProvider.isGpsEnabled() && !locationProvider.isNetworkEnabled())) {
            listener.onFieldLongClicked(getReportField());
        }
    }

    private String address;
    /**
     * -1 marks a coordinate that has not been received yet.
     */
    private double latitude = -1;
    private double longitude = -1;

    @Override
    protected void bindViews(ViewGroup rootView) {
        // The field's container is hidden. Data only arrives from the reporters or from setValue.
        rootView.setVisibility(View.GONE);
    }



    @Override
    public boolean hasValue() {
        if (isNullable()){
            return true;
        }
        // A bit-level comparison with -1 detects the unset marker exactly. A null or empty address
        // also means there is no value yet. So after a fix arrives but before the address reply,
        // both coordinates are set but hasValue is still false.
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

        // Turned into JSON even when unset, in which case lat and lng are -1 and address may be
        // null.
        return JsonMapperUtils.toJson(locationInputData);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addressResolver.destroy();
        locationProvider.destroy();
    }
    @Override
    public void setValue(String value) {
      if (value == null || value.isEmpty()){
            return;
        }

        try {
            ObjectMapper objectMapper = JsonMapperUtils.createMapper();
            // A parse failure is logged and the previous values are kept.
            JobDispatchLocationInputData inputData =  objectMapper.readValue(value, JobDispatchLocationInputData.class);

            if (inputData != null) {
                address = inputData.address;
                latitude = inputData.lat;
                longitude = inputData.lng;
            }
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_location_detect;
    }
}
