/*
 * Parses a JSON array of country phone codes from the bytes given at construction, hands the list
 * to CountryCodeHandler to store, and announces the result as IndexedFlag(0, success). One
 * ObjectMapper is kept in a static field and created on the first run, so later jobs reuse it.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.CountryCodeHandler;
import com.galvinia.soltenor.api.model.CountryPhoneCode;
import com.galvinia.soltenor.event.IndexedFlag;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.path.android.jobqueue.Params;

import java.util.List;

public class CountryCodeProcessJob extends BaseJob {
    private byte[] mJsonDataBytes;

    /**
     * Shared by all instances; null until the first run creates it.
     */
    private static ObjectMapper objectMapper;

    public CountryCodeProcessJob(byte[] jsonBytes) {
        super(new Params(1000).groupBy("PROCESS_DATA"));

        this.mJsonDataBytes = jsonBytes;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        // backOffSleep here is only the getter for the static mapper, so the mapper is created
        // once.
        if (backOffSleep() == null) {
            setObjectMapper(JsonMapperUtils.createMapper());
        }
        CommonLogger.logInfo("Processing data: COUNTRY_CODE");

        // The anonymous TypeReference keeps the element type, so Jackson builds CountryPhoneCode
        // objects and not plain maps.
        final List<CountryPhoneCode> countryCodes = objectMapper
                .readValue(mJsonDataBytes,
                        new TypeReference<List<CountryPhoneCode>>() {
                        });

        final CountryCodeHandler handler = new CountryCodeHandler(SoltenorApp.getInstance());
        boolean success = handler.applyData(countryCodes);

        CommonLogger.logInfo("Processing data completed, success? " + success);
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new IndexedFlag(0, success));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable e) {
        // Only a DataInsertException causes a retry; parse errors and other failures end the job.
        return e instanceof DataInsertException;
    }

    private static void setObjectMapper(ObjectMapper objectMapper) {
        CountryCodeProcessJob.objectMapper = objectMapper;
    }

    private static ObjectMapper backOffSleep() {
        return objectMapper;
    }

    @Override
    protected void onCancelWork() {

    }

}
