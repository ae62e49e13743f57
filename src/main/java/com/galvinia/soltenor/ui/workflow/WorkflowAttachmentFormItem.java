/*
 * Lets a form field hold a list of photos, videos and documents. populate reads which kinds are
 * allowed from the field's name3 detail, shows the matching buttons and parses any stored JSON
 * value into the attachments list. The buttons only post requests to the app event bus; results
 * come back as ImageFieldItem, DocFieldItem or VideoFieldItem events, are kept when their name
 * equals this field's code, appended to attachments and redrawn. The rows are built on the list's
 * own items, so description edits and removals change what getFormSubmitValue sends. The bus
 * subscription is disposed on detach and renewed on attach.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.WorkflowAttachmentDetail;
import com.galvinia.soltenor.api.model.WorkflowAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.activity.WorkflowFormImageViewerActivity;
import com.galvinia.soltenor.event.DocFieldItem;
import com.galvinia.soltenor.event.ImageFieldItem;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.event.VideoFieldItem;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class WorkflowAttachmentFormItem extends BaseWorkflowFormItem {
	/**
	 * Live bus subscription; after onDetachedFromWindow it is disposed but not nulled, which is
	 * why onAttachedToWindow checks isDisposed.
	 */
	private Disposable subscription;
	private View photoButton;
	private View fileButton;
	private View videoButton;
	private View leftDivider;
	private View rightDivider;
	private ViewGroup attachmentContainer;
	private ViewGroup attachPanel;
	/**
	 * Submission list shared by rendering, the event handlers and getFormSubmitValue;
	 * renderAttachments sorts it in place, so the submitted order is the displayed order.
	 */
	private List<WorkflowFormSubmitValue.WorkflowFormAttachmentItem> attachments = new ArrayList<>();

	public WorkflowAttachmentFormItem(Context context) {
		super(context);
		// The subscription is created here, disposed on detach and created again when the item
		// is re-attached.
		subscription = SoltenorApp.getInstance().getEventBus().toObservable().subscribe(o -> onEvent(o));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reuses a still-live subscription, so an item attached for the first time keeps the one
		// made in the constructor.
		subscription = subscribeAgainIfDisposed(subscription, this::onEvent);
	}

	/**
	 * Declared to throw so it fits the bus Consumer; events of any other class are ignored.
	 */
	private void onEvent(Object event) throws Exception {
		if (event instanceof ImageFieldItem) {
			onPhotoPicked(((ImageFieldItem) event));
		} else if (event instanceof DocFieldItem) {
			onFilePicked(((DocFieldItem) event));
		} else if (event instanceof VideoFieldItem) {
			onVideoRecorded(((VideoFieldItem) event));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Disposing on detach stops this item from reacting to bus events while it is off screen.
		if (subscription != null) {
			subscription.dispose();
		}
	}

	@Override
	protected boolean hasValue() {
		if (isRequired()) {
			return true;
		}

		return !attachments.isEmpty();
	}

	@Override
	protected WorkflowFormSubmitValue getFormSubmitValue() {
		return getNewSubmitValue()
				.setAttachmentItems(attachments);
	}

	@Override
	protected void inflateContent() {
		inflate(getContext(), R.layout.view_workflow_attachment_item, mContentLayout);
		// Looked up across this whole item, which finds a single match because render has just
		// cleared the content layout before inflating.
		attachmentContainer = (ViewGroup) findViewById(R.id.workflow_attachment_item_content_layout);
		attachPanel = (ViewGroup) findViewById(R.id.workflow_attachment_attach_panel_layout);
		photoButton = findViewById(R.id.workflow_attachment_attach_photo_btn);
		videoButton = findViewById(R.id.workflow_attachment_attach_video_btn);
		fileButton = findViewById(R.id.workflow_attachment_attach_file_btn);
		leftDivider = findViewById(R.id.workflow_attachment_attach_left_divider);
		rightDivider = findViewById(R.id.workflow_attachment_attach_right_divider);
	}

	@Override
	protected void addEditableContent() {
		populate(false);
	}

	@Override
	protected void addReadOnlyContent() {
		populate(true);
	}

	private void populate(boolean readOnly) {
		// The attach panel is set before the detail check, so with a missing or unparsable detail
		// the panel is still shown or hidden but no attachments are drawn.
		attachPanel.setVisibility(readOnly ? GONE : VISIBLE);
		// The allowed kinds and the location flag are parsed from the field's name3 JSON.
		final WorkflowAttachmentDetail detail = WorkflowRealmMapper.parseAttachmentDetail(getCustomField().getName3(), JsonMapperUtils.createMapper());
		if (detail == null || detail.allow_type == null) {
			return;
		}

		applyAllowTypes(detail.allow_type, detail.is_detect_location == 1);

		// Attachments are cleared only when a stored value exists; with none, items picked earlier
		// survive a second render.
		if (!TextUtils.isEmpty(getCustomFieldValueString())) {
			// existing data
			try {
				List<WorkflowAttachmentValue> values = JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), new TypeReference<List<WorkflowAttachmentValue>>() {});
				attachments.clear();
				for (WorkflowAttachmentValue value : values) {
					WorkflowFormSubmitValue.WorkflowFormAttachmentItem att = new WorkflowFormSubmitValue.WorkflowFormAttachmentItem();
					att.setAttachmentId(value.attachment_id)
							.setDescription(value.description)
							.setName(value.name)
							.setWatermarkDisplayTime(value.watermark_display_time)
							.setAttachmentType(resolveAttachmentType(value.name, value.attachment_id));
					attachments.add(att);
				}
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}

		renderAttachments(readOnly);
	}

	private int resolveAttachmentType(String name, String attId) {
		int generalType = -1;
		// The name's extension is tried first and the attachment id second; a name "scan" with no
		// extension skips straight to the id, and -1 results when neither maps to a known type.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(FilenameUtils.getExtension(name))) {
			generalType = toAttachmentType(Attachment.getGeneralType(Attachment.getMimeType(name)));
		}
		if (generalType == -1) {
			generalType = toAttachmentType(Attachment.getGeneralType(Attachment.getMimeType(attId)));
		}
		return generalType;
	}

	private void applyAllowTypes(final WorkflowAttachmentDetail.AllowType type, final boolean withLocation) {
		photoButton.setVisibility(type.photo == 1 ? VISIBLE : GONE);
		videoButton.setVisibility(type.video == 1 ? VISIBLE : GONE);
		fileButton.setVisibility(type.file == 1 ? VISIBLE : GONE);
		// Dividers follow the visible buttons: all three allowed shows both, photo and video only
		// shows the left, file and video only shows the right.
		leftDivider.setVisibility(type.photo == 1 && (type.file == 1 || type.video == 1) ? VISIBLE : GONE);
		rightDivider.setVisibility(type.file == 1 && (type.photo == 1 || type.video == 1) ? VISIBLE : GONE);

		// With photo and file but no video both divider rules above hold, so this leaves only the
		// right divider.
		if (type.photo == 1 && type.file == 1 && type.video == 0) {
			leftDivider.setVisibility(GONE);
		}
		photoButton.setOnClickListener(v -> takePhoto(withLocation, v));

		// One request holds every allowed kind as ids 1 for photo, 2 for file and 3 for video, and
		// the file button posts this same object on each click.
		final SelectionState state = new SelectionState(7, getCustomField().getCode());
		if (type.photo == 1) {
			state.getSelectedIds().add(1);
		}
		if (type.file == 1) {
			state.getSelectedIds().add(2);
		}
		if (type.video == 1) {
			state.getSelectedIds().add(3);
		}

		fileButton.setOnClickListener(v -> startAttachmentAction(state, v));
		videoButton.setOnClickListener(v -> recordVideo(v));
	}

	private void takePhoto(boolean withLocation, View v) {
		// The photo request carries the field's is_detect_location flag as its checked state.
		SoltenorApp.getInstance()
				.getEventBus()
				.post(new SelectionState(3, getCustomField().getCode()).setChecked(withLocation));
	}

	/**
	 * Static because it only posts the prepared state; the clicked view is not used.
	 */
	private static void startAttachmentAction(SelectionState state, View v) {
		SoltenorApp.getInstance().getEventBus().post(state);
	}

	private void recordVideo(View v) {
		SoltenorApp.getInstance()
				.getEventBus()
				.post(new SelectionState(5, getCustomField().getCode()));
	}

	private void onPhotoPicked(final ImageFieldItem imageItem) {
		// Results for other fields on the same form arrive on the same bus, so only events named
		// with this field's code are taken.
		if (!imageItem.getName().equals(getCustomField().getCode())) {
			return;
		}
		WorkflowFormSubmitValue.WorkflowFormAttachmentItem item = new WorkflowFormSubmitValue.WorkflowFormAttachmentItem();
		item.setAttachmentId(imageItem.getImage().getImageUrl());
		item.setWatermarkDisplayTime(imageItem.getImage().getWatermarkDisplayTime());
		String name;
		// With no caption the name comes from the content's display name: "photo" becomes
		// "photo.jpg" and "IMG_1.tmp" becomes "IMG_1.jpg".
		if (TextUtils.isEmpty(imageItem.getCaption())) {
			name = FileMediaUtils.getContentDisplayName(getContext(), item.getAttachmentId());
			String ext = FilenameUtils.getExtension(name);
			if (TextUtils.isEmpty(ext)) {
				name += ".jpg";
			} else if (ext.equals("tmp")) {
				name = name.replace(".tmp", ".jpg");
			}
		} else {
			name = imageItem.getCaption();
		}
		item.setName(name);
		item.setAttachmentType(WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_IMAGE);
		attachments.add(item);
		// Redraws every row in editable mode, sorting the new item into place.
		renderAttachments(false);
	}

	private void onFilePicked(final DocFieldItem docItem) {
		// Same field-code filter as for photos; the document's own name is used unchanged.
		if (!docItem.getName().equals(getCustomField().getCode())) {
			return;
		}
		WorkflowFormSubmitValue.WorkflowFormAttachmentItem item = new WorkflowFormSubmitValue.WorkflowFormAttachmentItem();
		item.setAttachmentId(docItem.getDoc().getAttachmentId());
		item.setName(docItem.getDoc().getName());
		item.setAttachmentType(WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_DOC);
		attachments.add(item);
		renderAttachments(false);
	}

	private void onVideoRecorded(final VideoFieldItem videoItem) {
		if (!videoItem.getName().equals(getCustomField().getCode())) {
			return;
		}
		WorkflowFormSubmitValue.WorkflowFormAttachmentItem item = new WorkflowFormSubmitValue.WorkflowFormAttachmentItem();
		item.setAttachmentId(videoItem.getVideo().getAttachmentId());
		String name;
		if (TextUtils.isEmpty(videoItem.getCaption())) {
			if (item.getAttachmentId().startsWith("content://")) {
				name = FileMediaUtils.getContentDisplayName(getContext(), item.getAttachmentId());
			} else {
				name = "TN_VIDEO_" + DateTimeUtils.formatDate(System.currentTimeMillis(), DateFormats.formatFileStampDateTime()) + ".mp4";
			}
		} else {
			name = videoItem.getCaption();
		}
		item.setName(name);
		item.setAttachmentType(WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_VIDEO);
		attachments.add(item);
		renderAttachments(false);
	}

	private void renderAttachments(boolean readOnly) {
		// Every row is rebuilt from the list, so a redraw also wires each row's listeners to the
		// current items.
		attachmentContainer.removeAllViews();
		if (attachments.isEmpty()) {
			return;
		}
		// Sorts by type constant, then by lower-cased name with null names as empty; two images
		// "b.jpg" and "A.jpg" end up as "A.jpg", "b.jpg".
		Collections.sort(attachments, (o1, o2) -> {
			int r = o1.getAttachmentType() - o2.getAttachmentType();
			if (r == 0) {
				String name1 = CompressUtils.nullToEmpty(o1.getName()).toLowerCase();
				String name2 = CompressUtils.nullToEmpty(o2.getName()).toLowerCase();
				r = name1.compareTo(name2);
			}
			return r;
		});
		// Types other than image, video and document get no row but stay in the list and are still
		// submitted.
		for (WorkflowFormSubmitValue.WorkflowFormAttachmentItem item : attachments) {
			if (item.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_IMAGE) {
				attachmentContainer.addView(createPhotoItem(item, readOnly));
			} else if (item.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_VIDEO
					|| item.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_DOC) {
				attachmentContainer.addView(createFileItem(item, readOnly));
			}
		}
	}

	private View createPhotoItem(final WorkflowFormSubmitValue.WorkflowFormAttachmentItem attachment, boolean readOnly) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		final View view = inflater.inflate(R.layout.view_workflow_attachment_photo_item, attachmentContainer, false);
		ImageView photoImageView = (ImageView) view.findViewById(R.id.workflow_attachment_photo_item_imageview);
		EditText descriptionEditText = (EditText) view.findViewById(R.id.workflow_attachment_photo_item_edittext);
		View removeImageButton = view.findViewById(R.id.workflow_attachment_photo_item_remove_btn);
		removeImageButton.setVisibility(readOnly ? GONE : VISIBLE);
		String photoUrl = MediaUtils.resolveUri(attachment.getAttachmentId());
		// If the orientation query fails the error is logged and the photo is drawn unrotated.
		int orientation = 0;
		try {
			orientation = MediaUtils.queryImageOrientation(getContext(), photoUrl);
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		Picasso.with(getContext())
				.load(photoUrl)
				.fit()
				.centerCrop()
				.rotate(orientation)
				.into(photoImageView);
		// Read-only descriptions lose the edit background and take a quarter-space side padding;
		// the field is also disabled below.
		if (readOnly) {
			descriptionEditText.setBackgroundResource(R.drawable.transparent_pixel);
			final int padding = getResources().getDimensionPixelSize(R.dimen.general_space_quarter);
			descriptionEditText.setPadding(padding, descriptionEditText.getPaddingTop(), padding, descriptionEditText.getPaddingBottom());
		}
		descriptionEditText.setEnabled(!readOnly);
		// The text is set before the watcher is added, so loading the stored description does not
		// write it back.
		descriptionEditText.setText(attachment.getDescription());
		descriptionEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke stores the trimmed text into the list's own item, which is what
				// getFormSubmitValue later sends.
				attachment.setDescription(descriptionEditText.getText().toString().trim());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		photoImageView.setOnClickListener(v -> previewPhoto(attachment, v));
		// Removal drops just this row instead of redrawing the container.
		removeImageButton.setOnClickListener(v -> removePhoto(attachment, view, v));
		return view;
	}

	private void previewPhoto(WorkflowFormSubmitValue.WorkflowFormAttachmentItem item, View v) {
		WorkflowFormSubmitValue.WorkflowFormImageItem imageItem = new WorkflowFormSubmitValue.WorkflowFormImageItem();
		imageItem.setWatermarkDisplayTime(item.getWatermarkDisplayTime())
				.setImageUrl(item.getAttachmentId())
				.setCaption(item.getDescription());
		// The viewer gets a one-image list starting at position 0, with the description as
		// caption.
		openImageViewer(imageItem);
	}

	private void removePhoto(WorkflowFormSubmitValue.WorkflowFormAttachmentItem attachment, View view, View v) {
		try {
			// The item leaves the list first, so even if deleting the file throws, the attachment
			// is no longer submitted; the row is removed in every case.
			attachments.remove(attachment);
			deleteLocalFile(attachment.getAttachmentId());
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		attachmentContainer.removeView(view);
	}

	private void openImageViewer(WorkflowFormSubmitValue.WorkflowFormImageItem imageItem) {
		if (getContext() == null) {
			return;
		}
		final int pos = 0;
		ArrayList<WorkflowFormSubmitValue.WorkflowFormImageItem> images = new ArrayList<>();
		images.add(imageItem);
		Intent intent = new Intent(getContext(), WorkflowFormImageViewerActivity.class);
		intent.putExtra("EXTRA_IMAGE_ITEMS", images);
		intent.putExtra("EXTRA_START_POS", pos);
		getContext().startActivity(intent);
	}

	private void deleteLocalFile(String attachmentId) {
		if (TextUtils.isEmpty(attachmentId)) {
			return;
		}
		if (attachmentId.startsWith("file://")) {
			try {
				File file = new File(attachmentId.replace("file://", ""));
				CommonLogger.logInfo(attachmentId + " deleted? " + file.delete());
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}
	}

	private View createFileItem(final WorkflowFormSubmitValue.WorkflowFormAttachmentItem attachment, boolean readOnly) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		final View view = inflater.inflate(R.layout.view_workflow_attachment_file_item, attachmentContainer, false);
		TextView fileNameTextView = (TextView) view.findViewById(R.id.workflow_attachment_file_item_name_textview);
		ImageView fileImageView = (ImageView) view.findViewById(R.id.workflow_attachment_file_item_icon_imageview);
		EditText descriptionEditText = (EditText) view.findViewById(R.id.workflow_attachment_file_item_edittext);
		View removeFileButton = view.findViewById(R.id.workflow_attachment_file_item_remove_btn);
		ViewGroup nameLayout = (ViewGroup) view.findViewById(R.id.workflow_attachment_file_item_name_layout);
		removeFileButton.setVisibility(readOnly ? GONE : VISIBLE);
		int res;
		// Video and document rows open their attachment on a tap of the name only in read-only
		// mode; any other type gets a blank icon and no click action.
		if (attachment.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_VIDEO) {
			res = R.drawable.workflow_attach_panel_video;
			if (readOnly) {
				nameLayout.setOnClickListener(v -> openVideo(attachment, v));
			}
		} else if (attachment.getAttachmentType() == WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_DOC) {
			res = R.drawable.workflow_attach_panel_file;
			if (readOnly) {
				nameLayout.setOnClickListener(v -> openFile(attachment, v));
			}
		} else {
			res = R.drawable.transparent_pixel;
		}
		fileNameTextView.setText(attachment.getName());
		fileImageView.setImageResource(res);
		if (readOnly) {
			descriptionEditText.setBackgroundResource(R.drawable.transparent_pixel);
			final int padding = getResources().getDimensionPixelSize(R.dimen.general_space_quarter);
			descriptionEditText.setPadding(padding, descriptionEditText.getPaddingTop(), padding, descriptionEditText.getPaddingBottom());
		}
		descriptionEditText.setEnabled(!readOnly);
		descriptionEditText.setText(attachment.getDescription());
		descriptionEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				attachment.setDescription(descriptionEditText.getText().toString().trim());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		removeFileButton.setOnClickListener(v -> removeFile(attachment, view, v));
		return view;
	}

	private void openVideo(WorkflowFormSubmitValue.WorkflowFormAttachmentItem item, View v) {
		Attachment.openAttachment(getContext(),
				3,
				item.getAttachmentId(),
				item.getName(),
				21);
	}

	private void openFile(WorkflowFormSubmitValue.WorkflowFormAttachmentItem item, View v) {
		Attachment.openAttachment(getContext(),
				2,
				item.getAttachmentId(),
				item.getName(),
				20);
	}

	private void removeFile(WorkflowFormSubmitValue.WorkflowFormAttachmentItem attachment, View view, View v) {
		try {
			attachments.remove(attachment);
			deleteLocalFile(attachment.getAttachmentId());
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
		attachmentContainer.removeView(view);
	}

	// Maps a general attachment type to the form's photo (0), video (1) or file (2) type
	private int toAttachmentType(int generalType) {
		if (generalType == 1) {
			return WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_IMAGE;
		}
		if (generalType == 3) {
			return WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_VIDEO;
		}
		if (generalType == 2
				|| generalType == 6
				|| generalType == 7
				|| generalType == 8) {
			return WorkflowFormSubmitValue.WorkflowFormAttachmentItem.ATTACH_TYPE_DOC;
		}
		// Any other general type yields -1, the value resolveAttachmentType takes as a cue to
		// retry with the attachment id.
		return -1;
	}
}
