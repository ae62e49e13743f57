/*
 * Wires the views of the contact card layout into ContactCardDialogFragment's package-private
 * fields and routes taps to its handler methods. bind looks each view up by resource id inside the
 * inflated root passed as source. Where a field is narrower than View, it casts the view to that
 * type. It attaches debounced click listeners to the avatar, chat, whisper, dial, email and close
 * views. unbind clears the same fields so the fragment stops holding views, and bind must run
 * before any fragment code reads them; the fragment calls it from onCreateView.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ContactCardDialogFragment$$ViewBinder<T extends ContactCardDialogFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, which throws when the id is absent from the
     * inflated layout. A layout that drops one of these ids therefore fails here, with the quoted
     * field or method name in the message, instead of later with a null field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView turns a wrong view type into an exception naming the field, so this layout
        // element must really be a TextView.
        target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_name_textview, "field 'mNameTextView'"), R.id.contact_card_name_textview, "field 'mNameTextView'");
        target.mFirstTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_first_textview, "field 'mFirstTextView'"), R.id.contact_card_first_textview, "field 'mFirstTextView'");
        target.mFifthTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_fifth_textview, "field 'mFifthTextView'"), R.id.contact_card_fifth_textview, "field 'mFifthTextView'");
        target.mSecondTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_second_textview, "field 'mSecondTextView'"), R.id.contact_card_second_textview, "field 'mSecondTextView'");
        target.mForthTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_forth_textview, "field 'mForthTextView'"), R.id.contact_card_forth_textview, "field 'mForthTextView'");
        target.mThirdTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_third_textview, "field 'mThirdTextView'"), R.id.contact_card_third_textview, "field 'mThirdTextView'");
        // One lookup serves both the field and the click listener, and its description names both,
        // so an error points at either use.
        View view = (View) finder.findRequiredView(source, R.id.contact_card_avatar_imageview, "field 'mAvatarImageView' and method 'openAvatarImage'");
        target.mAvatarImageView = (ImageView) finder.castView(view, R.id.contact_card_avatar_imageview, "field 'mAvatarImageView'");
        // The debouncing listener makes a burst of quick taps run openAvatarImage once instead of
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openAvatarImage();
            }
        });
        // Dividers and layout containers are kept as plain View, so they need no cast.
        target.mWhisperDivider = (View) finder.findRequiredView(source, R.id.contact_card_whisper_divider, "field 'mWhisperDivider'");
        target.mActionLayout = (View) finder.findRequiredView(source, R.id.contact_card_action_layout, "field 'mActionLayout'");
        target.mBgLayout = (View) finder.findRequiredView(source, R.id.contact_card_bg_layout, "field 'mBgLayout'");
        target.mDeviceImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_device_imageview, "field 'mDeviceImageView'"), R.id.contact_card_device_imageview, "field 'mDeviceImageView'");
        // The same local variable is reused for each clickable view. Each listener is attached
        // right after its lookup, before the variable is overwritten by the next one.
        view = (View) finder.findRequiredView(source, R.id.contact_card_chat_btn, "field 'mChatBtn' and method 'onChatBtnClick'");
        target.mChatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onChatBtnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.contact_card_whisper_btn, "field 'mWhisperBtn' and method 'onWhisperBtnClick'");
        target.mWhisperBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onWhisperBtnClick();
            }
        });
        target.mDialDivider = (View) finder.findRequiredView(source, R.id.contact_card_dial_divider, "field 'mDialDivider'");
        view = (View) finder.findRequiredView(source, R.id.contact_card_dial_btn, "field 'mDialBtn' and method 'onDialBtnClick'");
        target.mDialBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDialBtnClick();
            }
        });
        target.mEmailDivider = (View) finder.findRequiredView(source, R.id.contact_card_email_divider, "field 'mEmailDivider'");
        view = (View) finder.findRequiredView(source, R.id.contact_card_email_btn, "field 'mEmailBtn' and method 'onEmailBtnClick'");
        target.mEmailBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onEmailBtnClick();
            }
        });
        target.mWatermarkImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_watermark_imageview, "field 'mWatermarkImageView'"), R.id.contact_card_watermark_imageview, "field 'mWatermarkImageView'");
        target.mOutOfOfficeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_card_out_of_office_textview, "field 'mOutOfOfficeTextView'"), R.id.contact_card_out_of_office_textview, "field 'mOutOfOfficeTextView'");
        ((View) finder.findRequiredView(source, R.id.contact_card_close_btn, "method 'closeDialog'")).setOnClickListener(new DebouncingOnClickListener() {
            // The close view is looked up only for its listener and is kept in no field, so unbind
            // has nothing of it to clear.
            public void doClick(View v) {
                target.closeDialog();
            }
        });
    }

    /**
     * Clears exactly the nineteen fields that bind assigned; the click listeners stay attached to
     * the views themselves.
     */
    public void unbind(T target) {
        target.mNameTextView = null;
        target.mFirstTextView = null;
        target.mFifthTextView = null;
        target.mSecondTextView = null;
        target.mForthTextView = null;
        target.mThirdTextView = null;
        target.mAvatarImageView = null;
        target.mWhisperDivider = null;
        target.mActionLayout = null;
        target.mBgLayout = null;
        target.mDeviceImageView = null;
        target.mChatBtn = null;
        target.mWhisperBtn = null;
        target.mDialDivider = null;
        target.mDialBtn = null;
        target.mEmailDivider = null;
        target.mEmailBtn = null;
        target.mWatermarkImageView = null;
        target.mOutOfOfficeTextView = null;
    }
}
