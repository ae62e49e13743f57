/*
 * Swipe-to-reveal row content: a ViewDragHelper lets a child be dragged left by up to clampX
 * pixels and, on release, settles it fully open or fully closed. A GestureDetector sends each tap
 * either to the revealed add and edit buttons or to this view's own click. Touch events reach the
 * helper through onInterceptTouchEvent and onTouchEvent, and computeScroll drives the settle
 * animation frame by frame. The opened flag links the release callback to tap handling. The owner
 * should call setClampX, setAddBtn and setEditBtn before the user touches the row.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

public class AaCommCalendarListContentLinearLayout extends LinearLayout {
    /**
     * Largest leftward offset in pixels; drag positions are kept within [-clampX, 0], so zero
     * stops all horizontal movement.
     */
    private int clampX;
    private View editButton, addButton;

    /**
     * One rectangle is reused for every hit test, so no Rect is allocated per tap.
     */
    private Rect hitRect;

    private ViewDragHelper dragHelper;

    /**
     * Set only in onViewReleased and cleared by close(); it decides whether a tap goes to the
     * action buttons or to the row.
     */
    private boolean opened;

    private GestureDetector gestureDetector;

    public AaCommCalendarListContentLinearLayout(Context context) {
        super(context);
        init();
    }

    public AaCommCalendarListContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AaCommCalendarListContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setClampX(int x) {
        clampX = x;
    }

    public void setEditBtn(View view) {
        editButton = view;
    }

    public void setAddBtn(View view) {
        addButton = view;
    }

    private void init() {
        hitRect = new Rect();

        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With clampX 200: left 30 returns 0, left -250 returns -200, and left -120 is
                // returned unchanged.
                if (left > 0) {
                    return 0;
                }

                if (left < -clampX) {
                    return -clampX;
                }

                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // If a single vertical step is more than half this view's height, the parent may
                // intercept again; the base Callback returns 0, so the child never moves
                // vertically.
                if (dy > getHeight() / 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                return super.clampViewPositionVertical(child, top, dy);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child can be captured with any pointer.
                return true;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Interception goes back to the parent on every release, whichever way the row
                // settles.
                getParent().requestDisallowInterceptTouchEvent(false);

                // A leftward fling opens the actions, anything else closes them
                if (xvel < 0) {
                    // Only velocity is checked, not position: a slow drag released with xvel 0
                    // closes even when dragged past the middle.
                    dragHelper.settleCapturedViewAt(-clampX, 0);
                    opened = true;
                } else {
                    dragHelper.settleCapturedViewAt(0, 0);
                    opened = false;
                }

                // Invalidating triggers computeScroll, which runs the settle animation.
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                // Integer division: with clampX 200, once left drops below -20 the parent is told
                // not to intercept, so a horizontal drag is not taken over by a scrolling parent.
                if (left < -clampX / 10) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                boolean hit = false;

                // Hit-test the tap against the revealed action buttons
                if (opened && addButton != null && addButton.getVisibility() == VISIBLE) {
                    // The tap x is shifted by (getWidth() - clampX) into the action area's
                    // coordinates; for example, width 1000, clampX 200 and tap x 900 give 100.
                    addButton.getHitRect(hitRect);
                    if (hitRect.contains((int) e.getX() - (getWidth() - clampX), (int) e.getY())) {
                        addButton.performClick();
                        hit = true;
                    }
                }

                // Each button is tested on its own, so a tap inside both rectangles clicks both.
                if (opened && editButton != null && editButton.getVisibility() == VISIBLE) {
                    editButton.getHitRect(hitRect);
                    if (hitRect.contains((int) e.getX() - (getWidth() - clampX), (int) e.getY())) {
                        editButton.performClick();
                        hit = true;
                    }
                }

                // A closed row turns any tap into its own click; an open row ignores taps that
                // miss both buttons.
                if (!opened && !hit) {
                    performClick();
                }

                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both the detector and the helper see every event, and returning true keeps the rest of
        // the gesture coming here.
        gestureDetector.onTouchEvent(event);

        dragHelper.processTouchEvent(event);

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Becomes true once the helper detects a drag, which takes the stream away from child
        // views.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // Each frame advances the settle and posts another frame until the helper reports that it
        // has finished.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * requestLayout lets LinearLayout place the child again at its normal position, which drops
     * the drag offset without animation.
     */
    public void close() {
        requestLayout();

        opened = false;
    }
}
