/*
 * Supplies a one-column projection of the module id column for queries. It declares no cursor
 * reader.
 */
package com.galvinia.soltenor.fragment.groupsettings;

import com.galvinia.soltenor.fragment.GroupSettingsFragment;

public final class GroupSettingsKeyProjection {

  private static final String[] PROJECTION = new String[]{
      GroupSettingsFragment.ModuleColumnNames.moduleIdColumn
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

}
