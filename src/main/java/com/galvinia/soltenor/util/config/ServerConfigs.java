/*
 * Builds the table of server environments. Each variant name gets a base HTTPS URL, a bare socket
 * host, port 5671, trust-all and SSL switches, and an asset name, and build() turns the builder
 * into a BuildConfigs. All variants here use the same port with both switches set to false; only
 * the hosts and asset names differ.
 */
package com.galvinia.soltenor.util.config;

class ServerConfigs {

    static BuildConfigs buildServerConfigs() {
        // The constructor is given the same name as the first variant added below.
        BuildConfigs.Builder builder = new BuildConfigs.Builder("release");
        
        // live service
        builder.addVariant("release")
                .setBaseUrl("https://prod-gw.example")
                .setSocketUrl("prod-gw.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName("examplecorp");
        // test service
        builder.addVariant("uat")
                .setBaseUrl("https://uat.example")
                .setSocketUrl("uat.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName(".");
        // test 2 service
        builder.addVariant("uat2")
                .setBaseUrl("https://test.example")
                .setSocketUrl("test.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName(".");
        // development service
        builder.addVariant("dev")
                .setBaseUrl("https://dev-a.example")
                .setSocketUrl("dev-a.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName("examplecorp");
        // development 2 service
        builder.addVariant("dev2")
                .setBaseUrl("https://dev-b.example")
                .setSocketUrl("dev-b.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName(".");

        //staging
        builder.addVariant("staging")
                .setBaseUrl("https://staging-a.example")
                .setSocketUrl("staging-a.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName("examplecorp");


        //staging2
        builder.addVariant("staging2")
                .setBaseUrl("https://staging-b.example")
                .setSocketUrl("staging-b.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName(".");

        //staging3DifferentId
        builder.addVariant("staging3DifferentId")
                .setBaseUrl("https://sgw.example")
                .setSocketUrl("sgw.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName("examplecorp");


        // demo uses the same base URL, socket host and asset name as staging3DifferentId, so the
        // two reach the same server under different variant names.
        builder.addVariant("demo")
                .setBaseUrl("https://sgw.example")
                .setSocketUrl("sgw.example")
                .setPort(5671)
                .setTrustAll(false)
                .setUseSsl(false)
                .setAssetName("examplecorp");

        return builder.build();
    }
}
