/*
 * A row listing one post attachment, with an icon chosen from the file name's general type and a
 * title. Callers chain setTitle, setAttachmentId and setFileName; setFileName also redraws the
 * icon. A click on the row opens the attachment by type: PDFs go to a PDF viewer with the title as
 * toolbar title, and images go to an image viewer given a one-item id list. Other types do
 * nothing.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommGeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.AaCommImageViewerActivity;
import com.galvinia.soltenor.api.constant.Attachment;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class AaCommPostContentAttachmentItem extends FrameLayout implements View.OnClickListener {
  ImageView mImageView;
  TextView mTextView;
  View mTopDivider;
  View mBottomDivider;

  /**
   * Passed to the viewers as the id to open.
   */
  private String attachmentId;
  private String fileName;

  public AaCommPostContentAttachmentItem(Context context) {
    super(context);

    initView();
  }

  private void initView() {
    // Full width, so the whole row can be tapped.
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    inflate(getContext(), R.layout.view_aa_comm_post_content_attachment_item, this);

    ButterKnife.bind(this);

    // The whole row, not just the icon, is the click target.
    setOnClickListener(this);
  }

  public AaCommPostContentAttachmentItem setTitle(String title) {
    mTextView.setText(title);
    return this;
  }

  public AaCommPostContentAttachmentItem setAttachmentId(String attachmentId) {
    this.attachmentId = attachmentId;
    return this;
  }

  public AaCommPostContentAttachmentItem setFileName(String fileName) {
    this.fileName = fileName;

    // The type is derived from fileName, so the icon is redrawn here and clicks read the latest
    // name.
    updateIcon();

    return this;
  }

  public AaCommPostContentAttachmentItem setTopDividerVisible(boolean visible) {
    mTopDivider.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  // general types: 1 image, 2 pdf, 3 video
  private void updateIcon() {
    // Example: type 2 shows the PDF icon on its own background colour; an unknown type clears the
    // image and uses a transparent pixel background.
    int generalType = Attachment.getGeneralType(fileName);

    if (generalType == 2) {
      mImageView.setImageResource(R.drawable.aa_comm_post_content_attachment_pdf);
      mImageView.setBackgroundResource(R.color.aa_comm_post_content_attachment_pdf_bg);
    } else if (generalType == 3) {
      mImageView.setImageResource(R.drawable.aa_comm_post_content_attachment_video);
      mImageView.setBackgroundResource(R.color.aa_comm_post_content_attachment_video_bg);
    } else if (generalType == 1) {
      mImageView.setImageResource(R.drawable.aa_comm_post_content_attachment_image);
      mImageView.setBackgroundResource(R.color.aa_comm_post_content_attachment_image_bg);
    } else {
      mImageView.setImageDrawable(null);
      mImageView.setBackgroundResource(R.drawable.transparent_pixel);
    }
  }

  @Override public void onClick(View view) {
    // Recomputed from fileName on each click, so it follows the same mapping as the icon.
    int generalType = Attachment.getGeneralType(fileName);
    if (generalType == 2) {
      openPdf();
    } else if (generalType == 3) {
      openVideo();
    } else if (generalType == 1) {
      openImage();
    }
  }

  private void openPdf() {
    Intent intent = new Intent(getContext(), AaCommGeneralPdfViewerActivity.class);
    intent.putExtra("EXTRA_ATTACHMENT_ID", this.attachmentId);
    // The displayed title becomes the viewer's toolbar title.
    intent.putExtra("EXTRA_TOOLBAR_TITLE", mTextView.getText().toString());

    getContext().startActivity(intent);
  }

  private void openVideo() {
    // video attachments are not opened
  }

  private void openImage() {
    // The image viewer takes a list of ids, and this row passes a list of one.
    ArrayList<String> imageIds = new ArrayList<>();
    imageIds.add(this.attachmentId);

    Intent intent = new Intent(getContext(), AaCommImageViewerActivity.class);
    intent.putExtra("EXTRA_IMAGE_IDS", imageIds);

    getContext().startActivity(intent);
  }
}
