/*
 * Dagger factory that builds a new PeriodSelectionMapper on each get call. It pulls one instance
 * from each of its two providers and hands them to createMapper, and create wraps the providers in
 * a new factory.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper

class PeriodSelectionMapperProvider(
    private val selectionCardConverter: javax.inject.Provider<SelectionCardMapper>,
    private val timeRangeConverter: javax.inject.Provider<MatchPeriodFormatter>,
) : dagger.internal.Factory<PeriodSelectionMapper> {
    /**
     * Providers are resolved here at call time, not in the constructor, so each get uses whatever
     * the providers return at that moment.
     */
    override fun get(): PeriodSelectionMapper =
        createMapper(
            selectionCardConverter.get(),
            timeRangeConverter.get(),
        )

    companion object {
        const val SIZE = 8

        @JvmStatic
        fun create(
            selectionCardConverter: javax.inject.Provider<SelectionCardMapper>,
            timeRangeConverter: javax.inject.Provider<MatchPeriodFormatter>,
        ) = PeriodSelectionMapperProvider(
            selectionCardConverter,
            timeRangeConverter,
        )

        fun createMapper(
            selectionCardConverter: SelectionCardMapper,
            timeRangeConverter: MatchPeriodFormatter,
        ) = PeriodSelectionMapper(
            selectionCardConverter,
            timeRangeConverter,
        )
    }
}
