/*
 * Builds RulesViewModel instances by mixing the caller's saved state and shared view model with
 * the context and mapper taken from providers. The static helpers let the factory, or a view
 * model, be built without injection.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Inject
import javax.inject.Provider

internal class RulesViewModelFactory @Inject constructor(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val converter: Provider<@JvmSuppressWildcards RulesDescriptionMapper>
) {

    /**
     * Each call asks both providers again, so each view model gets whatever instances they hand
     * out at that moment.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ) = RulesViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        zenvazaViewModel = zenvazaViewModel,
        converter = converter.get()
    )

    companion object {
        // Wraps the given providers without resolving them; they are resolved only when
        // createViewModel runs.
        @JvmStatic
        fun create(
            appContext: Provider<@JvmSuppressWildcards Context>,
            converter: Provider<@JvmSuppressWildcards RulesDescriptionMapper>
        ): RulesViewModelFactory = RulesViewModelFactory(appContext, converter)

        // Builds a view model straight from concrete values, without going through any provider.
        @JvmStatic
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: RulesDescriptionMapper
        ): RulesViewModel = RulesViewModel(appContext, savedStateHandle, zenvazaViewModel, converter)
    }
}
