/*
 * Receives ACTION_SEND share intents, copies the shared text or stream URI into the
 * IntegrationAction registered in ExternalAppRegistry, and hands control to it. handleIntent
 * resets that action and picks a handler by MIME type. Each handler writes a slot code plus text
 * or URI, and reports whether it found data. When data was written, the activity stays open until
 * the action's launch calls back onComplete; otherwise it finishes at once.
 */
package com.soltenor.externalappintegrator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.soltenor.externalappintegrator.ExternalAppRegistry;
import com.soltenor.externalappintegrator.IntegrationAction;

public class ShareIntentReceiveActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    /**
     * 해당 액티비티로 들어온 인텐트 데이터를 처리하는 메소드
     */
    private void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A share needs both ACTION_SEND and a MIME type; the type drives every branch below.
        boolean isShareIntentGiven = Intent.ACTION_SEND.equals(action) && type != null;

        IntegrationAction integration = ExternalAppRegistry.getIntegration();

        // Closes when nothing is registered to receive the data or the intent is not a typed
        // share.
        if(integration == null || !isShareIntentGiven) {
            finish();
        }

        if(integration != null) {
            // Clears slot, text and URI left by an earlier share, so a failed parse leaves slot at
            // -1 rather than stale data.
            integration.reset();
        }

        boolean isUpdate = false;
        // Prefix checks cover any image or video subtype, such as image/png going to IMAGE_ID;
        // text must be exactly text/plain, so text/html leaves isUpdate false and ends in finish.
        if (type != null && integration != null) {
            if (type.startsWith("image/")) {
                isUpdate = handleImage(intent, integration);
            } else if (type.startsWith("video/")) {
                isUpdate = handleVideo(intent, integration);
            } else if (type.equals("text/plain")){
                isUpdate = handleText(intent, integration);
            } else if (isDocumentType(type)) {
                isUpdate = handleDocument(intent, integration, type);
            }
        }

        if(isUpdate) {
            // The activity is finished only when the integration calls onComplete, so it stays on
            // screen while the integration runs.
            integration.launch(this, new IntegrationAction.OnCompleteListener() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Must list the same seven MIME types as the switch in handleDocument; a type accepted here
     * but missing there would get no slot.
     */
    private boolean isDocumentType(String type) {
        return type.equals("application/pdf")
                || type.equals("application/msword")
                || type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                || type.equals("application/vnd.ms-excel")
                || type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                || type.equals("application/vnd.ms-powerpoint")
                || type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation");
    }

    private boolean handleText(Intent intent, IntegrationAction integration) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // TextUtils.isEmpty is true for both a missing extra and an empty string, so either leaves
        // the action untouched and returns false.
        if(!TextUtils.isEmpty(text)) {
            integration.withSlot(IntegrationAction.TEXT_ID).withText(text);
            return true;
        }
        return false;
    }

    private boolean handleImage(Intent intent, IntegrationAction integration) {
        // Image shares carry their content as a stream URI; a missing EXTRA_STREAM writes nothing
        // and returns false.
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if(uri != null) {
            integration.withSlot(IntegrationAction.IMAGE_ID).withUri(uri);
            return true;
        }
        return false;
    }

    private boolean handleVideo(Intent intent, IntegrationAction integration) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Same as handleImage, but records VIDEO_ID.
        if(uri != null) {
            integration.withSlot(IntegrationAction.VIDEO_ID).withUri(uri);
            return true;
        }
        return false;
    }

    private boolean handleDocument(Intent intent, IntegrationAction integration, String type) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if(uri != null) {
            int slot;
            // Maps the exact MIME type to its slot, for example application/vnd.ms-excel to XLS_ID
            // (6); the default returns false without writing anything.
            switch (type) {
                case "application/pdf":
                    slot = IntegrationAction.PDF_ID;
                    break;
                case "application/msword":
                    slot = IntegrationAction.DOC_ID;
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    slot = IntegrationAction.DOCX_ID;
                    break;
                case "application/vnd.ms-excel":
                    slot = IntegrationAction.XLS_ID;
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    slot = IntegrationAction.XLSX_ID;
                    break;
                case "application/vnd.ms-powerpoint":
                    slot = IntegrationAction.PPT_ID;
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    slot = IntegrationAction.PPTX_ID;
                    break;
                default:
                    return false;
            }
            integration.withSlot(slot).withUri(uri);
            return true;
        }
        return false;
    }

    /**
     * Back press is ignored, so the user cannot leave with back while the integration is running.
     */
    @Override
    public void onBackPressed() {
        // Not finish by back button
    }
}
