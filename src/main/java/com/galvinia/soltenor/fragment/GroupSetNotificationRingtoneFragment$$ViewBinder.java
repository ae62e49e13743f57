/*
 * Connects GroupSetNotificationRingtoneFragment to its layout: the required ringtone ListView is
 * stored in mListView, and its item clicks reach the fragment's onItemClick with only the
 * position.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class GroupSetNotificationRingtoneFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.GroupSetNotificationRingtoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_set_notification_ringtone_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.group_set_notification_ringtone_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The parent, view and row id are dropped; the fragment looks the item up by position.
          target.onItemClick(position
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Cleared here so the fragment keeps no view reference after ButterKnife.unbind runs in
    // onDestroyView.
    target.mListView = null;
  }
}
