/*
 * Binds AaCommInboxActivity's toolbar, list, edit buttons, bottom action bar and empty-state text
 * from its layout, and routes clicks on four buttons to the activity's handlers. Every lookup is
 * required, so a missing id fails at bind time. unbind only nulls the fields; the click listeners
 * stay on the views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * The binder reaches the activity's fields and handler methods directly from the same package, so
 * none of them can be private.
 */
public class AaCommInboxActivity$$ViewBinder<T extends AaCommInboxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.aa_comm_inbox_toolbar, "field 'mToolbar'");
        // Fields declared as plain View are assigned directly. Typed fields go through castView,
        // which casts to the field's type and fails with the quoted description on a mismatch.
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_top_left_action_btn, "field 'mTopLeftActionBtn' and method 'onTopLeftActionBtnClick'");
        target.mTopLeftActionBtn = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until it
        // re-enables itself on a later main-thread message, so a quick double tap runs the handler
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopLeftActionBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_top_right_action_btn, "field 'mTopRightActionBtn' and method 'onTopRightActionBtnClick'");
        target.mTopRightActionBtn = finder.castView(view, R.id.aa_comm_inbox_top_right_action_btn, "field 'mTopRightActionBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopRightActionBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.aa_comm_inbox_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_action_read_btn, "field 'mReadBtn' and method 'onReadBtnClick'");
        target.mReadBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReadBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_action_delete_btn, "field 'mDeleteBtn' and method 'onDeleteBtnClick'");
        target.mDeleteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_bottom_action_layout, "field 'mBottomActionLayout'");
        target.mBottomActionLayout = finder.castView(view, R.id.aa_comm_inbox_bottom_action_layout, "field 'mBottomActionLayout'");
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_bottom_divider, "field 'mBottomDivider'");
        target.mBottomDivider = view;
        view = finder.findRequiredView(source, R.id.aa_comm_inbox_empty_content_textview, "field 'mEmptyContentTextView'");
        target.mEmptyContentTextView = finder.castView(view, R.id.aa_comm_inbox_empty_content_textview, "field 'mEmptyContentTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTopLeftActionBtn = null;
        target.mTopRightActionBtn = null;
        target.mRecyclerView = null;
        target.mReadBtn = null;
        target.mDeleteBtn = null;
        target.mBottomActionLayout = null;
        target.mBottomDivider = null;
        target.mEmptyContentTextView = null;
    }
}
