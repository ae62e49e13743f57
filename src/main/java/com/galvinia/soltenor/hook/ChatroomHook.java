/*
 * Default chat room configuration: which attachment buttons stay in the layout, which document
 * MIME types may be picked, a set of constant feature switches, and the named notification sounds.
 * Attach button view ids map to indexes 0 to 7. The allowed-button set and the default flag table
 * are both keyed by those indexes, so a subclass changes the visible buttons by overriding
 * getAllowedButtonIds. Attachment preparation calls the callback at once, with nothing to prepare
 * by default.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.ui.ToolBarHandler;
import com.galvinia.soltenor.util.ModuleQueries;
import com.hkgcommunity.R;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatroomHook extends BaseHook {
    /**
     * Maps attach button view ids to indexes 0 to 7; a view id not in the map reads as 0.
     */
    protected static final SparseIntArray attachButtonIndexes = new SparseIntArray();
    static {
        attachButtonIndexes.put(R.id.chatroom_attach_camera_btn, 0);
        attachButtonIndexes.put(R.id.chatroom_attach_image_btn, 1);
        attachButtonIndexes.put(R.id.chatroom_attach_video_camera_btn, 2);
        attachButtonIndexes.put(R.id.chatroom_attach_video_btn, 3);
        attachButtonIndexes.put(R.id.chatroom_attach_voice_btn, 4);
        attachButtonIndexes.put(R.id.chatroom_attach_doc_btn, 5);
        attachButtonIndexes.put(R.id.chatroom_attach_location_btn, 6);
        attachButtonIndexes.put(R.id.chatroom_attach_ptt_command_btn, 7);
    }

    /**
     * Only indexes 0 to 5 are stored, so 6 and 7 read as false.
     */
    private static SparseBooleanArray attachButtonEnabled = new SparseBooleanArray();
    static {
        attachButtonEnabled.put(0, true);
        attachButtonEnabled.put(1, true);
        attachButtonEnabled.put(2, false);
        attachButtonEnabled.put(3, false);
        attachButtonEnabled.put(4, false);
        attachButtonEnabled.put(5, false);
    }

    public void removeDisallowedAttachButtons(ViewGroup attachButtonsContainer) {
        // Example: the default allowed set is 0 to 6, so the PTT command button (index 7) is
        // removed, while a child with an unmapped id reads as index 0 and stays.
        HashSet<Integer> buttonIds = getAllowedButtonIds();
        for (int i = 0; i < attachButtonsContainer.getChildCount(); i++) {
            int btnId = attachButtonsContainer.getChildAt(i).getId();
            if (!buttonIds.contains(attachButtonIndexes.get(btnId))) {
                attachButtonsContainer.removeViewAt(i);
                // Removal shifts later children left, so the index steps back to visit the child
                // now at i.
                i --;
            }
        }
    }

    public void prepareAttachment(Context context, Callback callback) {
        // Completes at once; a null callback throws.
        callback.onComplete();
    }

    public void prepareAttachmentWithId(Context context, int messageType, String actionId, Callback callback) {
        callback.onComplete();
    }

    public String getDocSelectionHint(Context context) {
        return context.getString(R.string.chatroom_doc_selection_hint_pdf_office);
    }

    /**
     *
     * @return comma separated String of {@link #getMimeTypes}
     */
    public final String getMimeTypesString() {
        // getMimeTypes builds a new set on each call, so it runs twice here, and the HashSet's
        // iteration order is unspecified.
        if (getMimeTypes() == null) {
            return null;
        }
        // Turns the set's text form [a, b] into a,b, in the set's iteration order.
        return getMimeTypes().toString().replace("[", "").replace("]", "").replace(", ", ",");
    }

    public boolean isChatSecure() {
        // Depends on whether ModuleQueries reports the chat_security module.
        return ModuleQueries.hasModule("chat_security");
    }

    public interface Callback {
        void onComplete();
    }

    /**
     * Provide the allowed attachment file type<br>
     * Feel free to override this to return only the file types you want
     * @return HashSet of allowed attachment mime types
     */
    protected HashSet<String> getMimeTypes() {
        HashSet<String> set = new HashSet<>();
        set.add(Attachment.CONTENT_TYPE.PDF.mimeType);
        set.add(Attachment.CONTENT_TYPE.DOC.mimeType);
        set.add(Attachment.CONTENT_TYPE.DOCX.mimeType);
        set.add(Attachment.CONTENT_TYPE.XLS.mimeType);
        set.add(Attachment.CONTENT_TYPE.XLSX.mimeType);
        set.add(Attachment.CONTENT_TYPE.PPT.mimeType);
        set.add(Attachment.CONTENT_TYPE.PPTX.mimeType);
        return set;
    }

    /**
     * Builds a fresh set on each call holding indexes 0 to 6; index 7 is left out.
     */
    public HashSet<Integer> getAllowedButtonIds() {
        HashSet<Integer> buttonIds = new HashSet<>();
        buttonIds.add(0);
        buttonIds.add(1);
        buttonIds.add(2);
        buttonIds.add(3);
        buttonIds.add(4);
        buttonIds.add(5);
        buttonIds.add(6);
        return buttonIds;
    }

    public SparseBooleanArray getDefaultButtonFlags() {
        // Returns the shared static table itself, so a caller's changes affect every instance.
        return attachButtonEnabled;
    }

    public void configureToolbar(Context context, ToolBarHandler toolbar) {

    }

    public void configureToolbarWithItem(ToolBarHandler toolbarHandler, Context context,
                                   int messageType, String message, String put, String field2) {
    }

    /**
     * The switches from here to isAttachAllowed return constants, and subclasses override them to
     * change behavior.
     */
    public boolean isSelectionEnabled() {
        return false;
    }

    public boolean isAttachEnabled() {
        return true;
    }

    public boolean isVoiceEnabled() {
        return true;
    }

    public boolean isLocationEnabled() {
        return false;
    }

    public boolean isDocEnabled() {
        return false;
    }

    public boolean isPhotoEnabled() {
        return true;
    }

    public boolean isVideoEnabled() {
        return false;
    }

    public boolean isCameraEnabled() {
        return true;
    }

    public boolean isPttEnabled() {
        return true;
    }

    public boolean isForwardEnabled() {
        return false;
    }

    public boolean isReadReceiptEnabled() {
        return false;
    }

    public boolean isTypingIndicatorEnabled() {
        return false;
    }

    public boolean isEditEnabled() {
        return false;
    }

    public boolean isDeleteEnabled() {
        return false;
    }

    public boolean isReplyEnabled() {
        return false;
    }

    public boolean isMentionEnabled() {
        return false;
    }

    public boolean isReactionEnabled() {
        return false;
    }

    public boolean isPinEnabled() {
        return false;
    }

    public boolean isStarEnabled() {
        return false;
    }

    public boolean isShareEnabled() {
        return false;
    }

    public boolean isExtraAttachAllowed() {
        return false;
    }

    public boolean isAttachAllowed() {
        return false;
    }

    public Map<String, Integer> getNotificationSounds() {
        // LinkedHashMap keeps insertion order, so the names come back in the listed order; each
        // call builds a new map.
        Map<String, Integer> sounds = new LinkedHashMap<>();
        sounds.put("1nf", R.raw.notification_onenf);
        sounds.put("Correct", R.raw.notification_correct);
        sounds.put("Fanta", R.raw.notification_fanta);
        sounds.put("Ludic", R.raw.notification_ludic);
        sounds.put("Message", R.raw.notification_message);
        sounds.put("New message", R.raw.notification_new_message);
        sounds.put("Phone", R.raw.notification_phone);
        sounds.put("Signal", R.raw.notification_signal);
        sounds.put("Sweet", R.raw.notification_sweet);
        sounds.put("Tizzy", R.raw.notification_tizzy);
        return sounds;
    }

    public String formatAttachmentName(int type, String name, String subname) {
        // Returns the name unchanged and ignores type and subname.
        return name;
    }

    /**
     * Leaves the view as it is by default.
     */
    public void bindAttachmentView(Context context, TextView view, int type, String name, String subname, String filename) {
    }
}
