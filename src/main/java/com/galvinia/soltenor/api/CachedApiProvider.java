package com.galvinia.soltenor.api;

public class CachedApiProvider extends BaseRestService {

    private SolteNorApi api;

    @Override
    public Object getService() {
        return getApi();
    }

    /**
     * Get default entity api
     *
     * @return entity api
     */

    public SolteNorApi getApi() {
        // Created on the first call; every later call returns that same instance.
        if (api == null) {
            api = (SolteNorApi) createService(SolteNorApi.class);
        }
        return api;
    }


}
