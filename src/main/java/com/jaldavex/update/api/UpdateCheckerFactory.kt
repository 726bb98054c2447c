/*
 * Builds an UpdateChecker from five providers: Retrofit, BackOfficeConstants, AppBuildConstants,
 * TelroTra and InstallStoreProvider. get pulls one value from each provider at call time and hands
 * them to createChecker, which calls the UpdateChecker constructor with matching named arguments.
 * create only stores the providers in a factory and resolves none of them, so no provider is read
 * until get runs.
 */
package com.jaldavex.update.api

import factory.Factory
import provider.Provider
import regulation6.AppBuildConstants
import regulation6.TelroTra
import regulation6.BackOfficeConstants
import retrofit2.Retrofit

class UpdateCheckerFactory(
    private val retrofit: Provider<Retrofit>,
    private val backOfficeConstants: Provider<BackOfficeConstants>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val telroTra: Provider<TelroTra>,
    private val installStoreProvider: Provider<InstallStoreProvider>
) : Factory<UpdateChecker> {
    /**
     * Every call builds a new UpdateChecker, so its lazily created UpdateApi and converter are not
     * shared between the returned instances.
     */
    override fun get(): UpdateChecker =
        createChecker(
            retrofit = retrofit.get(),
            backOfficeConstants = backOfficeConstants.get(),
            appBuildConstants = appBuildConstants.get(),
            telroTra = telroTra.get(),
            installStoreProvider = installStoreProvider.get()
        )

    companion object {
        // JvmStatic exposes this as a static method for Java callers.
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            backOfficeConstants: Provider<BackOfficeConstants>,
            appBuildConstants: Provider<AppBuildConstants>,
            telroTra: Provider<TelroTra>,
            installStoreProvider: Provider<InstallStoreProvider>
        ): UpdateCheckerFactory =
            UpdateCheckerFactory(
                retrofit = retrofit,
                backOfficeConstants = backOfficeConstants,
                appBuildConstants = appBuildConstants,
                telroTra = telroTra,
                installStoreProvider = installStoreProvider
            )

        // Builds a checker from already resolved values, with no providers involved.
        fun createChecker(
            retrofit: Retrofit,
            backOfficeConstants: BackOfficeConstants,
            appBuildConstants: AppBuildConstants,
            telroTra: TelroTra,
            installStoreProvider: InstallStoreProvider
        ): UpdateChecker =
            UpdateChecker(
                retrofit = retrofit,
                backOfficeConstants = backOfficeConstants,
                appBuildConstants = appBuildConstants,
                telroTra = telroTra,
                installStoreProvider = installStoreProvider
            )
    }
}
