/*
 * Shows a swipeable gallery of images whose ids arrive in the launching Intent, with a back button
 * and a toolbar title of the form "current / total". setupContent binds the views and wires the
 * toolbar. It then calls handleSessionExpired, which attaches a page listener and an empty
 * ImageViewerAdapter, and then showImages, which fills the adapter from EXTRA_IMAGE_IDS and jumps
 * to EXTRA_INIT_POS. The adapter turns each id into a URL through the shared manager and loads it
 * with Picasso. Once a bitmap arrives, that page becomes pinch-zoomable.
 */
package com.galvinia.soltenor.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AaCommImageViewerActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Intent extra keys: a string list of image ids, and a zero-based starting page that defaults
     * to 0 when absent.
     */
    private static final String EXTRA_IMAGE_IDS = "EXTRA_IMAGE_IDS";
    private static final String EXTRA_INIT_POS = "EXTRA_INIT_POS";

    AaCommToolbar mToolbar;

    ViewPager mViewPager;

    private AaCommImageViewerActivity.ImageViewerAdapter imageAdapter;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_image_viewer);
        ButterKnife.bind(this);

        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);

        // Id 0 is the button that onButtonClick treats as back.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        // Order matters: handleSessionExpired creates imageAdapter and showImages uses it, so
        // swapping these two calls dereferences null.
        handleSessionExpired();
        showImages();
    }

    private void handleSessionExpired() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of 5 images shows "3 / 5".
                mToolbar.setTitle((position + 1) + " / " + imageAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        imageAdapter = new ImageViewerAdapter();
        mViewPager.setAdapter(imageAdapter);
    }

    private void showImages() {
        ArrayList<String> imageIds = getIntent().getStringArrayListExtra(EXTRA_IMAGE_IDS);
        int initScrollPos = getIntent().getIntExtra(EXTRA_INIT_POS, 0);
        // With no ids, the pager stays empty and the toolbar title is never set.
        if (imageIds == null || imageIds.isEmpty()) {
            return;
        }

        imageAdapter.setImageIds(imageIds);
        mViewPager.setCurrentItem(initScrollPos);
        // The title is written here as well as in onPageSelected, so the first page shown has a
        // title before any swipe.
        mToolbar.setTitle((initScrollPos + 1) + " / " + imageIds.size());
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            // Back
            finish();
        }
    }

    /**
     * Pager adapter that keeps its own list of image ids; each page inflates a layout and loads
     * one image into it.
     */
    private static class ImageViewerAdapter extends PagerAdapter {
        private List<String> imageIds = new ArrayList<>();

        /**
         * Copies the given ids into the adapter's own list instead of keeping the caller's list,
         * and null resets it to empty. Each call notifies the pager, which rebuilds its pages.
         */
        public void setImageIds(List<String> imageIds) {
            if (imageIds == null) {
                this.imageIds = new ArrayList<>();
            } else {
                this.imageIds.clear();
                this.imageIds.addAll(imageIds);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View layout = inflater.inflate(R.layout.view_aa_comm_image_viewer_image, container, false);

            ImageView imageView = layout.findViewById(R.id.aa_comm_image_viewer_imageview);

            String imageId = imageIds.get(position);
            String largeImageUrl = SharedManagerProvider.getSharedManager().getImageUrl(imageId);

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageView.setImageBitmap(bitmap);
                    PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
                    // The zoom attacher is created only after the bitmap is set, so a page whose
                    // load is pending or has failed stays a plain, non-zoomable ImageView.
                    photoViewAttacher.setMaximumScale(6.5f);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            // Keeps a strong reference to the target while the image loads
            imageView.setTag(target);

            // onlyScaleDown with centerInside shrinks larger images to fit inside 1600 by 1600
            // while keeping the aspect ratio, so 3200 by 2000 becomes 1600 by 1000. An 800 by 600
            // image keeps its size.
            Picasso.with(container.getContext()).load(largeImageUrl).resize(1600, 1600).onlyScaleDown().centerInside().into(target);

            container.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so
            // setImageIds rebuilds all pages from the current list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the inflated layout itself, which is what instantiateItem
            // returns.
            return view == object;
        }
    }
}
