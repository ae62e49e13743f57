/*
 * Bottom sheet offering actions on one news comment, configured entirely through its arguments
 * Bundle. In delete mode it lists a single delete action that queues a DeleteNewsCommentJob.
 * Otherwise it lists try-again and delete, and both remove the local message row; try-again then
 * queues a text, image or video send job for the parent message, chosen from the stored attachment
 * fields. Each action sets RESULT_OK and dismisses the sheet.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ToggleFlags;
import com.galvinia.soltenor.job.DeleteNewsCommentJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class CommentActionSheetFragment extends BottomSheetDialogFragment {

  private String parentMessageId;
  private boolean deleteMode;

  public CommentActionSheetFragment() {
  }

  /**
   * Only this factory sets EXTRA_DELETE_COMMENT_MODE; the other two leave it absent, which
   * getBoolean reads as false, so their sheets show resend actions.
   */
  public static CommentActionSheetFragment newDeleteInstance(String commentMsgId) {
    CommentActionSheetFragment fragment = new CommentActionSheetFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_COMMENT_MSG_ID, commentMsgId);
    args.putBoolean(EXTRA_DELETE_COMMENT_MODE, true);
    fragment.setArguments(args);
    return fragment;
  }

  public static CommentActionSheetFragment newResendInstance(String commentMsgId, String parentMessageId, String resendCommentContent) {
    CommentActionSheetFragment fragment = new CommentActionSheetFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_COMMENT_MSG_ID, commentMsgId);
    args.putString(EXTRA_PARENT_MESSAGE_ID, parentMessageId);
    args.putString(EXTRA_RESEND_COMMENT_CONTENT, resendCommentContent);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores the attachment fields that resendComment reads later; a non-empty attachmentId with
   * generalAttachType 1 or 3 selects an image or a video resend.
   */
  public static CommentActionSheetFragment newAttachmentInstance(String commentMsgId, String parentMessageId, String attachmentId,
                                                                 String previewImageId, String filePathOrUri, int generalAttachType, long duration, String displayFilename, long messageExpiryDurationMs, long fileSize, String attachmentCaption) {
    CommentActionSheetFragment fragment = new CommentActionSheetFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_COMMENT_MSG_ID, commentMsgId);
    args.putString(EXTRA_PARENT_MESSAGE_ID, parentMessageId);
    args.putString(EXTRA_ATTACHMENT_ID, attachmentId);
    args.putString(EXTRA_PREVIEW_IMAGE_ID, previewImageId);
    args.putString(EXTRA_FILE_PATH_OR_URI, filePathOrUri);
    args.putInt(EXTRA_GENERAL_ATTACH_TYPE, generalAttachType);
    args.putLong(EXTRA_DURATION, duration);
    args.putString(EXTRA_DISPLAY_FILENAME, displayFilename);
    args.putLong(EXTRA_MESSAGE_EXPIRY_DURATION_MS, messageExpiryDurationMs);
    args.putLong(EXTRA_FILE_SIZE, fileSize);
    args.putString(EXTRA_ATTACHMENT_CAPTION, attachmentCaption);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reads the mode and parent id before the base view is built; getArguments() must be non-null
   * here, so instances have to come from one of the factories.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    parentMessageId = getArguments().getString(EXTRA_PARENT_MESSAGE_ID);
    deleteMode = getArguments().getBoolean(EXTRA_DELETE_COMMENT_MODE);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Delete mode yields one item (POS_DELETE_MODE); any other mode yields two items, POS_RESEND
   * then POS_DELETE.
   */
  @Override
  protected List<BottomSheetItem> getItems() {
    List<BottomSheetItem> itemList = new ArrayList<>();
    if (deleteMode) {
      addDeleteActions(itemList);
    } else {
      addResendActions(itemList);
    }
    return itemList;
  }

  private void addResendActions(List<BottomSheetItem> itemList) {
    BottomSheetItem item1 = new BottomSheetItem();
    item1.textRes = R.string.news_comment_sheet_try_again;
    item1.actionId = POS_RESEND;
    itemList.add(item1);

    BottomSheetItem item2 = new BottomSheetItem();
    item2.textRes = R.string.news_comment_sheet_delete;
    item2.actionId = POS_DELETE;
    itemList.add(item2);
  }

  private void addDeleteActions(List<BottomSheetItem> itemList) {
    BottomSheetItem item3 = new BottomSheetItem();
    item3.textRes = R.string.news_comment_sheet_delete;
    item3.actionId = POS_DELETE_MODE;
    itemList.add(item3);
  }

  /**
   * Each case matches one of the POS_ constants assigned as item actionIds; any other value does
   * nothing and leaves the sheet open.
   */
  @Override
  protected void onItemSelected(int position) {
    switch (position) {
      case POS_DELETE: {
        // Removes the local comment row and notifies the attachment-contacts-sender URI so its
        // observers reload; no background job is queued on this path.
        animateSheet(true);
        setResultCode(Activity.RESULT_OK);
        dismiss();
        break;
      }
      case POS_RESEND: {
        resendComment();
        setResultCode(Activity.RESULT_OK);
        dismiss();
        break;
      }
      case POS_DELETE_MODE: {
        // Unlike POS_DELETE, this path leaves the local row alone and queues a
        // DeleteNewsCommentJob instead.
        deleteComment();
        setResultCode(Activity.RESULT_OK);
        dismiss();
        break;
      }
    }
  }

  private void deleteComment() {
    // Posted on the same app event bus that BaseDisposableFragment subscribes its subclasses to,
    // before the delete job is queued.
    SoltenorApp.getInstance().getEventBus().post(new ToggleFlags(true, false));
    String commentMsgId = getArguments().getString(EXTRA_COMMENT_MSG_ID);
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new DeleteNewsCommentJob(commentMsgId));
  }

  /**
   * Removes the local row first, without the change notification, then queues a new send job.
   * Example: an empty attachmentId gives a text resend; a set attachmentId with type 1 resends an
   * image, with type 3 a video, and with any other type queues no job.
   */
  private void resendComment() {
    animateSheet(false);
    int generalAttachType = getArguments().getInt(EXTRA_GENERAL_ATTACH_TYPE);
    if (TextUtils.isEmpty(getArguments().getString(EXTRA_ATTACHMENT_ID))) {
      resendText();
    } else {
      switch (generalAttachType) {
        case 1: {
          resendImage();
          break;
        }
        case 3: {
          resendVideo();
          break;
        }
      }
    }
  }

  /**
   * Passes the stored file path or URI through chatIdExists along with the stored duration;
   * parentMessageId goes both to the constructor and to setCommentParentId.
   */
  private void resendVideo() {
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SendVideoMsgJob(parentMessageId, false, false)
        .setCommentParentId(parentMessageId).chatIdExists(getArguments().getString(EXTRA_FILE_PATH_OR_URI)).setDuration(getArguments().getLong(EXTRA_DURATION)));
  }

  /**
   * Resends the stored file path or URI with its caption under the same parent id.
   */
  private void resendImage() {
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SendImageMsgJob(parentMessageId, false, false)
        .setCommentParentId(parentMessageId).setPathOrUri(getArguments().getString(EXTRA_FILE_PATH_OR_URI)).setImageCaption(getArguments().getString(EXTRA_ATTACHMENT_CAPTION)));
  }

  /**
   * EXTRA_RESEND_COMMENT_CONTENT is set only by newResendInstance.
   */
  private void resendText() {
    String resendCommentContent = getArguments().getString(EXTRA_RESEND_COMMENT_CONTENT);
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SendMsgJob(parentMessageId, false, false)
        .setCommentParent(parentMessageId).setMessage(resendCommentContent));
  }

  /**
   * Deletes the Message row whose ID equals the comment id through the app ContentResolver;
   * returnResult true also notifies messageAttachmentContactsSenderUri with no observer excluded.
   */
  private void animateSheet(boolean returnResult) {
    String commentMsgId = getArguments().getString(EXTRA_COMMENT_MSG_ID);
    ContentResolver resolver = SoltenorApp.getInstance().getContentResolver();
    resolver.delete(SoltenorContent.Message.contentUri, SoltenorContent.Message.Columns.ID.getName() + " = ?", new String[]{commentMsgId});
    if (returnResult) {
      resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentContactsSenderUri, null);
    }
  }

  /**
   * Action ids placed in BottomSheetItem.actionId and matched in onItemSelected.
   */
  private static final int POS_RESEND = 0;
  private static final int POS_DELETE = 1;
  private static final int POS_DELETE_MODE = 2;

  /**
   * Argument keys shared by the factories and the readers in this class.
   */
  public static final String EXTRA_COMMENT_MSG_ID = "EXTRA_COMMENT_MSG_ID";
  public static final String EXTRA_ATTACHMENT_ID = "EXTRA_ATTACHMENT_ID";
  public static final String EXTRA_PREVIEW_IMAGE_ID = "EXTRA_PREVIEW_IMAGE_ID";
  public static final String EXTRA_FILE_PATH_OR_URI = "EXTRA_FILE_PATH_OR_URI";
  public static final String EXTRA_PARENT_MESSAGE_ID = "EXTRA_PARENT_MESSAGE_ID";
  public static final String EXTRA_RESEND_COMMENT_CONTENT = "EXTRA_RESEND_COMMENT_CONTENT";
  public static final String EXTRA_GENERAL_ATTACH_TYPE = "EXTRA_GENERAL_ATTACH_TYPE";
  public static final String EXTRA_DURATION = "EXTRA_DURATION";
  public static final String EXTRA_DISPLAY_FILENAME = "EXTRA_DISPLAY_FILENAME";
  public static final String EXTRA_MESSAGE_EXPIRY_DURATION_MS = "EXTRA_MESSAGE_EXPIRY_DURATION_MS";
  public static final String EXTRA_FILE_SIZE = "EXTRA_FILE_SIZE";
  public static final String EXTRA_ATTACHMENT_CAPTION = "EXTRA_ATTACHMENT_CAPTION";
  public static final String EXTRA_DELETE_COMMENT_MODE = "EXTRA_DELETE_COMMENT_MODE";
}
