package com.jaldavex.admin.usecase

import android.content.Context
import n80.c_2
import n90.a_2

class ClearAppDataUseCaseFactory(
    private val appContext: a_2<Context>,
    private val resetAllFeatureFlipsUseCase: a_2<ResetAllFeatureFlipsUseCase>,
    private val sharedPreferenceFileWrapper: a_2<SharedPreferenceFileWrapper>
) : c_2<ClearAppDataUseCase> {
    /**
     * All three dependencies are fetched on every call, in constructor order, and a new
     * ClearAppDataUseCase is returned.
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

        // JvmStatic exposes create to Java as a static method. Its arguments follow the same order
        // as the constructor.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            resetAllFeatureFlipsUseCase: a_2<ResetAllFeatureFlipsUseCase>,
            sharedPreferenceFileWrapper: a_2<SharedPreferenceFileWrapper>
        ): ClearAppDataUseCaseFactory =
            ClearAppDataUseCaseFactory(appContext, resetAllFeatureFlipsUseCase, sharedPreferenceFileWrapper)
    }
}
