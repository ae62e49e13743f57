/*
 * Connects the activity's three view fields to their layout views for ButterKnife. `bind` looks up
 * each id in the source, fails if a view is absent, and casts the view into the target field.
 * `unbind` sets the same fields to null, so the activity stops holding those views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommAccountInfoCompanyActivity$$ViewBinder<T extends AaCommAccountInfoCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_account_info_company_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.aa_comm_account_info_company_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_account_info_company_search_bar_edittext, "field 'mSearchBarEditText'");
    target.mSearchBarEditText = finder.castView(view, R.id.aa_comm_account_info_company_search_bar_edittext, "field 'mSearchBarEditText'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSearchBarEditText = null;
  }
}
