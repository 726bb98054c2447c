// Stand-in for dd-sdk-android-trace's com.datadog.android.trace.TraceConfiguration (not served by
// Maven Central): the default configuration only.
package com.datadog.android.trace

class TraceConfiguration private constructor() {
    class Builder {
        fun build(): TraceConfiguration = TraceConfiguration()
    }
}
