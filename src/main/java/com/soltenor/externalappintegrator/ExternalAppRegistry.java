/*
 * Holds one process-wide IntegrationAction in a static field; setIntegration replaces it and
 * getIntegration returns it, or null if never set.
 */
package com.soltenor.externalappintegrator;

public class ExternalAppRegistry {

    private static IntegrationAction integration;

    public static void setIntegration(IntegrationAction integration) {
        ExternalAppRegistry.integration = integration;
    }

    public static IntegrationAction getIntegration() {
        return integration;
    }
}
