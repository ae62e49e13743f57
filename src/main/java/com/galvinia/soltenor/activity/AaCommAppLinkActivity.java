package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;

import io.realm.Realm;

/**
 * An activity that handles app link intents by storing the link's last path segment
 * as a pending redirect.
 */
public class AaCommAppLinkActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A link opened while this activity is already running comes in through onNewIntent, so
        // both paths call handleIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Stores the redirect from the link and navigates onward
     * @param intent param the calling intent
     */
    private void handleIntent(Intent intent) {
        // Without a session token, any link is dropped and the app restarts from the splash
        // screen.
        if (isAccountInfoEmpty()) {
            //Not logged in
            finishAndNavigate(true);
            return;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // Only the last segment is kept, e.g. a path of /x/y/123 gives "123". A URI with an
            // empty path gives null.
            String fullPath = data.getLastPathSegment();

            NotificationRedirectionHandler.RedirectId redirectId = new NotificationRedirectionHandler.RedirectId();
            redirectId.setTargetId(fullPath);
            NotificationRedirectionHandler.getInstance()
                    .setRedirectType(12)
                    .setRedirectId(redirectId);
            finishAndNavigate(false);
        }
    }

    /**
     * finish the activity and navigate onward
     */
    private void finishAndNavigate(boolean clearTask) {
        finish();
        // If this activity is the task root, nothing sits behind it. Otherwise the main screen is
        // relaunched, replacing the whole task.
        if (isTaskRoot() || clearTask) {
            SoltenorApp.getInstance().returnToSplashDefault();

        } else {
            Intent mainIntent = new Intent(this, AaCommMainScreenActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
    }

    /**
     * Check account info is setup properly
     * @return true - account info or its token is empty, or account info cannot be retrieved <br> false - account info is set up
     */
    private boolean isAccountInfoEmpty() {
        // try-with-resources closes the Realm on every return path. Any exception counts as not
        // logged in.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
            return TextUtils.isEmpty(accountInfo == null ? null : accountInfo.getToken());
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the exit animation, so this screen closes without a visible
        // transition.
        overridePendingTransition(0, 0);
    }
}
