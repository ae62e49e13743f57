/*
 * Holds two fixed projections: message id, chat id and sub-message id; and contact name alone.
 * Each has an enum listing its columns in array order, so ordinals match cursor indices. Both
 * getters return the shared arrays, which callers must not modify.
 */
package com.galvinia.soltenor.loaderQuery;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class NewsPendingRedirectQuery {
    //projection
    private static final String[] projection = new String[]{
            SoltenorContent.Message.Columns.ID.getName(),
            SoltenorContent.Message.Columns.CHAT_ID.getName(),
            SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName()
    };

    private static final String[] groupProjection = new String[]{
            SoltenorContent.Contacts.Columns.NAME.getName()
    };

    public enum NEWS_INFO_PROJ_COL {
        ID,
        CHAT_ID,
        SUB_MESSAGE_ID
    }

    public enum NEWS_GROUP_PROJ_COL{
        NAME
    }

    public static String[] getNewsInfoProjection(){
        return projection;
    }

    public static String[] getNewsGroupProjection(){
        return groupProjection;
    }
}
