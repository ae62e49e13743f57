/*
 * Colors the views of one chatroom message (bubble background, icons, images, progress indicator
 * and text) according to four properties of the item: whether the current user sent it, whether it
 * still awaits a send response, whether it is a whisper, and whether it is marked important. Each
 * public apply method takes an item plus the views of one layout and picks a color resource for
 * each case. It then tints drawables through a shared helper that mutates the drawable and sets a
 * color filter, MULTIPLY by default. Most text colors are static ints resolved once in the
 * constructor, while drawable tints and the unsent text color are resolved on every call from the
 * instance context. Where an item is important, that check runs last, so its bubble tint replaces
 * whatever was set before it.
 */
package com.galvinia.soltenor.util.chatroom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import java.util.List;

/**
 * The tinter to tint dynamically for chatroom item
 */
public class ChatroomItemTinter {

    /**
     * Guards the static colors below. Once the first instance is built, later instances reuse the
     * values resolved from that first Context and never resolve them again.
     */
    private static boolean initialized = false;

    // Static colors used for textviews
    private static int leftMsgTextColor;
    private static int rightMsgTextColor;
    private static int whisperTextColor;
    private static int linkTextColor;
    private static int linkTextColorDark;
    private static int rightLocationTextColor;
    private static int leftLocationTextColor;
    private static int rightVoiceTextColor;
    private static int leftVoiceTextColor;
    private static int rightDocNameColor;
    private static int leftDocNameColor;
    private static int rightDocSizeColor;
    private static int leftDocSizeColor;
    private static int importantRightLocationTextColor;

    /**
     * Used by resolveColor for every per-call color lookup, unlike the static text colors.
     */
    private Context context;

    /**
     * Every apply method is an instance method, so the static colors are always loaded before any
     * of them reads these values.
     */
    public ChatroomItemTinter(Context context) {
        this.context = context;
        initColors(this.context);
    }

    /**
     * Resolves each text color exactly once; calls after the first leave the stored values
     * untouched, even when given a different Context.
     */
    private static void initColors(Context context) {
        if (!initialized) {
            leftMsgTextColor = ContextCompat.getColor(context, R.color.chatroom_item_msg_text_left);
            rightMsgTextColor = ContextCompat.getColor(context, R.color.chatroom_item_msg_text_right);
            whisperTextColor = ContextCompat.getColor(context, R.color.chatroom_item_msg_text_whisper);
            linkTextColor = ContextCompat.getColor(context, R.color.text_link_color);
            linkTextColorDark = ContextCompat.getColor(context, R.color.text_link_color_dark);
            importantRightLocationTextColor = ContextCompat.getColor(context, R.color.chatroom_item_bubble_important_right_location_text);
            rightLocationTextColor = ContextCompat.getColor(context, R.color.chatroom_item_location_text_right);
            leftLocationTextColor = ContextCompat.getColor(context, R.color.chatroom_item_location_text_left);
            rightVoiceTextColor = ContextCompat.getColor(context, R.color.chatroom_item_voice_text_right);
            leftVoiceTextColor = ContextCompat.getColor(context, R.color.chatroom_item_voice_text_left);
            rightDocNameColor = ContextCompat.getColor(context, R.color.chatroom_item_doc_right_name_color);
            leftDocNameColor = ContextCompat.getColor(context, R.color.chatroom_item_doc_left_name_color);
            rightDocSizeColor = ContextCompat.getColor(context, R.color.chatroom_item_doc_right_size_color);
            leftDocSizeColor = ContextCompat.getColor(context, R.color.chatroom_item_doc_left_size_color);
        }
        initialized = true;
    }

