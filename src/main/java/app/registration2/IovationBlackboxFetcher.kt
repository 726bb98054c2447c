package app.registration2

import android.content.Context
import com.jaldavex.feature.register.ui.di.modules.IOvationException
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import errorreporting.ExceptionReporter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the Iovation device fingerprint (blackbox) string asynchronously.
 */
class IovationBlackboxFetcher(
    private val context: Context,
    private val exceptionLogger: ExceptionReporter,
) {
    /**
     * Returns a [Single] that emits the current Iovation blackbox string, or an empty
     * string if an error occurs.
     * The error is wrapped in an [IOvationException] before being logged.
     */
    fun blackboxSingle(): Single<String> =
        Single
            .fromCallable { fetchBlackbox() }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { logAndReturnEmpty(it) }

    /**
     * `fromCallable` defers this to subscription time, so each subscription refreshes the manager
     * before reading the blackbox.
     */
    private fun fetchBlackbox(): String {
        val manager = FraudForceManager.getInstance()
        manager.refresh(context)
        return manager.getBlackbox(context)
    }

    /**
     * Any error reaching `onErrorReturn` is wrapped, logged and turned into an empty string, so
     * callers get "" instead of an error.
     */
    private fun logAndReturnEmpty(error: Throwable): String {
        exceptionLogger.log(IOvationException(error))
        return ""
    }

    /** Initializes the FraudForce SDK with a default configuration. */
    fun initialize() {
        // Builds the configuration with no options set, so the builder's defaults apply.
        val config = FraudForceConfiguration.Builder().build()
        FraudForceManager.getInstance().initialize(config, context)
    }
}
