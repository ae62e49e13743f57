/*
 * Carries one loading boolean in a public, mutable field.
 */
package com.galvinia.soltenor.event;

public class LoadingFlag {
    public boolean loading;

    public LoadingFlag(boolean loading) {
        this.loading = loading;
    }

}
