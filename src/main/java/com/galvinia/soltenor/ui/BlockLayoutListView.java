/*
 * Provides a ListView whose child layout pass can be turned off. While the flag is set,
 * layoutChildren does nothing, so rows keep their current positions until the flag is cleared and
 * another layout runs.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BlockLayoutListView extends ListView {

    /**
     * Defaults to false, so layout is normal until setBlockLayoutChildren(true) is called.
     */
    private boolean blockLayoutChildren;

    public BlockLayoutListView(Context context) {
        super(context);
    }

    public BlockLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBlockLayoutChildren(boolean block) {
        blockLayoutChildren = block;
    }

    @Override
    protected void layoutChildren() {
        if (!blockLayoutChildren) {
            super.layoutChildren();
        }
    }
}
