package com.galvinia.soltenor.loaderQuery;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * Use to get the news group's info like name, id.
 */
public class NewsGroupQuery {
    private static final String[] projection = new String[]{
            SoltenorContent.Contacts.Columns.NAME.getName(),
            SoltenorContent.Contacts.Columns.CHAT_ID.getName(),
    };
    public static String[] getColumns(){
        return projection;
    }

    /**
     * Ordinals mirror projection order: NAME is column 0 and CHAT_ID is 1. Reorder both together.
     */
    public enum PROJ_COL {
        NAME,
        CHAT_ID
    }
}
