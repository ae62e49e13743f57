/*
 * Holds the eleven contact columns that ForwardMessageFragment defines, in the order that code
 * indexing the result cursor must follow.
 */
package com.galvinia.soltenor.fragment.forwardmessage;

import com.galvinia.soltenor.fragment.ForwardMessageFragment;

/**
 * Contact column projection.
 */
public final class ForwardMessageProjection {

  /**
   * No positional readers are declared here, so any code reading these columns by index relies on
   * this order: the id is at index 0 and the contact type is at index 10.
   */
  private static final String[] PROJECTION = {
    ForwardMessageFragment.ContactsColumns.columnId,
    ForwardMessageFragment.ContactsColumns.columnName,
    ForwardMessageFragment.ContactsColumns.columnAvatarId,
    ForwardMessageFragment.ContactsColumns.columnDescription,
    ForwardMessageFragment.ContactsColumns.columnDepartment,
    ForwardMessageFragment.ContactsColumns.columnPublicMessage,
    ForwardMessageFragment.ContactsColumns.columnDeviceCount,
    ForwardMessageFragment.ContactsColumns.columnPhoneNum,
    ForwardMessageFragment.ContactsColumns.columnJobFunction,
    ForwardMessageFragment.ContactsColumns.columnStoreName,
    ForwardMessageFragment.ContactsColumns.columnContactType
  };

  public static String[] getProjection() {
    return PROJECTION;
  }
}
