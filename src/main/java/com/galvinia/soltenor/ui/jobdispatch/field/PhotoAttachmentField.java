/*
 * Shows a photo attachment field in a job dispatch report. It keeps an in-memory list of image
 * items, which addImage, updateImageItems, setValue and removeImage change. After each change it
 * rebuilds the whole row of views through bindViews. Captions typed by the user are written
 * straight into the shared item objects, so getImageItems returns current captions. Tapping the
 * add tile only notifies the field listener, passing whether the field's detail asks for location
 * detection.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.JobDispatchReportImageViewerActivity;
import com.galvinia.soltenor.api.model.JobDispatchAttachmentDetail;
import com.galvinia.soltenor.api.model.JobDispatchImageAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoAttachmentField extends ReportField {

  /**
   * The same list backs the rendered views and getImageItems; it is replaced outright in setValue
   * and set to null there while parsing.
   */
  private ArrayList<JobDispatchImageItem> imageItems = new ArrayList<>();

  /**
   * Refreshed on each bindViews from the field detail; it keeps its last value, false at first,
   * when the detail does not parse.
   */
  private boolean detectLocation;

  public PhotoAttachmentField(Context context, JobDispatchType.TypeCustomField customField) {
    super(context, customField);
  }

  public void addImage(String imagePath, long timestamp) {
    // only photo attachment fields (type 6) accept images
    if (getCustomField().field_type != 6) {
      return;
    }
    // The media store's date-taken wins when it is non-zero; for example a query result of 0 falls
    // back to the caller's timestamp.
    long queryTs = MediaUtils.queryDateTaken(getContext(), imagePath);
    long finalTs = queryTs != 0 ? queryTs : timestamp;
    imageItems.add(new JobDispatchImageItem(imagePath, finalTs));
    bindViews(getRootView());
  }

  public List<JobDispatchImageItem> getImageItems() {
    return imageItems;
  }

  public void updateImageItems(List<JobDispatchImageItem> updateImages) {
    imageItems.clear();
    imageItems.addAll(updateImages);

    List<JobDispatchImageItem> deleteFiles = new ArrayList<>(imageItems.size());
    for (JobDispatchImageItem item : updateImages) {
      try {
        if (item.imageUri.startsWith("content://")) {
          // A content URI is only opened and closed to prove it is still readable; an exception
          // routes the item to deleteFiles.
          InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(item.imageUri));
          if (in != null) {
            in.close();
          }
        } else if (item.imageUri.startsWith("file://")) {
          File file = new File(item.imageUri.replace("file://", ""));
          if (!file.exists()) {
            deleteFiles.add(item);
          }
        }
      } catch (Exception e) {
        CommonLogger.logException(e);
        deleteFiles.add(item);
      }
    }
    imageItems.removeAll(deleteFiles);

    bindViews(getRootView());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_job_dispatch_new_report_field_photo_attachment;
  }

  @Override
  protected void bindViews(ViewGroup root) {
    JobDispatchAttachmentDetail detail = JobDispatchUtils.parseAttachmentDetail(getCustomField().detail, JsonMapperUtils.createMapper());
    if (detail != null) {
      // Location detection is on only when the detail flag equals 1.
      detectLocation = detail.is_detect_location == 1;
    }
    LinearLayout parentLayout = root.findViewById(R.id.job_dispatch_new_report_field_photo_attachment_linearlayout);
    renderImages(imageItems, parentLayout);
  }

  /**
   * Clears every child first, so repeated bindViews calls never duplicate views; the add tile is
   * always the first child, followed by one view per item in list order.
   */
  private void renderImages(final ArrayList<JobDispatchImageItem> imageItems, final LinearLayout parentLayout) {
    parentLayout.removeAllViews();
    addAddButton(parentLayout);
    for (final JobDispatchImageItem item : imageItems) {
      addImageItemView(parentLayout, item);
    }
  }

  private void addImageItemView(final LinearLayout parentLayout, final JobDispatchImageItem item) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View imageItemView = inflater.inflate(R.layout.view_job_dispatch_new_report_field_photo_attachment_file_item, parentLayout, false);

    final ImageView imageView = imageItemView.findViewById(R.id.job_dispatch_new_report_field_photo_attachment_imageview);
    final EditText captionView = imageItemView.findViewById(R.id.job_dispatch_new_report_field_photo_attachment_caption_edittext);
    ImageView removeButton = imageItemView.findViewById(R.id.job_dispatch_new_report_field_photo_attachment_file_item_remove_button);
    final String path = MediaUtils.resolveUri(item.imageUri);
    // Rotation defaults to 0 when the orientation query throws, so the image still loads
    // unrotated.
    int angle = 0;
    try {
      angle = MediaUtils.queryImageOrientation(getContext(), path);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    Picasso.with(getContext()).load(path).fit().centerCrop().rotate((float) angle).into(imageView);
    captionView.setText(item.caption);
    captionView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the trimmed caption on the item itself on every keystroke; no separate save step
        // exists.
        item.caption = captionView.getText().toString().trim();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    imageView.setOnClickListener(v -> viewImage(item, v));
    removeButton.setOnClickListener(v -> removeImage(item, v));

    parentLayout.addView(imageItemView);
  }

  private void viewImage(JobDispatchImageItem item, View imageView) {
    openImageViewer(item);
  }

  private void removeImage(JobDispatchImageItem item, View parentView) {
    try {
      imageItems.remove(item);
      deleteFile(item.imageUri);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    // Runs even when removal threw, so the views always match the list afterwards.
    bindViews(getRootView());
  }

  private void addAddButton(final LinearLayout parentLayout) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View addItemView = inflater.inflate(R.layout.view_job_dispatch_new_report_field_photo_attachment_add_item, parentLayout, false);
    addItemView.setOnClickListener(v -> onAddClicked(v));

    parentLayout.addView(addItemView);
  }

  private void onAddClicked(View v) {
    if (getListener() != null) {
      // No image is added here; the listener receives this field and the detectLocation flag.
      getListener().onFieldValueChanged(getReportField(), detectLocation);
    }
  }

  private void openImageViewer(JobDispatchImageItem item) {
    if (getContext() == null) {
      return;
    }
    // The viewer gets a one-element list holding just the tapped item, starting at position 0.
    ArrayList<JobDispatchImageItem> imageItems = new ArrayList<>();
    imageItems.add(item);
    Intent intent = new Intent(getContext(), JobDispatchReportImageViewerActivity.class);
    intent.putExtra("EXTRA_IMAGE_ITEMS", imageItems);
    intent.putExtra("EXTRA_START_POS", 0);
    getContext().startActivity(intent);
  }

  private void deleteFile(String uri) {
    // Null or empty URIs are ignored; non-file URIs fall through with no action.
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    if (uri.startsWith("file://")) {
      try {
        File file = new File(uri.replace("file://", ""));
        boolean success = file.delete();
        // The boolean result of delete is logged, not acted on.
        CommonLogger.logInfo(uri + " deleted? " + success);
      } catch (Exception e) {
        CommonLogger.logException(e);
      }
    }
  }

  @Override
  public boolean hasValue() {
    // A nullable field always counts as filled; otherwise at least one image is required.
    if (isNullable()) {
      return true;
    }
    return imageItems != null && !imageItems.isEmpty();
  }

  @Override
  public String getValue() {
    // The string value is always empty; images are read through getImageItems instead.
    return "";
  }

  @Override
  public void setValue(String value) {
    if (value == null || value.isEmpty()) {
      return;
    }
    // Null marks "not parsed yet": if the plain id list parse throws before assignment, the list
    // stays null and the second format is tried.
    imageItems = null;
    try {
      // First format: a JSON array of attachment id strings, each becoming an item with timestamp
      // 0 and no caption.
      ArrayList<String> attachmentIds = (ArrayList<String>) JsonMapperUtils.createMapper().readValue(value, new TypeReference<List<String>>() {});
      imageItems = new ArrayList<>();
      for (String id : attachmentIds) {
        JobDispatchImageItem item = new JobDispatchImageItem(id, 0L);
        imageItems.add(item);
      }
      bindViews(getRootView());
    } catch (Exception e) {
      CommonLogger.logException(e);
    }

    if (imageItems == null) {
      try {
        // Second format: a JSON array of objects carrying attachment_id and caption. If both
        // parses fail the list stays null, and hasValue then reports false for a non-nullable
        // field.
        ArrayList<JobDispatchImageAttachmentValue> fields = (ArrayList<JobDispatchImageAttachmentValue>) JsonMapperUtils.createMapper().readValue(value, new TypeReference<List<JobDispatchImageAttachmentValue>>() {});
        imageItems = new ArrayList<>();
        for (JobDispatchImageAttachmentValue v : fields) {
          JobDispatchImageItem item = new JobDispatchImageItem(v.attachment_id, 0L, v.caption);
          imageItems.add(item);
        }
        bindViews(getRootView());
      } catch (Exception e) {
        CommonLogger.logException(e);
      }
    }
  }
}
