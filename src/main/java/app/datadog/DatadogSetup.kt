/*
 * Starts the Datadog SDK with its logs and trace features, then builds the shared logger with app,
 * device and environment attributes. Callers should read logger only after initialize(), because
 * before that it is an unconfigured default. Inside initialize the SDK is set up first, since the
 * logs and trace features and the configured logger attach to that instance.
 */
package app.datadog

import android.content.Context
import android.os.Build
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import device.DeviceIdentifier
import io.opentracing.util.GlobalTracer
import java.util.Locale
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import regulation6.ApiConstants
import regulation6.AppEnvironment
import regulation6.TelroTra
import regulation6.BackOfficeConstants
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration

class DatadogSetup(
    private val datadogConfig: DatadogConfig,
    private val telroTra: TelroTra,
    private val appEnvironment: AppEnvironment,
    private val apiConstants: ApiConstants,
    private val backOfficeConstants: BackOfficeConstants,
    private val deviceIdentifier: DeviceIdentifier,
    private val rumConfigurator: MetricReporter,
) {

    // Default logger until initialize() replaces it with the configured one
    var logger: Logger = Logger.Builder().build()
        private set

    fun initialize(
        context: Context,
        logUniverse: SportType,
        enableRum: Boolean,
    ) {
        // The arguments are client token, environment name, variant (telroTra.code) and service
        // name, and data is sent to the EU1 site.
        val datadogConfiguration = Configuration.Builder(
            datadogConfig.clientToken,
            appEnvironment.name,
            telroTra.code,
            "Front.native.android",
        )
            .useSite(DatadogSite.EU1)
            .build()

        // Consent is granted up front, so collected data is uploaded without waiting for a consent
        // change.
        Datadog.initialize(context, datadogConfiguration, TrackingConsent.GRANTED)

        val logsConfiguration = LogsConfiguration.Builder().build()

        Logs.enable(logsConfiguration)

        // Replaces the default logger. Network info is attached to each log, and every log is also
        // echoed to Logcat.
        logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .build()
            .apply {
                addAttribute("application-name", apiConstants.appName)
                addAttribute("universe", logUniverse.name)
                // The key keeps the spelling "environnement". Its value comes from mapping
                // appEnvironment, not from the raw name used in the SDK configuration above.
                addAttribute(
                    key = "environnement",
                    value = ProductEnvironmentMapper.toEnvironment(appEnvironment).name,
                )
                addAttribute("component-type", "frontend")
                addAttribute("application-id", backOfficeConstants.applicationId)
                // This uses lowercase with Locale.ROOT, so the result does not depend on the
                // device locale.
                addAttribute(
                    key = "compliance",
                    value = ProductEnvironmentMapper.toProduct(backOfficeConstants.applicationId)
                        .name
                        .lowercase(Locale.ROOT),
                )
                addAttribute("channel-id", apiConstants.channelId)
                // Sent as the integer API level, for example 34, not as a release name.
                addAttribute("os-version", Build.VERSION.SDK_INT)
                addAttribute("rox-id", deviceIdentifier.getDeviceId())
            }

        // The application id reaches the metric reporter with a constant 1f only when enableRum is
        // true. Otherwise this method does not use it.
        if (enableRum) {
            rumConfigurator.recordValue(
                datadogConfig.applicationId,
                1f,
            )
        }

        Trace.enable(TraceConfiguration.Builder().build())
        // registerIfAbsent keeps any tracer that is already registered, so a second initialize()
        // does not swap the global tracer.
        GlobalTracer.registerIfAbsent(AndroidTracer.Builder().build())
    }

    companion object
}
