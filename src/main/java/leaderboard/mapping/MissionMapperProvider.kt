/*
 * Dagger factory for MissionDtoMapper. get resolves both the UniverseMapper and Clock providers on
 * each call and passes them to newInstance, so every call returns a new mapper. create only wraps
 * the two providers, and newInstance takes already resolved values for direct construction.
 */
package leaderboard.mapping

import provider.Provider
import app.providers2.Clock

class MissionMapperProvider(
    private val missionUniverseMapper: Provider<UniverseMapper>,
    private val systemWrapper: Provider<Clock>,
) : dagger.internal.Factory<MissionDtoMapper> {
    override fun get(): MissionDtoMapper {
        return newInstance(
            missionUniverseMapper.get(),
            systemWrapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            missionUniverseMapper: Provider<UniverseMapper>,
            systemWrapper: Provider<Clock>,
        ): MissionMapperProvider {
            return MissionMapperProvider(missionUniverseMapper, systemWrapper)
        }

        fun newInstance(
            missionUniverseMapper: UniverseMapper,
            systemWrapper: Clock,
        ): MissionDtoMapper {
            return MissionDtoMapper(missionUniverseMapper, systemWrapper)
        }
    }
}
