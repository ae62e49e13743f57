/*
 * Binds the contact row's name text view and avatar image view by resource id into the holder's
 * fields. Both must exist in the inflated layout, since findRequiredView fails otherwise. Unbind
 * sets both fields back to null, so the holder no longer refers to those views.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerWeekViewContactsViewHolder$$ViewBinder<T extends SchedulerWeekViewContactsViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.scheduler_week_view_contact_item_name_textview,
        "field 'mNameTextView'");
    holder.mNameTextView = finder.castView(view, R.id.scheduler_week_view_contact_item_name_textview,
        "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_contact_item_avatar_imageview,
        "field 'mAvatarImageView'");
    holder.mAvatarImageView = finder.castView(view, R.id.scheduler_week_view_contact_item_avatar_imageview,
        "field 'mAvatarImageView'");
  }

  @Override
  public void unbind(T holder) {

    holder.mNameTextView = null;
    holder.mAvatarImageView = null;
  }
}
