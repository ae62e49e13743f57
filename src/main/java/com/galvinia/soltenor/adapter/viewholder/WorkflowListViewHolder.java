package com.galvinia.soltenor.adapter.viewholder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.util.WorkflowDynamicContentFormatter;
import com.hkgcommunity.R;

public class WorkflowListViewHolder extends BaseViewHolder<RealmWorkflowForm> {

    TextView mHtmlContentTextView;
    TextView mDraftStatusView;
    View mBubble;

    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void bindView() {
        // A failure in one record is logged and leaves the row partly bound rather than crashing
        // the list.
        try {
            updateStatus();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void updateStatus() {
        boolean isDraft = getData().isEnabled2();
        boolean isUnread = getData().isArchived();
        boolean isPending = getData().isPinned();
        mDraftStatusView.setVisibility(isDraft ? View.VISIBLE : View.GONE);
        // Drafts never show a bubble; when both pending and unread are set, the pending bubble
        // wins.
        if (!isDraft && (isPending || isUnread)) {
            final int newBubbleRes = isPending
                    ? R.drawable.workflow_pending_bubble
                    : R.drawable.workflow_unread_bubble;
            mBubble.setBackgroundResource(newBubbleRes);
            mBubble.setVisibility(View.VISIBLE);
        } else {
            mBubble.setVisibility(View.GONE);
        }
        loadHtmlContent();
    }

    // Formats the content in the background, shows a first pass, then replaces it with the final text
    private void loadHtmlContent() {
        // The holder is reused across rows, so the previous subscription is acted on before it is
        // replaced, keeping a late result from the old row off this text view.
        if (disposable != null) disposable.dispose();
        final WorkflowDynamicContentFormatter formatter = new WorkflowDynamicContentFormatter(mHtmlContentTextView.getContext())
                .setFormId(getData().getTitle());
        disposable = formatter.toSingle(true)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap(spanned -> applyContent(formatter, spanned))
                        .subscribe(this::setContentText);
    }

    private io.reactivex.ObservableSource<SpannableString> applyContent(WorkflowDynamicContentFormatter formatter, SpannableString spanned) throws Exception {
        // The view is null once the binder has unbound, which can happen before the asynchronous
        // result arrives.
        if (mHtmlContentTextView != null) {
            mHtmlContentTextView.setText(spanned);
        }
        return formatter.toSingle(false);
    }

    private void setContentText(SpannableString spanned) throws Exception {
        if (mHtmlContentTextView != null) {
            mHtmlContentTextView.setText(spanned);
        }
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_workflow_list_item;
    }
}
