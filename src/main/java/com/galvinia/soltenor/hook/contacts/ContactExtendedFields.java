/*
 * Holds table-qualified column names for contact queries. Each constant is built once, when the
 * class initializes, by prefixing "contacts." to the name returned by the matching
 * SoltenorContent.Contacts.Columns entry. For example, a column whose getName() returns X becomes
 * contacts.X.
 */
package com.galvinia.soltenor.hook.contacts;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class ContactExtendedFields {
  public static final String nameColumn = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
  public static final String publicMessageColumn = "contacts." + SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
  public static final String descriptionColumn = "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
  public static final String departmentColumn = "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
  public static final String phoneNumColumn = "contacts." + SoltenorContent.Contacts.Columns.PHONE_NUM.getName();
  public static final String jobFunctionColumn = "contacts." + SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName();
  public static final String storeNameColumn = "contacts." + SoltenorContent.Contacts.Columns.STORE_NAME.getName();
}
