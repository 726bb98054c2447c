/*
 * Builds ResponsibleGamingExclusionViewModel instances. It holds Providers for the context and
 * TelroTra and resolves them only when a view model is requested, while the header view model is
 * passed in on each call. The companion adds a static constructor and an overload that takes
 * already resolved values.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Provider
import regulation6.TelroTra

class ResponsibleGamingExclusionFactory(
    private val appContext: Provider<Context>,
    private val telroTra: Provider<TelroTra>
) {
    /**
     * Calls get() on both Providers on every call, so each view model gets whatever instances the
     * Providers return at that moment.
     */
    fun createViewModel(
        headerViewModel: TitleHeaderViewModel
    ): ResponsibleGamingExclusionViewModel = createViewModel(appContext.get(), telroTra.get(), headerViewModel)

    companion object ResponsibleGamingExclusionFactoryCompanion {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            telroTra: Provider<TelroTra>
        ): ResponsibleGamingExclusionFactory {
            return ResponsibleGamingExclusionFactory(appContext, telroTra)
        }

        fun createViewModel(
            appContext: Context,
            telroTra: TelroTra,
            headerViewModel: TitleHeaderViewModel
        ): ResponsibleGamingExclusionViewModel = ResponsibleGamingExclusionViewModel(appContext, telroTra, headerViewModel)
    }
}
