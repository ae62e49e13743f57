/*
 * Wires a ChangeNotificationFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's widget type and stores it on the target. It also attaches
 * debounced click listeners that call the fragment's level-selection methods. unbind sets the
 * stored view fields back to null, so the fragment stops holding views from a destroyed layout.
 * The description string passed with each lookup names the field or method being bound and appears
 * in the error a failed lookup reports.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChangeNotificationFragment$$ViewBinder<T extends ChangeNotificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each assignment replaces the previous view.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // every field set below is non-null once bind returns.
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_default_imageview, "field 'mDefaultImageView'");
        // castView checks the view against the field's type, so a layout change that puts another
        // widget under this id fails here rather than later at first use.
        target.mDefaultImageView = (ImageView) finder.castView(view, R.id.change_notification_level_default_imageview, "field 'mDefaultImageView'");
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_not_show_imageview, "field 'mNotShowImageView'");
        target.mNotShowImageView = (ImageView) finder.castView(view, R.id.change_notification_level_not_show_imageview, "field 'mNotShowImageView'");
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_sender_imageview, "field 'mSenderImageView'");
        target.mSenderImageView = (ImageView) finder.castView(view, R.id.change_notification_level_sender_imageview, "field 'mSenderImageView'");
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_sender_and_content_imageview, "field 'mSenderContentImageView'");
        target.mSenderContentImageView = (ImageView) finder.castView(view, R.id.change_notification_level_sender_and_content_imageview, "field 'mSenderContentImageView'");
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_sender_btn, "field 'mSenderBtn' and method 'selectSender'");
        // The three level buttons are kept as plain View fields because the fragment only changes
        // their visibility, and each also gets a click listener.
        target.mSenderBtn = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs selectSender once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSender();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_sender_and_content_btn, "field 'mSenderContentBtn' and method 'selectSenderContent'");
        target.mSenderContentBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSenderContent();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_not_show_btn, "field 'mNotShowBtn' and method 'selectNotShow'");
        target.mNotShowBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectNotShow();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.change_notification_news_switch, "field 'mNewsSwitch'");
        target.mNewsSwitch = (SwitchCompat) finder.castView(view, R.id.change_notification_news_switch, "field 'mNewsSwitch'");
        // The row container is stored apart from the switch so the whole row, not just the switch,
        // can be hidden.
        view = (View) finder.findRequiredView(source, R.id.change_notification_news_switch_layout, "field 'mNewsSwitchLayout'");
        target.mNewsSwitchLayout = view;
        view = (View) finder.findRequiredView(source, R.id.change_notification_news_title_textview, "field 'mNewsTitleTextView'");
        target.mNewsTitleTextView = (TextView) finder.castView(view, R.id.change_notification_news_title_textview, "field 'mNewsTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_title_textview, "field 'mLevelTitleTextView'");
        target.mLevelTitleTextView = (TextView) finder.castView(view, R.id.change_notification_level_title_textview, "field 'mLevelTitleTextView'");
        // The default button is wired for clicks but stored on no field, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.change_notification_level_default_btn, "method 'selectDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDefault();
            }
        });
    }

    /**
     * Clears every field bind assigned. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mDefaultImageView = null;
        target.mNotShowImageView = null;
        target.mSenderImageView = null;
        target.mSenderContentImageView = null;
        target.mSenderBtn = null;
        target.mSenderContentBtn = null;
        target.mNotShowBtn = null;
        target.mNewsSwitch = null;
        target.mNewsSwitchLayout = null;
        target.mNewsTitleTextView = null;
        target.mLevelTitleTextView = null;
    }
}
