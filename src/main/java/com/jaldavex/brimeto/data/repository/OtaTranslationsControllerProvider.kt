/*
 * Builds OtaTranslationsRepository instances for Dagger. The class holds six Provider handles, and
 * get() resolves each one and hands the results to createController, which constructs an
 * OtaStringRepository. The companion's create wraps the same six providers into a new factory.
 * createController can also be called directly with dependencies that are already resolved,
 * skipping the providers entirely.
 */
package com.jaldavex.brimeto.data.repository

import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.brimeto.data.api.OtaTranslationsRemoteSource
import javax.inject.Provider
import app.factories.OtaStringMapper
import app.regulation10.RegulationLanguages
import app.localization.LocalizationUpdater
import brimeto.OtaTranslationsRepository

/**
 * Each constructor parameter is a Provider rather than a value, so no dependency is resolved until
 * get() runs. The six names pair one-to-one with createController's parameters and are passed
 * through by name.
 */
class OtaTranslationsControllerProvider(
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val otaTranslationsApiClient: Provider<OtaTranslationsRemoteSource>,
    private val otaStringMapper: Provider<OtaStringMapper>,
    private val regulationBehavior: Provider<RegulationLanguages>,
    private val restringWrapper: Provider<LocalizationUpdater>,
    private val updateDetector: Provider<AppUpdateChecker>
) : dagger.internal.Factory<OtaTranslationsRepository> {
    /**
     * The companion is named Factory, so Java callers reach these members as
     * OtaTranslationsControllerProvider.Factory.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            otaTranslationsApiClient: Provider<OtaTranslationsRemoteSource>,
            otaStringMapper: Provider<OtaStringMapper>,
            regulationBehavior: Provider<RegulationLanguages>,
            restringWrapper: Provider<LocalizationUpdater>,
            updateDetector: Provider<AppUpdateChecker>
        ): OtaTranslationsControllerProvider =
            OtaTranslationsControllerProvider(
                appLifecycleObserver = appLifecycleObserver,
                otaTranslationsApiClient = otaTranslationsApiClient,
                otaStringMapper = otaStringMapper,
                regulationBehavior = regulationBehavior,
                restringWrapper = restringWrapper,
                updateDetector = updateDetector
            )

        /**
         * Within this class, this is the only place the concrete OtaStringRepository is chosen;
         * callers see only the OtaTranslationsRepository type, so changing the implementation
         * means changing only this body.
         */
        fun createController(
            appLifecycleObserver: AppLifecycleObserver,
            otaTranslationsApiClient: OtaTranslationsRemoteSource,
            otaStringMapper: OtaStringMapper,
            regulationBehavior: RegulationLanguages,
            restringWrapper: LocalizationUpdater,
            updateDetector: AppUpdateChecker
        ): OtaTranslationsRepository =
            OtaStringRepository(
                appLifecycleObserver = appLifecycleObserver,
                otaTranslationsApiClient = otaTranslationsApiClient,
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
    override fun get(): OtaTranslationsRepository =
        createController(
            appLifecycleObserver = appLifecycleObserver.get(),
            otaTranslationsApiClient = otaTranslationsApiClient.get(),
            otaStringMapper = otaStringMapper.get(),
            regulationBehavior = regulationBehavior.get(),
            restringWrapper = restringWrapper.get(),
            updateDetector = updateDetector.get()
        )
}
