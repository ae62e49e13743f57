package com.soltenor.pushtotalk;

import com.galvinia.commonutils.CommonLogger;
import com.soltenor.pushtotalk.service.BasePttService;

/**
 * Entry point of the push-to-talk library: the service that the screens send their ACTION_START,
 * ACTION_STOP, ACTION_START_STREAM and ACTION_STOP_STREAM intents to. The app's service extends
 * BasePttService and is declared in the manifest under SERVICE_CLASS_NAME.
 */
public final class PushToTalk {

    public static final String SERVICE_CLASS_NAME = "com.galvinia.soltenor.service.SoltenorPttService";

    private PushToTalk() {
    }

    public static Class<? extends BasePttService> getServiceClass() {
        try {
            return Class.forName(SERVICE_CLASS_NAME).asSubclass(BasePttService.class);
        } catch (ClassNotFoundException e) {
            CommonLogger.logException(e);
            return BasePttService.class;
        }
    }
}
