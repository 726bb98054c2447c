/*
 * Dagger factory for NonProductionCheck. get() reads AppEnvironment from its provider on each
 * call, so each check captures the environment value supplied at that moment.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import regulation6.AppEnvironment

class NonProductionCheckProvider(
    private val appEnvironment: javax.inject.Provider<AppEnvironment>,
) : dagger.internal.Factory<NonProductionCheck> {

    override fun get(): NonProductionCheck = createUseCase(
        appEnvironment = appEnvironment.get(),
    )

    companion object {
        // Static entry point that only wraps the provider. Resolution waits for get().
        @JvmStatic
        fun create(
            appEnvironment: javax.inject.Provider<AppEnvironment>,
        ): NonProductionCheckProvider = NonProductionCheckProvider(appEnvironment)

        fun createUseCase(
            appEnvironment: AppEnvironment,
        ): NonProductionCheck = NonProductionCheck(appEnvironment)
    }
}
