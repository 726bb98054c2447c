package app.datadog

import timber.log.Timber

/**
 * The Datadog setup's metric reporter: the SDK's RUM is not in the build (Datadog is a stand-in), so
 * each value is reported to the app's log under its name.
 */
class LogMetricReporter : MetricReporter {
    override fun recordValue(name: String, value: Float) {
        Timber.i("metric %s = %s", name, value)
    }
}
