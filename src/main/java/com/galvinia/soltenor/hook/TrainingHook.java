package com.galvinia.soltenor.hook;

/**
 * Which parts of a course's quiz options are offered.
 */
public class TrainingHook extends BaseHook {

    public boolean isDescriptionEnabled() {
        return true;
    }

    public boolean isQuizOptionEnabled() {
        return true;
    }

    public boolean isPartOptionEnabled() {
        return true;
    }
}
