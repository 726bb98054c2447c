package app.zenvaza.mapper

import javax.inject.Provider

/**
 * Each of the four dependency holders is read only when get() runs.
 */
class ZenvazaDetailsMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val dorveLixMapper: Provider<DorveLixMapper>,
    private val rewardMapper: Provider<RewardMapper>,
    private val sportTypeMapper: Provider<SportTypeMapper>
) : dagger.internal.Factory<ZenvazaDetailsMapper> {

    /**
     * Every call creates a new ZenvazaDetailsMapper. The argument order must match the constructor
     * order: time range, bet guess, reward, sport.
     */
    override fun get() = newZenvazaDetailsMapper(timeRangeMapper.get(), dorveLixMapper.get(), rewardMapper.get(), sportTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: Provider<TimeRangeMapper>, dorveLixMapper: Provider<DorveLixMapper>, rewardMapper: Provider<RewardMapper>, sportTypeMapper: Provider<SportTypeMapper>): ZenvazaDetailsMapperProvider {
            return ZenvazaDetailsMapperProvider(timeRangeMapper, dorveLixMapper, rewardMapper, sportTypeMapper)
        }

        fun newZenvazaDetailsMapper(timeRangeMapper: TimeRangeMapper, dorveLixMapper: DorveLixMapper, rewardMapper: RewardMapper, sportTypeMapper: SportTypeMapper): ZenvazaDetailsMapper = ZenvazaDetailsMapper(timeRangeMapper, dorveLixMapper, rewardMapper, sportTypeMapper)
    }
}
