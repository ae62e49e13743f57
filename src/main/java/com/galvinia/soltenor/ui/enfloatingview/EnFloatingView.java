/*
 * A draggable floating view whose content is inflated from a layout, with setIconImage swapping
 * that layout's icon drawable by resource id.
 */
package com.galvinia.soltenor.ui.enfloatingview;

import android.content.Context;
import android.widget.ImageView;

import com.hkgcommunity.R;

public class EnFloatingView extends FloatingMagnetView {
    private final ImageView icon;

    public EnFloatingView(Context context) {
        super(context, null);
        inflate(context, R.layout.view_aa_comm_en_floating_view, this);
        icon = (ImageView) findViewById(R.id.icon);
    }

    public void setIconImage(int resImg) {
        icon.setImageResource(resImg);
    }
}
