/*
 * Keeps the contacts picked, in the order they were added, as a Serializable list of id and name
 * pairs. addContact appends without checking for duplicates, so adding the same id twice stores it
 * twice.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A data model class to save the contacts selected by user from the contacts picker used in Job Dispatch
 */
public class JobDispatchSelectedContacts implements Serializable{

    private static final long serialVersionUID = 1287243723645138665L;

    /**
     * Initialized here so that a new instance can take contacts straight away without a null
     * check.
     */
    private ArrayList<JobDispatchSelectedContact> mJobDispatchSelectedContacts = new ArrayList<>();

    public JobDispatchSelectedContacts() {

    }

    /**
     * Add a contact to the list
     */
    public void addContact(String contactId, String contactName) {
        mJobDispatchSelectedContacts.add(new JobDispatchSelectedContact(contactId, contactName));
    }

    /**
     * Returns the live list rather than a copy, so any change made through it alters this object.
     */
    public ArrayList<JobDispatchSelectedContact> getContacts() {
        return mJobDispatchSelectedContacts;
    }

    public static class JobDispatchSelectedContact implements Serializable {

        private static final long serialVersionUID = -6090131601464666130L;

        private String mmContactId;
        private String mmContactName;

        /**
         * Package-private, so code outside this package creates contacts only through addContact.
         */
        JobDispatchSelectedContact(String contactId, String contactName) {
            this.mmContactId = contactId;
            this.mmContactName = contactName;
        }

        public String getContactId() {
            return mmContactId;
        }

        public String getContactName() {
            return mmContactName;
        }

    }
}
