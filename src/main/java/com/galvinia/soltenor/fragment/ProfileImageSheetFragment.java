/*
 * Adds a "remove picture" entry, with its own colour and action id, to the image-source bottom
 * sheet it inherits. Picking that entry asks for confirmation in a dialog. Confirming tells the
 * target fragment through RemovePicListener and closes the sheet; declining only closes it.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.hkgcommunity.R;

import java.util.List;

public class ProfileImageSheetFragment extends ImageSourceSheetFragment {

    public static ProfileImageSheetFragment newInstance(boolean singleMode) {
        // The one-argument form always sets onlyKeepCombinedImg to true.
        return newInstance(singleMode, true);
    }

    public static ProfileImageSheetFragment newInstance(boolean singleMode, boolean onlyKeepCombinedImg) {
        ProfileImageSheetFragment fragment = new ProfileImageSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_SINGLE_MODE", singleMode);
        bundle.putBoolean("EXTRA_ONLY_KEEP_COMBINED_IMG", onlyKeepCombinedImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<BottomSheetItem> getItems() {
        // The remove entry is appended after the base entries, so it appears last.
        List<BottomSheetItem> items = super.getItems();
        BottomSheetItem remove = new BottomSheetItem();
        remove.textRes = R.string.profile_remove_pic;
        // 100001 is the id onItemSelected checks for the remove entry.
        remove.actionId = 100001;
        remove.colorRes = R.color.profile_image_source_sheet_remove_pic;
        items.add(remove);
        return items;
    }

    @Override
    protected void onItemSelected(int actionId) {
        // The base handler runs first for every id, including the remove id.
        super.onItemSelected(actionId);
        if (actionId == 100001) {
            openCamera();
        }
    }

    private void openCamera() {
        // Despite its name, this only shows the remove confirmation dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.profile_remove_pic_confirm)
                .setPositiveButton(R.string.profile_remove_pic_confirm_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tells the target fragment about the confirmed removal before the sheet
                        // is dismissed.
                        openAlbumPicker();
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.profile_remove_pic_confirm_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .show();
    }

    private void openAlbumPicker() {
        // With no target fragment, or one that does not implement RemovePicListener, the
        // confirmation has no effect beyond closing the sheet.
        if (getTargetFragment() == null || !(getTargetFragment() instanceof RemovePicListener)) return;
        ((RemovePicListener) getTargetFragment()).onRemovePicConfirmed();
    }

    /**
     * Implemented by the fragment set as target, which is told once the user confirms removal.
     */
    public interface RemovePicListener {
        void onRemovePicConfirmed();
    }
}
