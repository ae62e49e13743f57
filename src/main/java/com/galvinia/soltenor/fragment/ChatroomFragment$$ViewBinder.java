/*
 * Connects a chat room fragment to the views of its inflated layout. bind looks up each view by
 * resource id in source, stores most of them in fields of target, and attaches click or item-click
 * listeners that call target's handler methods. unbind clears the same fields, so those fields
 * hold views only between a bind and the next unbind. Every lookup goes through the Finder that
 * ButterKnife passes in, which decides how source is searched. A single local variable is reused
 * for each lookup, so each listener is attached before that variable is reassigned.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.BlockLayoutListView;
import com.galvinia.soltenor.ui.ChatroomForwardPanel;
import com.galvinia.soltenor.ui.ChatroomPttCommandKeyboard;
import com.galvinia.soltenor.ui.ChatroomReplyPanel;
import com.galvinia.soltenor.ui.ChatroomVoiceRecorderView;
import com.galvinia.soltenor.ui.mention.MentionTagEditText;
import com.hkgcommunity.R;

/**
 * Generic over T so one binder serves ChatroomFragment and any subclass of it; the binder keeps no
 * state of its own, so it can bind different targets in turn.
 */
public class ChatroomFragment$$ViewBinder<T extends ChatroomFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, quoting the given description, when an id is absent from source, so
     * a layout missing any required view fails during bind rather than later through a null field.
     * The description strings only feed those error messages. Listeners capture target, not the
     * scratch variable, so they keep working after it is reassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch holder for the view currently being wired; each later lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.chatroom_dim_view, "field 'mDimView' and method 'toggleMenu'");
        target.mDimView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on in a task posted to the main thread. So a double tap, or taps on two such
        // buttons before that task runs, reach only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleMenu();
            }
        });
        // castView casts to the field's declared type, inferred from the assignment, and reports
        // the id and description if the view is of another class. Plain View fields such as
        // mDimView skip this step.
        target.mChatroomMenuLayout = finder.castView(finder.findRequiredView(source, R.id.chatroom_menu_layout, "field 'mChatroomMenuLayout'"), R.id.chatroom_menu_layout, "field 'mChatroomMenuLayout'");
        target.mWhisperNameTextView = finder.castView(finder.findRequiredView(source, R.id.chatroom_whisper_name_textview, "field 'mWhisperNameTextView'"), R.id.chatroom_whisper_name_textview, "field 'mWhisperNameTextView'");
        target.mWhisperImageView = finder.castView(finder.findRequiredView(source, R.id.chatroom_whisper_imageview, "field 'mWhisperImageView'"), R.id.chatroom_whisper_imageview, "field 'mWhisperImageView'");
        target.mInputEditText = finder.castView(finder.findRequiredView(source, R.id.chatroom_input_edittext, "field 'mInputEditText'"), R.id.chatroom_input_edittext, "field 'mInputEditText'");
        // The send button keeps a plain View field. The click, not the field, triggers
        // sendMessage, and debouncing stops a fast double tap from calling it twice.
        view = finder.findRequiredView(source, R.id.chatroom_send_btn, "field 'mSendBtn' and method 'sendMessage'");
        target.mSendBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        // This view feeds both a typed field and a click handler. It is found once, cast for the
        // field, and then given the listener through the uncast reference.
        view = finder.findRequiredView(source, R.id.chatroom_new_message_count_textview, "field 'mNewMessageCountTextView' and method 'scrollToFirstUnread'");
        target.mNewMessageCountTextView = finder.castView(view, R.id.chatroom_new_message_count_textview, "field 'mNewMessageCountTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scrollToFirstUnread();
            }
        });
        target.mChatroomListView = finder.castView(finder.findRequiredView(source, R.id.chatroom_listview, "field 'mChatroomListView'"), R.id.chatroom_listview, "field 'mChatroomListView'");
        // Stored without castView because these fields accept any View.
        target.mWhisperPanel = finder.findRequiredView(source, R.id.chatroom_whisper_panel, "field 'mWhisperPanel'");
        target.mInputPanel = finder.findRequiredView(source, R.id.chatroom_input_panel, "field 'mInputPanel'");
        target.mInputLayout = finder.findRequiredView(source, R.id.chatroom_input_layout, "field 'mInputLayout'");
        target.mAttachLayout = finder.castView(finder.findRequiredView(source, R.id.chatroom_attach_layout, "field 'mAttachLayout'"), R.id.chatroom_attach_layout, "field 'mAttachLayout'");
        view = finder.findRequiredView(source, R.id.chatroom_attach_btn, "field 'mAttachBtn' and method 'toggleAttachPanel'");
        target.mAttachBtn = finder.castView(view, R.id.chatroom_attach_btn, "field 'mAttachBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleAttachPanel();
            }
        });
        view = finder.findRequiredView(source, R.id.chatroom_menu_settings_btn, "field 'mMenuSettingsBtn' and method 'openSettingsScreen'");
        target.mMenuSettingsBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettingsScreen();
            }
        });
        view = finder.findRequiredView(source, R.id.chatroom_menu_search_btn, "field 'mMenuSearchBtn' and method 'openSearchScreen'");
        target.mMenuSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSearchScreen();
            }
        });
        target.mChatroomVoiceRecorderView = finder.castView(finder.findRequiredView(source, R.id.chatroom_voice_record_view, "field 'mChatroomVoiceRecorderView'"), R.id.chatroom_voice_record_view, "field 'mChatroomVoiceRecorderView'");
        // The doc button gets its own field and handler here. It is found again by id for
        // mAttachBtns below, and both lookups return the same view from source.
        view = finder.findRequiredView(source, R.id.chatroom_attach_doc_btn, "field 'mAttachDocBtn'");
        target.mAttachDocBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFileChooserForDoc();
            }
        });
        target.mChatroomBgImageView = finder.castView(finder.findRequiredView(source, R.id.chatroom_bg_imageview, "field 'mChatroomBgImageView'"), R.id.chatroom_bg_imageview, "field 'mChatroomBgImageView'");
        target.mClassificationLevelTextView = finder.castView(finder.findRequiredView(source, R.id.chatroom_classification_level_textview, "field 'mClassificationLevelTextView'"), R.id.chatroom_classification_level_textview, "field 'mClassificationLevelTextView'");
        // The encryption button only forwards the click; any on or off state lives in target's
        // toggleMessageEncryption, not in this binder.
        view = finder.findRequiredView(source, R.id.chatroom_encrypt_btn, "field 'mEncryptBtn' and method 'toggleMessageEncryption'");
        target.mEncryptBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleMessageEncryption();
            }
        });
        target.mChatroomReplyPanel = finder.castView(finder.findRequiredView(source, R.id.chatroom_reply_panel, "field 'mChatroomReplyPanel'"), R.id.chatroom_reply_panel, "field 'mChatroomReplyPanel'");
        target.mDummyVoicePanel = finder.findRequiredView(source, R.id.chatroom_bottom_panel_dummy_voice_panel, "field 'mDummyVoicePanel'");
        target.mOutOfOfficeTextView = finder.castView(finder.findRequiredView(source, R.id.chatroom_out_of_office_textview, "field 'mOutOfOfficeTextView'"), R.id.chatroom_out_of_office_textview, "field 'mOutOfOfficeTextView'");
        target.mCenterCircularProgressBar = finder.castView(finder.findRequiredView(source, R.id.chatroom_center_circular_progress_bar, "field 'mCenterCircularProgressBar'"), R.id.chatroom_center_circular_progress_bar, "field 'mCenterCircularProgressBar'");
        target.mCustomTopTextView = finder.castView(finder.findRequiredView(source, R.id.chatroom_custom_top_textview, "field 'mCustomTopTextView'"), R.id.chatroom_custom_top_textview, "field 'mCustomTopTextView'");
        target.mChatroomForwardPanel = finder.castView(finder.findRequiredView(source, R.id.chatroom_forward_panel, "field 'mChatroomForwardPanel'"), R.id.chatroom_forward_panel, "field 'mChatroomForwardPanel'");
        target.mDateInfoHeaderView = finder.findRequiredView(source, R.id.chatroom_date_info_header_view, "field 'mDateInfoHeaderView'");
        target.mChatroomPttCommandKeyboard = finder.castView(finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard, "field 'mChatroomPttCommandKeyboard'"), R.id.chatroom_ptt_command_keyboard, "field 'mChatroomPttCommandKeyboard'");
        view = finder.findRequiredView(source, R.id.chatroom_go_to_bottom_btn, "field 'mGoToBottomBtn' and method 'onGoToBottomBtnClick'");
        target.mGoToBottomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToBottomBtnClick();
            }
        });
        // Item clicks forward only the position. The clicked child view and the row id are
        // dropped, so onMentionTagItemClick must find the entry from its own data by index;
        // tapping the third row passes 2. The uncast reference is treated as an AdapterView to
        // attach the listener.
        view = finder.findRequiredView(source, R.id.chatroom_mention_tag_listview, "field 'mMentionTagListView' and method 'onMentionTagItemClick'");
        target.mMentionTagListView = finder.castView(view, R.id.chatroom_mention_tag_listview, "field 'mMentionTagListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onMentionTagItemClick(p2);
            }
        });
        target.mChatroomBottomPanel = finder.findRequiredView(source, R.id.chatroom_bottom_panel, "field 'mChatroomBottomPanel'");
        // Bound only for its click. No field holds this button apart from its slot in mAttachBtns.
        view = finder.findRequiredView(source, R.id.chatroom_attach_ptt_command_btn, "method 'openPttCommandKeyboard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPttCommandKeyboard();
            }
        });
        // findOptionalView returns null when the id is absent, and the null check then skips the
        // wiring. No field is set here, so target has no direct reference to this button.
        view = finder.findOptionalView(source, R.id.chatroom_attach_location_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openShareLocation();
                }
            });
        }
        // The three menu buttons from here on are required and are bound only to handlers, with no
        // fields.
        view = finder.findRequiredView(source, R.id.chatroom_menu_video_btn, "method 'openVideoBrowser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openVideoBrowser();
            }
        });
        view = finder.findRequiredView(source, R.id.chatroom_menu_photo_btn, "method 'openPhotoBrowser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPhotoBrowser();
            }
        });
        view = finder.findRequiredView(source, R.id.chatroom_menu_document_btn, "method 'openDocumentBrowser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDocumentBrowser();
            }
        });
        view = finder.findOptionalView(source, R.id.chatroom_attach_voice_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openVoiceRecorder();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.chatroom_attach_camera_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openCameraForImage();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.chatroom_attach_video_camera_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openCameraForVideo();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.chatroom_attach_image_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openAlbumPickerForImage();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.chatroom_attach_video_btn, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openAlbumPickerForVideo();
                }
            });
        }
        // Chained form: the view is used once, so it is not kept in the scratch variable.
        finder.<View>findRequiredView(source, R.id.chatroom_whisper_close_btn, "method 'closeWhisperPanel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeWhisperPanel();
            }
        });
        // Builds an eight-entry list in a fixed order: camera, image, video camera, video, voice,
        // doc, location, PTT command. Each entry uses findRequiredView, so bind fails here if any
        // of the eight ids is absent, including the six whose click wiring above uses
        // findOptionalView. Code that indexes mAttachBtns depends on this order; index 5, for
        // example, is the doc button.
        target.mAttachBtns = ButterKnife.Finder.listOf(new ImageView[]{finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_camera_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_image_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_video_camera_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_video_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_voice_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_doc_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_location_btn, "field 'mAttachBtns'"), finder.<ImageView>findRequiredView(source, R.id.chatroom_attach_ptt_command_btn, "field 'mAttachBtns'")});
    }

    /**
     * Clears each of the 32 fields that bind assigns, so target no longer references the views.
     * The listeners are not removed: they stay on the views and still reference target until the
     * views themselves are discarded. Calling unbind on a target that was never bound only writes
     * nulls.
     */
    @Override
    public void unbind(T target) {
        target.mDimView = null;
        target.mChatroomMenuLayout = null;
        target.mWhisperNameTextView = null;
        target.mWhisperImageView = null;
        target.mInputEditText = null;
        target.mSendBtn = null;
        target.mNewMessageCountTextView = null;
        target.mChatroomListView = null;
        target.mWhisperPanel = null;
        target.mInputPanel = null;
        target.mInputLayout = null;
        target.mAttachLayout = null;
        target.mAttachBtn = null;
        target.mMenuSettingsBtn = null;
        target.mMenuSearchBtn = null;
        target.mChatroomVoiceRecorderView = null;
        target.mAttachDocBtn = null;
        target.mChatroomBgImageView = null;
        target.mClassificationLevelTextView = null;
        target.mEncryptBtn = null;
        target.mChatroomReplyPanel = null;
        target.mDummyVoicePanel = null;
        target.mOutOfOfficeTextView = null;
        target.mCenterCircularProgressBar = null;
        target.mCustomTopTextView = null;
        target.mChatroomForwardPanel = null;
        target.mDateInfoHeaderView = null;
        target.mChatroomPttCommandKeyboard = null;
        target.mGoToBottomBtn = null;
        target.mMentionTagListView = null;
        target.mChatroomBottomPanel = null;
        // The list reference is dropped as a whole; the views it held are not changed.
        target.mAttachBtns = null;
    }
}
