// Stand-in for aFileChooser's FileChooserActivity (com.ipaulpro.afilechooser, not served): hands the pick on to the
// system's document picker with the caller's type and returns the chosen Uri as its own result.
package com.ipaulpro.afilechooser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes the pick to the system's document picker, unlike aFileChooser, which browses storage in
 * its own screen and returns a file Uri.
 */
public class FileChooserActivity extends Activity {

    private static final int REQUEST_GET_CONTENT = 6384;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String type = getIntent().getType();
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.setType(type != null ? type : "*/*");
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(getContent, null), REQUEST_GET_CONTENT);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GET_CONTENT) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                setResult(RESULT_OK, new Intent().setData(data.getData()));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
