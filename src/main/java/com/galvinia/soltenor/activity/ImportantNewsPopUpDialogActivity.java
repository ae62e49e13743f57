/*
 * Shows a non-cancelable alert, built from intent extras, over a transparent layout. Loader 1
 * watches the message table for the message named by EXTRA_MESSAGE_ID. When no unread row with
 * that id remains, dismissIfRead closes the dialog and the activity. The buttons depend on the
 * dialog type, importance flag and level. The open button sends a RedirectId to
 * NewsPendingRedirectActivity and finishes.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object and casts it to
 * Cursor.
 */
public class ImportantNewsPopUpDialogActivity extends SecureBaseActivity
    implements LoaderManager.LoaderCallbacks {

  private AlertDialog dialog;

  @Override
  protected void initContentViews() {
    setContentView(R.layout.view_transparent);
    showNewsDialog();
    // restartLoader replaces any earlier loader with id 1, so the query reflects the current
    // intent.
    getSupportLoaderManager().restartLoader(1, null, this);
  }

  private void showNewsDialog() {
    String dialogMessage = getIntent().getStringExtra("EXTRA_IMPORTANT_DIALOG_MESSAGE");
    boolean isImportant = getIntent().getBooleanExtra("EXTRA_IS_IMPORTANT", false);
    int dialogType = getIntent().getIntExtra("EXTRA_IMPORTANT_DIALOG_TYPE", 0);
    int importantLevel = getIntent().getIntExtra("EXTRA_IMPORTANT_LEVEL", 0);
    CommonLogger.logInfo("show news popup, isImportant? " + isImportant + ", dialogType: " + dialogType + ", importantLevel: " + importantLevel + ", dialogMessage: " + dialogMessage);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        finish();
      }
    })
        .setCancelable(false);
    // A missing or empty message falls back to a default string.
    if (TextUtils.isEmpty(dialogMessage)) {
      builder.setMessage(R.string.news_important_popup);
    } else {
      builder.setMessage(dialogMessage);
    }
    // A later setPositiveButton replaces an earlier one. For example, important with level 1 and
    // type 0 gets only OK. Type 1 gets open plus a negative OK. Type 0, level 0 and not important
    // gets no button at all. The dialog is not cancelable, so that case closes only through the
    // loader.
    if ((isImportant && importantLevel == 0) || dialogType == 2 || dialogType == 1) {
      builder.setPositiveButton(R.string.news_important_open, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          openMessage();
        }
      });
    }
    if (importantLevel != 0 && dialogType == 0) {
      builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
    }
    if (dialogType == 1) {
      builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
    }
    dialog = builder.create();
    dialog.show();
    // Both flags are marked whatever level was shown.
    SoltenorHelper.markImportantDialogShown();
    SoltenorHelper.markLowImportanceDialogShown();
  }

  @Override
  public void finish() {
    super.finish();
    // Passing 0 for both animations closes the popup without a transition.
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Later getIntent reads, in openMessage and the loader query, see the newest extras. The
    // dialog already shown is not rebuilt.
    setIntent(intent);
  }

  private void openMessage() {
    String messageId = getIntent().getStringExtra("EXTRA_MESSAGE_ID");
    NotificationRedirectionHandler.RedirectId redirectId = new NotificationRedirectionHandler.RedirectId();
    redirectId.setTargetId(messageId);
    String voteId = getIntent().getStringExtra("EXTRA_SUB_MESSAGE_ID");
    redirectId.setVoteId(voteId);
    // Message type 5 maps to redirect 2 and 9 maps to 3. Every other type, including the -1 used
    // when absent, maps to 0.
    int messageType = getIntent().getIntExtra("EXTRA_MESSAGE_TYPE", -1);
    int redirectType = 0;
    if (messageType == 5) {
      redirectType = 2;
    } else if (messageType == 9) {
      redirectType = 3;
    }
    Intent intent = new Intent(this, NewsPendingRedirectActivity.class);
    intent.putExtra("EXTRA_REDIRECT_TYPE", redirectType);
    intent.putExtra("EXTRA_REDIRECT_ID", redirectId);
    startActivity(intent);
    finish();
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    switch (id) {
      case 1:
        return createUnreadMessageLoader();
    }
    return null;
  }

  @Override
  public void onLoadFinished(Loader loader, Object o) {
    onMessageLoaded(loader, (Cursor) o);
  }

  @Override
  public void onLoaderReset(Loader loader) {
  }

  public void onMessageLoaded(Loader<Cursor> loader, Cursor cursor) {
    if (loader.getId() == 1) {
      dismissIfRead(cursor);
    }
  }

  private CursorLoader createUnreadMessageLoader() {
    // Matches the given id only while READ_BY_USER is 0. Only the id column is fetched, since only
    // the row count matters.
    String selection = SoltenorContent.Message.Columns.ID.getName() + " = ? and " + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0";
    return new CursorLoader(this,
        SoltenorContent.Message.MESSAGE_URI,
        new String[]{SoltenorContent.Message.Columns.ID.getName()},
        selection,
        new String[]{getIntent().getStringExtra("EXTRA_MESSAGE_ID")},
        null);
  }

  // Closes the popup once the message is no longer unread
  private void dismissIfRead(Cursor cursor) {
    // Errors while reading the cursor are logged, and the popup stays open.
    try {
      // An empty result covers both a message already read and one that is not in the table.
      if (cursor == null || cursor.getCount() <= 0) {
        if (dialog != null) {
          dialog.dismiss();
        }
        finish();
      }
    } catch (Exception ex) {
      CommonLogger.logException(ex);
    }
  }
}
