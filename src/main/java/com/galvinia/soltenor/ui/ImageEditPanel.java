/*
 * Shows an image toolbar with draw and crop buttons and a caption field, inflated into itself on a
 * black background. Callers must set the image path or URI and both request codes before a button
 * is tapped. Each tap checks these values, then starts the matching editor activity for a result,
 * passing the path as an extra. The result reaches the hosting Activity under the request code set
 * here.
 */
package com.galvinia.soltenor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvinia.soltenor.activity.ImageEditCropActivity;
import com.galvinia.soltenor.activity.ImageEditDrawActivity;
import com.hkgcommunity.R;

public class ImageEditPanel extends RelativeLayout implements View.OnClickListener {
    /**
     * -1 means unset and makes the matching button's click throw.
     */
    private int drawRequestCode = -1;
    private int cropRequestCode = -1;
    private String imagePathOrUri;

    public ImageEditPanel(Context context) {
        super(context);
        initView();
    }

    public ImageEditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageEditPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_edit_panel, this);
        findViewById(R.id.image_edit_panel_effect_btn).setOnClickListener(this);
        findViewById(R.id.image_edit_panel_crop_btn).setOnClickListener(this);

        setBackgroundColor(Color.BLACK);
    }

    public void setImagePathOrUri(String imagePathOrUri) {
        this.imagePathOrUri = imagePathOrUri;
    }

    public void setRequestCodes(int drawRequestCode, int cropRequestCode) {
        this.drawRequestCode = drawRequestCode;
        this.cropRequestCode = cropRequestCode;
    }

    /**
     * The EditText is looked up by id on each call, and its text is read even while
     * setEnableCaption has hidden it.
     */
    public String getCaptionText() {
        return ((EditText) findViewById(R.id.image_edit_panel_caption_edittext)).getText().toString();
    }

    public void setCaptionText(String text) {
        ((EditText) findViewById(R.id.image_edit_panel_caption_edittext)).setText(text);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the field's space from the layout.
     */
    public void setEnableCaption(boolean enable) {
        ((EditText) findViewById(R.id.image_edit_panel_caption_edittext)).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void checkImagePath() {
        // Null and an empty string both count as unset; the exception leaves onClick, so the tap
        // fails instead of opening an editor.
        if (TextUtils.isEmpty(imagePathOrUri)) {
            throw new IllegalArgumentException("Image path or uri is not set");
        }
    }

    private void checkDrawRequestCode() {
        if (drawRequestCode == -1) {
            throw new IllegalArgumentException("Draw request code is not set");
        }
    }

    private void checkCropRequestCode() {
        if (cropRequestCode == -1) {
            throw new IllegalArgumentException("Crop request code is not set");
        }
    }

    @Override
    public void onClick(View view) {
        // Both cases check the image path first, then the request code of the editor they open.
        switch (view.getId()) {
            case R.id.image_edit_panel_effect_btn:
                checkImagePath();
                checkDrawRequestCode();
                openDrawEditor();
                break;
            case R.id.image_edit_panel_crop_btn:
                checkImagePath();
                checkCropRequestCode();
                openCropEditor();
                break;
        }
    }

    private void openDrawEditor() {
        // The editor gets the path under EXTRA_PATH_OR_URI, and the panel's context is cast to
        // Activity, so it must be the Activity itself to start the editor for a result.
        Intent intent = new Intent(getContext(), ImageEditDrawActivity.class);
        intent.putExtra("EXTRA_PATH_OR_URI", imagePathOrUri);
        ((Activity) getContext()).startActivityForResult(intent, drawRequestCode);
    }

    private void openCropEditor() {
        // Same launch as openDrawEditor, but with the crop activity and the crop request code.
        Intent intent = new Intent(getContext(), ImageEditCropActivity.class);
        intent.putExtra("EXTRA_PATH_OR_URI", imagePathOrUri);
        ((Activity) getContext()).startActivityForResult(intent, cropRequestCode);
    }
}
