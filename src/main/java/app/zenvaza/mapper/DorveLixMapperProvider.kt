package app.zenvaza.mapper

import n80.c_2
import n90.a_2

/**
 * The dependency holders are only read inside get(), never at construction.
 */
class DorveLixMapperProvider(
    private val timeRangeMapper: a_2<TimeRangeMapper>,
    private val rewardDetailsMapper: a_2<RewardDetailsMapper>
) : c_2<DorveLixMapper> {

    /**
     * Every call builds a new DorveLixMapper from freshly obtained dependencies.
     */
    override fun get() = newDorveLixMapper(timeRangeMapper.get(), rewardDetailsMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: a_2<TimeRangeMapper>, rewardDetailsMapper: a_2<RewardDetailsMapper>): DorveLixMapperProvider {
            return DorveLixMapperProvider(timeRangeMapper, rewardDetailsMapper)
        }

        fun newDorveLixMapper(timeRangeMapper: TimeRangeMapper, rewardDetailsMapper: RewardDetailsMapper): DorveLixMapper = DorveLixMapper(timeRangeMapper, rewardDetailsMapper)
    }
}
