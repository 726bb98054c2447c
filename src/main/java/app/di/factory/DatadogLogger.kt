/*
 * Adapts Logger2 onto the logger held by a DatadogSetup, wrapping each event or tag in square
 * brackets before the message and passing throwables and attributes through.
 */
package app.di.factory

import app.datadog.DatadogSetup
import errorreporting.Logger2

class DatadogLogger(private val datadogManager: DatadogSetup) : Logger2 {

    override fun log(event: String, message: String, metadata: Map<String, Any?>) {
        // Info entries never carry a throwable; event "login" with message "ok" is logged as
        // "[login] ok".
        datadogManager.logger.i("[$event] $message", null, metadata)
    }

    override fun error(tag: String, message: String, e: Throwable?, attributes: Map<String, Any>) {
        datadogManager.logger.e("[$tag] $message", e, attributes)
    }

    override fun warn(tag: String, message: String, e: Throwable?, attributes: Map<String, Any>) {
        datadogManager.logger.w("[$tag] $message", e, attributes)
    }
}
