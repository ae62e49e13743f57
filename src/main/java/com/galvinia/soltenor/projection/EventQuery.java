/*
 * Fixes which event columns a query reads and in what order, and pairs them with an enum whose
 * constants follow that same order, so each constant's position equals its column's index in the
 * array.
 */
package com.galvinia.soltenor.projection;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class EventQuery {
    private static final String[] eventColumns = {
            SoltenorContent.Event.Columns.EVENT_ID.getName(),
            SoltenorContent.Event.Columns.NAME.getName(),
            SoltenorContent.Event.Columns.LAT.getName(),
            SoltenorContent.Event.Columns.LNG.getName(),
            SoltenorContent.Event.Columns.ADDRESS.getName(),
            SoltenorContent.Event.Columns.START_TIME.getName(),
            SoltenorContent.Event.Columns.END_TIME.getName(),
            SoltenorContent.Event.Columns.DESCRIPTION.getName()
    };

    /**
     * Every call hands back the same array instance, so callers must not change its entries.
     */
    public static String[] getEventColumns(){
        return eventColumns;
    }

    public enum EVENT_LIST_PROJ_COL {
        EVENT_ID,
        NAME,
        LAT,
        LNG,
        ADDRESS,
        START_TIME,
        END_TIME,
        DESCRIPTION
    }
}
