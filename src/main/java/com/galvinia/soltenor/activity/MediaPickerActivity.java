/*
 * Lists the images or videos of one media bucket in a grid, newest first, and lets the user select
 * items to pass on to a follow-up screen. initContentViews reads the picking options from the
 * intent, wires up the toolbar and the confirm button, and starts a cursor loader whose result
 * feeds the grid adapter. Events arriving through createSubscription drive the rest of the screen.
 * Selection counts update the confirm button, size-limit events show a message, and two close
 * event types finish the activity. showAppVersion routes the selection to an image editor, a
 * selected-image viewer or a video player, depending on the media type, the selection count and a
 * shared setting.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.soltenor.activity.media.ImageColumns;
import com.galvinia.soltenor.activity.media.VideoColumns;
import com.galvinia.soltenor.adapter.MediaGridAdapter;
import com.galvinia.soltenor.event.MediaLimitEvent;
import com.galvinia.soltenor.event.PageNumber;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import org.apache.commons.io.FileUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class MediaPickerActivity extends SecureBaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	
	private MediaGridAdapter adapter;
	private GridView gridView;
	private View selectedButton;
	private TextView selectedText;
	
	/**
	 * Launch options are read once from the intent; the loader and showAppVersion treat
	 * pickMediaType 0 as images and any other value as videos.
	 */
	private boolean singleChoiceMode;
	private int pickMediaType;
	private boolean enableCaption;
	private int watermarkSource;
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_media_picker);
		singleChoiceMode = getIntent().getBooleanExtra("EXTRA_SINGLE_CHOICE_MODE", false);
		pickMediaType = getIntent().getIntExtra("EXTRA_PICK_MEDIA_TYPE", 0);
		enableCaption = getIntent().getBooleanExtra("EXTRA_IS_ENABLE_CAPTION", false);
		watermarkSource = getIntent().getIntExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);

		getToolBarHandler().showLeftImage();
		getToolBarHandler().setTitle(getIntent().getStringExtra("EXTRA_BUCKET_NAME"));
		// The clear-selection button appears only for multi-choice picking with a type other than
		// 1.
		if (pickMediaType != 1 && !singleChoiceMode) {
			getToolBarHandler().setRightImage(R.drawable.toolbar_close, true);
			getToolBarHandler().getRightImageView().setOnClickListener(this);
		} else {
			getToolBarHandler().hideRightImage();
		}
		getToolBarHandler().getLeftImageView().setOnClickListener(this);
		
		selectedText = (TextView) findViewById(R.id.media_selected_textview);
		selectedButton = findViewById(R.id.media_selected_btn);
		selectedButton.setOnClickListener(this);
		
		adapter = new MediaGridAdapter(this, singleChoiceMode, pickMediaType);
		gridView = (GridView) findViewById(R.id.media_gridview);
		gridView.setAdapter(adapter);

		// restartLoader drops any earlier loader with id 0, so each setup queries the bucket anew,
		// and the results arrive in onLoadFinished.
		getSupportLoaderManager().restartLoader(0, null, this);
	}
	
	/**
	 * Dispatches each event by its type and ignores events of any other type; the page value of a
	 * PageNumber is used as the number of selected items.
	 */
	@Override
	protected Disposable createSubscription(io.reactivex.Observable<Object> flowable) {
		return flowable.subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object event) throws Exception {
				if (event instanceof TopicDraft) {
					onCloseEvent((TopicDraft) event);
				} else if (event instanceof TimedText) {
					onCloseEvent((TimedText) event);
				} else if (event instanceof MediaLimitEvent) {
					onSizeLimitEvent((MediaLimitEvent) event);
				} else if (event instanceof PageNumber) {
					onSelectionChanged((PageNumber) event);
				}
			}
		});
	}

	public void onCloseEvent(TopicDraft event) {
		finish();
	}

	public void onCloseEvent(TimedText event) {
		finish();
	}
	
	/**
	 * The confirm button forwards the selection, the left image closes the screen and the right
	 * image clears the adapter's selection.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.media_selected_btn:
				showAppVersion();
				break;
				
			case R.id.toolbar_left_imageview:
				finish();
				break;
				
			case R.id.toolbar_right_imageview:
				adapter.clearSelection();
				break;
		}
	}
	
	/**
	 * In single-choice mode a selection launches the next screen at once, so clearing on return
	 * lets the next tap start a fresh selection.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (singleChoiceMode && adapter != null) {
			adapter.clearSelection();
		}
	}

	/**
	 * Sends the adapter's current selection to the screen that fits the media type and the number
	 * of items.
	 */
	private void showAppVersion() {
		if (pickMediaType == 0) {
			ArrayList<String> ids = new ArrayList<>();
			ArrayList<Integer> orientations = new ArrayList<>();
			// Ids and orientations are collected in the same pass, so their indexes match, in the
			// iteration order of the adapter's map.
			for (Map.Entry<String, MediaGridAdapter.MediaItem> entry : adapter.getSelectedItems().entrySet()) {
				String id = entry.getKey();
				MediaGridAdapter.MediaItem item = entry.getValue();
				ids.add(id);
				orientations.add(item.orientation);
			}
			boolean singleImageSelected = ids.size() == 1;

			boolean goPabianActivity = SharedManagerProvider.getSharedManager().isImageEditDisabled();
			boolean enterEditPage = !goPabianActivity;

			// Exactly one image opens the editor unless editing is disabled in the shared
			// settings; for example, id 42 becomes the external images content URI with 42
			// appended. Any other count, including zero, goes to the selected-image viewer.
			if (singleImageSelected && enterEditPage) {
				Intent intent = new Intent(this, ImageEditActivity.class);
				intent.putExtra("EXTRA_IMAGE_URI", Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids.get(0)).toString());
				intent.putExtra("EXTRA_IS_ENABLE_CAPTION", enableCaption);
				intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, SelectedImageViewerActivity.class);
				intent.putExtra("EXTRA_SELECTED_IMAGE_IDS", ids);
				intent.putExtra("EXTRA_SELECTED_IMAGE_ORIENTATIONS", orientations);
				intent.putExtra("EXTRA_SINGLE_CHOICE_MODE", singleChoiceMode);
				intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
				// Forwards the multiple-edit popup flag exactly as this activity received it.
				intent.putExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE",
						getIntent().getBooleanExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE", false));
				startActivity(intent);
			}
		} else {
			// Only the first collected id is played, and ids.get(0) throws
			// IndexOutOfBoundsException when nothing is selected.
			ArrayList<String> ids = new ArrayList<>(1);
			for (Map.Entry<String, MediaGridAdapter.MediaItem> entry : adapter.getSelectedItems().entrySet()) {
				String id = entry.getKey();
				ids.add(id);
			}
			Intent intent = new Intent(this, SelectedVideoPlayerActivity.class);
			intent.putExtra("EXTRA_SELECTED_VIDEO_ID", ids.get(0));
			startActivity(intent);
		}
	}
	
	/**
	 * The duration message divides the maximum duration by 60000 and shows the whole quotient, so
	 * 150000 displays as 2.
	 */
	public void onSizeLimitEvent(MediaLimitEvent event) {
		if (event.isDurationExceeded()) {
			getDialogHelper().showMessage(getString(R.string.media_picker_video_duration_exceed, SharedManagerProvider.getSharedManager().getMaxVideoDuration() / 60000));
		} else {
			long maxSize;
			if (event.isVideo) {
				maxSize = SharedManagerProvider.getSharedManager().getVideoSizeLimit();
			} else {
				maxSize = SharedManagerProvider.getSharedManager().getFileSizeLimit();
			}
			// byteCountToDisplaySize rounds down to a whole unit, so 15728640 bytes shows as 15
			// MB.
			getDialogHelper().showMessage(getString(R.string.media_picker_file_size_exceed, FileUtils.byteCountToDisplaySize(maxSize)));
		}
	}
	
	/**
	 * A positive count shows the confirm button with that count, and in single-choice mode it also
	 * moves on at once; zero or less hides the button.
	 */
	public void onSelectionChanged(PageNumber event) {
		if (event.page > 0) {
			selectedText.setText(getString(R.string.media_picker_selected, event.page));
			selectedButton.setVisibility(View.VISIBLE);
			
			if (singleChoiceMode) {
				showAppVersion();
			}
		} else {
			selectedButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Only loader id 0 is known, and any other id returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle fetchArgs) {
		switch (id) {
			case 0:
				boolean isImage = pickMediaType == 0;
				Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				String[] projection = isImage ? ImageColumns.getColumns() : VideoColumns.getColumns();
				// The bucket id from the intent fills the single bucket_id placeholder, so only
				// that bucket's media is queried.
				String[] selectionArgs = { getIntent().getStringExtra("EXTRA_BUCKET_ID") };
				// Newest first, with descending _ID breaking ties between items added in the same
				// second.
				String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC,"+ BaseColumns._ID + " DESC";
				return new CursorLoader(this, uri, projection, "bucket_id" + " = ?", selectionArgs, sortOrder);
		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		handleLoadFinished(loader, cursor);
	}

	/**
	 * The load result for id 0 replaces the grid adapter's data.
	 */
	public void handleLoadFinished(Loader<Cursor> loader, Cursor data) {
		final int id = loader.getId();
		switch (id) {
			case 0:
				adapter.loadCursor(data);
				break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
}
