package com.galvinia.soltenor;

import com.hkgcommunity.R;

/**
 * Styleables of the app's own views, held as in R; they point at the app's R entries.
 */
public final class AppResources {

    public static final class Attrs {
        public static final int[] AaCommMoreItem = R.styleable.AaCommMoreItem;
        public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    }
}
