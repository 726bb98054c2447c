/*
 * Supplies RewardViewStateMapper instances by fetching an AmountFormatter from the injected
 * provider and building a new mapper on every get call.
 */
package com.jaldavex.mission.ui.reward

import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import provider.Provider

internal class RewardViewStateMapperProvider(
    private val amountConverter: inject.Provider<AmountFormatter>,
) : Provider<RewardViewStateMapper> {

    /**
     * The formatter is resolved at call time rather than in the constructor, so each mapper gets
     * whatever the injected provider returns then.
     */
    override fun get(): RewardViewStateMapper {
        return createMapper(amountConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            amountConverter: inject.Provider<AmountFormatter>,
        ): RewardViewStateMapperProvider {
            return RewardViewStateMapperProvider(amountConverter)
        }

        /**
         * Builds a mapper directly from a ready formatter, with no provider involved.
         */
        fun createMapper(amountConverter: AmountFormatter): RewardViewStateMapper {
            return RewardViewStateMapper(amountConverter)
        }
    }
}
