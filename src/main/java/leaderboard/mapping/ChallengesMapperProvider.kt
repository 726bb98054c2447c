/*
 * Dagger factory that builds a ChallengesMapper. get asks the MissionDtoMapper provider for an
 * instance on every call and returns a new mapper, while newInstance skips the provider.
 */
package leaderboard.mapping

import provider.Provider

class ChallengesMapperProvider(private val missionMapper: Provider<MissionDtoMapper>) : dagger.internal.Factory<ChallengesMapper> {
    override fun get(): ChallengesMapper {
        return newInstance(missionMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(missionMapper: Provider<MissionDtoMapper>): ChallengesMapperProvider {
            return ChallengesMapperProvider(missionMapper)
        }

        fun newInstance(missionMapper: MissionDtoMapper): ChallengesMapper {
            return ChallengesMapper(missionMapper)
        }
    }
}
