/*
 * Base holder for one chat message row. A binder first configures it through chained setters with
 * shared chat state: member maps, the selection set, progress and ratio maps, and display flags.
 * bindView then fills the common parts of the row: time, read status, sender name and avatar, the
 * reply panel and its preview, the selection checkbox, the message id and the acknowledge button.
 * It also hides rows that have no text, attachment or location. Click handlers post events on the
 * app event bus, start jobs or open the encrypted-message auth screen. Subclasses read the shared
 * state through package-level final getters.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.EncryptedMsgAuthActivity;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.ChatroomMessageInfoAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message.Columns;
import com.galvinia.soltenor.event.JumpToMessageEvent;
import com.galvinia.soltenor.event.KeyValuePair;
import com.galvinia.soltenor.event.LabelledValue;
import com.galvinia.soltenor.event.MentionDialogEvent;
import com.galvinia.soltenor.hook.ChatroomItemEventHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.BaseSendMsgJob;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.job.SetReadMessageJob;
import com.galvinia.soltenor.ui.transform.BlurTransformation;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.chatroom.ChatroomItemTinter;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseChatroomViewHolder extends BaseViewHolder<ChatroomItem> {

  // Chat room status
  private int layoutStyle;
  /**
   * A value of 1 selects the compact layout through isCompactLayout; no other value is told apart
   * here.
   */
  private int layoutType;
  /**
   * With a positive reader count, 0 shows a plain "read" label and any other value shows the
   * count. Value 2 also lets members see the read status of other people's messages.
   */
  private int chatType;
  private boolean selectionMode;
  /**
   * This hides the read label even when there are readers.
   */
  private boolean readHidden;

  /**
   * Primary member lookup. findMember falls back to fallbackMemberMap only when an id is missing
   * here.
   */
  private Map<String, MemberItem> memberMap = new HashMap<>();
  private Map<String, MemberItem> fallbackMemberMap = new HashMap<>();
  /**
   * The active account id is looked up here to decide whether chatType 2 shows read status on
   * other people's messages.
   */
  private List<String> memberIds = new ArrayList<>();
  private Map<String, Long> readTimeById = new HashMap<>();
  /**
   * Keyed by messageId. The checkbox reads it on each bind to restore its checked state; the
   * setter keeps the caller's map itself, so changes made elsewhere show on the next bind.
   */
  private androidx.collection.SimpleArrayMap<String, ChatroomItem> selectedItems = new androidx.collection.SimpleArrayMap<>();

  private String chatroomId;
  /**
   * Keyed by attachment id. getProgress returns -1 for a missing id, and openAttachment reads -1
   * as no transfer running.
   */
  private androidx.collection.SimpleArrayMap<String, Integer> progressMap = new androidx.collection.SimpleArrayMap<>();
  private androidx.collection.SimpleArrayMap<String, Float> ratioMap = new androidx.collection.SimpleArrayMap<>();
  /**
   * Handed whole to the long-click hook in handleItemEvent.
   */
  private Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> deliveryMap = new HashMap<>();
  private androidx.collection.SimpleArrayMap<String, Integer> indexMap = new androidx.collection.SimpleArrayMap<>();

  private boolean selectable;
  private boolean wifiOnlyDownload;
  private boolean encryptionUnlocked;
  private boolean replyEnabled;
  private boolean highlighted;
  private boolean showMessageId;
  private boolean showAcknowledge;

  // Helpers/managers
  private ChatroomAdapter adapter;
  private BlurTransformation actionHandler;
  private WatermarkTransformation sheetHandler;
  private ChatroomItemTinter tinter;

  TextView mMsgTimeTextView;
  TextView mReadTextView;
  TextView mSenderNameTextView;
  ImageView mProfileImageView;
  View mReplyContentLayout;
  TextView mReplySenderTextView;
  TextView mReplyContentTextView;
  ImageView mReplyPreviewImageView;
  CheckBox mSelectionCheckBox;
  TextView mMessageIdTextView;
  TextView mAcknowledgeBtn;

  /**
   * Each setter stores the given reference as is and returns this, so a binder can chain the calls
   * before bindView.
   */
  public BaseChatroomViewHolder setSelectedItems(androidx.collection.SimpleArrayMap<String, ChatroomItem> selectedItems) {
    this.selectedItems = selectedItems; return this;
  }
  public BaseChatroomViewHolder setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode; return this;
  }
  public BaseChatroomViewHolder setReadHidden(boolean readHidden) {
    this.readHidden = readHidden; return this;
  }
  public BaseChatroomViewHolder setChatType(int chatType) {
    this.chatType = chatType; return this;
  }
  public BaseChatroomViewHolder setMemberMap(Map<String, MemberItem> memberMap) {
    this.memberMap = memberMap; return this;
  }
  public BaseChatroomViewHolder setFallbackMemberMap(Map<String, MemberItem> fallbackMemberMap) {
    this.fallbackMemberMap = fallbackMemberMap; return this;
  }
  public BaseChatroomViewHolder setSelectable(boolean selectable) {
    this.selectable = selectable; return this;
  }
  public BaseChatroomViewHolder setReadTimeById(Map<String, Long> readTimeById) {
    this.readTimeById = readTimeById; return this;
  }
  public BaseChatroomViewHolder setAdapter(ChatroomAdapter adapter) {
    this.adapter = adapter; return this;
  }
  public BaseChatroomViewHolder setProgressMap(androidx.collection.SimpleArrayMap<String, Integer> progressMap) {
    this.progressMap = progressMap; return this;
  }
  public BaseChatroomViewHolder setRatioMap(androidx.collection.SimpleArrayMap<String, Float> ratioMap) {
    this.ratioMap = ratioMap; return this;
  }
  public BaseChatroomViewHolder setActionHandler(BlurTransformation actionHandler) {
    this.actionHandler = actionHandler; return this;
  }
  public BaseChatroomViewHolder setSheetHandler(WatermarkTransformation sheetHandler) {
    this.sheetHandler = sheetHandler; return this;
  }
  public BaseChatroomViewHolder setTinter(ChatroomItemTinter tinter) {
    this.tinter = tinter; return this;
  }
  public BaseChatroomViewHolder setIndexMap(androidx.collection.SimpleArrayMap<String, Integer> indexMap) {
    this.indexMap = indexMap; return this;
  }
  public BaseChatroomViewHolder setLayoutStyle(int layoutStyle) {
    this.layoutStyle = layoutStyle; return this;
  }
  public BaseChatroomViewHolder setChatroomId(String chatroomId) {
    this.chatroomId = chatroomId; return this;
  }
  public BaseChatroomViewHolder setWifiOnlyDownload(boolean wifiOnlyDownload) {
    this.wifiOnlyDownload = wifiOnlyDownload; return this;
  }
  public BaseChatroomViewHolder setEncryptionUnlocked(boolean encryptionUnlocked) {
    this.encryptionUnlocked = encryptionUnlocked; return this;
  }
  public BaseChatroomViewHolder setMemberIds(List<String> memberIds) {
    this.memberIds = memberIds; return this;
  }
  public BaseChatroomViewHolder setLayoutType(int layoutType) {
    this.layoutType = layoutType; return this;
  }

  public BaseChatroomViewHolder setDeliveryMap(Map<String, List<ChatroomMessageInfoAdapter.MessageDeliveryItem>> deliveryMap) {
    this.deliveryMap = deliveryMap; return this;
  }
  public boolean isHighlighted() {
    return highlighted;
  }
  public BaseChatroomViewHolder setHighlighted(boolean highlighted) {
    this.highlighted = highlighted; return this;
  }
  public boolean isReplyEnabled() {
    return replyEnabled;
  }
  public BaseChatroomViewHolder setReplyEnabled(boolean replyEnabled) {
    this.replyEnabled = replyEnabled; return this;
  }
  public BaseChatroomViewHolder setShowMessageId(boolean showMessageId) {
    this.showMessageId = showMessageId; return this;
  }
  public BaseChatroomViewHolder setShowAcknowledge(boolean showAcknowledge) {
    this.showAcknowledge = showAcknowledge; return this;
  }
  public boolean isShowAcknowledge() {
    return showAcknowledge;
  }

  /**
   * Fades the whole row to transparent and back once. A repeat count of 1 with REVERSE plays the
   * animation forward then backward, so it ends at the alpha it started from.
   */
  public void flashAlpha() {
    if (getItemView() instanceof ViewGroup) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(getItemView(), View.ALPHA, 0.0f);
      animator.setRepeatCount(1);
      animator.setRepeatMode(ValueAnimator.REVERSE);
      animator.start();
    }
  }

  public ChatroomItem getChatroomItem() {
    return getData();
  }

  final boolean isSelectable() {
    return selectable;
  }

  final Map<String, Long> getReadTimeById() {
    return readTimeById;
  }

  final ChatroomAdapter getAdapter() {
    return adapter;
  }

  final androidx.collection.SimpleArrayMap<String, Integer> getProgressMap() {
    return progressMap;
  }

  final androidx.collection.SimpleArrayMap<String, Float> getRatioMap() {
    return ratioMap;
  }

  final BlurTransformation getActionHandler() {
    return actionHandler;
  }

  final WatermarkTransformation getSheetHandler() {
    return sheetHandler;
  }

  final ChatroomItemTinter getTinter() {
    return tinter;
  }

  final androidx.collection.SimpleArrayMap<String, Integer> getIndexMap() {
    return indexMap;
  }

  final int getLayoutStyle() {
    return layoutStyle;
  }

  final String getChatroomId() {
    return chatroomId;
  }

  final boolean isWifiOnlyDownload() {
    return wifiOnlyDownload;
  }

  final boolean isEncryptionUnlocked() {
    return encryptionUnlocked;
  }

  final boolean isSelectionMode() {
    return selectionMode;
  }

  final boolean isCompactLayout() {
    return layoutType == 1;
  }

  /**
   * Each step reads getData(), so an item must be set first. bindVisibility may hide the whole row
   * after the content binders have run. Header rows skip only the bindMessageInfo part, and the
   * later steps still run for them.
   */
  @Override
  public void bindView() {
    bindMessageInfo();
    bindReplyPanel();
    bindVisibility();
    bindSelectionBox();
    bindMessageId();
    bindAcknowledgeButton();
  }

  private void bindAcknowledgeButton() {
    if (mAcknowledgeBtn == null) return;

    // Visibility follows showAcknowledge alone. Text, enabled state and icon follow readByMe, so a
    // recycled row for an already-read message shows the disabled acknowledged look.
    mAcknowledgeBtn.setVisibility(showAcknowledge ? View.VISIBLE : View.GONE);
    mAcknowledgeBtn.setText(getData().readByMe ?
        R.string.chatroom_item_acknowledged :
        R.string.chatroom_item_acknowledge);
    mAcknowledgeBtn.setEnabled(!getData().readByMe);

    Drawable d = ContextCompat.getDrawable(
        mAcknowledgeBtn.getContext(),
        getData().readByMe ? R.drawable.chatroom_acknowledge_tick : R.drawable.chatroom_acknowledge_bell
    );
    mAcknowledgeBtn.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
  }

  private void bindMessageId() {
    // While the send is pending, or when showMessageId is off, the method returns without touching
    // the view.
    if (mMessageIdTextView == null || getData().waitingSentResponse) return;
    if (!showMessageId) return;

    try {
      // Builds "#", the time as yyyyMMdd-HHmm, "-", and the first four characters of the id; for
      // example, the id "abcd1234" adds "abcd". A null id or one shorter than four characters
      // throws, and the catch then blanks and hides the view.
      String messageIdText = "#" + DateTimeUtils.formatDate(getData().messageTime, "yyyyMMdd-HHmm") + "-" +
                             getData().messageId.substring(0, 4);
      mMessageIdTextView.setText(messageIdText);
      mMessageIdTextView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      CommonLogger.logException(e);
      mMessageIdTextView.setText("");
      mMessageIdTextView.setVisibility(View.GONE);
    }
  }

  private void bindSelectionBox() {
    if (mSelectionCheckBox == null) return;
    if (isSelectionMode()) {
      // Pending or still-locked encrypted messages cannot be selected. INVISIBLE keeps the box's
      // space so the row stays aligned with the selectable rows.
      if (getData().waitingSentResponse || (getData().isEncrypted == 1 && !isEncryptionUnlocked())) {
        mSelectionCheckBox.setVisibility(View.INVISIBLE);
        mSelectionCheckBox.setChecked(false);
        return;
      }
      mSelectionCheckBox.setVisibility(View.VISIBLE);
      boolean checked = selectedItems != null && selectedItems.containsKey(getData().messageId);
      // When the state changes, setChecked fires onCheckChanged, which in selection mode passes
      // the same value on to the adapter's toggleSelectedItem.
      mSelectionCheckBox.setChecked(checked);
    } else {
      // Unchecking before hiding also reaches onCheckChanged, which does nothing outside selection
      // mode.
      mSelectionCheckBox.setChecked(false);
      mSelectionCheckBox.setVisibility(View.GONE);
    }
  }

  private void bindReplyPanel() {
    if (mReplyContentLayout == null) return;
    // The panel shows only when the item names a replied-to message. tinter is used without a null
    // check, so setTinter must run before any reply row binds.
    if (TextUtils.isEmpty(getData().replyMessageId)) {
      mReplyContentLayout.setVisibility(View.GONE);
    } else {
      mReplyContentLayout.setVisibility(View.VISIBLE);
      bindReplySender();
      bindReplyContent();
      bindReplyPreview();
      tinter.applyTextColors(getData(), mReplySenderTextView, mReplyContentTextView);
    }
  }

  private void bindReplyPreview() {
    if (mReplyPreviewImageView == null) return;
    // A reply that is encrypted and still locked never shows a preview image.
    if (getData().replyIsEncrypted == 1 && !isEncryptionUnlocked()) {
      mReplyPreviewImageView.setImageDrawable(null);
      mReplyPreviewImageView.setTag(null);
      mReplyPreviewImageView.setVisibility(View.GONE);
      return;
    }
    String previewId;
    // Image and video replies use their preview id. Location replies go to the map loader. Audio,
    // document and any other type hide the preview.
    switch (getData().replyRowType) {
      case OTHERS_AUDIO:
      case MY_AUDIO:
      case OTHERS_DOC:
      case MY_DOC:
        mReplyPreviewImageView.setImageDrawable(null);
        // Clearing the tag resets the check that loadLocationPreview makes, so a later location
        // bind on this view loads again.
        mReplyPreviewImageView.setTag(null);
        mReplyPreviewImageView.setVisibility(View.GONE);
        return;
      case OTHERS_IMAGE:
      case MY_IMAGE:
      case OTHERS_VIDEO:
      case MY_VIDEO:
        previewId = getData().replyPreviewImageId;
        break;
      case OTHERS_LOCATION:
      case MY_LOCATION:
        previewId = null;
        break;
      default:
        mReplyPreviewImageView.setImageDrawable(null);
        mReplyPreviewImageView.setTag(null);
        mReplyPreviewImageView.setVisibility(View.GONE);
        return;
    }
    Context context = getItemView().getContext();
    mReplyPreviewImageView.setVisibility(View.VISIBLE);
    // An empty id goes to loadLocationPreview, and location rows always have an empty id because
    // they set it to null.
    if (!TextUtils.isEmpty(previewId)) {
      // The tag is cleared so the map loader will not treat this view as already showing this
      // message's map.
      mReplyPreviewImageView.setTag(null);
      Picasso.with(context).load(previewId)
        .resizeDimen(R.dimen.chatroom_reply_preview_image_size,
                R.dimen.chatroom_reply_preview_image_size)
        .placeholder(R.drawable.chatroom_img_placeholder)
        .centerCrop()
        .config(Bitmap.Config.RGB_565)
        .into(mReplyPreviewImageView);
    } else {
      loadLocationPreview(context);
    }
  }

  /**
   * The view's tag holds the messageId whose map was last requested. A rebind for the same message
   * returns early and does not reload. A different message clears the image and takes over the tag
   * before its request starts.
   */
  private void loadLocationPreview(Context context) {
    if (mReplyPreviewImageView == null || context == null || getData().messageId == null) return;
    String tag = (String) mReplyPreviewImageView.getTag();
    if (getData().messageId.equals(tag)) return;

    tag = CompressUtils.nullToEmpty(getData().messageId);
    mReplyPreviewImageView.setImageBitmap(null);
    mReplyPreviewImageView.setTag(tag);

    final double lat = getData().replyLat;
    final double lng = getData().replyLng;
    // Map type 0 tries Google first and falls back to Baidu on error. Type 2 uses Baidu only, and
    // any other value uses Google only.
    int mapType = SharedManagerProvider.getSharedManager().getLocationMapType();

    // Map type 0 tries the context-based map first and falls back on error
    if (mapType == 0) {
      String googleUrl = ApiHelper.buildGoogleStaticMapUrl(context, lat, lng);
      RequestCreator requestCreator = Picasso.with(context).load(googleUrl);
      applyPreviewOptions(requestCreator);
      requestCreator.into(mReplyPreviewImageView, new Callback() {
        @Override public void onSuccess() {}
        @Override public void onError() {
          String baiduUrl = ApiHelper.buildBaiduStaticMapUrl(lat, lng);
          RequestCreator baiduCreator = Picasso.with(context).load(baiduUrl);
          applyPreviewOptions(baiduCreator);
          baiduCreator.into(mReplyPreviewImageView);
        }
      });
      return;
    }
    String mapUrl = mapType == 2
        ? ApiHelper.buildBaiduStaticMapUrl(lat, lng)
        : ApiHelper.buildGoogleStaticMapUrl(context, lat, lng);
    RequestCreator requestCreator = Picasso.with(context).load(mapUrl);
    applyPreviewOptions(requestCreator);
    requestCreator.into(mReplyPreviewImageView);
  }

  private void applyPreviewOptions(RequestCreator creator) {
    // NO_STORE keeps map responses out of Picasso's disk cache. Both map providers share the same
    // size, placeholder and crop through this method.
    creator.resizeDimen(R.dimen.chatroom_reply_preview_image_size, R.dimen.chatroom_reply_preview_image_size)
      .placeholder(R.drawable.chatroom_img_placeholder)
      .networkPolicy(NetworkPolicy.NO_STORE)
      .centerCrop();
  }

  private void bindReplySender() {
    if (mReplySenderTextView == null) return;
    // Replies sent by the current user read as "you". Otherwise the label is the member item's
    // avatarUrl field, or the no-member string when findMember finds nothing.
    if (getData().replySentByMe) {
      mReplySenderTextView.setText(R.string.chatroom_reply_panel_you);
    } else {
      MemberItem item = findMember(getData().replySenderId);
      if (item == null) {
        mReplySenderTextView.setText(R.string.name_no_member);
      } else {
        mReplySenderTextView.setText(item.avatarUrl);
      }
    }
  }

  private void bindReplyContent() {
    if (mReplyContentTextView == null) return;
    Context c = this.getItemView().getContext();
    String msg;
    switch (getData().replyRowType) {
      case OTHERS_AUDIO:
      case MY_AUDIO:
        // The duration is rounded up to whole seconds before formatting. For example, 61500 ms
        // gives 61.5, rounded up to 62, shown as "01:02".
        msg = c.getString(R.string.chatroom_reply_panel_audio) + " " +
            DateUtils.formatElapsedTime((long) Math.ceil(getData().replyDurationMs / 1000.0F));
        break;
      case OTHERS_DOC:
      case MY_DOC:
        msg = getData().replyFileName;
        break;
      case OTHERS_IMAGE:
      case MY_IMAGE:
        msg = TextUtils.isEmpty(getData().replyMsgContent) ?
            getItemView().getContext().getString(R.string.chatroom_reply_panel_image) :
            getData().replyMsgContent;
        break;
      case OTHERS_LOCATION:
      case MY_LOCATION:
        msg = TextUtils.isEmpty(getData().replyMsgContent) ?
            getItemView().getContext().getString(R.string.chatroom_reply_panel_location) :
            getData().replyMsgContent;
        break;
      case OTHERS_MSG:
      case MY_MSG:
        msg = getData().replyMsgContent;
        break;
      case OTHERS_VIDEO:
      case MY_VIDEO:
        msg = c.getString(R.string.chatroom_reply_panel_video);
        break;
      default:
        msg = "";
        break;
    }
    // This check runs after the switch and replaces the text the switch built. A locked reply
    // therefore shows only the encrypted label, with a lock icon tinted for this item.
    if (getData().replyIsEncrypted == 1 && !isEncryptionUnlocked()) {
      Drawable img = ContextCompat.getDrawable(getItemView().getContext(), R.drawable.chatroom_message_reply_lock);
      getTinter().applyIconTint(getData(), img);
      mReplyContentTextView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
      msg = getItemView().getContext().getString(R.string.chatroom_message_encrypted);
    } else {
      // Clears a lock icon that a recycled row may still show.
      mReplyContentTextView.setCompoundDrawables(null, null, null, null);
    }
    mReplyContentTextView.setText(msg);
  }

  private void bindMessageInfo() {
    // Info and unread header rows skip the time, read status and sender name.
    if (getData().rowType == ChatroomAdapter.ROW_TYPE.INFO_HEADER ||
        getData().rowType == ChatroomAdapter.ROW_TYPE.UNREAD_HEADER) return;
    bindMessageTime();
    bindReadStatus();
    bindSenderName();
  }

  private void bindMessageTime() {
    if (mMsgTimeTextView == null) return;
    // Left blank while the send still awaits its response.
    mMsgTimeTextView.setText(getData().waitingSentResponse ? "" :
      DateTimeUtils.formatDate(getData().messageTime, DateFormats.formatTimeAmPm()));
  }

  private void bindReadStatus() {
    boolean member = memberIds.contains(SessionManager.getInstance().getActiveAccountId());
    // Status shows for the user's own messages. In chatType 2 it also shows for other people's
    // messages when the active account is in memberIds; otherwise the view is left as it was.
    boolean showStatus = getData().sentByMe || (chatType == 2 && member);
    if (!showStatus || mReadTextView == null) return;
    int readByUserCount = getData().readyByOthersCount;
    // For example, 3 readers in a chat whose type is not 0 fill the read_group string with "3". A
    // count of 0 or below clears and hides the label.
    if (readByUserCount > 0) {
      if (chatType == 0) {
        mReadTextView.setText(R.string.chatroom_item_read);
      } else {
        mReadTextView.setText(getItemView().getContext().
          getString(R.string.chatroom_item_read_group, String.valueOf(readByUserCount)));
      }
      mReadTextView.setVisibility(readHidden ? View.GONE : View.VISIBLE);
    } else {
      mReadTextView.setText("");
      mReadTextView.setVisibility(View.GONE);
    }
  }

  private void bindSenderName() {
    boolean isWhisper = isWhisper();
    // Own messages that are not whispers show no name.
    if (!isWhisper && getData().sentByMe) {
      if (mSenderNameTextView != null) mSenderNameTextView.setVisibility(View.GONE);
      return;
    }
    // For a whisper the name is the other party's: the receiver when the user sent it, otherwise
    // the sender.
    MemberItem member = getData().sentByMe ?
        findMember(getData().receiverId) :
        findMember(getData().senderId);
    if (mSenderNameTextView != null) {
      String name;
      if (member == null) {
        name = getItemView().getContext().getString(R.string.name_no_member);
      } else if (isWhisper) {
        name = getItemView().getContext().getString(R.string.chatroom_name_whisper, member.avatarUrl);
      } else {
        name = member.avatarUrl;
      }
      mSenderNameTextView.setText(name);
      mSenderNameTextView.setVisibility(View.VISIBLE);
    }
    // The avatar loads only for other people's messages. When the member is unknown, null goes to
    // ApiHelper.buildUrl, and the contacts placeholder shows meanwhile.
    if (!getData().sentByMe && mProfileImageView != null) {
      Picasso.with(getItemView().getContext()).load(ApiHelper.buildUrl(member == null ? null : member.name, true))
        .placeholder(R.drawable.contacts_placeholder)
        .resizeDimen(R.dimen.chatroom_item_profile_img_size, R.dimen.chatroom_item_profile_img_size)
        .centerCrop()
        .config(Bitmap.Config.RGB_565)
        .into(mProfileImageView);
    }
  }

  private boolean isWhisper() {
    // A message counts as a whisper only when it has a receiverId and either the user sent it or
    // it is addressed to the active account.
    if (!TextUtils.isEmpty(getData().receiverId)) {
      return getData().sentByMe || getData().receiverId.equals(SessionManager.getInstance().getActiveAccountId());
    }
    return false;
  }

  /** The row this holder shows now. */
  public ChatroomItem getBoundItem() {
    return getData();
  }

  /**
   * Returns null when the id is in neither map. The primary map always wins when both hold the id.
   */
  final MemberItem findMember(String id) {
    MemberItem member = memberMap.get(id);
    if (member == null) {
      member = fallbackMemberMap.get(id);
    }
    return member;
  }

  /**
   * Looks for the cache file that FileMediaUtils maps to this URL and type, so the same URL stored
   * under a different type is not found.
   */
  final boolean hasDownloadedFile(String fileUrl, int type) {
    return FileMediaUtils.getCacheFile(getItemView().getContext(), fileUrl, type).exists();
  }

  final boolean isVideoRow(ChatroomAdapter.ROW_TYPE rowType) {
    return rowType == ChatroomAdapter.ROW_TYPE.MY_VIDEO || rowType == ChatroomAdapter.ROW_TYPE.OTHERS_VIDEO;
  }

  final boolean isImageRow(ChatroomAdapter.ROW_TYPE rowType) {
    return rowType == ChatroomAdapter.ROW_TYPE.MY_IMAGE || rowType == ChatroomAdapter.ROW_TYPE.OTHERS_IMAGE;
  }

  final int getProgress(String id) {
    Integer val = getProgressMap().get(id);
    // -1 means no progress entry for this id.
    return val == null ? -1 : val;
  }

  final float getRatio(String id) {
    Float val = getRatioMap().get(id);
    // -1.0f means no ratio entry for this id.
    return val == null ? -1.0f : val;
  }

  /**
   * In selection mode the long click is used up with no action. Otherwise a hook from the registry
   * decides, and its result is returned.
   */
  final boolean handleItemEvent(View view) {
    if (isSelectionMode()) return true;
    return ((ChatroomItemEventHook) HookRegistry.createHook("CHATROOM_ITEM_EVENT"))
      .onItemLongClick(getData(), getChatroomId(), view, isCompactLayout(), deliveryMap);
  }

  /**
   * Returns true after showing a toast when downloads are set to Wi-Fi only and Wi-Fi is not
   * connected. Callers should stop the download when it returns true.
   */
  final boolean blockIfNoWifi() {
    if (isWifiOnlyDownload() && !NetworkUtils.isWifiConnected(getItemView().getContext())) {
      Toast.makeText(getItemView().getContext(), R.string.require_wifi_download, Toast.LENGTH_LONG).show();
      return true;
    }
    return false;
  }

  final void openEncryptedAuth() {
    Intent intent = new Intent(getItemView().getContext(), EncryptedMsgAuthActivity.class);
    intent.putExtra("EXTRA_CHATROOM_ID", getChatroomId());
    intent.putExtra("EXTRA_USER_NAME", SessionManager.getInstance().getActiveUsername());
    getItemView().getContext().startActivity(intent);
  }

  /**
   * INVISIBLE keeps the row's space in the list, unlike GONE.
   */
  final void hideView() {
    this.getItemView().setVisibility(View.INVISIBLE);
  }

  final void showView() {
    this.getItemView().setVisibility(View.VISIBLE);
  }

  private void bindVisibility() {
    boolean hasNoMsg = TextUtils.isEmpty(getData().msgContent);
    boolean hasNoAttachment = getData().getAttachments() == null || getData().getAttachments().isEmpty();
    // Latitude and longitude both equal to -1.0 mark "no location". A row is hidden only when its
    // text, attachments and location are all missing.
    boolean hasNoLoc = getData().lat == -1.0 && getData().lng == -1.0;
    if (hasNoMsg && hasNoAttachment && hasNoLoc) {
      hideView();
    } else {
      showView();
    }
  }

  void onProfileImageViewClick() {
    SoltenorApp.getInstance().getEventBus()
      .post(new LabelledValue(chatroomId, getData().senderId));
  }

  void onUserActionImageViewClick() {
    if (getData().getAttachments() != null && !getData().getAttachments().isEmpty()) {
      // Uses the attachment path only when the list is non-empty, which openAttachment needs
      // because it reads element 0.
      openAttachment();
    } else {
      openMessageDetail();
    }
  }

  void onReplyContentLayoutClick() {
    // A locked encrypted reply opens the auth screen, but not in selection mode. In every other
    // case the jump path runs, and that path does nothing unless reply is enabled.
    if (getData().replyIsEncrypted == 1 && !isEncryptionUnlocked() && !isSelectionMode()) {
      openEncryptedAuth();
    } else {
      openReplyTarget();
    }
  }

  private void openReplyTarget() {
    if (!isReplyEnabled()) return;
    // The event carries the replied-to message's id and time along with this message's id and
    // time.
    SoltenorApp.getInstance().getEventBus()
      .post(new JumpToMessageEvent(
        chatroomId,
        getData().replyMessageId,
        getData().replyMessageTime,
        getData().messageId,
        getData().messageTime
      ));
  }

  private void openMessageDetail() {
    SoltenorApp.getInstance().getEventBus()
      .post(new KeyValuePair(chatroomId, getData().messageId));
  }

  private void openAttachment() {
    List<ChatroomAttachmentItem> items = getData().getAttachments();
    // Only the first attachment is considered.
    ChatroomAttachmentItem item = items.get(0);
    if (item == null) return;
    boolean inProgress = getProgress(item.attachmentId) != -1;
    boolean hasError = item.uploadError;
    // A progress entry with no upload error means a transfer is running. For a pending send the
    // upload job's helper is called, and a type 3 attachment also has its video conversion
    // cancelled. Otherwise the download job's helper is called.
    if (inProgress && !hasError) {
      if (getData().waitingSentResponse) {
        BaseSendMsgJob.pendingCountKeyFor(item.attachmentId);
        if (item.generalAttachmentType == 3) {
          SendVideoMsgJob.cancelVideoConvert(item.attachmentId);
        }
      } else {
        DownloadFileJob.pendingCountKeyFor(item.attachmentId);
      }
    } else {
      // A transfer that is finished, failed or never tracked opens the attachment detail instead.
      openAttachmentDetail(item);
    }
  }

  private void openAttachmentDetail(ChatroomAttachmentItem item) {
    // The preview id goes through ApiHelper.stripSecureUrlPrefix before it is posted. The other
    // fields are passed on from the item and the message.
    SoltenorApp.getInstance().getEventBus()
      .post(new MentionDialogEvent(
        chatroomId,
        item.attachmentId,
        getData().messageId,
        item.uploadPathOrUri,
        ApiHelper.stripSecureUrlPrefix(item.previewImgId),
        item.generalAttachmentType,
        item.durationMs,
        item.fileName,
        item.size,
        getData().msgContent,
        getData().isEncrypted,
        getData().replyMessageId
      ));
  }

  void onCheckChanged(CompoundButton check, boolean checked) {
    // Forwards only in selection mode, so unchecks made by bindSelectionBox outside selection mode
    // have no effect.
    if (isSelectionMode()) {
      getAdapter().toggleSelectedItem(checked, getData());
    }
  }

  void onAcknowledgeBtnClick() {
    // An already-read message, or a row with no button, does nothing.
    if (mAcknowledgeBtn == null || getData().readByMe) return;

    Context ctx = mAcknowledgeBtn.getContext();
    ContentValues values = new ContentValues();
    values.put(Columns.READ_BY_USER.getName(), true);
    // Marks the row read in the local provider, matching both chat id and message id, before the
    // background job sends the read state.
    ctx.getContentResolver().update(
        Message.MESSAGE_URI, values,
        Columns.CHAT_ID.getName() + " = ? and " + Columns.ID.getName() + " = ?",
        new String[] {getChatroomId(), getData().messageId});
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
        new SetReadMessageJob(getData().messageId, getChatroomId()));

    // Update UI state
    mAcknowledgeBtn.setText(R.string.chatroom_item_acknowledged);
    mAcknowledgeBtn.setEnabled(false);
    Drawable d = ContextCompat.getDrawable(mAcknowledgeBtn.getContext(), R.drawable.chatroom_acknowledge_tick);
    mAcknowledgeBtn.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

    // Notify DB change
    ctx.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
    ctx.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
    ctx.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageLargeUri, null);
  }
}
