/*
 * Spinner that keeps its item-selected listener to itself. Whenever setSelection is given the
 * position the spinner then reports as selected, it calls that listener by hand, so a callback
 * still happens when the chosen item does not change.
 */
package com.galvinia.soltenor.ui.scheduler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * 工具类 - 針對一般情況, 打开spinner后不管有没有选择新的item都会执行setOnItemSelectedListener设置的回调.
 */
public class AnyItemCallbackSpinner extends AppCompatSpinner {
    /**
     * Set only by setOnItemSelectedListener and never handed to the superclass, so within this
     * class the manual call in setSelection is the only path that reaches it.
     */
    private OnItemSelectedListener itemSelectedListener;

    public AnyItemCallbackSpinner(Context context) {
        super(context);
    }

    public AnyItemCallbackSpinner(Context context, int mode) {
        super(context, mode);
    }

    public AnyItemCallbackSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnyItemCallbackSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 如果设置的item与当前item一致, 就直接執行 itemSelectedListener.onItemSelected
     *
     * @param postion 從 0 開始的index
     */
    @Override
    public void setSelection(int postion) {
        super.setSelection(postion);

        // Skips the callback when the view is drawn in the layout editor preview.
        if (isInEditMode()) return;

        // postion 如果和當前 selection 一致, 就手动執行 itemSelectedListener.onItemSelected
        if (postion == getSelectedItemPosition()) {
            // With no listener set nothing happens; a listener reached this way gets id 0 and must
            // not rely on parent or view.
            if (itemSelectedListener != null) {
                // 手動執行 onItemSelected, parent 和 view 直接丟null進去
                itemSelectedListener.onItemSelected(null, null, postion, 0);
            }
        }
    }

    /**
     * 儲存下來 itemSelectedListener 以便使用
     */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }
}
