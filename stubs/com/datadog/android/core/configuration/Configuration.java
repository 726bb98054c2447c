// Stand-in for com.datadoghq:dd-sdk-android (not served by Maven Central): the SDK's settings.
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;

public final class Configuration {
    /**
     * These values are public fields in this stub, while Datadog's SDK keeps a configuration's
     * values internal to the SDK.
     */
    public final String clientToken;
    public final String env;
    public final String variant;
    public final String service;
    public final DatadogSite site;

    Configuration(String clientToken, String env, String variant, String service, DatadogSite site) {
        this.clientToken = clientToken;
        this.env = env;
        this.variant = variant;
        this.service = service;
        this.site = site;
    }

    public static final class Builder {
        private final String clientToken;
        private final String env;
        private final String variant;
        private final String service;
        private DatadogSite site = DatadogSite.US1;

        public Builder(String clientToken, String env, String variant, String service) {
            this.clientToken = clientToken;
            this.env = env;
            this.variant = variant;
            this.service = service;
        }

        public Builder useSite(DatadogSite site) {
            this.site = site;
            return this;
        }

        public Configuration build() {
            return new Configuration(clientToken, env, variant, service, site);
        }
    }
}
