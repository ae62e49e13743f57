/*
 * Renders a profile avatar as a RelativeLayout holding a text view for initials and an image view
 * for a picture. Every constructor inflates the layout and binds both views, so the setters work
 * right after construction. setInitials and setImageUrl return the view so calls can be chained.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class AaCommProfileAvatar extends RelativeLayout {

  /**
   * Package-private so the matching ViewBinder can assign it during ButterKnife.bind.
   */
  TextView mAvatarTextView;
  ImageView mAvatarImageView;

  public AaCommProfileAvatar(Context context) {
    super(context);
    initView();
  }

  public AaCommProfileAvatar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AaCommProfileAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_aa_comm_profile_avatar, this);
    ButterKnife.bind(this);
  }

  // Shows the upper-cased first letters of at most the first two words.
  public AaCommProfileAvatar setInitials(String initials) {
    if (TextUtils.isEmpty(initials)) {
      mAvatarTextView.setText("");
    } else {
      try {
        // Trimming and splitting on runs of spaces stops extra spaces from making empty words. For
        // example, "  ada  lovelace king " gives ada, lovelace and king; the loop stops after
        // index 1, and the text becomes "AL".
        String[] split = initials.trim().split(" +");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
          result.append(split[i].substring(0, 1).toUpperCase());
          if (i == 1) {
            break;
          }
        }
        mAvatarTextView.setText(result.toString());
      } catch (Exception e) {
        mAvatarTextView.setText("");
      }
    }
    return this;
  }

  public AaCommProfileAvatar setImageUrl(String imageUrl) {
    // An empty URL hides the image view as well as clearing it. Otherwise the view is shown, and
    // the resolved URL is loaded, fitted to the view's size and center-cropped.
    if (TextUtils.isEmpty(imageUrl)) {
      mAvatarImageView.setImageBitmap(null);
      mAvatarImageView.setVisibility(View.GONE);
    } else {
      mAvatarImageView.setVisibility(View.VISIBLE);
      String realUrl = SharedManagerProvider.getSharedManager().resolveUrl(imageUrl);
      Picasso.with(getContext())
          .load(realUrl)
          .fit()
          .centerCrop()
          .into(mAvatarImageView);
    }
    return this;
  }
}
