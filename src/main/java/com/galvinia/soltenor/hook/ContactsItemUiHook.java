/*
 * Contact-row settings: four columns to search, the ids of the fields shown in each row (reused as
 * search ids), and one sort option on the name column.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.hook.contacts.ContactExtendedFields;
import com.galvinia.soltenor.hook.contacts.ContactSearchFields;

import java.util.ArrayList;
import java.util.List;

public class ContactsItemUiHook extends BaseContactsItemUiHook {

    @Override
    protected String[] getSearchFields() {
        return new String[]{
            ContactSearchFields.nameColumn,
            ContactSearchFields.descriptionColumn,
            ContactSearchFields.departmentColumn,
            ContactSearchFields.publicMessageColumn,
        };
    }

    @Override
    protected int[] getDisplayFieldIds() {
        // getSearchFieldIds returns this same array, so any change here changes the search ids
        // too.
        return new int[] {
                2,
                3,
                1
        };
    }

    @Override
    protected int[] getSearchFieldIds() {
        return getDisplayFieldIds();
    }

    public List<SortOption> getOptionItems() {
        ArrayList<SortOption> ret = new ArrayList<>();

        // Orders by name with no-case and null-first set, offered as a single descending option
        // keyed OPTION_NAME.
        final SqlUtils.OrderClause nameOrder = new SqlUtils.OrderClause(ContactExtendedFields.nameColumn)
                .withNoCase(true)
                .withNullFirst(true);
        SortOption name = new SortOption("OPTION_NAME", nameOrder.toClause())
                .setDescending(true);
        ret.add(name);

        return ret;
    }
}
