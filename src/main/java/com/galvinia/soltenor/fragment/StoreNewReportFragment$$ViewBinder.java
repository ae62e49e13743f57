/*
 * Binds the four view fields of a StoreNewReportFragment and releases them again. bind looks up
 * each view by its resource id inside the given source through the finder, casts it to the field's
 * widget type and assigns it. The quoted field name goes with each lookup so that a failure can
 * name the field. unbind nulls the same four fields, so both methods must be kept in step when a
 * bound field is added or removed.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class StoreNewReportFragment$$ViewBinder<T extends StoreNewReportFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent from the
        // inflated layout, so each of these ids must exist in the fragment's layout.
        target.mShopCodeSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.store_new_report_shop_code_spinner, "field 'mShopCodeSpinner'"), R.id.store_new_report_shop_code_spinner, "field 'mShopCodeSpinner'");
        target.mLocationSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.store_new_report_location_spinner, "field 'mLocationSpinner'"), R.id.store_new_report_location_spinner, "field 'mLocationSpinner'");
        target.mImageGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.store_new_report_image_gridview, "field 'mImageGridView'"), R.id.store_new_report_image_gridview, "field 'mImageGridView'");
        target.mDetailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_new_report_report_detail_edittext, "field 'mDetailEditText'"), R.id.store_new_report_report_detail_edittext, "field 'mDetailEditText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.mShopCodeSpinner = null;
        target.mLocationSpinner = null;
        target.mImageGridView = null;
        target.mDetailEditText = null;
    }
}
