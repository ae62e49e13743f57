/*
 * A report field that lists the selected contacts' names, one per line in case-insensitive order,
 * and stores their contact ids as a JSON array. A tap reports the field through onFieldChanged,
 * and new selections arrive through setSelectedContacts, which redraws the text. setValue resolves
 * the stored ids to names in a background loader and applies them when it finishes.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.jobdispatch.ContactNamesLoader;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsField extends ReportField {

    private TextView contactView;
    private JobDispatchSelectedContacts selectedContacts;

    public ContactsField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    /**
     * Runs bindViews again so the text shows the new selection.
     */
    public void setSelectedContacts(JobDispatchSelectedContacts contacts){
        this.selectedContacts = contacts;
        bindViews(getRootView());
    }

    @Override
    protected void bindViews(ViewGroup root) {
        contactView = root.findViewById(R.id.job_dispatch_new_report_field_contact_textview);

        if(hasContacts()){
            contactView.setText(buildContactNames());
        }else{
            contactView.setText("");
        }
        contactView.setOnClickListener(view -> onContactClick(view));
    }

    private void onContactClick(View view) {
        if(getListener() != null) {
            getListener().onFieldChanged(getReportField());
        }
    }

    private String buildContactNames() {
        List<JobDispatchSelectedContacts.JobDispatchSelectedContact> contacts = selectedContacts.getContacts();
        // Names are compared in lower case, so "bob" and "Alice" come out as Alice, then bob.
        Collections.sort(contacts, (contactUser, contactUser2) -> {
            return compareContactNames(contactUser, contactUser2);
        });
        StringBuilder builder = new StringBuilder();
        for(JobDispatchSelectedContacts.JobDispatchSelectedContact contact: contacts){
            // A newline goes before every name except the first, so there is no leading or
            // trailing line break.
            builder.append(builder.length() > 0? "\n":"");
            builder.append(contact.getContactName());
        }

        return builder.toString();
    }

    private static int compareContactNames(JobDispatchSelectedContacts.JobDispatchSelectedContact contactUser1,
                            JobDispatchSelectedContacts.JobDispatchSelectedContact contactUser2){
        String name1 = contactUser1.getContactName().toLowerCase();
        String name2 = contactUser2.getContactName().toLowerCase();

        return name1.compareTo(name2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_contact;
    }

    @Override
    public boolean hasValue() {
        if(isNullable()){
            return true;
        }
        return hasContacts();
    }

    private boolean hasContacts() {
        // A non-null holder with an empty contact list counts as no contacts.
        return this.selectedContacts != null && !this.selectedContacts.getContacts().isEmpty();
    }

    @Override
    public String getValue() {
        List<String> results = new ArrayList<>();

        if(hasContacts()){
            List<JobDispatchSelectedContacts.JobDispatchSelectedContact> selectedList = this.selectedContacts.getContacts();
            for(JobDispatchSelectedContacts.JobDispatchSelectedContact contact: selectedList){
                results.add(contact.getContactId());
            }
        }
        // With no contacts this returns an empty JSON array rather than null.
        return JsonMapperUtils.toJson(results);
    }

    @Override
    public void setValue(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        // The loader reports back later through applyContacts with the resolved names and contact
        // objects.
        ContactNamesLoader namesLoader = new ContactNamesLoader(value, getContext(), (names, contacts) -> applyContacts(names, contacts));
        namesLoader.execute();
    }

    private void applyContacts(String contactNames, JobDispatchSelectedContacts contacts){
        // Results are dropped if the view is not bound yet or no names were resolved; in that case
        // selectedContacts keeps its previous value.
        if(getContext() == null || contactView == null || contactNames == null){
            return;
        }
        selectedContacts = contacts;
        contactView.setText(contactNames.trim());
    }
}