    /**
     * Neither view is null-checked, so both must be non-null. While unsent, only the text color
     * changes and the link color keeps its previous value. A whisper uses the same whisper text
     * color and dark link color on both sides.
     */
    public void applyTextColors(ChatroomItem item, TextView tvTitle, TextView tvInstagt) {
        boolean isWhisper = isWhisper(item);
        if (item.sentByMe) {
            if (item.waitingSentResponse) {
                setUnsentTextColor(tvTitle);
                setUnsentTextColor(tvInstagt);
            } else {
                tvTitle.setTextColor(isWhisper ? whisperTextColor : rightMsgTextColor);
                tvInstagt.setTextColor(isWhisper ? whisperTextColor : rightMsgTextColor);
                tvInstagt.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
            }
        } else {
            tvTitle.setTextColor(isWhisper ? whisperTextColor : leftMsgTextColor);
            tvInstagt.setTextColor(isWhisper ? whisperTextColor : leftMsgTextColor);
            tvInstagt.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
        }
    }

    public void applyBubbleTint(ChatroomItem item, TextView tvTitle, View vgBubble) {
        applyBubbleAndText(item, tvTitle, vgBubble, false);
    }

    /**
     * Does nothing unless both the text view and the bubble are non-null. When applyDrawableColor
     * is true, the icon is the first entry of getCompoundDrawables, the left compound drawable. If
     * that entry is null, tintDrawable skips it, so only the bubble and the text change.
     */
    public void applyBubbleAndText(ChatroomItem item, TextView tvText, View vgBubble, boolean applyDrawableColor) {
        if ((tvText != null) && (vgBubble != null)) {
            boolean isWhisper = isWhisper(item);
            Drawable bgBubble = vgBubble.getBackground();
            Drawable iconDrawable = applyDrawableColor
                    ? tvText.getCompoundDrawables()[0]
                    : null;

            if (item.sentByMe) {
                if (item.waitingSentResponse) {
                    tintDrawable(bgBubble, R.color.chatroom_item_unsent_bg_tint);
                    if (applyDrawableColor) {
                        tintDrawable(iconDrawable, R.color.chatroom_item_unsent_content_tint);
                    }
                    setUnsentTextColor(tvText);
                } else {
                    tintDrawable(bgBubble, isWhisper
                            ? R.color.chatroom_item_bubble_right_msg_whisper_bg_tint
                            : R.color.chatroom_item_bubble_right_msg_bg_tint);
                    if (applyDrawableColor) {
                        tintDrawable(iconDrawable, isWhisper
                                ? R.color.chatroom_item_msg_text_whisper
                                : R.color.chatroom_item_msg_text_right);
                    }
                    tvText.setTextColor(isWhisper ? whisperTextColor : rightMsgTextColor);
                    tvText.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
                }
            } else {
                tintDrawable(bgBubble, isWhisper
                        ? R.color.chatroom_item_bubble_left_msg_whisper_bg_tint
                        : R.color.chatroom_item_bubble_left_msg_bg_tint);
                if (applyDrawableColor) {
                    tintDrawable(iconDrawable, isWhisper
                            ? R.color.chatroom_item_msg_text_whisper
                            : R.color.chatroom_item_msg_text_left);
                }
                tvText.setTextColor(isWhisper ? whisperTextColor : leftMsgTextColor);
                tvText.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
            }

            // Runs after the branches above, so an important item's bubble ends up with the
            // important tint in every case, including unsent ones. The text and icon colors picked
            // above stay as they were.
            if (isImportant(item)) {
                tintDrawable(bgBubble, R.color.chatroom_item_bubble_important_bg);
            }
        }
    }

    /**
     * Chooses the same icon colors as the icon branch of applyBubbleAndText, but without touching
     * a bubble or text. A null drawable is ignored.
     */
    public void applyIconTint(ChatroomItem item, Drawable iconDrawable) {
        final boolean isWhisper = isWhisper(item);
        if (item.sentByMe) {
            if (item.waitingSentResponse) {
                tintDrawable(iconDrawable, R.color.chatroom_item_unsent_content_tint);
            } else {
                tintDrawable(iconDrawable, isWhisper
                        ? R.color.chatroom_item_msg_text_whisper
                        : R.color.chatroom_item_msg_text_right);
            }
        } else {
            tintDrawable(iconDrawable, isWhisper
                    ? R.color.chatroom_item_msg_text_whisper
                    : R.color.chatroom_item_msg_text_left);
        }
    }

