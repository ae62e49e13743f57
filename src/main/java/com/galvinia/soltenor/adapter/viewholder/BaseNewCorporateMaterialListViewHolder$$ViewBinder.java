/*
 * Links a corporate-material list row's views to the fields of
 * BaseNewCorporateMaterialListViewHolder. bind looks up five views by resource ID inside the
 * source and casts each one onto the target's icon, name, date, unread and download fields. unbind
 * sets those same five fields back to null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class BaseNewCorporateMaterialListViewHolder$$ViewBinder<T extends BaseNewCorporateMaterialListViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails if its ID is missing from the source. The quoted string
     * names the field, and ButterKnife puts it in the error message. castView then checks that the
     * view fits the field's declared ImageView or TextView type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_corporate_material_icon_imageview, "field 'iconImageView'");
        target.iconImageView = finder.castView(view, R.id.new_corporate_material_icon_imageview, "field 'iconImageView'");
        view = finder.findRequiredView(source, R.id.new_corporate_material_name_textview, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.new_corporate_material_name_textview, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.new_corporate_material_date_textview, "field 'dateTextView'");
        target.dateTextView = finder.castView(view, R.id.new_corporate_material_date_textview, "field 'dateTextView'");
        view = finder.findRequiredView(source, R.id.new_corporate_material_unread_count_bubble_textview, "field 'unreadTextView'");
        target.unreadTextView = finder.castView(view, R.id.new_corporate_material_unread_count_bubble_textview, "field 'unreadTextView'");
        view = finder.findRequiredView(source, R.id.new_corporate_material_download_imageview, "field 'downloadImageView'");
        target.downloadImageView = finder.castView(view, R.id.new_corporate_material_download_imageview, "field 'downloadImageView'");
    }

    /**
     * Clears only the references that bind assigned. No listeners were attached in bind, so there
     * is nothing else to undo.
     */
    @Override public void unbind(T target) {
        target.iconImageView = null;
        target.nameTextView = null;
        target.dateTextView = null;
        target.unreadTextView = null;
        target.downloadImageView = null;
    }
}
