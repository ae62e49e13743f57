/*
 * Default contact-card settings: the card is on but not editable, and the column getters return
 * ordinals from the contact query's projection enum. getFlags builds a bit mask that depends on
 * the contact_dial module.
 */
package com.galvinia.soltenor.hook;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.soltenor.fragment.ContactCardDialogFragment;
import com.galvinia.soltenor.util.ModuleQueries;

public class ContactCardHook extends BaseHook {

    /**
     * Starts from 30 and clears 4 and 16 every time, and clears 8 only when contact_dial is
     * absent, so the module decides whether bit 8 remains.
     */
    public int getFlags() {
        int flags = BitFlags.clearFlags(30, 4);
        if(!isDialEnabled()) {
            flags = BitFlags.clearFlags(flags, 8);
        }
        return BitFlags.clearFlags(flags, 16);
    }

    public boolean isCardEnabled() {
        return true;
    }

    public boolean isEditable() {
        return false;
    }

    /**
     * Ordinals follow the enum's declaration order, so reordering PROJ_COL shifts every index
     * returned here.
     */
    public int getPhoneColumn() {
        return ContactCardDialogFragment.ContactsQuery.PROJ_COL.PHONE_NUM.ordinal();
    }

    public int getDepartmentColumn() {
        return ContactCardDialogFragment.ContactsQuery.PROJ_COL.DEPARTMENT.ordinal();
    }

    public int getEmailColumn() {
        return ContactCardDialogFragment.ContactsQuery.PROJ_COL.EMAIL.ordinal();
    }

    public int getDescriptionColumn() {
        return ContactCardDialogFragment.ContactsQuery.PROJ_COL.DESCRIPTION.ordinal();
    }
    public int getPublicMessageColumn() {
        return ContactCardDialogFragment.ContactsQuery.PROJ_COL.PUBLIC_MESSAGE.ordinal();
    }

    public final boolean isDialEnabled() {
        return ModuleQueries.hasModule("contact_dial");
    }
}