    /**
     * The image is tinted only for the user's own items; received images are left unchanged. When
     * vgBubble is non-null, tvInstagt must also be non-null, because it is used without a check.
     */
    public void applyImageAndBubble(ChatroomItem item, ImageView ivImage, View vgBubble, TextView tvInstagt) {
        if (ivImage != null) {
            if (item.sentByMe) {
                Drawable imageToTint = ivImage.getDrawable();
                if (item.waitingSentResponse) {
                    // SRC_ATOP draws the tint color over the image's visible pixels while keeping
                    // its transparency, which darkens the picture instead of multiplying it like
                    // the bubble tints.
                    tintDrawableWithMode(imageToTint, R.color.chatroom_item_unsent_darken_tint, PorterDuff.Mode.SRC_ATOP);
                } else {
                    // Clearing the filter removes any darkening left on this drawable from its
                    // unsent state.
                    clearDrawableTint(imageToTint);
                }
            }
        }

        if (vgBubble != null) {
            boolean isWhisper = isWhisper(item);
            Drawable bgBubble = vgBubble.getBackground();
            if (item.sentByMe) {
                if (item.waitingSentResponse) {
                    tintDrawable(bgBubble, R.color.chatroom_item_unsent_bg_tint);
                    setUnsentTextColor(tvInstagt);
                } else {
                    tintDrawable(bgBubble, isWhisper
                            ? R.color.chatroom_item_bubble_right_msg_whisper_bg_tint
                            : R.color.chatroom_item_bubble_right_msg_bg_tint);
                    tvInstagt.setTextColor(isWhisper ? whisperTextColor : rightMsgTextColor);
                    tvInstagt.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
                }
            } else {
                tintDrawable(bgBubble, isWhisper
                        ? R.color.chatroom_item_bubble_left_msg_whisper_bg_tint
                        : R.color.chatroom_item_bubble_left_msg_bg_tint);
                tvInstagt.setTextColor(isWhisper ? whisperTextColor : leftMsgTextColor);
                tvInstagt.setLinkTextColor(isWhisper ? linkTextColorDark : linkTextColor);
            }

            if (isImportant(item)) {
                tintDrawable(bgBubble, R.color.chatroom_item_bubble_important_bg);
            }
        }
    }

    /**
     * Does nothing unless all four views are non-null. Whisper status is not considered here, so
     * own audio always uses the plain right bubble tint.
     */
    public void applyAudioTint(ChatroomItem item, View vgBubble, ImageView ivIcon, TextView txtInstagt, ProgressBar pbLoading) {
        if ((vgBubble != null) && (ivIcon != null) && (txtInstagt != null) && (pbLoading != null)) {
            Drawable bgBubble = vgBubble.getBackground();
            Drawable iconDrawable = ivIcon.getDrawable();
            Drawable loadingDrawable = pbLoading.getIndeterminateDrawable();

            if (item.sentByMe) {
                // Sent by me
                if (item.waitingSentResponse) {
                    // Unsent
                    // Update icon color
                    tintUnsentContent(iconDrawable);
                    // The loading indicator gets the same unsent tint as the icon.
                    tintUnsentContent(loadingDrawable);
                    // Tint bubble
                    tintUnsentBubble(bgBubble);
                    // Update text color
                    setUnsentTextColor(txtInstagt);
                } else {
                    // Reset color
                    clearDrawableTint(iconDrawable);
                    // Both drawables are reset to their untinted look rather than given a sent
                    // color.
                    clearDrawableTint(loadingDrawable);
                    // Tint bubble
                    tintDrawable(bgBubble, R.color.chatroom_item_bubble_right_msg_bg_tint);
                    txtInstagt.setTextColor(rightVoiceTextColor);
                }
            } else {
                // Reset color
                clearDrawableTint(iconDrawable);
                // Received audio also clears the icon and loading tints. Only the bubble shows
                // whether the clip has been played.
                clearDrawableTint(loadingDrawable);
                // Tint bubble
                tintDrawable(bgBubble, isFirstAttachmentRead(item)
                        ? R.color.chatroom_item_bubble_left_msg_bg_tint
                        : R.color.chatroom_item_bubble_left_audio_unread_bg_tint);
                txtInstagt.setTextColor(leftVoiceTextColor);
            }

            if (isImportant(item)) {
                tintDrawable(bgBubble, R.color.chatroom_item_bubble_important_bg);
            }
        }
    }

