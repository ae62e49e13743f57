/*
 * Connects the event content screen's layout views to the activity's fields by resource id, using
 * ButterKnife's Finder. bind looks up each view in the source, fails through findRequiredView when
 * an id is absent, casts the view to the field's type and stores it on the target. unbind sets the
 * same ten fields back to null. The activity's fields must be bound before any of its setup code
 * touches them.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommEventContentActivity$$ViewBinder<T extends AaCommEventContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description that findRequiredView and castView put in their
    // error message, so a missing id or a view of the wrong type names the field that failed.
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_event_content_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_event_content_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_time_textview, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.aa_comm_event_content_time_textview, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_desc_web_view_stub, "field 'mDescWebViewStub'");
    target.mDescWebViewStub = finder.castView(view, R.id.aa_comm_event_content_desc_web_view_stub, "field 'mDescWebViewStub'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_notes_textview, "field 'mNotesTextView'");
    target.mNotesTextView = finder.castView(view, R.id.aa_comm_event_content_notes_textview, "field 'mNotesTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_note_layout, "field 'mNoteLayout'");
    target.mNoteLayout = finder.castView(view, R.id.aa_comm_event_content_note_layout, "field 'mNoteLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_image_layout, "field 'mImageLayout'");
    // No cast is needed here because mImageLayout is declared as a plain View, so any view with
    // this id fits.
    target.mImageLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_image_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.aa_comm_event_content_image_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_page_dot_indicator, "field 'mPageDotIndicator'");
    target.mPageDotIndicator = finder.castView(view, R.id.aa_comm_event_content_page_dot_indicator, "field 'mPageDotIndicator'");
    view = finder.findRequiredView(source, R.id.aa_comm_event_content_attachment_layout, "field 'mAttachmentLayout'");
    target.mAttachmentLayout = finder.castView(view, R.id.aa_comm_event_content_attachment_layout, "field 'mAttachmentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the target holds none of the layout after unbinding. The order
    // of these assignments does not matter.
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mTimeTextView = null;
    target.mDescWebViewStub = null;
    target.mNotesTextView = null;
    target.mNoteLayout = null;
    target.mImageLayout = null;
    target.mViewpager = null;
    target.mPageDotIndicator = null;
    target.mAttachmentLayout = null;
  }
}
