package com.jaldavex.rox

import app.analytics.rox.AnalyticsConfig
import app.analytics.rox.RoxTracker
import com.jaldavex.rox.abtest.AbTestRepository
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import com.jaldavex.rox.exception.RoxSendPushException
import com.jaldavex.rox.push.RoxPushManager
import errorreporting.CrashlyticsTree
import abtesting.AbTest
import roxconfig.ProductType
import model.RoxOrigin
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RoxManager constructor(
    private val pushManager: RoxPushManager,
    private val analyticsManager: RoxTracker,
    private val roxAbTestManager: AbTestRepository,
    private val batchingManager: RoxBatchingManager,
    private val dispatcherIO: CoroutineContext,
) {

    /**
     * Set only by initialize and never reset. Every public method except setUniverse throws
     * RoxNotInitializedException until it is true.
     */
    private var initialized: Boolean = false

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        CrashlyticsTree.report(exception)
    }

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later launches still run.
     * Failures are logged through the handler and never reach the caller.
     */
    private val scope: CoroutineScope =
        CoroutineScope(dispatcherIO + SupervisorJob() + exceptionHandler)

    /**
     * Initialize Rox sdk.
     *
     * @param analyticsOptIn Opt in property to report analytics.
     * @param config Configuration for Rox analytics.
     */
    fun initialize(analyticsOptIn: Boolean, config: AnalyticsConfig?) {
        // The flag is set before the push sync and tracker start, so if either throws, the manager
        // already counts as initialized.
        initialized = true
        pushManager.syncNotificationSubscription()
        analyticsManager.start(analyticsOptIn, config)
    }

    /**
     * Checks if the Rox initialize method was called.
     *
     * @throws RoxNotInitializedException If the initialize method was not called.
     */
    private fun checkInitialized() {
        if (!initialized) throw RoxNotInitializedException()
    }

    /**
     * Retrieve ab tests for the given [abTests]. The result data is then sent to your
     * application using the passed [callback] argument and handed to the batching manager.
     *
     * @param callback Callback to return the processed ab test data.
     */
    fun syncAbTests(
        abTests: List<AbTest>,
        callback: (List<AbTest>) -> Unit,
    ) {
        // The check throws on the caller's thread, before anything is launched.
        checkInitialized()

        // The coroutine runs on dispatcherIO, so the callback is invoked there too.
        scope.launch {

            val result = roxAbTestManager.fetchAbTests(abTests)

            // The callback runs before events are stored. If it throws, no events are stored and
            // the exception only reaches the handler.
            callback(result)

            batchingManager.storeEvents(result)
        }
    }

    /**
     * Register push token for a specified [applicationId] with Rox Platform.
     *
     * @param token User push token.
     * @param language Language of the user.
     * @param applicationId Id of the application that is using the Rox sdk.
     */
    @Throws(RoxSendPushException::class)
    fun registerPush(token: String, language: String, applicationId: String) {
        checkInitialized()
        // Unlike syncAbTests, this runs synchronously, so failures propagate to the caller.
        pushManager.registerToken(token, language, applicationId)
    }

    /**
     * Set Analytics Opt In property.
     *
     * @param optIn True to report analytics data to Rox platform.
     */
    fun setAnalyticsOptIn(optIn: Boolean) {
        checkInitialized()
        analyticsManager.setOptIn(optIn)
    }

    /**
     * Set the product [universe] reported by Rox analytics.
     *
     */
    companion object {
        /**
         * Lives in the companion and skips the initialized check, so it can be called before
         * initialize.
         */
        fun setUniverse(universe: ProductType) {
            RoxTracker.product = universe
        }
    }

    fun setConsent(consentList: List<String>) {
        checkInitialized()
        analyticsManager.setAnonymousKeys(consentList)
    }

    fun trackEvent(
        name: String,
        params: Map<String, Any?>?,
        anonymousKeys: List<String>,
    ) {
        checkInitialized()
        analyticsManager.sendEvent(name, params as Map<String?, Any?>?, anonymousKeys)
    }

    /**
     * Screen and rating-popup events; sent as tracked events, with the same consent keys.
     */
    fun trackUiEvent(
        name: String,
        params: Map<String, Any?>?,
        anonymousKeys: List<String>,
    ) {
        checkInitialized()
        analyticsManager.sendEvent(name, params as Map<String?, Any?>?, anonymousKeys)
    }

    fun setOrigin(origin: RoxOrigin, params: Map<String?, String?>?) {
        checkInitialized()
        val eventValues =
            when (origin) {
                RoxOrigin.ORGANIC ->
                    mapOf(
                        "type" to
                            RoxOrigin.ORGANIC.value
                    )

                // Params are passed on unchanged and may be null. The ORGANIC branch ignores
                // params entirely.
                RoxOrigin.NON_ORGANIC -> params
            }
        analyticsManager.trackInstallOrigin(eventValues as Map<String?, Any?>?)
    }

    fun trackAnonymousEvent(name: String, map: Map<String?, String?>?, anonymousKeys: List<String>){
        checkInitialized()
        analyticsManager.trackEvent(name, map, anonymousKeys)
    }

    fun setUserId(userId: String) {
        checkInitialized()
        analyticsManager.setUserId(userId)
    }

    /**
     * Identical in effect to setUserId.
     */
    fun identifyUser(userId: String) {
        checkInitialized()
        analyticsManager.setUserId(userId)
    }
}
