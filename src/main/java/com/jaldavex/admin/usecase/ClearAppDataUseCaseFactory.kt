/*
 * Dagger factory for ClearAppDataUseCase, which needs three Providers: the application Context,
 * ResetAllFeatureFlipsUseCase and SharedPreferenceFileWrapper. get() resolves all three on each
 * call and passes them to newInstance in constructor order. The resulting use case therefore holds
 * its own wrapper and reset use case instances unless their Providers share them.
 */
package com.jaldavex.admin.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ClearAppDataUseCaseFactory(
    private val appContext: Provider<Context>,
    private val resetAllFeatureFlipsUseCase: Provider<ResetAllFeatureFlipsUseCase>,
    private val sharedPreferenceFileWrapper: Provider<SharedPreferenceFileWrapper>
) : Factory<ClearAppDataUseCase> {
    /**
     * Argument order here must match newInstance and the ClearAppDataUseCase constructor, because
     * two of the three parameters are easy to swap when they are edited.
     */
    override fun get(): ClearAppDataUseCase =
        newInstance(
            appContext.get(),
            resetAllFeatureFlipsUseCase.get(),
            sharedPreferenceFileWrapper.get()
        )

    companion object {
        fun newInstance(
            appContext: Context,
            resetAllFeatureFlipsUseCase: ResetAllFeatureFlipsUseCase,
            sharedPreferenceFileWrapper: SharedPreferenceFileWrapper
        ): ClearAppDataUseCase = ClearAppDataUseCase(appContext, resetAllFeatureFlipsUseCase, sharedPreferenceFileWrapper)

        // Static entry point that only stores the Providers; nothing is resolved until get() runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            resetAllFeatureFlipsUseCase: Provider<ResetAllFeatureFlipsUseCase>,
            sharedPreferenceFileWrapper: Provider<SharedPreferenceFileWrapper>
        ): ClearAppDataUseCaseFactory =
            ClearAppDataUseCaseFactory(appContext, resetAllFeatureFlipsUseCase, sharedPreferenceFileWrapper)
    }
}
