/*
 * Binds the toolbar's five child views (title, left and right button rows, divider and content
 * layout) by resource id into AaCommToolbar's fields when it calls ButterKnife.bind(this). A
 * missing id or wrong view type fails with the quoted field description. unbind sets every field
 * back to null.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbar$$ViewBinder<T extends AaCommToolbar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mTitleTextView = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_title_textview, "field 'mTitleTextView'"),
                R.id.aa_comm_toolbar_title_textview, "field 'mTitleTextView'");

        target.mRightBtnLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_right_btn_layout, "field 'mRightBtnLayout'"),
                R.id.aa_comm_toolbar_right_btn_layout, "field 'mRightBtnLayout'");

        target.mLeftBtnLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_left_btn_layout, "field 'mLeftBtnLayout'"),
                R.id.aa_comm_toolbar_left_btn_layout, "field 'mLeftBtnLayout'");

        // mDivider is typed as View, so the found view is assigned directly without castView.
        target.mDivider = (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_divider, "field 'mDivider'");

        target.mContentLayout = (ConstraintLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_content_layout, "field 'mContentLayout'"),
                R.id.aa_comm_toolbar_content_layout, "field 'mContentLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this call, any toolbar method that touches these fields would throw.
        target.mTitleTextView = null;
        target.mRightBtnLayout = null;
        target.mLeftBtnLayout = null;
        target.mDivider = null;
        target.mContentLayout = null;
    }
}
