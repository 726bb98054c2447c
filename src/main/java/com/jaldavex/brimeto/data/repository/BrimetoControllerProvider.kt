package com.jaldavex.brimeto.data.repository

import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.brimeto.data.api.OtaTranslationsRemoteSource
import n80.c_2
import n90.a_2
import app.factories.OtaStringMapper
import app.regulation10.RegulationLanguages
import app.localization.LocalizationUpdater
import brimeto.BrimetoRepository

/**
 * Each dependency is held unresolved and read through get() only when a controller is built, so
 * constructing this class resolves none of them.
 */
class BrimetoControllerProvider(
    private val appLifecycleObserver: a_2<AppLifecycleObserver>,
    private val brimetoApiClient: a_2<OtaTranslationsRemoteSource>,
    private val otaStringMapper: a_2<OtaStringMapper>,
    private val regulationBehavior: a_2<RegulationLanguages>,
    private val restringWrapper: a_2<LocalizationUpdater>,
    private val updateDetector: a_2<AppUpdateChecker>
) : c_2<BrimetoRepository> {
    companion object Factory {
        @JvmStatic
        fun create(
            appLifecycleObserver: a_2<AppLifecycleObserver>,
            brimetoApiClient: a_2<OtaTranslationsRemoteSource>,
            otaStringMapper: a_2<OtaStringMapper>,
            regulationBehavior: a_2<RegulationLanguages>,
            restringWrapper: a_2<LocalizationUpdater>,
            updateDetector: a_2<AppUpdateChecker>
        ): BrimetoControllerProvider =
            BrimetoControllerProvider(
                appLifecycleObserver = appLifecycleObserver,
                brimetoApiClient = brimetoApiClient,
                otaStringMapper = otaStringMapper,
                regulationBehavior = regulationBehavior,
                restringWrapper = restringWrapper,
                updateDetector = updateDetector
            )

        /**
         * Takes already-resolved instances, so a controller can be built without any wrappers.
         */
        fun createController(
            appLifecycleObserver: AppLifecycleObserver,
            brimetoApiClient: OtaTranslationsRemoteSource,
            otaStringMapper: OtaStringMapper,
            regulationBehavior: RegulationLanguages,
            restringWrapper: LocalizationUpdater,
            updateDetector: AppUpdateChecker
        ): BrimetoRepository =
            OtaStringRepository(
                appLifecycleObserver = appLifecycleObserver,
                brimetoApiClient = brimetoApiClient,
                otaStringMapper = otaStringMapper,
                regulationBehavior = regulationBehavior,
                restringWrapper = restringWrapper,
                updateDetector = updateDetector
            )
    }

    /**
     * Every call resolves all six dependencies again and returns a new OtaStringRepository;
     * nothing is cached here.
     */
    override fun get(): BrimetoRepository =
        createController(
            appLifecycleObserver = appLifecycleObserver.get(),
            brimetoApiClient = brimetoApiClient.get(),
            otaStringMapper = otaStringMapper.get(),
            regulationBehavior = regulationBehavior.get(),
            restringWrapper = restringWrapper.get(),
            updateDetector = updateDetector.get()
        )
}
