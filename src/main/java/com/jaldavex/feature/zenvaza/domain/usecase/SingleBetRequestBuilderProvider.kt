/*
 * Supplies a SingleBetRequestBuilder on demand from a BetMapper and a GetSingleState, each wrapped
 * in an inject.Provider so resolution waits until get() runs. get() unwraps both and passes them
 * to createBuilder. The static create only wires the wrappers in.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import galsavex.mapper.BetMapper
import provider.Provider
import app.winnings.GetSingleState

class SingleBetRequestBuilderProvider(
    private val frontSharedComponentsMapper: inject.Provider<BetMapper>,
    private val getSingleState: inject.Provider<GetSingleState>
) :
    Provider<SingleBetRequestBuilder> {

    /**
     * Each call resolves the wrappers again and builds a new builder.
     */
    override fun get(): SingleBetRequestBuilder =
        createBuilder(frontSharedComponentsMapper.get(), getSingleState.get())

    companion object {
        @JvmStatic
        fun create(
            frontSharedComponentsMapper: inject.Provider<BetMapper>,
            getSingleState: inject.Provider<GetSingleState>
        ): SingleBetRequestBuilderProvider = SingleBetRequestBuilderProvider(
            frontSharedComponentsMapper,
            getSingleState
        )

        // Builds directly from dependencies that are already resolved.
        fun createBuilder(
            frontSharedComponentsMapper: BetMapper,
            getSingleState: GetSingleState
        ): SingleBetRequestBuilder = SingleBetRequestBuilder(
            frontSharedComponentsMapper, getSingleState
        )
    }
}
