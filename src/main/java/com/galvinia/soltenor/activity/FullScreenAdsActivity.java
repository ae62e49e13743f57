/*
 * Shows one message's image full screen. The message id from the intent is looked up through the
 * content resolver, an image id is chosen from the row and loaded into the image view, and the
 * row's type and ids are kept in fields. Tapping the image opens a news or vote detail according
 * to that type, then closes. The close button just closes, and the back key is ignored.
 */
package com.galvinia.soltenor.activity;

import android.database.Cursor;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class FullScreenAdsActivity extends SecureBaseActivity {
    ImageView mAdsImageView;

    private int serverMessageType;
    private String messageId;
    private String subMessageId;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_full_screen_ads);
        // Binding must follow setContentView so that mAdsImageView is set before the query loads
        // an image into it.
        ButterKnife.bind(this);

        showAppVersion();
    }

    private void showAppVersion() {
        // The projection's order fixes the column indexes 0 to 4 read below, so the two must
        // change together.
        Cursor cursor = getContentResolver().query(SoltenorContent.Message.MESSAGE_URI,
                new String[] { SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName(), SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName(), SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName(), SoltenorContent.Message.Columns.ID.getName(), SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() },
                SoltenorContent.Message.Columns.ID.getName() + " = ?", new String[] { getIntent().getStringExtra("EXTRA_ADS_NEWS_MSG_ID") }, null);
        if (cursor != null && cursor.moveToFirst()) {
            String fvid = cursor.getString(0);
            // Only the first id of the comma-separated list is used; for example "a,b" gives "a".
            String[] previewImageIds = cursor.getString(1).split(",");
            String previewImageId = previewImageIds[0];
            // A non-empty value from the first column takes precedence over the preview id.
            String imageId = TextUtils.isEmpty(fvid) ? previewImageId : fvid;
            serverMessageType = cursor.getInt(2);
            messageId = cursor.getString(3);
            subMessageId = cursor.getString(4);
            // The cursor is closed on both branches before anything else runs.
            cursor.close();
            onScreenshotDetected(ApiHelper.buildUrl(imageId, true));
        } else {
            // When no message matches, the screen closes at once.
            if (cursor != null) cursor.close();
            finish();
        }
    }

    private void onScreenshotDetected(String imagePath) {
        Picasso.with(this).load(imagePath).fit().centerInside().into(mAdsImageView);
    }

    void onCloseClick() {
        finish();
    }

    void onImageClick() {
        // Any other type value opens nothing, but the screen still closes.
        if (serverMessageType == 5) SoltenorHelper.openNewsDetail(this, false, false, false, messageId, false);
        else if (serverMessageType == 9) SoltenorHelper.openVoteDetail(this, false, messageId, subMessageId);
        finish();
    }

    /**
     * The empty body swallows the back key, so back does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
