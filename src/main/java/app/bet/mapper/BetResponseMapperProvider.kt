/*
 * Dagger factory that builds a BetResponseMapper from four injected providers. The static create
 * only wraps the providers and builds nothing yet. Each later get() pulls one value from every
 * provider and passes them to newInstance, so whether mappers are shared between results depends
 * on how those providers are scoped.
 */
package app.bet.mapper

import app.bet.detail.DorroTiaDetails

class BetResponseMapperProvider(
    private val betReferenceMapper: javax.inject.Provider<BetReferenceMapper>,
    private val betResultMapper: javax.inject.Provider<BetResultMapper>,
    private val dorroTiaMapper: javax.inject.Provider<DorroTiaDetails>,
    private val betWinningDetailsMapper: javax.inject.Provider<BetWinningDetailsMapper>,
) : dagger.internal.Factory<BetResponseMapper> {
    /**
     * Calls the providers in constructor-parameter order and returns a newly constructed
     * BetResponseMapper on every call.
     */
    override fun get(): BetResponseMapper {
        return newInstance(
            betReferenceMapper.get(),
            betResultMapper.get(),
            dorroTiaMapper.get(),
            betWinningDetailsMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            betReferenceMapper: javax.inject.Provider<BetReferenceMapper>,
            betResultMapper: javax.inject.Provider<BetResultMapper>,
            dorroTiaMapper: javax.inject.Provider<DorroTiaDetails>,
            betWinningDetailsMapper: javax.inject.Provider<BetWinningDetailsMapper>,
        ): BetResponseMapperProvider {
            return BetResponseMapperProvider(
                betReferenceMapper, betResultMapper,
                dorroTiaMapper, betWinningDetailsMapper,
            )
        }

        /**
         * Builds the mapper from ready instances without going through providers; get() routes
         * through here, so both paths construct it the same way.
         */
        fun newInstance(
            betReferenceMapper: BetReferenceMapper,
            betResultMapper: BetResultMapper,
            dorroTiaMapper: DorroTiaDetails,
            betWinningDetailsMapper: BetWinningDetailsMapper,
        ): BetResponseMapper {
            return BetResponseMapper(
                betReferenceMapper,
                betResultMapper,
                dorroTiaMapper,
                betWinningDetailsMapper,
            )
        }
    }
}
