/*
 * Bottom sheet that lets the user pick a document from the device or from corporate material, and
 * reports the choice through OnDocumentSelectedListener. Device picks come back through
 * onActivityResult with code 12000. Corporate material picks arrive as MaterialRowBuilder events
 * on the app event bus, which is subscribed in onCreate and disposed in onDestroy. Without the
 * corporate_material module the sheet offers no items and jumps straight to the device picker.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NewCorporateMaterialActivity;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.event.MaterialRowBuilder;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.util.ModuleQueries;
import com.hkgcommunity.R;
import com.ipaulpro.afilechooser.FileChooserActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DocumentSourceFragment extends BottomSheetDialogFragment {

	public interface OnDocumentSelectedListener {
		/**
		 * types is an int category: the device path passes 0, while the material path passes the
		 * event's position value.
		 */
		void onLocalFileSelected(String displayPath, String extendName, int types);

		void onMaterialFileSelected(String fileName, String fileUuid, int attachmentId);

		void onCorporateFileSelected(String materialUuid, String fileUuid, int materialId, int corporateMaterialId);
	}

    /**
     * Event bus subscription, disposed in onDestroy so the sheet stops receiving selections once
     * it is gone.
     */
    private Disposable subscription;

    private OnDocumentSelectedListener listener;


	public static DocumentSourceFragment newInstance() {
		Bundle bundle = new Bundle();
        DocumentSourceFragment fragment = new DocumentSourceFragment();

        fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Returns this so the call can be chained onto newInstance; without a listener, the notify
	 * methods silently drop selections.
	 */
	public DocumentSourceFragment setListener(OnDocumentSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscription = SoltenorApp.getInstance().getEventBus().toObservable().subscribe(event -> this.onEventReceived(event));
    }

    private void onEventReceived(Object event) throws Exception {
        if (event instanceof MaterialRowBuilder) {
            this.handleAttachmentResult((MaterialRowBuilder) event);
        }
    }

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Without the corporate material module, go straight to the device picker
		if (!ModuleQueries.hasModule("corporate_material")) {
			this.pickFromDevice();
		}
	}

	@Override
	protected List<BottomSheetItem> getItems() {
		// Returns an empty list when the module is absent, matching onActivityCreated, which opens
		// the device picker instead.
		if (!ModuleQueries.hasModule("corporate_material")) {
			return new ArrayList<>();
		}

		List<BottomSheetItem> list = new ArrayList<>();

		BottomSheetItem item = new BottomSheetItem();
		item.textRes = R.string.chatroom_doc_select_from_device;
		item.actionId = 0;
		list.add(item);

		item = new BottomSheetItem();
		item.textRes = R.string.chatroom_doc_select_from_corporate_material;
		item.actionId = 1;
		list.add(item);

		return list;
	}

	@Override
	protected void onItemSelected(int actionId) {
		switch (actionId) {
			case 0: // from device
				this.pickFromDevice();
				break;

			case 1: // from corporate material
				this.pickFromCorporateMaterial();
				break;
		}
	}

	private void pickFromDevice() {
		ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
		// The hook's hint text is shown as a long toast before the chooser opens, and the chooser
		// is limited to the hook's MIME types.
		String extensionName = hook.getDocSelectionHint(this.requireContext());
		Toast.makeText(this.requireContext(), extensionName, Toast.LENGTH_LONG).show();

		Intent intent = new Intent(getContext(), FileChooserActivity.class);
		intent.setType(hook.getMimeTypesString());
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		this.startActivityForResult(intent, 12000);
	}

	private void pickFromCorporateMaterial() {
		NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo = new NewCorporateMaterialFragment.FileSelectModeInfo();
		// Restricts the corporate material screen to select type 0 and to file general types 1, 2
		// and 3, the same three types handleAttachmentResult dispatches on.
		selectModeInfo.getAllowedSelectTypes().add(0);
		Set<Integer> allowedFileGeneralTypes = new HashSet<>();
		allowedFileGeneralTypes.add(1);
		allowedFileGeneralTypes.add(3);
		allowedFileGeneralTypes.add(2);
		selectModeInfo.setAllowedFileGeneralTypes(allowedFileGeneralTypes);

		Intent intent = new Intent(getContext(), NewCorporateMaterialActivity.class);
		intent.putExtra("EXTRA_FILE_SELECT_MODE_INFO", selectModeInfo);
		this.startActivityForResult(intent, 12001);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 12000) {
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				String path = com.ipaulpro.afilechooser.utils.FileUtils.getPath(this.getContext(), uri);
				// FilenameUtils.getName keeps the part after the last separator, so a path such as
				// /sdcard/docs/report.pdf gives report.pdf as the extension-name argument.
				this.notifyLocalFileSelected(path, org.apache.commons.io.FilenameUtils.getName(path), 0);
			}
            // Runs for any result code, so cancelling the device picker also closes the sheet.
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // activity state is saved.
            setResultCode(Activity.RESULT_OK);
            dismissAllowingStateLoss();
		} else if (requestCode == 12001) {
			// Only a cancel closes the sheet here; any other result leaves it open until
			// handleAttachmentResult dismisses it on a MaterialRowBuilder event.
			if (resultCode == Activity.RESULT_CANCELED) {
                setResultCode(Activity.RESULT_OK);
                dismissAllowingStateLoss();
            }
		}
	}

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) subscription.dispose();
    }

    private void notifyLocalFileSelected(String displayPath, String extendName, int types) {
		if (listener != null) listener.onLocalFileSelected(displayPath, extendName, types);
	}

	private void notifyMaterialFileSelected(String fileName, String fileUuid, int attachmentId) {
		if (listener != null) {
			listener.onMaterialFileSelected(fileName, fileUuid, attachmentId);
		}
	}

	private void notifyCorporateFileSelected(String materialUuid, String fileUuid, int materialId, int corporateMaterialId) {
		if (listener != null) {
			listener.onCorporateFileSelected(materialUuid, fileUuid, materialId, corporateMaterialId);
		}
	}

	private void handleAttachmentResult(MaterialRowBuilder item) {
		// Non-file rows and unknown general types notify nothing, yet still fall through to the
		// dismissal below.
		if (item.getViewType() == NewCorporateMaterialListAdapter.ViewType.FILE) {
			// The general type picks the callback: 1 goes to the material listener, 3 to the
			// corporate one with the count as the corporate material id, and 2 to the local-file
			// one.
			int materialType = Attachment.getGeneralType(item.getTag());
			if (materialType == 1) {
				this.notifyMaterialFileSelected(item.getTitle(), item.getSubtitle(), item.getPosition());
			} else if (materialType == 3) {
				this.notifyCorporateFileSelected(item.getTitle(), item.getSubtitle(), item.getPosition(), item.getCount());
			} else if (materialType == 2) {
				this.notifyLocalFileSelected(item.getTitle(), item.getSubtitle(), item.getPosition());
			}
		}

        setResultCode(Activity.RESULT_OK);
        dismissAllowingStateLoss();
	}
}
