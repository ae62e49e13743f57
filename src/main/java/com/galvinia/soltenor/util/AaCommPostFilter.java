/*
 * Serializable set of post filter criteria with chaining setters: four date bounds in epoch
 * millis, four post type flags and a sort option. Dates and sort use -1 to mean unset, and
 * hasActiveFilter reports whether anything differs from that fresh state.
 */
package com.galvinia.soltenor.util;

import java.io.Serializable;

/**
 * Aa comm post filter
 */
public class AaCommPostFilter implements Serializable {

    /**
     * Every date bound starts at -1, and the setters store any value as given, so passing -1 again
     * clears a bound.
     */
    private long mPostFromDateMillis = -1;
    private long mPostToDateMillis = -1;
    private long mEffectiveFromDateMillis = -1;
    private long mEffectiveToDateMillis = -1;
    /**
     * Type flags default to false, meaning the type isn't chosen.
     */
    private boolean mTypePostSelected;
    private boolean mTypePromotionSelected;
    private boolean mTypeSurveySelected;
    private boolean mTypeEventSelected;
    /**
     * -1 means no sort option has been chosen; any other value is stored unchecked.
     */
    private int mSortBy = -1;

    /**
     * @return -1 if not set, otherwise the millis
     */
    public long getPostFromDateMillis() {
        return mPostFromDateMillis;
    }

    public AaCommPostFilter setPostFromDateMillis(long postFromDateMillis) {
        mPostFromDateMillis = postFromDateMillis;
        return this;
    }

    /**
     * @return -1 if not set, otherwise the millis
     */
    public long getPostToDateMillis() {
        return mPostToDateMillis;
    }

    public AaCommPostFilter setPostToDateMillis(long postToDateMillis) {
        mPostToDateMillis = postToDateMillis;
        return this;
    }

    /**
     * @return -1 if not set, otherwise the millis
     */
    public long getEffectiveFromDateMillis() {
        return mEffectiveFromDateMillis;
    }

    public AaCommPostFilter setEffectiveFromDateMillis(long effectiveFromDateMillis) {
        mEffectiveFromDateMillis = effectiveFromDateMillis;
        return this;
    }

    /**
     * @return -1 if not set, otherwise the millis
     */
    public long getEffectiveToDateMillis() {
        return mEffectiveToDateMillis;
    }

    public AaCommPostFilter setEffectiveToDateMillis(long effectiveToDateMillis) {
        mEffectiveToDateMillis = effectiveToDateMillis;
        return this;
    }

    public boolean getTypePostSelected() {
        return mTypePostSelected;
    }

    public AaCommPostFilter setTypePostSelected(boolean selected) {
        mTypePostSelected = selected;
        return this;
    }

    public boolean getTypePromotionSelected() {
        return mTypePromotionSelected;
    }

    public AaCommPostFilter setTypePromotionSelected(boolean selected) {
        mTypePromotionSelected = selected;
        return this;
    }

    public boolean getTypeSurveySelected() {
        return mTypeSurveySelected;
    }

    public AaCommPostFilter setTypeSurveySelected(boolean selected) {
        mTypeSurveySelected = selected;
        return this;
    }

    public AaCommPostFilter setTypeEventSelected(boolean selected) {
        mTypeEventSelected = selected;
        return this;
    }

    public boolean getTypeEventSelected() {
        return mTypeEventSelected;
    }


    public int getSortBy() {
        return mSortBy;
    }

    public AaCommPostFilter setSortBy(int sortBy) {
        mSortBy = sortBy;
        return this;
    }

    /**
     * True when any type flag is set, sortBy is not -1, or any date bound is zero or more. A bound
     * of 0 counts as set, while a negative value such as -5 counts as unset; a fresh filter with
     * only setTypeEventSelected(true) returns true.
     */
    public boolean hasActiveFilter() {
        return mSortBy != -1 || mTypePostSelected || mTypePromotionSelected || mTypeSurveySelected || mTypeEventSelected ||
                mPostFromDateMillis >= 0 || mPostToDateMillis >= 0 || mEffectiveFromDateMillis >= 0 || mEffectiveToDateMillis >= 0;
    }


}
