/*
 * Supplies a one-column projection of the module id column. No cursor reader is declared.
 */
package com.galvinia.soltenor.fragment.chats;

import com.galvinia.soltenor.fragment.ChatsFragment;

public final class ChatsKeyProjection {

  private static final String[] PROJECTION = new String[]{
      ChatsFragment.ModuleColumns.MODULE_ID_COLUMN
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

}
