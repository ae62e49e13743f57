/*
 * Supplies one SolteNorApi client, built by createService on the first getService or getApi call
 * and reused after that.
 */
package com.galvinia.soltenor.api;

public class CachedApiProvider extends BaseRestService<SolteNorApi> {

    private SolteNorApi api;

    @Override
    public SolteNorApi getService() {
        return getApi();
    }

    /**
     * Get default entity api
     *
     * @return entity api
     */

    public SolteNorApi getApi() {
        if (api == null) {
            api = createService(SolteNorApi.class);
        }
        return api;
    }


}
