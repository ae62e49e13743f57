/*
 * Connects the PDF viewer activity's toolbar and circular progress bar fields to their layout
 * views. Binding fails with the quoted field name if either id is missing, and unbinding sets both
 * fields back to null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommGeneralPdfViewerActivity$$ViewBinder<T extends AaCommGeneralPdfViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_general_pdf_viewer_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_general_pdf_viewer_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_general_pdf_viewer_circular_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.aa_comm_general_pdf_viewer_circular_progress_bar, "field 'mProgressBar'");
  }

  /**
   * Clearing both references lets the unbound views be released.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
