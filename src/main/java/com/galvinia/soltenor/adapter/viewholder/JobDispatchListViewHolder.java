/*
 * Displays one job dispatch or report entry with a padded sequence number, formatted content and a
 * tinted status badge. bindView runs three steps in order. The number comes from the holder's
 * start and end values. The content is first set synchronously from a
 * JobDispatchDynamicContentFormatter and then replaced when its asynchronous result arrives on the
 * main thread. The status badge is shown or hidden from the adapter-supplied allowDispatch flag
 * and dispatch type list. The single Disposable field ties the async content to the item currently
 * bound.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.dataitem.JobDispatchItem;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JobDispatchListViewHolder extends BaseViewHolder<JobDispatchItem> {
    TextView mNumberTextView;
    TextView mHtmlContentTextView;
    TextView mStatusTextView;

    private boolean allowDispatch;
    /**
     * Holds its own copy of the list contents, filled by setDispatchTypes, so later changes to the
     * caller's list do not affect binding.
     */
    private List<JobDispatchType> dispatchTypes = new ArrayList<>();

    /**
     * Subscription to the async content for the currently bound item. It is disposed at the start
     * of the next bindContent, so a late result for a previous item cannot overwrite the row.
     */
    private io.reactivex.disposables.Disposable bindDisposable;

    public JobDispatchListViewHolder setAllowDispatch(boolean allowDispatch) {
        this.allowDispatch = allowDispatch;
        return this;
    }

    public JobDispatchListViewHolder setDispatchTypes(List<JobDispatchType> dispatchTypes) {
        this.dispatchTypes.clear();
        this.dispatchTypes.addAll(dispatchTypes);
        return this;
    }

    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_job_dispatch_list_item;
    }

    @Override
    public void bindView() {
        mNumberTextView.setText(formatNumber());
        bindContent();
        bindStatus();
    }

    private void bindContent() {
        if (bindDisposable != null) {
            bindDisposable.dispose();
        }

        // Report and dispatch entries differ in which date slot gets the formatted time. A
        // dispatch fills the job dispatch date and leaves the report date empty, and a report does
        // the reverse. An empty refId is shown as a dash.
        JobDispatchDynamicContentFormatter contentFormatter = new JobDispatchDynamicContentFormatter(mHtmlContentTextView.getContext())
                .setStoreName(getData().storeName)
                .setTypeName(getData().typeName)
                .setReportDate(getData().isJobDispatch ? "" : formatDate())
                .setJobDispatchDate(getData().isJobDispatch ? formatDate() : "")
                .setRefId(formatContent(mHtmlContentTextView.getContext(), getData().refId))
                .setFallbackFieldsJson(getData().fallbackFieldsJson)
                .setFieldsJson(getData().fieldsJson)
                .setDraftJson(getData().draftJson)
                .setTypeId(getData().typeId)
                .setCreator(getData().creator)
                .setAssigner(getData().assigner);

        // The synchronous result fills the view at once, so the row shows the new item's text
        // while the async version is prepared.
        mHtmlContentTextView.setText(contentFormatter.format(getData().remarks, getData().isJobDispatch));

        // The async formatting runs on the io scheduler, and its SpannableString is delivered on
        // the main thread, where setHtmlContent replaces the synchronous text.
        bindDisposable = contentFormatter.formatAsync(getData().remarks, getData().isJobDispatch)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> setHtmlContent(s));
    }

    private void setHtmlContent(SpannableString s) throws Exception {
        // Skips the write once unbind has cleared the field.
        if (mHtmlContentTextView != null) {
            mHtmlContentTextView.setText(s);
        }
    }

    private void bindStatus() {
        // Starts from the adapter-wide flag. A matching dispatch type can only narrow it, because
        // the lookup runs only when the flag is true and the list is non-empty. The first type
        // whose type_id equals the item's typeId decides: allow_job_dispatch of 1 keeps it true
        // and any other value turns it false. With no match the flag stays as it was.
        boolean allowDispatch = this.allowDispatch;
        if (allowDispatch && !dispatchTypes.isEmpty()) {
            for (JobDispatchType type : dispatchTypes) {
                if (type.type_id.equals(getData().typeId)) {
                    allowDispatch = type.allow_job_dispatch == 1;
                    break;
                }
            }
        }

        // A dispatchRestriction of 0 overrides everything above and shows the status; for example,
        // a false flag with no matching type still gives VISIBLE. Any other value keeps the
        // computed result.
        allowDispatch = getData().dispatchRestriction == 0 ? true : allowDispatch;

        mStatusTextView.setText(getData().statusText);
        mStatusTextView.setVisibility(allowDispatch ? View.VISIBLE : View.GONE);

        // statusColor is a color resource id, resolved and applied as a tint to the badge's
        // existing background.
        setStatusBackground(getData().statusColor);
    }

    private String formatNumber() {
        // %02d pads to at least two digits: start 3 and end 10 give "07", while a difference of
        // 123 prints as "123".
        int number = getEnd() - getStart();
        return String.format(Locale.getDefault(), "%02d", number);
    }

    private String formatDate() {
        // Dispatch entries use jobDispatchTime and reports use reportTime; DateTimeUtils.toMillis
        // converts the value before it is formatted with the 24-hour ISO date-time pattern.
        long timestamp = DateTimeUtils.toMillis(getData().isJobDispatch
                ? getData().jobDispatchTime
                : getData().reportTime);
        return DateTimeUtils.formatDate(timestamp, DateFormats.formatIsoDateTime24());
    }

    private String formatContent(Context context, String content) {
        // Null or empty content gives a dash, so the reference field is never shown blank.
        if (TextUtils.isEmpty(content)) {
            return "-";
        } else {
            return content;
        }
    }

    private void setStatusBackground(@ColorRes int colorBgResId) {
        Drawable background = tintDrawable(mStatusTextView.getContext(),
                mStatusTextView.getBackground(),
                colorBgResId);

        // setBackground exists from API 16 (Jelly Bean); older releases fall back to the
        // deprecated setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mStatusTextView.setBackground(background);
        } else {
            //noinspection deprecation
            mStatusTextView.setBackgroundDrawable(background);
        }
    }

    private Drawable tintDrawable(Context context, Drawable background, @ColorRes int colorBgResId) {
        // The color resource id is resolved through the context to a packed color int before it is
        // passed to WatermarkUtils for tinting.
        @ColorInt int colorBackgroundRes = androidx.core.content.ContextCompat.getColor(context, colorBgResId);
        return WatermarkUtils.tintDrawable(background, colorBackgroundRes);
    }
}
