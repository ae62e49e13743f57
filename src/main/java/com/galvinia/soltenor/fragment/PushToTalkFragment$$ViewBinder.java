/*
 * Connects a PushToTalkFragment to the views inside a layout root, and later clears those links.
 * bind finds each id under source through the finder and casts the view into the matching field on
 * the target. It also gives the leave button a click listener that calls onLeaveChannelClick.
 * unbind clears only the four view fields, not the button's listener.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class PushToTalkFragment$$ViewBinder<T extends PushToTalkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required; the quoted description names the field or method when a view
    // is missing.
    view = finder.findRequiredView(source, R.id.push_to_talk_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.push_to_talk_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.push_to_talk_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.push_to_talk_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.push_to_talk_ptt_view, "field 'mPushToTalkView'");
    target.mPushToTalkView = finder.castView(view, R.id.push_to_talk_ptt_view, "field 'mPushToTalkView'");
    view = finder.findRequiredView(source, R.id.push_to_talk_status_desc_textview, "field 'mStatusDescTextView'");
    target.mStatusDescTextView = finder.castView(view, R.id.push_to_talk_status_desc_textview, "field 'mStatusDescTextView'");
    // The leave button is not kept in a field; only its listener holds the target.
    view = finder.findRequiredView(source, R.id.push_to_talk_leave_btn, "method 'onLeaveChannelClick'");
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeaveChannelClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs, the target must not touch these views until bind runs again.
    target.mNameTextView = null;
    target.mAvatarImageView = null;
    target.mPushToTalkView = null;
    target.mStatusDescTextView = null;
  }
}
