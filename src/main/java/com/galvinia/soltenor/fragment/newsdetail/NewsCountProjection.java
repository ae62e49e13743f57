/*
 * Projects a single COUNT(*) expression, so the query yields one row-count column.
 */
package com.galvinia.soltenor.fragment.newsdetail;

public final class NewsCountProjection {

  private static final String[] COUNT_PROJECTION = new String[]{"COUNT(*)"};

  public static String[] getProjection() {
    return COUNT_PROJECTION;
  }

}
