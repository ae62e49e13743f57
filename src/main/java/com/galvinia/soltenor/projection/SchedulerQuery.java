/*
 * Supplies the column lists for scheduler queries over schedules, time slots and schedule entries,
 * for contacts, and for entries joined with contact details. Each list has an enum whose constants
 * follow the array's order, so a constant's position matches its column's index. The month list
 * reuses the first two schedule columns. Getters return the shared arrays, so a change to an array
 * must be mirrored in its enum.
 */
package com.galvinia.soltenor.projection;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class SchedulerQuery {
    private static final String[] schedulerListColumns = {
            SoltenorContent.Scheduler.Columns.START_DATE.getName(),
            SoltenorContent.Scheduler.Columns.END_DATE.getName(),
            SoltenorContent.Scheduler.Columns.SCHEDULE_ID.getName(),
            SoltenorContent.Scheduler.Columns.STORE_ID.getName()
    };

    private static final String[] contactColumns = {
            SoltenorContent.Contacts.Columns.NAME.getName(),
            SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
            SoltenorContent.Contacts.Columns.AVATAR_ID.getName()
    };

    private static final String[] timeSlotColumns = {
            SoltenorContent.SchedulerTimeSlot.Columns.TIME_SLOT_ID.getName(),
            SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName(),
            SoltenorContent.SchedulerTimeSlot.Columns.START_TIME.getName(),
            SoltenorContent.SchedulerTimeSlot.Columns.ABBREVIATION.getName(),
            SoltenorContent.SchedulerTimeSlot.Columns.DURATION.getName(),
            SoltenorContent.SchedulerTimeSlot.Columns.NAME.getName()
    };

    private static final String[] entryColumns = {
            SoltenorContent.SchedulerEntry.Columns.TIME_SLOT_ID.getName(),
            SoltenorContent.SchedulerEntry.Columns.DATE.getName(),
            SoltenorContent.SchedulerEntry.Columns.USER_ID.getName()
    };

    /**
     * Names are prefixed with schedulerEntry. and contacts. so each column is tied to its table
     * when both tables appear in one query; the contact name sits at index 3.
     */
    private static final String[] entryContactsColumns = {
            "schedulerEntry." + SoltenorContent.SchedulerEntry.Columns.TIME_SLOT_ID.getName(),
            "schedulerEntry." + SoltenorContent.SchedulerEntry.Columns.DATE.getName(),
            "schedulerEntry." + SoltenorContent.SchedulerEntry.Columns.USER_ID.getName(),
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),
            "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName()
    };

    /**
     * Same first two columns as schedulerListColumns, so START_DATE and END_DATE keep indexes 0
     * and 1 in either result.
     */
    private static final String[] scheduleMonthColumns = {
            SoltenorContent.Scheduler.Columns.START_DATE.getName(),
            SoltenorContent.Scheduler.Columns.END_DATE.getName()
    };

    /**
     * Each getter hands out the shared array itself rather than a copy.
     */
    public static String[] getSchedulerListColumns() { return schedulerListColumns; }
    public static String[] getContactColumns() { return contactColumns; }
    public static String[] getTimeSlotColumns() { return timeSlotColumns; }
    public static String[] getEntryColumns() { return entryColumns; }
    public static String[] getEntryContactsColumns() { return entryContactsColumns; }

    public static String[] getScheduleMonthColumns() {
        return scheduleMonthColumns;
    }

    public enum SCHEDULE_MONTH_PROJ_COL {
        START_DATE,
        END_DATE
    }

    public enum ENTRY_CONTACTS_PROJ_COL {
        TIME_SLOT_ID,
        DATE,
        USER_ID,
        /**
         * Maps to the contacts NAME column at index 3; only the constant is renamed, not the
         * column.
         */
        CONTACT_NAME,
        AVATAR_ID
    }

    public enum ENTRY_PROJ_COL {
        TIME_SLOT_ID,
        DATE,
        USER_ID
    }

    public enum TIME_SLOT_PROJ_COL {
        TIME_SLOT_ID,
        STORE_ID,
        START_TIME,
        ABBREVIATION,
        DURATION,
        NAME
    }

    public enum CONTACT_PROJ_COL {
        NAME,
        DESCRIPTION,
        AVATAR_ID
    }

    /**
     * SCHEDULE_ID is index 2 here, after the two dates, matching schedulerListColumns.
     */
    public enum SCHEDULER_LIST_PROJ_COL {
        START_DATE,
        END_DATE,
        SCHEDULE_ID,
        STORE_ID
    }
}
