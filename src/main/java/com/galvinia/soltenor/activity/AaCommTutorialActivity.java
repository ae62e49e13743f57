/*
 * Shows a four-page image tutorial in a ViewPager. The user leaves it through the skip button or,
 * on the last page, the continue button, and the back key does nothing. setupContent attaches the
 * adapter and page listener first, then hands the adapter its image list, which refreshes the
 * pager.
 */
package com.galvinia.soltenor.activity;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AaCommTutorialActivity extends SoltenorBaseActivity {

    ViewPager mTutorialViewPager;
    View mContinueBtn;

    private TutorialPagerAdapter pagerAdapter;

    void onSkipClick() {
        finish();
    }

    void onContinueClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        //disable back key
    }

    @Override
    protected void setupContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ActivityCompat.getColor(this, R.color.aa_comm_tutorial_bg));
        }
        setContentView(R.layout.activity_aa_comm_tutorial);

        ButterKnife.bind(this);

        pagerAdapter = new TutorialPagerAdapter();
        mTutorialViewPager.setAdapter(pagerAdapter);
        mTutorialViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getCount is read on each page change, so "last page" follows the current list;
                // with the four images, continue shows only at position 3 and hides again when
                // paging back.
                if (position == pagerAdapter.getCount() - 1) {
                    mContinueBtn.setVisibility(View.VISIBLE);
                } else {
                    mContinueBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        List<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.drawable.aa_comm_tutorial_02);
        imageIds.add(R.drawable.aa_comm_tutorial_03);
        imageIds.add(R.drawable.aa_comm_tutorial_04);
        imageIds.add(R.drawable.aa_comm_tutorial_05);
        pagerAdapter.setImageIds(imageIds);
    }

    private static class TutorialPagerAdapter extends PagerAdapter {

        private List<Integer> imageIds = new ArrayList<>();

        /**
         * Copies the given ids into the adapter's own list, so later changes to the caller's list
         * do not reach it; null leaves an empty list. Either way the pager is then told to
         * refresh.
         */
        public void setImageIds(List<Integer> imageIds) {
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // Inflated without attaching so it can be added once, below; the view itself is
            // returned as the page key, which is why isViewFromObject compares identity.
            View convertView = LayoutInflater.from(context)
                    .inflate(R.layout.view_aa_comm_tutorial_item_image, container, false);
            // fit waits until the ImageView has a size and then scales the image to fit inside it,
            // keeping its aspect ratio.
            Picasso.with(context)
                    .load(imageIds.get(position))
                    .fit()
                    .centerInside()
                    .into((ImageView) convertView.findViewById(R.id.aa_comm_tutorial_item_imageview));

            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page after
            // notifyDataSetChanged, so a new image list shows at once.
            return PagerAdapter.POSITION_NONE;
        }

    }

}
