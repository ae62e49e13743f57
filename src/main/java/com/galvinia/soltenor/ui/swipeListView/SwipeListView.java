package com.galvinia.soltenor.ui.swipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows open to the left by a horizontal fling, showing the actions behind them. An
 * open row's front is shifted left so that {@code offsetLeft} pixels of it stay visible; a tap on a
 * row's front reports {@link SwipeListener#onClickFrontView(int)}.
 */
public class SwipeListView extends ListView {

    private SwipeListener listener;
    private int offsetLeft;
    private final List<Integer> openedPositions = new ArrayList<>();
    private final GestureDetector gestureDetector;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION) {
                    return false;
                }
                if (velocityX < 0) {
                    openItem(position);
                } else {
                    closeItem(position);
                }
                return true;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onClickFrontView(position);
            }
        });
    }

    public void setSwipeListViewListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            boolean open = openedPositions.contains(first + i);
            if (open || frontOf(row).getTranslationX() != 0) {
                shift(row, open);
            }
        }
        super.dispatchDraw(canvas);
    }

    /** The row view shown for an adapter position, or null when it is off screen. */
    public View getItemView(int position) {
        return getChildAt(position - getFirstVisiblePosition());
    }

    public void openItem(int position) {
        if (openedPositions.contains(position)
                || (listener != null && listener.onChangeSwipeMode(position) == SwipeActionListener.SWIPE_MODE_NONE)) {
            return;
        }
        if (listener != null) {
            listener.onStartOpen(position, SwipeActionListener.SWIPE_MODE_LEFT, false);
        }
        openedPositions.add(position);
        View view = getItemView(position);
        if (view != null) {
            shift(view, true);
        }
        if (listener != null) {
            listener.onOpened(position, false);
        }
    }

    public void closeItem(int position) {
        if (!openedPositions.remove(Integer.valueOf(position))) {
            return;
        }
        View view = getItemView(position);
        if (view != null) {
            shift(view, false);
        }
        if (listener != null) {
            listener.onClosed(position, false);
        }
    }

    /**
     * A row that stacks its actions (its first child) under its front (its last child) moves only the front, and its actions
     * take taps only while it is open; another row moves whole.
     */
    private void shift(View row, boolean open) {
        View front = frontOf(row);
        if (front != row) {
            ((ViewGroup) row).getChildAt(0).setVisibility(open ? VISIBLE : INVISIBLE);
        }
        front.setTranslationX(open ? offsetLeft - row.getWidth() : 0);
    }

    /** The part of a row that moves: the last child of a row that stacks its actions under it, else the row. */
    private static View frontOf(View row) {
        if (row instanceof FrameLayout && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup stack = (ViewGroup) row;
            return stack.getChildAt(stack.getChildCount() - 1);
        }
        return row;
    }

    public void closeAnimate(int position) {
        closeItem(position);
    }

    public void closeOpenedItems() {
        for (Integer position : new ArrayList<>(openedPositions)) {
            closeItem(position);
        }
    }
}
