/*
 * Holds the same "contacts."-prefixed column names as ContactExtendedFields, limited to four:
 * name, public message, description and department, each built from
 * SoltenorContent.Contacts.Columns when the class loads.
 */
package com.galvinia.soltenor.hook.contacts;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class ContactSearchFields {
  public static final String nameColumn = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
  public static final String publicMessageColumn = "contacts." + SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
  public static final String descriptionColumn = "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
  public static final String departmentColumn = "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
}
