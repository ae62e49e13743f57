/*
 * Provides an edit text whose usesNativeMenu result depends on whether the content provider has a
 * module row with id "external_copy". The query runs once, from onInit, and only when
 * SessionManager reports an active account. Otherwise, externalCopy stays false.
 */
package com.galvinia.soltenor.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;

import com.galvinia.commonutils.ui.clipper.ClipperEditText;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;

public class SoltenorEditText extends ClipperEditText {

    private boolean externalCopy;


    public SoltenorEditText(Context context) {
        super(context);
    }

    public SoltenorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoltenorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean usesNativeMenu() {
        return externalCopy;
    }

    @Override
    protected void onInit() {
        super.onInit();
        init();
    }

    private void init() {
        if(!SessionManager.getInstance().hasActiveAccount())
            return;

        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(
                SoltenorContent.Module.moduleUri,
                new String[]{SoltenorContent.Module.Columns.MODULE_ID.getName()},
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{"external_copy"},
                null
        );

        // A null cursor leaves externalCopy false; otherwise any matching row turns it on.
        if (cursor != null) {
            externalCopy = (cursor.getCount() > 0);
            cursor.close();
        }
    }
}
