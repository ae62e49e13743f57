/*
 * A drop-down menu for the workflow form. A content panel slides in from above over a dimmed
 * background and holds stage names and action buttons. initView inflates the layout, and
 * ButterKnife binds the fields and button clicks. Each click handler forwards to the single
 * optional Listener. toggleContent() opens or closes the panel, and while it is open the menu
 * itself takes taps, which close the panel and report onMenuHidden. Picking a stage reports it and
 * then toggles the panel.
 */
package com.galvinia.soltenor.ui.workflow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.hkgcommunity.R;

import java.util.List;

public class WorkflowFormMenu extends LinearLayout implements View.OnClickListener {

    View mRejectBtn;
    View mSaveBtn;
    View mSubmitBtn;
    View mAssignBtn;
    ViewGroup mStagesLayout;
    ViewGroup mStagesContentLayout;
    ViewGroup mContentLayout;
    View mObserverBtn;
    View mAcceptBtn;

    /**
     * Optional. Every handler checks it for null, so clicks before setListener only animate or do
     * nothing.
     */
    private Listener listener;

    public WorkflowFormMenu(Context context) {
        super(context);
        initView();
    }

    public WorkflowFormMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkflowFormMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier stage views. Each item is inflated with attachToRoot false so that
     * addView attaches it, using mStagesContentLayout for its layout params.
     */
    public void populateStages(List<RealmWorkflowStage> stages) {
        mStagesContentLayout.removeAllViews();
        for (RealmWorkflowStage stage : stages) {
            TextView stageView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_workflow_form_menu_stage_item, mStagesContentLayout, false);
            stageView.setText(stage.getTitle());
            stageView.setOnClickListener(view -> onStageClicked(stage, view));
            mStagesContentLayout.addView(stageView);
        }
    }

    private void onStageClicked(RealmWorkflowStage stage, View view) {
        selectStage(stage);
    }

    /**
     * Hides the six action buttons but leaves the stages and the panel as they are. Returns this
     * for chaining.
     */
    public WorkflowFormMenu hideActionButtons() {
        mRejectBtn.setVisibility(GONE);
        mSaveBtn.setVisibility(GONE);
        mSubmitBtn.setVisibility(GONE);
        mAssignBtn.setVisibility(GONE);
        mObserverBtn.setVisibility(GONE);
        mAcceptBtn.setVisibility(GONE);
        return this;
    }

    public void showStages() {
        mStagesLayout.setVisibility(VISIBLE);
    }

    public void hideStages() {
        mStagesLayout.setVisibility(GONE);
    }

    public View getRejectBtn() {
        return mRejectBtn;
    }

    public View getSaveBtn() {
        return mSaveBtn;
    }

    public View getSubmitBtn() {
        return mSubmitBtn;
    }

    public View getAssignBtn() {
        return mAssignBtn;
    }

    public View getObserverBtn() {
        return mObserverBtn;
    }

    public View getAcceptBtn() {
        return mAcceptBtn;
    }

    public boolean isContentVisible() {
        return mContentLayout.getVisibility() == VISIBLE;
    }

    /**
     * Closing slides the panel up by its own height and sets it INVISIBLE only when the animation
     * ends, so it stays laid out while moving. Opening shows it, jumps it to that offset and
     * slides it to 0. setListener(null) clears a pending close listener so it cannot hide the
     * panel after reopening. getHeight() is 0 before the first layout, so the first open may not
     * slide. The menu is clickable only while the panel is open.
     */
    public void toggleContent() {
        if (mContentLayout.getVisibility() == VISIBLE) {
            mContentLayout.animate()
                    .translationY(-mContentLayout.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mContentLayout.setVisibility(INVISIBLE);
                        }
                    });
            animateDim(false);
            setOnClickListener(null);
            setClickable(false);
        } else {
            mContentLayout.setVisibility(VISIBLE);
            mContentLayout.setTranslationY(-mContentLayout.getHeight());
            mContentLayout.animate()
                    .translationY(0)
                    .setListener(null);
            animateDim(true);
            setOnClickListener(WorkflowFormMenu.this);
            setClickable(true);
        }
    }

    /**
     * Fades the menu background between transparent and the dim colour with ArgbEvaluator, which
     * blends each colour channel separately. show selects the direction.
     */
    private void animateDim(boolean show) {
        int startColor = getResources().getColor(show ? android.R.color.transparent : R.color.workflow_menu_dim);
        int endColor = getResources().getColor(show ? R.color.workflow_menu_dim : android.R.color.transparent);
        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.addUpdateListener(animator -> WorkflowFormMenu.this.applyDimColor(animator));
        colorAnimation.start();
    }

    private void applyDimColor(ValueAnimator animator) {
        int color = (int) animator.getAnimatedValue();
        setBackgroundColor(color);
    }

    /**
     * Runs in every constructor. ButterKnife.bind fills the fields from the layout just inflated
     * into this view, so they are set before any other method uses them.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_workflow_form_menu, this);
        ButterKnife.bind(this);
    }

    /**
     * Reject is reported to the listener as onNotFound.
     */
    void onRejectClick() {
        if (listener != null) {
            listener.onNotFound();
        }
    }

    void onSaveClick() {
        if (listener != null) {
            listener.onSave();
        }
    }

    void onSubmitClick() {
        if (listener != null) {
            listener.onSubmit();
        }
    }

    void onReassignClick() {
        if (listener != null) {
            listener.onReassign();
        }
    }

    void onObserverClick() {
        if (listener != null) {
            listener.onObserver();
        }
    }

    void onAcceptClick() {
        if (listener != null) {
            listener.onAccept();
        }
    }

    /**
     * Reacts only while the panel is visible. It closes the panel and reports onMenuHidden, which
     * a stage pick does not send even though it also toggles the panel.
     */
    @Override
    public void onClick(View v) {
        if (mContentLayout.getVisibility() == VISIBLE) {
            toggleContent();

            if(listener != null) {
                listener.onMenuHidden();
            }
        }
    }

    /**
     * The listener receives the stage before the panel is toggled.
     */
    private void selectStage(RealmWorkflowStage stage) {
        if (listener != null) {
            listener.onStageSelected(stage);
        }
        toggleContent();
    }

    public interface Listener {

        void onStageSelected(RealmWorkflowStage stage);

        void onNotFound();

        void onSave();

        void onSubmit();

        void onReassign();

        void onObserver();

        void onAccept();

        void onMenuHidden();
    }
}
