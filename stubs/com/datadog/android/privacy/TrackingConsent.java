// Stand-in for com.datadoghq:dd-sdk-android (not served by Maven Central): the user's consent to
// data collection.
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
