/*
 * Binds the card-photo screen's views into its activity and wires its three click handlers. bind
 * finds each required view by id and casts it into the matching field. For the submit, front and
 * back buttons it also sets a DebouncingOnClickListener that calls the matching activity method.
 * unbind clears the ten fields set here and leaves the listeners on their views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommOctopusActivity$$ViewBinder<T extends AaCommOctopusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting the description string when the id is missing, so
    // every id looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_octopus_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_back_imageview, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.aa_comm_octopus_back_imageview, "field 'mBackImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_front_imageview, "field 'mFrontImageView'");
    target.mFrontImageView = finder.castView(view, R.id.aa_comm_octopus_front_imageview, "field 'mFrontImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_front_textview, "field 'mFrontTextView'");
    target.mFrontTextView = finder.castView(view, R.id.aa_comm_octopus_front_textview, "field 'mFrontTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_back_textview, "field 'mBackTextView'");
    target.mBackTextView = finder.castView(view, R.id.aa_comm_octopus_back_textview, "field 'mBackTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
    target.mFrontCopyOnlyTextView = finder.castView(view, R.id.aa_comm_octopus_front_copy_only_textview, "field 'mFrontCopyOnlyTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
    target.mBackCopyOnlyTextView = finder.castView(view, R.id.aa_comm_octopus_back_copy_only_textview, "field 'mBackCopyOnlyTextView'");
    // The submit button is stored uncast, as a plain View, and also gets the onSubmitClick
    // listener; its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
    target.mSubmitBtn = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
    // double tap runs onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_octopus_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_desc_textview, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view, R.id.aa_comm_octopus_desc_textview, "field 'mDescTextView'");
    // The front and back photo buttons have no field; they are looked up only so their listeners
    // can be attached.
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_front_btn, "method 'onPhotoFrontBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoFrontBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_octopus_back_btn, "method 'onPhotoBackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoBackBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the three click listeners attached in bind stay on their
    // views.
    target.mToolbar = null;
    target.mBackImageView = null;
    target.mFrontImageView = null;
    target.mFrontTextView = null;
    target.mBackTextView = null;
    target.mFrontCopyOnlyTextView = null;
    target.mBackCopyOnlyTextView = null;
    target.mSubmitBtn = null;
    target.mTitleTextView = null;
    target.mDescTextView = null;
  }
}
