// Stand-in for dd-sdk-android-logs' com.datadog.android.log.Logger (not served by Maven Central):
// attributes are kept on the logger; messages go to logcat when enabled, nothing is sent.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(private val logcatLogsEnabled: Boolean) {
    private val attributes = mutableMapOf<String, Any?>()

    fun addAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    /**
     * This stub ignores the attributes argument, the attributes stored by addAttribute and the
     * builder's network-info flag, while Datadog's logger adds them to each log it sends.
     */
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        if (logcatLogsEnabled) Log.i(TAG, message, throwable)
    }

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        if (logcatLogsEnabled) Log.w(TAG, message, throwable)
    }

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        if (logcatLogsEnabled) Log.e(TAG, message, throwable)
    }

    class Builder {
        private var networkInfoEnabled = false
        private var logcatLogsEnabled = false

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun build(): Logger = Logger(logcatLogsEnabled)
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
