/*
 * Builds ResultPresenter instances. The context, result mapper, selection card mapper and
 * analytics come from providers that are read when a presenter is created. The saved state handle
 * and zenvaza view model are passed in on each call. createPresenter reads every provider and
 * hands the values to newPresenter, which only calls the constructor.
 */
package com.jaldavex.feature.zenvaza.ui.result

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import inject.Provider

class ResultPresenterFactory(
    private val appContextProvider: Provider<Context>,
    private val converterProvider: Provider<ResultMapper>,
    private val selectionCardConverterProvider: Provider<SelectionCardMapper>,
    private val analyticsManagerProvider: Provider<ZenvazaAnalytics>,
) {

    /**
     * Each call invokes get on all four providers, so whether presenters share a mapper or
     * analytics instance depends on what those providers return.
     */
    fun createPresenter(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): ResultPresenter {
        return newPresenter(
            appContextProvider.get(),
            savedStateHandle,
            zenvazaViewModel,
            converterProvider.get(),
            selectionCardConverterProvider.get(),
            analyticsManagerProvider.get()
        )
    }

    companion object {

        /**
         * Static entry point that only stores the four providers. None of them is read until
         * createPresenter runs.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            converter: Provider<ResultMapper>,
            selectionCardConverter: Provider<SelectionCardMapper>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ): ResultPresenterFactory = ResultPresenterFactory(
            appContext,
            converter,
            selectionCardConverter,
            analyticsManager
        )

        fun newPresenter(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: ResultMapper,
            selectionCardConverter: SelectionCardMapper,
            analyticsManager: ZenvazaAnalytics,
        ): ResultPresenter = ResultPresenter(
            appContext,
            savedStateHandle,
            zenvazaViewModel,
            converter,
            selectionCardConverter,
            analyticsManager
        )
    }
}
