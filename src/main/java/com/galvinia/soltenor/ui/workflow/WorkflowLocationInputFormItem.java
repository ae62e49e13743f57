/*
 * Shows a workflow form field that holds one picked location, kept as JSON. In editable mode,
 * tapping the text publishes a SelectionState that carries this field's name. A LocationFieldItem
 * that later arrives on the same event bus with a matching name replaces locationData and the
 * shown address. A stored value is parsed from the field's string when content is set up, and
 * getFormSubmitValue turns locationData back into JSON. The bus subscription is made in the
 * constructor, disposed on detach and passed to subscribeAgainIfDisposed on attach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowLocationInputData;
import com.galvinia.soltenor.event.LocationFieldItem;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

public class WorkflowLocationInputFormItem extends BaseWorkflowFormItem {

    /**
     * Stays null until a stored value parses or a matching location event arrives. It is the only
     * source of the submitted JSON.
     */
    private WorkflowLocationInputData locationData;

    private Disposable subscription;

    private TextView locationTextView;

    public WorkflowLocationInputFormItem(Context context) {
        super(context);
        subscription = SoltenorApp.getInstance().getEventBus().observe().subscribe(this::handleEvent);
    }

    /**
     * Every event on the shared bus reaches this handler. Only LocationFieldItem is acted on, and
     * applyLocation then filters by field name.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof LocationFieldItem) {
            applyLocation((LocationFieldItem) event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = subscribeAgainIfDisposed(subscription, this::handleEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    protected boolean hasValue() {
        // A required field reports a value even while locationData is null. An optional one
        // reports a value only once a location is set.
        if (isRequired()) {
            return true;
        }

        return locationData != null;
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        // With no location, the submitted value is the empty string rather than null.
        String value = "";
        if (locationData != null) {
            value = JsonMapperUtils.toJson(locationData);
        }
        return getNewSubmitValue().setValue(value);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_location_input_item, mContentLayout);
        locationTextView = findViewById(R.id.workflow_location_textview);
    }

    @Override
    protected void addEditableContent() {
        setupInput(false);
    }

    @Override
    protected void addReadOnlyContent() {
        setupInput(true);
    }

    /**
     * Builds no views. It only publishes the pick request, once per tap, and the field name in it
     * lets applyLocation match the answer.
     */
    private void initView() {
        // ask for a location to be picked for this field
        SoltenorApp.getInstance().getEventBus().publish(new SelectionState(2, getCustomField().getName()));
    }

    private void applyLocation(LocationFieldItem item) {
        // Every form item listens on the same bus, so events for other fields are dropped by
        // comparing names.
        if (!item.getName().equals(getCustomField().getName())) {
            return;
        }

        locationData = item.getLocation();
        locationTextView.setText(locationData.address);
    }

    private void setupInput(boolean readOnly) {
        // Read-only mode clears the background and attaches no click listener, so the location
        // cannot be changed.
        if (readOnly) {
            locationTextView.setBackgroundResource(R.drawable.transparent_pixel);
        } else {
            locationTextView.setOnClickListener(this::onLocationClick);
        }

        // A parse failure is only logged and leaves locationData unchanged, so no address is shown
        // from the stored value.
        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                locationData = JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), WorkflowLocationInputData.class);
                locationTextView.setText(locationData.address);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

    }


    private void onLocationClick(View view) {
        initView();
    }

}
