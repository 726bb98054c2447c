/*
 * Dagger factory for ZenvazaDetailsMapper that holds one provider for each of its four mapper
 * dependencies. create stores the providers without resolving them. They are resolved only when
 * get is called, which passes the results to newZenvazaDetailsMapper.
 */
package app.zenvaza.mapper

import javax.inject.Provider

class ZenvazaDetailsMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val betGuessMapper: Provider<BetGuessMapper>,
    private val rewardMapper: Provider<RewardMapper>,
    private val sportTypeMapper: Provider<SportTypeMapper>
) : dagger.internal.Factory<ZenvazaDetailsMapper> {

    /**
     * Every call creates a new ZenvazaDetailsMapper. The argument order must match the constructor
     * order: time range, bet guess, reward, sport.
     */
    override fun get() = newZenvazaDetailsMapper(timeRangeMapper.get(), betGuessMapper.get(), rewardMapper.get(), sportTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: Provider<TimeRangeMapper>, betGuessMapper: Provider<BetGuessMapper>, rewardMapper: Provider<RewardMapper>, sportTypeMapper: Provider<SportTypeMapper>): ZenvazaDetailsMapperProvider {
            return ZenvazaDetailsMapperProvider(timeRangeMapper, betGuessMapper, rewardMapper, sportTypeMapper)
        }

        fun newZenvazaDetailsMapper(timeRangeMapper: TimeRangeMapper, betGuessMapper: BetGuessMapper, rewardMapper: RewardMapper, sportTypeMapper: SportTypeMapper): ZenvazaDetailsMapper = ZenvazaDetailsMapper(timeRangeMapper, betGuessMapper, rewardMapper, sportTypeMapper)
    }
}
