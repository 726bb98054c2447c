// Stand-in for dd-sdk-android-logs' com.datadog.android.log.LogsConfiguration (not served by
// Maven Central): the default configuration only.
package com.datadog.android.log

class LogsConfiguration private constructor() {
    class Builder {
        fun build(): LogsConfiguration = LogsConfiguration()
    }
}
