/*
 * Shows one bookmarked post as a tappable row. Chained setters fill the title, category, date and
 * thumbnail, and setPostId records which post a tap opens. The whole row is its own click
 * listener, and onClick starts AaCommPostContentActivity with the stored id. The bookmark button
 * from the shared layout is hidden.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class AaCommProfileBookmarkItem extends RelativeLayout implements View.OnClickListener {

  TextView mTitleTextView;
  TextView mDateTextView;
  ImageView mImageView;
  TextView mCateTextView;
  View mBookmarkBtn;

  /**
   * Stays null until setPostId is called; onClick reads it.
   */
  private String postId;

  public AaCommProfileBookmarkItem(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_aa_comm_bookmark_list_item, this);
    ButterKnife.bind(this);
    setOnClickListener(this);
    mBookmarkBtn.setVisibility(View.GONE);
  }

  public AaCommProfileBookmarkItem setPostId(String postId) {
    this.postId = postId;
    return this;
  }

  public AaCommProfileBookmarkItem setTitle(String title) {
    mTitleTextView.setText(title);
    return this;
  }

  public AaCommProfileBookmarkItem setCategory(String cateName) {
    mCateTextView.setText(cateName);
    return this;
  }

  /**
   * The epoch-second value goes through DateTimeUtils.toMillisDouble before formatting. The
   * pattern is year, month, day when the app language is Chinese, and day, short month name and
   * year otherwise.
   */
  public AaCommProfileBookmarkItem setDate(double epochSecond) {
    long time = DateTimeUtils.toMillisDouble(epochSecond);
    String datePattern = AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy";
    mDateTextView.setText(DateFormatUtil.formatDate(time, datePattern));
    return this;
  }

  public AaCommProfileBookmarkItem setImageUrl(String imageUrl) {
    // Unlike the avatar, the image view stays visible when the URL is empty; only its bitmap is
    // cleared.
    if (TextUtils.isEmpty(imageUrl)) {
      mImageView.setImageBitmap(null);
    } else {
      String realUrl = SharedManagerProvider.getSharedManager().resolveUrl(imageUrl);
      Picasso.with(getContext())
          .load(realUrl)
          .fit()
          .centerCrop()
          .into(mImageView);
    }
    return this;
  }

  @Override
  public void onClick(View v) {
    // With no post id, a tap does nothing instead of opening a post screen without an id.
    if (TextUtils.isEmpty(postId)) {
      return;
    }
    Intent intent = new Intent(getContext(), AaCommPostContentActivity.class);
    intent.putExtra("EXTRA_POST_ID", postId);
    getContext().startActivity(intent);
  }
}
