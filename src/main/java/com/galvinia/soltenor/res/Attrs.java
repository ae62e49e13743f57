package com.galvinia.soltenor.res;

import com.hkgcommunity.R;

/**
 * Styleables of the app's own views, held as in R; they point at the app's R entries.
 */
public final class Attrs {

    public static final int[] PageDotIndicator = R.styleable.PageDotIndicator;
}
