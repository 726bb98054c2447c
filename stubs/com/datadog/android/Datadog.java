// Stand-in for com.datadoghq:dd-sdk-android (not served by Maven Central): initialize() only
// records that the SDK is set up; no logs or traces leave the host.
package com.datadog.android;

import android.content.Context;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {
    private static Configuration configuration;
    private static TrackingConsent consent;

    private Datadog() {
    }

    public static void initialize(Context context, Configuration configuration, TrackingConsent consent) {
        Datadog.configuration = configuration;
        Datadog.consent = consent;
    }

    public static boolean isInitialized() {
        return configuration != null;
    }
}
