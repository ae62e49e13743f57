/*
 * Binds the barcode view from the scan layout into ZingCodeScanFragment's field, failing if the id
 * is missing, and clears that field again in unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ZingCodeScanFragment$$ViewBinder<T extends ZingCodeScanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zing_code_scan_barcodeview, "field 'mCompoundBarcodeView'");
    target.mCompoundBarcodeView = finder.castView(view, R.id.zing_code_scan_barcodeview, "field 'mCompoundBarcodeView'");
  }

  @Override
  public void unbind(T target) {
    target.mCompoundBarcodeView = null;

  }
}
