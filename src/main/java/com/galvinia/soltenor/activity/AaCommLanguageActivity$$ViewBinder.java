/*
 * Connects AaCommLanguageActivity's view fields and click methods to its inflated layout. bind
 * looks up each view by id in source, stores it on the target, and attaches debounced click
 * listeners that call the activity's handlers; unbind clears the stored fields. bind must run
 * after the layout is inflated, because every lookup is required and ButterKnife fails when an id
 * is missing.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommLanguageActivity$$ViewBinder<T extends AaCommLanguageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks that the found view is an AaCommToolbar, so a layout that uses another
        // view type fails here at bind time rather than at first use.
        target.mToolbar = (AaCommToolbar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_language_toolbar, "field 'mToolbar'"), R.id.aa_comm_language_toolbar, "field 'mToolbar'");
        View view = (View) finder.findRequiredView(source, R.id.aa_comm_language_english_btn, "field 'mEnglishBtn' and method 'onEnglishBtnClick'");
        target.mEnglishBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnglishBtnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aa_comm_language_tc_btn, "field 'mTcBtn' and method 'onTcBtnClick'");
        target.mTcBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTcBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.mToolbar = null;
        target.mEnglishBtn = null;
        target.mTcBtn = null;
    }
}
