/*
 * Makes a view follow the finger and snap to the nearer side edge on release. A touch-down records
 * the start position, refreshes the screen bounds and cancels any running snap. Moves shift the
 * view by the finger's raw travel, with Y kept on screen. A release starts MagnetAnimator toward
 * an edge 13px inside the screen and reports a click to the listener when the press lasted under
 * 150ms.
 */
package com.galvinia.soltenor.ui.enfloatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galvinia.commonutils.ScreenUtils;

public class FloatingMagnetView extends FrameLayout {
    protected int maxX;
    protected MagnetAnimator animator;
    private long downTime;
    private float startX;
    private float startY;
    private float downRawX;
    private float downRawY;
    private int screenHeight;
    private int statusBarHeight;
    private MagnetViewListener magnetListener;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        animator = new MagnetAnimator();
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        setClickable(true);
        // getWidth() is 0 until the view is laid out, so here maxX equals the full screen width;
        // each touch-down recomputes it.
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                updateBounds();
                animator.cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                return true;
            case MotionEvent.ACTION_UP:
                settleToEdge();
                if (isClick()) {notifyClick();}
                return true;
            // Other actions, including a cancel, are consumed without snapping, so the view stays
            // where the drag left it.
            default:
                return true;
        }
    }

    /**
     * 通知view被点击了
     */
    protected void notifyClick() {
        if (magnetListener != null) magnetListener.onMagnetViewClick(this);
    }

    /**
     * 是否是点击
     *
     * @return true 表示是点击
     */
    protected boolean isClick() {
        // Only elapsed time counts, not distance, so a fast drag released within 150ms is also
        // reported as a click.
        long time = System.currentTimeMillis();
        return time - downTime < 150;
    }

    /**
     * 移动当前view，跟踪触摸点
     */
    private void dragTo(MotionEvent event) {
        float offsetX = event.getRawX() - downRawX;
        float offsetY = event.getRawY() - downRawY;
        float mayX = startX + offsetX;
        // X is not clamped; only the snap on release brings the view back inside the screen.
        setX(mayX);

        float mayY = startY + offsetY;
        if (mayY < 0) mayY = 0;
        // Clamps Y to screen height minus view height minus status bar: with 2000, 200 and 60, a
        // target of 1800 overshoots 1740 by 60 and is pulled back to 1740.
        float offset = mayY - (screenHeight - getHeight() - statusBarHeight);
        if (offset > 0) mayY -= offset;
        setY(mayY);
    }

    private void recordDown(MotionEvent event) {
        startX = getX();
        startY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    protected void updateBounds() {
        maxX = ScreenUtils.getScreenWidth(getContext()) - getWidth();
        screenHeight = ScreenUtils.getScreenHeight(getContext());
    }

    public void settleToEdge() {
        // The snap keeps the current Y and picks the side by comparing X against half of maxX.
        float endX = isOnLeftSide() ? 13 : maxX - 13;
        animator.animateTo(endX, getY());
    }

    protected boolean isOnLeftSide() {
        int middle = maxX / 2;
        return getX() < middle;
    }

    protected class MagnetAnimator implements Runnable {
        private float targetX;
        private float targetY;
        private Handler handler = new Handler(Looper.getMainLooper());
        private long startTime;


        void animateTo(float x, float y) {
            this.targetX = x;
            this.targetY = y;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops without reposting once the root view has no parent.
            if (getRootView() == null || getRootView().getParent() == null) return;
            // Each frame moves the view by progress times the remaining gap, where progress is the
            // elapsed share of 400ms. At 100ms a 200px gap shrinks by 50px, and after 400ms
            // progress is 1 and the view lands exactly on the target.
            float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400f);
            float deltaX = (targetX - FloatingMagnetView.this.getX()) * progress;
            float deltaY = (targetY - FloatingMagnetView.this.getY()) * progress;
            translateBy(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        private void cancel() {
            handler.removeCallbacks(this);
        }
    }

    private void translateBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetListener = magnetViewListener;
    }
}
