/*
 * Holds the Datadog client token and application id that DatadogSetup reads.
 */
package app.datadog

data class DatadogConfig(
    val clientToken: String,
    val applicationId: String,
)
