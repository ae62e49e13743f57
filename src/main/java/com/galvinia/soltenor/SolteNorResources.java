package com.galvinia.soltenor;

import com.hkgcommunity.R;

/**
 * Styleables of the app's own views, held as in R; they point at the app's R entries.
 */
public final class SolteNorResources {

    public static final class Styleable {
        public static final int[] AaCommAccountInfoItem = R.styleable.AaCommAccountInfoItem;
    }
}
