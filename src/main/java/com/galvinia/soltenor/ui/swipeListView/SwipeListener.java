package com.galvinia.soltenor.ui.swipeListView;

/**
 * Callbacks of a {@link SwipeListView}: a row starts to open, is open, is closed, or its front
 * view is tapped. {@link #onChangeSwipeMode(int)} returns 0 for a row that may not be swiped.
 */
public interface SwipeListener {

    void onStartOpen(int position, int action, boolean toRight);

    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean toRight);

    int onChangeSwipeMode(int position);

    void onClickFrontView(int position);
}
