/*
 * Binds the home layout's views into the package-private view fields of BaseHomeFragment (or a
 * subclass), and clears those fields again. bind looks up each required view by its id through the
 * ButterKnife Finder and casts it to the field's type. unbind nulls the same seven fields, so the
 * fragment keeps no view references once its view is gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.PageDotIndicator;
import com.hkgcommunity.R;

public class BaseHomeFragment$$ViewBinder<T extends BaseHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopViewPager = finder.castView((View) finder.findRequiredView(source, R.id.home_top_view_pager, "field 'mTopViewPager'"), R.id.home_top_view_pager, "field 'mTopViewPager'");
    target.mPageDotIndicator = finder.castView((View) finder.findRequiredView(source, R.id.home_page_dot_indicator, "field 'mPageDotIndicator'"), R.id.home_page_dot_indicator, "field 'mPageDotIndicator'");
    target.mEmptyPagerImageView = finder.castView((View) finder.findRequiredView(source, R.id.home_empty_pager_imageview, "field 'mEmptyPagerImageView'"), R.id.home_empty_pager_imageview, "field 'mEmptyPagerImageView'");
    // mBannerLayout is declared as a plain View, so the view is assigned without castView.
    target.mBannerLayout = (View) finder.findRequiredView(source, R.id.home_banner_layout, "field 'mBannerLayout'");
    target.mTopicTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.home_topic_title_textview, "field 'mTopicTitleTextView'"), R.id.home_topic_title_textview, "field 'mTopicTitleTextView'");
    target.mGridPageDotIndicator = finder.castView((View) finder.findRequiredView(source, R.id.home_grid_page_dot_indicator, "field 'mGridPageDotIndicator'"), R.id.home_grid_page_dot_indicator, "field 'mGridPageDotIndicator'");
    target.mGridViewPager = finder.castView((View) finder.findRequiredView(source, R.id.home_grid_view_pager, "field 'mGridViewPager'"), R.id.home_grid_view_pager, "field 'mGridViewPager'");
  }

  /**
   * Every field set in bind is reset here, so the fragment must not touch these views again until
   * the next bind.
   */
  @Override
  public void unbind(final T target) {
    target.mTopViewPager = null;
    target.mPageDotIndicator = null;
    target.mEmptyPagerImageView = null;
    target.mBannerLayout = null;
    target.mTopicTitleTextView = null;
    target.mGridPageDotIndicator = null;
    target.mGridViewPager = null;
  }
}
