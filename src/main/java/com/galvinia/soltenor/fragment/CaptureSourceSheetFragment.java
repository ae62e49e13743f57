/*
 * Offers a two-item bottom sheet for taking a video with the camera or picking one from the album.
 * Choosing either item starts the matching activity, sets the result to OK and dismisses the
 * sheet.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvinia.soltenor.activity.AlbumPickerActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing video source.
 */

public class CaptureSourceSheetFragment extends BottomSheetDialogFragment {

    public static CaptureSourceSheetFragment newInstance() {
        Bundle b = new Bundle();
        CaptureSourceSheetFragment f = new CaptureSourceSheetFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected List<BottomSheetItem> getItems() {
        // Action id 0 is the camera and 1 is the file picker; onItemSelected switches on the same
        // literals, so the two must stay in sync.
        List<BottomSheetItem> list = new ArrayList<>();
        BottomSheetItem camera = new BottomSheetItem();
        camera.textRes = R.string.video_source_sheet_camera;
        camera.actionId = 0;
        list.add(camera);

        BottomSheetItem file = new BottomSheetItem();
        file.textRes = R.string.video_source_sheet_file;
        file.actionId = 1;
        list.add(file);
        return list;
    }

    @Override
    protected void onItemSelected(int actionId) {
        switch (actionId) {
            case 0:
                openCamera();
                // The result is set right after startActivity, so it reports only that a source
                // was chosen; the sheet does not wait for the capture or pick to finish.
                setResultCode(Activity.RESULT_OK);
                dismiss();
                break;

            case 1:
                openAlbumPicker();
                setResultCode(Activity.RESULT_OK);
                dismiss();
                break;
        }
    }

    private void openCamera() {
        Intent i = new Intent(getContext(), CameraCaptureActivity.class);
        // Both launched activities receive the value 1 in their type extra.
        i.putExtra("EXTRA_CAPTURE_TYPE", 1);
        // Only the camera launch suppresses the activity transition animation.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    private void openAlbumPicker() {
        Intent i = new Intent(getContext(), AlbumPickerActivity.class);
        i.putExtra("EXTRA_PICK_MEDIA_TYPE", 1);
        startActivity(i);
    }

}
