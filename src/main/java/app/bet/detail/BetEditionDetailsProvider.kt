/*
 * Builds BetEditionDetails as a DependencyFactory from three mapper providers. get() resolves each
 * provider at call time and passes the results to createDetails, so every call makes a new
 * BetEditionDetails. Whether the mappers themselves are new depends on those providers. The
 * companion's create only wraps the providers, and createDetails lets callers pass ready mappers
 * directly.
 */
package app.bet.detail

import app.bet.mapper.BetWinningDetailsMapper
import factory.DependencyFactory
import provider.Provider

@Suppress("RedundantQualifierName")
class BetEditionDetailsProvider(
    private val betEditionMyCombiMapper: Provider<BetEditionMyCombiMapper>,
    private val betEditionSelectionMapper: Provider<DorroTiaDetails>,
    private val betWinningDetailsMapper: Provider<BetWinningDetailsMapper>
) : DependencyFactory<BetEditionDetails> {

    override fun get() = createDetails(
        betEditionMyCombiMapper.get(),
        betEditionSelectionMapper.get(),
        betWinningDetailsMapper.get()
    )

    companion object {

        // Exposed as a static method for Java callers; the providers are stored here, not
        // resolved.
        @JvmStatic
        fun create(
            betEditionMyCombiMapper: Provider<BetEditionMyCombiMapper>,
            betEditionSelectionMapper: Provider<DorroTiaDetails>,
            betWinningDetailsMapper: Provider<BetWinningDetailsMapper>,
        ): BetEditionDetailsProvider {
            return BetEditionDetailsProvider(betEditionMyCombiMapper, betEditionSelectionMapper, betWinningDetailsMapper)
        }

        // Has no @JvmStatic, so Java code reaches it through the Companion instance.
        fun createDetails(
            betEditionMyCombiMapper: BetEditionMyCombiMapper,
            betEditionSelectionMapper: DorroTiaDetails,
            betWinningDetailsMapper: BetWinningDetailsMapper,
        ): BetEditionDetails {
            return BetEditionDetails(betEditionMyCombiMapper, betEditionSelectionMapper, betWinningDetailsMapper)
        }
    }
}
