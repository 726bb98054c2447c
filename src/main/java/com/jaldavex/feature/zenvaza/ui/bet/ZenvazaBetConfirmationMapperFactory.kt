/*
 * Builds ZenvazaBetConfirmationMapper objects for Dagger, either through the provider-backed get()
 * or directly with newInstance.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.content.Context
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory

/**
 * Provides ZenvazaBetConfirmationMapper instances. Dependencies are read from the wrapped holders
 * only when get() runs.
 */
internal class ZenvazaBetConfirmationMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val zenvazaChallengeAmountConverter: javax.inject.Provider<AmountStateFactory>,
) : dagger.internal.Factory<ZenvazaBetConfirmationMapper> {
    /**
     * Each call resolves both providers and returns a new mapper; nothing is cached here, so any
     * sharing depends on what the providers return.
     */
    override fun get(): ZenvazaBetConfirmationMapper {
        return newInstance(
            appContext = appContext.get(),
            zenvazaChallengeAmountConverter = zenvazaChallengeAmountConverter.get()
        )
    }
    
    companion object {
        /**
         * Only wraps the providers without calling them.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            zenvazaChallengeAmountConverter: javax.inject.Provider<AmountStateFactory>,
        ): ZenvazaBetConfirmationMapperFactory = ZenvazaBetConfirmationMapperFactory(
            appContext,
            zenvazaChallengeAmountConverter
        )
        
        /**
         * Takes ready dependencies and skips the providers; get() routes through here, so both
         * paths build the mapper the same way.
         */
        fun newInstance(
            appContext: Context,
            zenvazaChallengeAmountConverter: AmountStateFactory,
        ): ZenvazaBetConfirmationMapper = ZenvazaBetConfirmationMapper(
            appContext = appContext,
            zenvazaChallengeAmountConverter = zenvazaChallengeAmountConverter
        )
    }
}
