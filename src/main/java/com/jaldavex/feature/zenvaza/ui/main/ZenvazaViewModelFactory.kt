/*
 * Builds ZenvazaViewModel instances from providers. The factory stores one Provider per
 * dependency, and each createViewModel call takes a value from each Provider and passes them, with
 * the caller's SavedStateHandle, to newInstance. The companion's create and newInstance are static
 * entry points that build the factory and the view model.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeObservableUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewStateFactory
import inject.Provider

class ZenvazaViewModelFactory(
    private val appContext: Provider<Context>,
    private val fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>,
    private val getZenvazaDetailsUseCase: Provider<ChallengeObservableUseCase>,
    private val zenvazaBoxConverter: Provider<ZenvazaBoxViewStateFactory>,
) {
    /**
     * The providers are read on every call, not at construction, so whether two view models share
     * a dependency instance depends on how each Provider is bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) =
        newInstance(
            appContext.get(),
            savedStateHandle,
            fetchZenvazaDetailsUseCase.get(),
            getZenvazaDetailsUseCase.get(),
            zenvazaBoxConverter.get(),
        )

    companion object {
        // @JvmStatic exposes create as a static method on ZenvazaViewModelFactory for Java
        // callers; newInstance lacks it, so Java reaches it through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>,
            getZenvazaDetailsUseCase: Provider<ChallengeObservableUseCase>,
            zenvazaBoxConverter: Provider<ZenvazaBoxViewStateFactory>,
        ) = ZenvazaViewModelFactory(
            appContext,
            fetchZenvazaDetailsUseCase,
            getZenvazaDetailsUseCase,
            zenvazaBoxConverter,
        )

        // Takes values that are already resolved, in the same order as the ZenvazaViewModel
        // constructor.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
            getZenvazaDetailsUseCase: ChallengeObservableUseCase,
            zenvazaBoxConverter: ZenvazaBoxViewStateFactory,
        ) = ZenvazaViewModel(
            appContext,
            savedStateHandle,
            fetchZenvazaDetailsUseCase,
            getZenvazaDetailsUseCase,
            zenvazaBoxConverter,
        )
    }
}
