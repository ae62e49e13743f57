/*
 * Background task whose execute does nothing with its Context or Intent.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.backgroundtask.BackgroundTask;

public class NoOpTask extends BackgroundTask {
    @Override
    public void execute(Context appContext, Intent intent) {
    }
}
