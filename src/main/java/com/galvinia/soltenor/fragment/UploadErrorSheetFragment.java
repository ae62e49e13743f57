/*
 * Shows a bottom sheet for a message whose upload failed. It holds a single resend entry with
 * action id 0, and selecting that entry closes the sheet. The message and chat ids are read from
 * the arguments once the activity is created.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;

import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class UploadErrorSheetFragment extends BottomSheetDialogFragment {
    private String msgId;
    private String chatId;

    public static UploadErrorSheetFragment newInstance(String msgId, String chatId) {
        UploadErrorSheetFragment fragment = new UploadErrorSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MSG_ID", msgId);
        bundle.putString("EXTRA_CHAT_ID", chatId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ids are read here, not in the factory, so they are set only after onActivityCreated
        // runs.
        msgId = getArguments().getString("EXTRA_MSG_ID");
        chatId = getArguments().getString("EXTRA_CHAT_ID");
    }

    @Override
    protected List<BottomSheetItem> getItems() {
        // A new list with just the resend entry; nothing is taken from the base class.
        List<BottomSheetItem> items = new ArrayList<>();
        BottomSheetItem resend = new BottomSheetItem();
        resend.textRes = R.string.upload_error_sheet_resend;
        resend.actionId = 0;
        items.add(resend);
        return items;
    }

    @Override
    protected void onItemSelected(int actionId) {
        // Only action 0 is handled; any other id does nothing.
        switch (actionId) {
            // resend item
            case 0:
                dismissSheet();
                break;
        }
    }

}
