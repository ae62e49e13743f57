/*
 * Feeds a ViewPager one KimojiGridFragment per category, in array order, all sharing one click
 * listener.
 */
package com.soltenor.kimoji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.soltenor.kimoji.emoji.KimojiCategory;
import com.soltenor.kimoji.ui.KimojiGridFragment;

public class KimojiPagerAdapter extends FragmentStatePagerAdapter {

    private KimojiCategory[] categories;
    private KimojiGridFragment.OnKimojiClickListener listener;

    public KimojiPagerAdapter(FragmentManager fm, KimojiCategory[] categories, KimojiGridFragment.OnKimojiClickListener listener) {
        super(fm);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a fresh fragment for a page; each new fragment gets the
        // shared listener through its setter.
        KimojiGridFragment fragment = KimojiGridFragment.newInstance(categories[position]);
        fragment.setListener(this.listener);
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.length;
    }
}
