/*
 * Binds AaCommPostContentAttachmentItem with ButterKnife. bind requires the icon image view, the
 * title text view and the top and bottom divider views in the source, casting the first two to
 * their types. unbind clears all four fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommPostContentAttachmentItem$$ViewBinder<T extends AaCommPostContentAttachmentItem>
     implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is missing from the inflated
    // layout.
    target.mImageView = finder.castView(finder.<ImageView>findRequiredView(source, R.id.aa_comm_post_content_attachment_item_imageview, "field 'mImageView'"), R.id.aa_comm_post_content_attachment_item_imageview, "field 'mImageView'");
    target.mTextView = finder.castView(finder.<TextView>findRequiredView(source, R.id.aa_comm_post_content_attachment_item_textview, "field 'mTextView'"), R.id.aa_comm_post_content_attachment_item_textview, "field 'mTextView'");
    target.mTopDivider = finder.<View>findRequiredView(source, R.id.aa_comm_post_content_attachment_item_top_divider, "field 'mTopDivider'");
    target.mBottomDivider = finder.<View>findRequiredView(source, R.id.aa_comm_post_content_attachment_item_bottom_divider, "field 'mBottomDivider'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mTopDivider = null;
    target.mBottomDivider = null;
  }
}
