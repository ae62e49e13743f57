/*
 * Base for handlers that write received data of type T to a content provider in two batches under
 * one authority. applyData runs the subclass hooks in a fixed order and returns false when any
 * step throws.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.commonutils.CommonLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class DataHandler<T> {

    protected Context context;
    private String authority;

    public DataHandler(Context context) {
        this(context, "com.hkgcommunity.provider.SoltenorProvider");
    }

    public DataHandler(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /**
     * Order: preApply's operations are applied, the list is cleared and refilled from
     * buildOperations, onBeforeApply runs, the second batch is applied, then onApplied and
     * onFinished run; an exception at any step logs it and skips the rest.
     */
    public final boolean applyData(T data) {
        ContentResolver resolver = context.getContentResolver();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        try {
            // The returned list is ignored, so overrides must add to the list passed in.
            preApply(operations);
            resolver.applyBatch(authority, operations);

            operations.clear();

            operations.addAll(buildOperations(data));

            onBeforeApply(resolver);
            resolver.applyBatch(authority, operations);
            onApplied(resolver);
            onFinished(resolver);
        } catch (Exception e) {
            CommonLogger.logException(e);
            return false;
        }
        return true;
    }

    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        return operations;
    }

    protected abstract List<ContentProviderOperation> buildOperations(T data);

    protected void onFinished(ContentResolver resolver) {
    }

    protected void onBeforeApply(ContentResolver resolver) {
    }

    protected void onApplied(ContentResolver resolver) {
    }
}
