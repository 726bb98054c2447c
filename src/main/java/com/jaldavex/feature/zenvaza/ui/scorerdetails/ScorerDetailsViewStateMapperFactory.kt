/*
 * Dagger factory that builds ScorerDetailsViewStateMapper from four providers. Each get call pulls
 * a value from every provider and constructs a new mapper, so instances are shared only if the
 * providers return shared dependencies. create wraps the providers in a factory, while newInstance
 * builds a mapper from already resolved dependencies. get routes through newInstance, so both
 * paths construct the mapper the same way.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class ScorerDetailsViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val selectionCardConverter: Provider<SelectionCardMapper>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val zenvazaChallengeAmountConverter: Provider<AmountStateFactory>,
) : Factory<ScorerDetailsViewStateMapper> {
    /**
     * Providers are read on every call, never cached in this factory.
     */
    override fun get(): ScorerDetailsViewStateMapper {
        return newInstance(
            appContext = appContext.get(),
            selectionCardConverter = selectionCardConverter.get(),
            currencyFormatter = currencyFormatter.get(),
            zenvazaChallengeAmountConverter = zenvazaChallengeAmountConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke create directly on the class.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            selectionCardConverter: Provider<SelectionCardMapper>,
            currencyFormatter: Provider<CurrencyFormatter>,
            zenvazaChallengeAmountConverter: Provider<AmountStateFactory>,
        ): ScorerDetailsViewStateMapperFactory {
            return ScorerDetailsViewStateMapperFactory(
                appContext = appContext,
                selectionCardConverter = selectionCardConverter,
                currencyFormatter = currencyFormatter,
                zenvazaChallengeAmountConverter = zenvazaChallengeAmountConverter,
            )
        }

        /**
         * Lacking JvmStatic, this is reached from Java through the Companion instance.
         */
        fun newInstance(
            appContext: Context,
            selectionCardConverter: SelectionCardMapper,
            currencyFormatter: CurrencyFormatter,
            zenvazaChallengeAmountConverter: AmountStateFactory,
        ): ScorerDetailsViewStateMapper {
            return ScorerDetailsViewStateMapper(
                appContext = appContext,
                selectionCardConverter = selectionCardConverter,
                currencyFormatter = currencyFormatter,
                zenvazaChallengeAmountConverter = zenvazaChallengeAmountConverter,
            )
        }
    }
}
