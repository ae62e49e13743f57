/*
 * Keeps server connection settings for several named build variants and answers each query from
 * one of them. Builder.addVariant creates a Variant under a name and returns it for chained
 * setters; build copies the builder's name-to-variant map into the BuildConfigs created with the
 * builder and returns it. Every getter calls findVariant, which looks up the name release first
 * and falls back to the default variant name.
 */
package com.galvinia.soltenor.util.config;

import java.util.HashMap;

/**
 * The constructor is private, so only Builder creates instances.
 */
public class BuildConfigs {

    private HashMap<String, Variant> variants = new HashMap<>();

    private String defaultVariant;

    private BuildConfigs(String defaultVariant) {
        this.defaultVariant = defaultVariant;
    }


    /**
     * If neither the release variant nor the default one exists, findVariant returns null and this
     * and every other getter throws NullPointerException.
     */
    public String getBaseUrl() {
        return findVariant().getBaseUrl();
    }

    public String getSocketUrl() {
        return findVariant().getSocketUrl();
    }

    public String getAssetName() {
        return findVariant().getAssetName();
    }

    public boolean isTrustAll() {
        return findVariant().isTrustAll();
    }

    public int getPort() {
        return findVariant().getPort();
    }

    public boolean isUseSsl() {
        return findVariant().isUseSsl();
    }

    public String getName() {
        return findVariant().getName();
    }

    public int getVersion() {
        return findVariant().getVersion();
    }

    public String getDomain() {
        return findVariant().getDomain();
    }

    public static class Builder {

        private HashMap<String, Variant> variants = new HashMap<>();

        private BuildConfigs config;

        /**
         * The BuildConfigs object is created now, so build returns this same object on every call.
         */
        public Builder(String defaultVariant) {
            this.config = new BuildConfigs(defaultVariant);
        }

        /**
         * A repeated name replaces the earlier variant. The stored Variant is returned, so setters
         * called on it later, even after build, change what the config reports.
         */
        public Variant addVariant(String name) {
            Variant variant = new Variant();
            variants.put(name, variant);
            return variant;
        }

        /**
         * Copies map entries, not Variants; variants added after this call reach the config only
         * if build runs again.
         */
        public BuildConfigs build() {
            config.setVariants(variants);
            return config;
        }

    }

    /**
     * Fields never set keep Java defaults: null strings, 0 ints, false flags.
     */
    public static class Variant {

        private String baseUrl;
        private String socketUrl;
        private String assetName;
        private boolean trustAll;
        private int port;
        private boolean useSsl;
        private String name;
        private int version;
        private String domain;

        public Variant setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Variant setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
            return this;
        }

        public Variant setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public Variant setTrustAll(boolean trustAll) {
            this.trustAll = trustAll;
            return this;
        }

        public Variant setPort(int port) {
            this.port = port;
            return this;
        }

        public Variant setUseSsl(boolean useSsl) {
            this.useSsl = useSsl;
            return this;
        }

        public Variant setName(String name) {
            this.name = name;
            return this;
        }

        public Variant setVersion(int version) {
            this.version = version;
            return this;
        }

        public Variant setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public String getName() {
            return name;
        }

        public int getVersion() {
            return version;
        }

        public String getDomain() {
            return domain;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getSocketUrl() {
            return socketUrl;
        }

        public String getAssetName() {
            return assetName;
        }

        public boolean isTrustAll() {
            return trustAll;
        }

        public int getPort() {
            return port;
        }

        public boolean isUseSsl() {
            return useSsl;
        }

    }


    private Variant findVariant() {
        Variant variant = variants.get(getBuildVariant());
        if (variant == null) {
            variant = variants.get(defaultVariant);
        }
        return variant;
    }

    /**
     * Clearing before putAll makes this map an exact copy of the builder's map at each build.
     */
    private void setVariants(HashMap<String, Variant> variants) {
        this.variants.clear();
        this.variants.putAll(variants);
    }

    /**
     * Fixed result, so a variant under any other name is reached only as the default.
     */
    private String getBuildVariant() {
        return "release";
    }

}
