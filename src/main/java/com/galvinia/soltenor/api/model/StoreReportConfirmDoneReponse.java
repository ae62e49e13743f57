/*
 * Carries a single camelCase isSuccess flag.
 */
package com.galvinia.soltenor.api.model;

public class StoreReportConfirmDoneReponse {
    public boolean isSuccess;
}
