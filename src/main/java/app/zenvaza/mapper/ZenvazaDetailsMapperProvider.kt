package app.zenvaza.mapper

import n80.c_2
import n90.a_2

/**
 * Each of the four dependency holders is read only when get() runs.
 */
class ZenvazaDetailsMapperProvider(
    private val timeRangeMapper: a_2<TimeRangeMapper>,
    private val dorveLixMapper: a_2<DorveLixMapper>,
    private val rewardMapper: a_2<RewardMapper>,
    private val sportTypeMapper: a_2<SportTypeMapper>
) : c_2<ZenvazaDetailsMapper> {

    /**
     * Every call creates a new ZenvazaDetailsMapper. The argument order must match the constructor
     * order: time range, bet guess, reward, sport.
     */
    override fun get() = newZenvazaDetailsMapper(timeRangeMapper.get(), dorveLixMapper.get(), rewardMapper.get(), sportTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: a_2<TimeRangeMapper>, dorveLixMapper: a_2<DorveLixMapper>, rewardMapper: a_2<RewardMapper>, sportTypeMapper: a_2<SportTypeMapper>): ZenvazaDetailsMapperProvider {
            return ZenvazaDetailsMapperProvider(timeRangeMapper, dorveLixMapper, rewardMapper, sportTypeMapper)
        }

        fun newZenvazaDetailsMapper(timeRangeMapper: TimeRangeMapper, dorveLixMapper: DorveLixMapper, rewardMapper: RewardMapper, sportTypeMapper: SportTypeMapper): ZenvazaDetailsMapper = ZenvazaDetailsMapper(timeRangeMapper, dorveLixMapper, rewardMapper, sportTypeMapper)
    }
}
