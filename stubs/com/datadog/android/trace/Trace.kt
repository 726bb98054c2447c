// Stand-in for dd-sdk-android-trace's com.datadog.android.trace.Trace (not served by Maven
// Central): enable() only records the configuration.
package com.datadog.android.trace

object Trace {
    private var configuration: TraceConfiguration? = null

    @JvmStatic
    fun enable(traceConfiguration: TraceConfiguration) {
        configuration = traceConfiguration
    }

    @JvmStatic
    fun isEnabled(): Boolean = configuration != null
}
