/*
 * Holds the shared state for rows that show a CorporateMaterialListItem. It keeps five row views,
 * which a ViewBinder fills, plus a list of file IDs, a FragmentManager and the fragment's
 * file-select-mode info. Subclasses read that state through package-private final getters.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;

import java.util.List;

public abstract class BaseNewCorporateMaterialListViewHolder extends BaseViewHolder<CorporateMaterialListItem> {
    ImageView iconImageView;
    TextView nameTextView;
    TextView dateTextView;
    TextView unreadTextView;
    ImageView downloadImageView;

    private List<String> fileIds;
    private androidx.fragment.app.FragmentManager fragmentManager;

    private NewCorporateMaterialFragment.FileSelectModeInfo fileSelectModeInfo;

    public BaseNewCorporateMaterialListViewHolder(){
        super();
    }

    /**
     * The view type number is returned directly as the layout resource ID. Whatever builds the
     * ViewTypeInfo must therefore use a layout ID as the view type.
     */
    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return viewTypeInfo.getViewType();
    }

    /**
     * The three setters return this so they can be chained. Set them before a subclass reads the
     * values through the getters, which otherwise return null.
     */
    public BaseNewCorporateMaterialListViewHolder setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
        return this;
    }

    public BaseNewCorporateMaterialListViewHolder setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public BaseNewCorporateMaterialListViewHolder setFileSelectModeInfo(NewCorporateMaterialFragment.FileSelectModeInfo fileSelectModeInfo) {
        this.fileSelectModeInfo = fileSelectModeInfo;
        return this;
    }

    /**
     * Final and package-private, so subclasses in this package can read the stored values but
     * cannot override how they are read.
     */
    final List<String> getFileIds() {
        return fileIds;
    }

    final androidx.fragment.app.FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    final NewCorporateMaterialFragment.FileSelectModeInfo getFileSelectModeInfo() {
        return fileSelectModeInfo;
    }
}
