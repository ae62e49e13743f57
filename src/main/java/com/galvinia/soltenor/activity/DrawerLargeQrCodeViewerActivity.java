/*
 * Shows a large QR code and an avatar image. The window is kept on at full brightness. The QR
 * bitmap is encoded from the intent's content and colours, at a size read from a dimension
 * resource. The avatar is loaded asynchronously with Picasso. The toolbar's left button closes the
 * activity through onClick.
 */
package com.galvinia.soltenor.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.EnumMap;
import java.util.Map;

public class DrawerLargeQrCodeViewerActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        // The window changes are wrapped so that a failure to set keep-on or brightness is only
        // logged, and the rest of the screen still builds.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // A screenBrightness of 1.0f is the maximum override and applies only to this window
            // while it is in front.
            lp.screenBrightness = 1.0f;
            getWindow().setAttributes(lp);
        }catch(Exception e){ CommonLogger.logException(e); }
        setContentView(R.layout.activity_drawer_large_qr_code_viewer);

        getToolBarHandler().showLeftButton();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);

        String content = getIntent().getStringExtra("EXTRA_QR_CODE_CONTENT");
        // The colours default to black on white when the extras are absent.
        int qrColor = getIntent().getIntExtra("EXTRA_QR_CODE_CONTENT_COLOR", Color.BLACK);
        int qrBgColor = getIntent().getIntExtra("EXTRA_QR_CODE_BG_COLOR", Color.WHITE);

        // Width and height both use this one size, so the bitmap is square.
        int size = getResources().getDimensionPixelSize(R.dimen.drawer_large_qr_code_viewer_image_size);

        // Set different hints as we need
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN is the quiet zone around the code, counted in modules. Level H lets a QR code
        // stay readable with roughly 30% of it damaged or covered.
        hints.put(EncodeHintType.MARGIN, 3);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // Use the highest error correction level

        // If encoding throws, the exception is logged and the image view is left without a bitmap.
        try{
            Bitmap qrCodeBitmap = new com.galvinia.soltenor.util.ColorBarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size, hints, qrColor, qrBgColor);
            ((ImageView)findViewById(R.id.drawer_large_qr_code_imageview)).setImageBitmap(qrCodeBitmap);
        }catch(Exception e){ CommonLogger.logException(e); }

        String avatarImageId = getIntent().getStringExtra("EXTRA_AVATAR_ID");
        Picasso.with(this).load(ApiHelper.buildUrl(avatarImageId, true))
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.drawer_large_qr_code_viewer_avatar_image_size,
                        R.dimen.drawer_large_qr_code_viewer_avatar_image_size).centerCrop().into((ImageView)findViewById(R.id.drawer_large_qr_code_avatar_imageview));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            finish();
        }
    }
}
