/*
 * Lets a workflow form show and pick contacts for one custom field. updateView parses the stored
 * JSON list of contact ids, resolves them to names through WorkflowRealmMapper and shows one name
 * per line. The resolved ids are kept in selectedContacts, which getFormSubmitValue turns back
 * into JSON. In editable mode, tapping the text posts a SelectionState on the app event bus, and
 * the chosen contacts come back as an AssigneeSelectionRequest that replaces the selection. The
 * bus subscription is opened in the constructor, disposed on detach and renewed on reattach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.event.AssigneeSelectionRequest;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Custom contact field item.
 */
public class WorkflowContactFormItem extends BaseWorkflowFormItem {

    /**
     * Ids are added in the name map's iteration order, and a repeated id is kept once, so the
     * submitted JSON array has no duplicates.
     */
    private Set<String> selectedContacts = new LinkedHashSet<>();

    private TextView contactText;
    /**
     * Replaced on each reattach so that the next detach disposes the subscription currently in
     * use.
     */
    private Disposable subscription;

    public WorkflowContactFormItem(Context context) {
        super(context);

        subscription = SoltenorApp.getInstance()
                .getEventBus()
                .toObservable()
                .subscribe(this::handleEvent);
    }

    /**
     * The bus carries events of every type; only AssigneeSelectionRequest is acted on and all
     * others are ignored.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof AssigneeSelectionRequest) {
            handleContactUpdate((AssigneeSelectionRequest) event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Disposable returned for handleEvent replaces the field, so a view detached and
        // reattached keeps receiving selection results.
        subscription = subscribeAgainIfDisposed(subscription, this::handleEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    protected boolean hasValue() {
        // A required field reports a value even when nothing is selected; otherwise at least one
        // resolved contact id is needed.
        if(isRequired()) {
            return true;
        }

        return !selectedContacts.isEmpty();
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue()
                .setValue(JsonMapperUtils.toJson(selectedContacts));
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_contact_item, mContentLayout);

        contactText = (TextView) findViewById(R.id.workflow_contact_textview);
    }

    @Override
    protected void addEditableContent() {
        updateView(false);
    }

    @Override
    protected void addReadOnlyContent() {
        updateView(true);
    }

    // User Actions

    private void onAddClicked(View v) {
        initView();
    }

    // Private

    private void initView() {
        // The field id lets the reply be matched back to this item only, as handleContactUpdate
        // checks.
        SoltenorApp.getInstance()
                .getEventBus()
                .send(new SelectionState(1, getCustomField().getFieldId()));
    }

    private void displayContacts(List<String> contactUuids) {
        // Ids with no name in the returned map are neither shown nor added to selectedContacts, so
        // they drop out of the submitted value.
        Map<String, String> map = WorkflowRealmMapper.getContactNames(getContext(), contactUuids);
        // An empty map leaves both the text and the selection as they were.
        if (map.isEmpty()) {
            return;
        }

        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            selectedContacts.add(entry.getKey());
            String contactName = entry.getValue();
            // A newline goes only between names, so two names give "A\nB" with no trailing break.
            sb.append((sb.length() > 0) ? "\n" : "").append(contactName);
        }

        contactText.setText(sb.toString());
    }

    private void handleContactUpdate(AssigneeSelectionRequest event) {
        // Every form item sees every bus event, so this check keeps other contact fields from
        // taking this selection.
        if (!event.getFieldId().equals(getCustomField().getFieldId())) {
            return;
        }

        // Each event replaces the whole selection and its displayed names rather than adding to it.
        selectedContacts.clear();
        contactText.setText("");

        displayContacts(event.getContactIds());
    }

    private void updateView(boolean readOnly) {
        contactText.setVisibility(VISIBLE);

        if(readOnly) {
            contactText.setBackgroundResource(R.drawable.transparent_pixel);
        } else {
            // Read-only mode gets no click listener, only the transparent background.
            contactText.setOnClickListener(this::onAddClicked);
        }

        // Stays empty when there is no stored value or its JSON fails to parse, and
        // displayContacts then leaves the text blank.
        List<String> contacts = Collections.emptyList();

        if (!TextUtils.isEmpty(getCustomFieldValueString())) {

            try {
                contacts = JsonMapperUtils.createMapper()
                        .readValue(getCustomFieldValueString(),
                                new TypeReference<List<String>>() {});
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        displayContacts(contacts);
    }
}
