/*
 * Shows a single alert built from the EXTRA_TITLE and EXTRA_CONTENT extras over a transparent
 * layout, and closes the activity when the dialog is confirmed or cancelled.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hkgcommunity.R;

public class PopUpDialogActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.view_transparent);
        showAppVersion();
    }

    private void showAppVersion() {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // OK is the normal way out.
        new AlertDialog.Builder(this).setTitle(getIntent().getStringExtra("EXTRA_TITLE"))
                .setMessage(getIntent().getStringExtra("EXTRA_CONTENT"))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        }).setCancelable(false)
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation ids closes the screen without a transition.
        overridePendingTransition(0, 0);
    }
}
