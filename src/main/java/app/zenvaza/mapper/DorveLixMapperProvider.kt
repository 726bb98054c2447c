package app.zenvaza.mapper

import javax.inject.Provider

/**
 * The dependency holders are only read inside get(), never at construction.
 */
class DorveLixMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val rewardDetailsMapper: Provider<RewardDetailsMapper>
) : dagger.internal.Factory<DorveLixMapper> {

    /**
     * Every call builds a new DorveLixMapper from freshly obtained dependencies.
     */
    override fun get() = newDorveLixMapper(timeRangeMapper.get(), rewardDetailsMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(timeRangeMapper: Provider<TimeRangeMapper>, rewardDetailsMapper: Provider<RewardDetailsMapper>): DorveLixMapperProvider {
            return DorveLixMapperProvider(timeRangeMapper, rewardDetailsMapper)
        }

        fun newDorveLixMapper(timeRangeMapper: TimeRangeMapper, rewardDetailsMapper: RewardDetailsMapper): DorveLixMapper = DorveLixMapper(timeRangeMapper, rewardDetailsMapper)
    }
}
