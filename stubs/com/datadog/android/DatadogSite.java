// Stand-in for com.datadoghq:dd-sdk-android (not served by Maven Central): the Datadog sites data
// can be sent to.
package com.datadog.android;

public enum DatadogSite {
    US1, US3, US5, EU1, AP1, US1_FED
}
