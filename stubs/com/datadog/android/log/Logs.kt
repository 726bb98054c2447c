// Stand-in for dd-sdk-android-logs' com.datadog.android.log.Logs (not served by Maven Central):
// enable() only records the configuration.
package com.datadog.android.log

object Logs {
    private var configuration: LogsConfiguration? = null

    @JvmStatic
    fun enable(logsConfiguration: LogsConfiguration) {
        configuration = logsConfiguration
    }

    @JvmStatic
    fun isEnabled(): Boolean = configuration != null
}
