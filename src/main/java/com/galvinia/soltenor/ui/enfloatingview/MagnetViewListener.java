/*
 * Callback that FloatingMagnetView invokes with itself when a touch release counts as a click.
 */
package com.galvinia.soltenor.ui.enfloatingview;

public interface MagnetViewListener {
    void onMagnetViewClick(FloatingMagnetView magnetView);
}
