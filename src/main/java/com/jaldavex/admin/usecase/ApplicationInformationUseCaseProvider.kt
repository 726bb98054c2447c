/*
 * Assembles ApplicationInformationUseCase from eight DependencyProviders, one for each constructor
 * argument of the use case. Building it directly or through create only stores the providers, and
 * nothing is resolved until get is called. get then calls each provider's get and passes the
 * results to newInstance. newInstance can also be called directly when the dependencies are
 * already resolved.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import factory.DependencyFactory
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import provider.DependencyProvider
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.TelroTra

/**
 *
 * A class helper to instantiate ApplicationInformationUseCase classes easily.
 *
 */
class ApplicationInformationUseCaseProvider(
    private val appEnvironment: DependencyProvider<AppEnvironment>,
    private val telroTra: DependencyProvider<TelroTra>,
    private val appBuildMode: DependencyProvider<AppBuildMode>,
    private val siteCodeManager: DependencyProvider<SiteCodeHolder>,
    private val languageCodeManager: DependencyProvider<LanguageCodeHolder>,
    private val countryCodeManager: DependencyProvider<CountryCodeHolder>,
    private val userManager: DependencyProvider<SessionManager>,
    private val deviceIdentifier: DependencyProvider<DeviceIdentifier>,
) : DependencyFactory<ApplicationInformationUseCase> {

    /**
     * Each call resolves all eight providers in declaration order and returns a newly built use
     * case. No use case is cached here.
     */
    override fun get(): ApplicationInformationUseCase {
        return newInstance(
            appEnvironment.get(),
            telroTra.get(),
            appBuildMode.get(),
            siteCodeManager.get(),
            languageCodeManager.get(),
            countryCodeManager.get(),
            userManager.get(),
            deviceIdentifier.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the class itself rather than through
         * Companion. The method only forwards its arguments to the constructor.
         */
        @JvmStatic
        fun create(
            appEnvironment: DependencyProvider<AppEnvironment>,
            telroTra: DependencyProvider<TelroTra>,
            appBuildMode: DependencyProvider<AppBuildMode>,
            siteCodeManager: DependencyProvider<SiteCodeHolder>,
            languageCodeManager: DependencyProvider<LanguageCodeHolder>,
            countryCodeManager: DependencyProvider<CountryCodeHolder>,
            userManager: DependencyProvider<SessionManager>,
            deviceIdentifier: DependencyProvider<DeviceIdentifier>,
        ): ApplicationInformationUseCaseProvider {
            return ApplicationInformationUseCaseProvider(
                    appEnvironment,
                telroTra,
                appBuildMode,
                siteCodeManager,
                languageCodeManager,
                countryCodeManager,
                userManager,
                deviceIdentifier
            )
        }

        /**
         * Takes dependencies that are already resolved and never touches a provider, and get is a
         * thin wrapper over it.
         */
        fun newInstance(
            appEnvironment: AppEnvironment,
            telroTra: TelroTra,
            appBuildMode: AppBuildMode,
            siteCodeManager: SiteCodeHolder,
            languageCodeManager: LanguageCodeHolder,
            countryCodeManager: CountryCodeHolder,
            userManager: SessionManager,
            deviceIdentifier: DeviceIdentifier,
        ): ApplicationInformationUseCase {
            // Arguments are passed by position in the use case's constructor order, so reordering
            // either list means changing both. Because all eight parameter types differ, a
            // mismatch fails to compile.
            return ApplicationInformationUseCase(
                    appEnvironment,
                telroTra,
                appBuildMode,
                siteCodeManager,
                languageCodeManager,
                countryCodeManager,
                userManager,
                deviceIdentifier
            )
        }
    }
}
