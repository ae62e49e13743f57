/*
 * Supplies one fixed contact projection of id, name and avatar id, whose enum lists the columns in
 * the same order so ordinals match cursor indices; callers share the returned array.
 */
package com.galvinia.soltenor.loaderQuery;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class AaIdeasCrowdsourcingQuery {
    //projection
    private static final String[] projection = new String[]{
            SoltenorContent.Contacts.Columns.ID.getName(),
            SoltenorContent.Contacts.Columns.NAME.getName(),
            SoltenorContent.Contacts.Columns.AVATAR_ID.getName()};

    public enum NEWS_CATEGORY_PROJ_COL {
        ID,
        NAME,
        AVATAR_ID
    }

    public static String[] getProjection(){
        return projection;
    }
}