    /**
     * A null or empty attachment list counts as read. For example, an item with no attachments
     * gets the plain left bubble tint rather than the unread audio tint.
     */
    private boolean isFirstAttachmentRead(ChatroomItem item) {
        List<ChatroomAttachmentItem> attachments = item.getAttachments();
        return (attachments == null || attachments.isEmpty()) || attachments.get(0).readByMe;
    }

    /**
     * Requires both views to be non-null; whisper status is not considered. For an important item
     * sent by the user, the address color is replaced by the important right color, even while the
     * item is unsent.
     */
    public void applyLocationTint(ChatroomItem item, View vgBubble, TextView tvAddress) {
        if ((vgBubble != null) && (tvAddress != null)) {
            Drawable bgBubble = vgBubble.getBackground();
            if (item.sentByMe) {
                if (item.waitingSentResponse) {
                    tintUnsentBubble(bgBubble);
                    setUnsentTextColor(tvAddress);
                } else {
                    tintDrawable(bgBubble, R.color.chatroom_item_bubble_right_msg_bg_tint);
                    tvAddress.setTextColor(rightLocationTextColor);
                }
            } else {
                tintDrawable(bgBubble, R.color.chatroom_item_bubble_left_msg_bg_tint);
                tvAddress.setTextColor(leftLocationTextColor);
            }

            if (isImportant(item)) {
                tintDrawable(bgBubble, R.color.chatroom_item_bubble_important_bg);
                if (item.sentByMe) {
                    tvAddress.setTextColor(importantRightLocationTextColor);
                }
            }
        }
    }

