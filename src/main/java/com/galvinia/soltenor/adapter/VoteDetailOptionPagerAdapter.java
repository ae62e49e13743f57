/*
 * Pager adapter that creates one option-detail fragment for each option id and marks the ones
 * found in the selected set. The constructor copies the ids and the selection into its own
 * collections. setSelectedIds replaces the selection and calls notifyDataSetChanged, which makes
 * the pager call getItemPosition on each live fragment. getItemPosition pushes the new selected
 * flag into that fragment and returns its index, so the fragment keeps its place. saveState
 * returns null, so no page state is saved.
 */
package com.galvinia.soltenor.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.fragment.VoteDetailV2OptionDetailItemFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoteDetailOptionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * Option ids in page order; each one is passed to its fragment and used again to look the
     * fragment up in getItemPosition.
     */
    private List<String> titles = new ArrayList<>();
    private Set<String> selectedIds = new HashSet<>();
    private boolean selectable;

    public VoteDetailOptionPagerAdapter(androidx.fragment.app.FragmentManager fm, List<String> items, Set<String> selectedIds, boolean selectable) {
        super(fm);
        this.titles.addAll(items);
        this.selectedIds.addAll(selectedIds);
        this.selectable = selectable;
    }

    public void setSelectedIds(Set<String> selectedIds) {
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        String optionId = titles.get(position);
        return VoteDetailV2OptionDetailItemFragment.newInstance(optionId, selectedIds.contains(optionId), selectable);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * An option fragment is updated in place and keeps its index; with ids [a, b, c], the fragment
     * for b returns 1. An id missing from titles gives -1, which PagerAdapter treats as
     * POSITION_UNCHANGED. Any other object gets -2, which is POSITION_NONE, so the pager removes
     * it.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof VoteDetailV2OptionDetailItemFragment) {
            VoteDetailV2OptionDetailItemFragment f = (VoteDetailV2OptionDetailItemFragment) object;
            String id = f.getOptionId();
            boolean selected = selectedIds.contains(id);
            f.setSelected(selected);
            int position = titles.indexOf(id);
            return position;
        }

        return -2;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
