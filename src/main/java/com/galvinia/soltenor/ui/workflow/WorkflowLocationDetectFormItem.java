/*
 * A field that stays hidden, detects the device position and its address, and submits both as one
 * JSON value. The constructor creates a LocationReporter and an AddressReporter. Each location
 * received fills lat and lng and requests the address, and the address result fills address; all
 * of this goes into one shared locationData object. inflateContent hides the view, offers the
 * location settings when neither GPS nor network is enabled, and starts updates. Both reporters
 * are destroyed when the view is detached from its window.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowLocationInputData;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.geo.AddressReporter;
import com.galvinia.soltenor.util.geo.LocationReporter;
import com.hkgcommunity.R;

public class WorkflowLocationDetectFormItem extends BaseWorkflowFormItem {

    private LocationReporter locationProvider;
    private AddressReporter addressResolver;
    /**
     * Shared by both callbacks and by bindTitle, which can replace it with the value read from a
     * saved entry.
     */
    private WorkflowLocationInputData locationData;

    public WorkflowLocationDetectFormItem(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        locationData = new WorkflowLocationInputData();
        // Each callback writes into whatever object locationData points to at that moment, so
        // results that arrive after bindTitle update the restored data.
        addressResolver = new AddressReporter(getContext(), result -> onAddressResolved(result));
        locationProvider = new LocationReporter(getContext(), location -> onLocationReceived(location));
    }

    private void onAddressResolved(AddressReporter.AddressResult result) {
        // A null result is ignored and any earlier address is kept.
        if (result != null) {
            locationData.address = result.address;
        }
    }

    private void onLocationReceived(Location location) {
        if (location != null) {
            locationData.lat = location.getLatitude();
            locationData.lng = location.getLongitude();
            // Each new fix triggers a fresh address request, so the address follows the latest
            // coordinates.
            addressResolver.requestAddress(locationData.lat, locationData.lng);
        }
    }

    /**
     * Stops both reporters so their callbacks end once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (addressResolver != null) {
            addressResolver.destroy();
        }
        if (locationProvider != null) {
            locationProvider.destroy();
        }
    }

    /**
     * doubleToLongBits compares exact bit patterns, so only a coordinate of exactly -1.0 counts as
     * undetected.
     */
    @Override
    protected boolean hasValue() {
        // -1 marks a coordinate that has not been detected
        return isRequired() || (!TextUtils.isEmpty(locationData.address)
                && Double.doubleToLongBits(locationData.lat) != Double.doubleToLongBits(-1)
                && Double.doubleToLongBits(locationData.lng) != Double.doubleToLongBits(-1));
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue()
                .setValue(JsonMapperUtils.toJson(locationData));
    }

    @Override
    protected void inflateContent() {
        // The item takes no space in the form. It only gathers data for hasValue and
        // getFormSubmitValue.
        setVisibility(GONE);
        // The dialog's button opens the system location settings. Updates are requested whether or
        // not a location source is enabled.
        if (!locationProvider.isGpsEnabled() && !locationProvider.isNetworkEnabled()) {
            new DialogHelper(getContext())
                    .showMessageDialog(R.string.workflow_form_turn_on_location_service,
                            (dialog, which) -> openLocationSettings(dialog, which));
        }
        locationProvider.startLocationUpdates();
    }

    /**
     * A failure to start the settings screen is logged instead of being thrown.
     */
    private void openLocationSettings(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    @Override
    protected void addEditableContent() {
        bindTitle();
    }

    @Override
    protected void addReadOnlyContent() {
        bindTitle();
    }

    /**
     * Restores locationData from the JSON stored in the saved entry's unit. If parsing fails, the
     * error is logged and the current data is kept.
     */
    private void bindTitle() {
        if (getCustomFieldValue() != null && !TextUtils.isEmpty(getCustomFieldValue().getUnit())) {
            try {
                locationData = JsonMapperUtils.createMapper()
                        .readValue(getCustomFieldValue().getUnit(), WorkflowLocationInputData.class);
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }
        }
    }
}
