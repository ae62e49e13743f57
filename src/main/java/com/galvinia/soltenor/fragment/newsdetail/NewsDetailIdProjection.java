/*
 * Builds a one-column projection of the NewsDetailFragment module id column, and getId reads it
 * from cursor position 0.
 */
package com.galvinia.soltenor.fragment.newsdetail;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.NewsDetailFragment;

//新闻详情模块id查询的自定义投影
public final class NewsDetailIdProjection {

  private static final String[] PROJECTION = new String[]{
      NewsDetailFragment.ModuleColumnsHolder.moduleIdColumn
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

}
