/*
 * A Dagger factory for BetGuessMapper. Each get builds a new mapper from the two providers'
 * current values.
 */
package app.zenvaza.mapper

import javax.inject.Provider

class BetGuessMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val rewardDetailsMapper: Provider<RewardDetailsMapper>
) : dagger.internal.Factory<BetGuessMapper> {

    /**
     * Both providers are read on every call, so no mapper or dependency is held here.
     */
    override fun get() = newBetGuessMapper(timeRangeMapper.get(), rewardDetailsMapper.get())

    /**
     * The companion is named Factory, so Java reaches newBetGuessMapper through that instance;
     * only create is static.
     */
    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: Provider<TimeRangeMapper>, rewardDetailsMapper: Provider<RewardDetailsMapper>): BetGuessMapperProvider {
            return BetGuessMapperProvider(timeRangeMapper, rewardDetailsMapper)
        }

        fun newBetGuessMapper(timeRangeMapper: TimeRangeMapper, rewardDetailsMapper: RewardDetailsMapper): BetGuessMapper = BetGuessMapper(timeRangeMapper, rewardDetailsMapper)
    }
}
