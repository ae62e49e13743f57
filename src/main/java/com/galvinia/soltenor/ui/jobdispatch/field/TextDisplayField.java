/*
 * Renders a read-only description taken from the field's detail JSON, passing it through a dynamic
 * content formatter that fills in store and type names. When the formatter lacks either name, they
 * are loaded from the report option content provider on a background executor before rendering.
 * Text is set synchronously first and then replaced by an Rx-formatted result on the main thread.
 * onDestroy stops pending work through the destroyed flag and the held disposable. The field
 * always reports having a value, and its string value is always empty.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchTextDisplayDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.jobdispatch.JobDispatchOptionsLoader;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TextDisplayField extends ReportField {

  /**
   * Set by withFormatter; when it stays null, showDescription returns without touching the text
   * view.
   */
  private JobDispatchDynamicContentFormatter formatter;
  private boolean useMarkup;
  private Disposable disposable;
  /**
   * Checked by the async loader callback so that no rendering happens after onDestroy.
   */
  private boolean destroyed;

  public TextDisplayField(Context context, JobDispatchType.TypeCustomField customField) {
    super(context, customField);
  }

  /**
   * Returns this for chaining; it must be called before bindViews for the description to render.
   */
  public TextDisplayField withFormatter(JobDispatchDynamicContentFormatter formatter, boolean useMarkup) {
    this.formatter = formatter;
    this.useMarkup = useMarkup;
    return this;
  }

  @Override
  public void setValue(String val) {
    // do nothing
  }

  @Override
  public boolean hasValue() {
    return true;
  }

  @Override
  public String getValue() {
    return "";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_job_dispatch_new_report_field_text_display;
  }

  @Override
  protected void bindViews(ViewGroup root) {
    TextView textView = root.findViewById(R.id.job_dispatch_new_report_field_text_display_desc_textview);
    JobDispatchTextDisplayDetail detail = JobDispatchUtils.parseTextDisplayDetail(getCustomField().detail, JsonMapperUtils.createMapper());
    // A detail that fails to parse, or an empty description, hides the text view entirely.
    if (detail == null || TextUtils.isEmpty(detail.description)) {
      textView.setVisibility(View.GONE);
    } else {
      showDescription(textView, detail.description);
    }
  }

  private void showDescription(TextView textView, String description) {
    if (formatter == null) {
      return;
    }
    // Works on a copy, so the loaded store and type names are set on this copy and the shared
    // formatter passed to withFormatter stays unchanged.
    final JobDispatchDynamicContentFormatter formatter = new JobDispatchDynamicContentFormatter(getContext());
    formatter.copyFrom(this.formatter);
    // Either name being empty triggers the lookup; both present renders at once.
    if (TextUtils.isEmpty(formatter.getStoreName()) || TextUtils.isEmpty(formatter.getTypeName())) {
      Cursor cursor = getContext().getContentResolver().query(
        SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri,
        JobDispatchQuery.getOptionColumns(), null, null, null);
      // A null cursor leaves the view as laid out, with no description rendered.
      if (cursor == null) {
        return;
      }
      new JobDispatchOptionsLoader(formatter.getRemarks(), formatter.getTypeId(), cursor, (textCache, doc, k, selectedStore, selectedType) -> {
        // Skips rendering once the field has been destroyed or has lost its context.
        if (destroyed || getContext() == null) {
          // The cursor is closed on both callback paths, because the loader callback owns it.
          cursor.close();
          return;
        }
        formatter.setStoreName(textCache).setTypeName(doc);
        renderContent(formatter, textView, description);
        cursor.close();
      }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      renderContent(formatter, textView, description);
    }
  }

  private void renderContent(JobDispatchDynamicContentFormatter formatter, TextView textView, String content) {
    textView.setVisibility(View.VISIBLE);
    // The synchronous result is shown immediately, so text appears before the async formatting
    // completes.
    textView.setText(formatter.format(content, useMarkup));
    // The async result replaces the synchronous text on the main thread; the held disposable is
    // what onDestroy cancels.
    disposable = formatter.formatAsync(content, useMarkup)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(text -> setRenderedText(textView, text));
  }

  private void setRenderedText(TextView textView, SpannableString text) throws Exception {
    // A null context skips the update.
    if (getContext() != null) {
      textView.setText(text);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
