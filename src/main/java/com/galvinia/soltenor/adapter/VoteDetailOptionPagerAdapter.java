package com.galvinia.soltenor.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.fragment.VoteDetailV2OptionDetailItemFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pager with one page per option id, in the order of titles.
 */
public class VoteDetailOptionPagerAdapter extends androidx.fragment.app.m {

    private List<String> titles = new ArrayList<>();
    private Set<String> selectedIds = new HashSet<>();
    private boolean selectable;

    /**
     * Items and ids are copied into this adapter's own collections, so later changes to the
     * caller's collections have no effect here.
     */
    public VoteDetailOptionPagerAdapter(androidx.fragment.app.h fm, List<String> items, Set<String> selectedIds, boolean selectable) {
        super(fm);
        this.titles.addAll(items);
        this.selectedIds.addAll(selectedIds);
        this.selectable = selectable;
    }

    public void setSelectedIds(Set<String> selectedIds) {
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
        // The selection is swapped in full before c() runs.
        c();
    }

    @Override
    public Fragment a(int position) {
        String optionId = titles.get(position);
        return VoteDetailV2OptionDetailItemFragment.newInstance(optionId, selectedIds.contains(optionId), selectable);
    }

    @Override
    public int b() {
        return titles.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    /**
     * Existing option fragments have their selection updated in place and get their index in
     * titles, or -1 when the id is gone. Any other object gets -2.
     */
    @Override
    public int a(Object object) {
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
    public Parcelable a() {
        return null;
    }

}