    /**
     * Does nothing unless all six views are non-null.
     */
    public void applyDocumentTint(ChatroomItem item, View vgIcon, View vgIconBg, ImageView ivIcon, TextView tvName, TextView tvSize, View vgBubble) {
        if ((vgIcon != null) && (vgIconBg != null) && (ivIcon != null) && (tvName != null) && (tvSize != null) && (vgBubble != null)) {
            Drawable iconDrawable = ivIcon.getDrawable();
            Drawable pdfIconBgDrawable = vgIcon.getBackground();
            Drawable pdfContentBgDrawable = vgIconBg.getBackground();
            Drawable bubbleBgDrawable = vgBubble.getBackground();

            if (item.sentByMe) {
                if (item.waitingSentResponse) {
                    tintUnsentBubble(bubbleBgDrawable);
                    tintUnsentBubble(iconDrawable);
                    // While unsent, the bubble, icon and content background take the unsent bubble
                    // tint, but the icon background takes the unsent content tint so the icon
                    // stays distinguishable from it.
                    tintUnsentContent(pdfIconBgDrawable);
                    tintUnsentBubble(pdfContentBgDrawable);
                    // Name and size text
                    setUnsentTextColor(tvSize);
                    setUnsentTextColor(tvName);
                } else {
                    tintDrawable(bubbleBgDrawable, R.color.chatroom_item_bubble_right_msg_bg_tint);
                    // Pdf icon
                    tintDrawable(iconDrawable, R.color.chatroom_item_bubble_right_pdf_icon_tint);
                    tintDrawable(pdfIconBgDrawable, R.color.chatroom_item_bubble_right_pdf_icon_bg_tint);
                    // The icon, its background and the content area each get their own right-side
                    // tint, distinct from the bubble's.
                    tintDrawable(pdfContentBgDrawable, R.color.chatroom_item_bubble_right_pdf_content_bg_tint);
                    // Name and size text
                    tvSize.setTextColor(rightDocSizeColor);
                    tvName.setTextColor(rightDocNameColor);
                }
            } else {
                // Bubble
                tintDrawable(bubbleBgDrawable, R.color.chatroom_item_bubble_left_msg_bg_tint);
                // Pdf icon
                tintDrawable(iconDrawable, R.color.chatroom_item_bubble_left_pdf_icon_tint);
                // Received documents use the left-side counterparts of the same three icon and
                // content tints.
                tintDrawable(pdfIconBgDrawable, R.color.chatroom_item_bubble_left_pdf_icon_bg_tint);
                tintDrawable(pdfContentBgDrawable, R.color.chatroom_item_bubble_left_pdf_content_bg_tint);
                // Name and size text
                tvSize.setTextColor(leftDocSizeColor);
                tvName.setTextColor(leftDocNameColor);
            }

            // Both the bubble and the content background take the important tint, so the content
            // area matches the bubble. The icon and its background keep the tints set above.
            if (isImportant(item)) {
                tintDrawable(bubbleBgDrawable, R.color.chatroom_item_bubble_important_bg);
                tintDrawable(pdfContentBgDrawable, R.color.chatroom_item_bubble_important_bg);
            }
        }
    }

    /**
     * Looks up the color through the instance context each time it is called, rather than reading
     * a cached value.
     */
    private int resolveColor(@ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    private void tintUnsentBubble(Drawable drawable) {
        tintDrawable(drawable, R.color.chatroom_item_unsent_bg_tint);
    }

    private void tintUnsentContent(Drawable drawable) {
        tintDrawable(drawable, R.color.chatroom_item_unsent_content_tint);
    }

    /**
     * MULTIPLY multiplies each pixel by the tint, so white areas take the full tint color and
     * darker areas stay dark.
     */
    private void tintDrawable(Drawable drawable, @ColorRes int colorId) {
        tintDrawableWithMode(drawable, colorId, PorterDuff.Mode.MULTIPLY);
    }

    private void tintDrawableWithMode(Drawable drawable, @ColorRes int colorId, PorterDuff.Mode tintMode) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other drawables loaded from the same resource.
            drawable.mutate();
            drawable.setColorFilter(resolveColor(colorId), tintMode);
        }
    }

    /**
     * Also mutates before clearing, so only this drawable's filter is removed.
     */
    private void clearDrawableTint(Drawable drawable) {
        if (drawable != null) {
            drawable.mutate();
            drawable.clearColorFilter();
        }
    }

    /**
     * The TextView is not null-checked, so callers must pass a non-null view.
     */
    private void setUnsentTextColor(TextView tv) {
        tv.setTextColor(resolveColor(R.color.chatroom_item_unsent_content_tint));
    }

    /**
     * A whisper needs a non-empty receiverId and either the user's own authorship or a receiverId
     * equal to the active account. For example, with receiverId "b" and active account "b", an
     * item from another user is a whisper. With active account "a" instead, it is not, and it gets
     * the normal left colors.
     */
    private boolean isWhisper(ChatroomItem item) {
        return (!TextUtils.isEmpty(item.receiverId))
                ? (item.sentByMe || item.receiverId.equals(SessionManager.getInstance().getActiveAccountId()))
                : false;
    }

    /**
     * Only a level of exactly 1 counts; any other value, such as 0 or 2, is treated as not
     * important.
     */
    private boolean isImportant(ChatroomItem item) {
        return item.importantLevel == 1;
    }

}
