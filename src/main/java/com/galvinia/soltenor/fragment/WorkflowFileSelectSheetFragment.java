/*
 * Lets the user fill a workflow form file field either from the device or from the corporate
 * material library. The device route launches a file chooser with request code 12000, turns the
 * returned URI into a path and posts a DocFieldItem. The material route launches
 * NewCorporateMaterialActivity with code 12001; the chosen row comes back as a MaterialRowBuilder
 * on the app event bus, which this sheet observes from onCreate to onDestroy. That row is
 * re-posted as an image, video or document field item. Every posted item carries the field id from
 * the arguments, and each finished route sets result OK and dismisses the sheet.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NewCorporateMaterialActivity;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.event.DocFieldItem;
import com.galvinia.soltenor.event.ImageFieldItem;
import com.galvinia.soltenor.event.MaterialRowBuilder;
import com.galvinia.soltenor.event.VideoFieldItem;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.ipaulpro.afilechooser.FileChooserActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Bottom sheet for choosing the source of a workflow form file.
 */

public class WorkflowFileSelectSheetFragment extends BottomSheetDialogFragment {

    /**
     * This subscription is held from onCreate until it is disposed in onDestroy; it receives every
     * bus event and filters by type.
     */
    private Disposable eventSubscription;

    /**
     * fieldId tags each posted item so the receiver can match it to its form field. The allowed
     * types limit what the material picker offers, and a HashSet is used because it can be stored
     * as Serializable.
     */
    public static WorkflowFileSelectSheetFragment newInstance(String fieldId, HashSet<Integer> allowedGeneralType) {
        Bundle b = new Bundle();
        b.putString("EXTRA_FIELD_ID", fieldId);
        b.putSerializable("EXTRA_ALLOWED_MATERIAL_GENERAL_TYPE", allowedGeneralType);
        WorkflowFileSelectSheetFragment f = new WorkflowFileSelectSheetFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventSubscription = SoltenorApp.getInstance().getEventBus()
                .toObservable()
                .subscribe(o -> handleEvent(o));
    }

    private void handleEvent(Object o) throws Exception {
        // Any event that is not a MaterialRowBuilder is ignored.
        if (o instanceof MaterialRowBuilder) {
            handleMaterialSelected((MaterialRowBuilder) o);
        }
    }

    @Override
    protected List<BottomSheetItem> getItems() {
        List<BottomSheetItem> list = new ArrayList<>();
        BottomSheetItem device = new BottomSheetItem();
        device.textRes = R.string.workflow_form_file_select_from_device;
        device.actionId = 0;
        list.add(device);

        BottomSheetItem material = new BottomSheetItem();
        material.textRes = R.string.workflow_form_file_select_from_corporate_material;
        material.actionId = 1;
        list.add(material);
        return list;
    }

    @Override
    protected void onItemSelected(int actionId) {
        switch (actionId) {
            // Neither branch dismisses the sheet; it stays open until the launched activity or a
            // bus event finishes the flow.
            case 0:
                pickFileFromDevice();
                break;

            case 1:
                pickCorporateMaterial();
                break;

        }
    }

    private void pickFileFromDevice() {
        // The allowed MIME types come from the "CHATROOM" hook; the cast relies on the registry
        // returning a ChatroomHook for that key.
        ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        Intent intent = new Intent(getContext(), FileChooserActivity.class);
        intent.setType(hook.getMimeTypesString());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 12000);
    }

    private void pickCorporateMaterial() {
        NewCorporateMaterialFragment.FileSelectModeInfo info = new NewCorporateMaterialFragment.FileSelectModeInfo();
        // Select type 0 is added to the info's allowed select types before the general-type filter
        // is set.
        info.getAllowedSelectTypes().add(0);
        // The set given to newInstance is passed through; it is null if none was given.
        info.setAllowedFileGeneralTypes((HashSet<Integer>)getArguments().getSerializable("EXTRA_ALLOWED_MATERIAL_GENERAL_TYPE"));

        Intent i = new Intent(getContext(), NewCorporateMaterialActivity.class);
        i.putExtra("EXTRA_FILE_SELECT_MODE_INFO", info);
        startActivityForResult(i, 12001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet closes for any result on this code, but a DocFieldItem is posted only on
        // RESULT_OK. For example, "/storage/x/report.pdf" is posted with the name "report.pdf",
        // and the path itself is used as the attachment id.
        if (requestCode == 12000) {
            // only handle result if Activity.RESULT_OK
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri = data.getData();
                String filePathOrUrl = com.ipaulpro.afilechooser.utils.FileUtils.getPath(getContext(), uri);

                addDocAttachment(filePathOrUrl, org.apache.commons.io.FilenameUtils.getName(filePathOrUrl));
            }
            setResultCode(Activity.RESULT_OK);
            dismiss();
        } else if (requestCode == 12001) {
            // close the sheet when the material picker is cancelled
            if (resultCode == Activity.RESULT_CANCELED) {
                setResultCode(Activity.RESULT_OK);
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSubscription != null) {
            // Disposing stops bus deliveries into this destroyed fragment.
            eventSubscription.dispose();
        }
    }

    /**
     * The attachment id is either a local file path or a material title, depending on the caller.
     */
    private void addDocAttachment(String attachmentId, String filename) {
        WorkflowFormSubmitValue.WorkflowFormDocItem item = new WorkflowFormSubmitValue.WorkflowFormDocItem();
        item.setAttachmentId(attachmentId).setName(filename);
        DocFieldItem fieldItem = new DocFieldItem(getArguments().getString("EXTRA_FIELD_ID"), item);
        SoltenorApp.getInstance().getEventBus().post(fieldItem);
    }

    private void addImageAttachment(String attachmentId, String caption) {
        WorkflowFormSubmitValue.WorkflowFormImageItem item = new WorkflowFormSubmitValue.WorkflowFormImageItem();
        // The watermark display time is fixed at 0 here, and the video duration is fixed at 0 in
        // addVideoAttachment.
        item.setImageUrl(attachmentId).setWatermarkDisplayTime(0);
        ImageFieldItem fieldItem = new ImageFieldItem(getArguments().getString("EXTRA_FIELD_ID"), item).setCaption(caption);
        SoltenorApp.getInstance().getEventBus().post(fieldItem);
    }

    private void addVideoAttachment(String attachmentId, String caption) {
        WorkflowFormSubmitValue.WorkflowFormVideoItem item = new WorkflowFormSubmitValue.WorkflowFormVideoItem();
        item.setAttachmentId(attachmentId).setDuration(0);
        VideoFieldItem fieldItem = new VideoFieldItem(getArguments().getString("EXTRA_FIELD_ID"), item).setCaption(caption);
        SoltenorApp.getInstance().getEventBus().post(fieldItem);
    }

    private void handleMaterialSelected(MaterialRowBuilder builder) {
        // Only FILE rows are mapped, with general type 1 as image, 3 as video and 2 as document.
        // The title becomes the attachment id, and the subtitle becomes the caption or file name.
        // Other rows or types post nothing but still close the sheet.
        if (builder.getViewType() == NewCorporateMaterialListAdapter.ViewType.FILE) {
            int materialType = Attachment.getGeneralType(builder.getTag());
            if (materialType == 1) {
                addImageAttachment(builder.getTitle(), builder.getSubtitle());
            } else if (materialType == 3) {
                addVideoAttachment(builder.getTitle(), builder.getSubtitle());
            } else if (materialType == 2) {
                addDocAttachment(builder.getTitle(), builder.getSubtitle());
            }
        }
        setResultCode(Activity.RESULT_OK);
        dismiss();
    }

}
