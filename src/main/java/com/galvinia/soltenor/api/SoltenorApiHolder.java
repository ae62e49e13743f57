/*
 * Lazily builds one SoltenorApi client on the first getService or getApiService call, using the
 * base URL from the shared config, and returns that same instance on every later call.
 */
package com.galvinia.soltenor.api;

import com.galvinia.soltenor.util.config.SharedManagerProvider;

public class SoltenorApiHolder extends BaseRestService<SoltenorApi> {

    private SoltenorApi apiService;


    @Override
    public SoltenorApi getService() {
        return getApiService();
    }

    public SoltenorApi getApiService() {
        if (apiService == null) {
            apiService = createService(SoltenorApi.class, SharedManagerProvider.getSharedManager().getApiBaseUrl());
        }
        return apiService;
    }

}
// end SoltenorApiHolder
