package com.galvinia.soltenor.ui.swipeListView;

/**
 * A {@link SwipeListener} that does nothing; callers override the callbacks they need. Every row
 * may be swiped unless {@link #onChangeSwipeMode(int)} is overridden.
 */
public class SwipeActionListener implements SwipeListener {

    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_LEFT = 1;

    @Override
    public void onStartOpen(int position, int action, boolean toRight) {
    }

    @Override
    public void onOpened(int position, boolean toRight) {
    }

    @Override
    public void onClosed(int position, boolean toRight) {
    }

    @Override
    public int onChangeSwipeMode(int position) {
        return SWIPE_MODE_LEFT;
    }

    @Override
    public void onClickFrontView(int position) {
    }
}
