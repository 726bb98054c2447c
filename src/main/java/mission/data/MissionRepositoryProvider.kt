/*
 * A Dagger Factory for MissionRepository: create stores three Providers, and each get resolves
 * them at that moment and builds a new repository through newInstance, so nothing is cached here.
 */
package mission.data

import dagger.internal.Factory
import javax.inject.Provider
import leaderboard.mapping.MissionDtoMapper
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

class MissionRepositoryProvider(
    private val retrofit: Provider<Retrofit>,
    private val missionMapper: Provider<MissionDtoMapper>,
    private val dispatcherIO: Provider<CoroutineContext>
) : Factory<MissionRepository> {

    /**
     * The Provider.get calls run on every call, so any sharing depends on what the Providers
     * return.
     */
    override fun get(): MissionRepository =
        newInstance(retrofit.get(), missionMapper.get(), dispatcherIO.get())

    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            missionMapper: Provider<MissionDtoMapper>,
            dispatcherIO: Provider<CoroutineContext>
        ): MissionRepositoryProvider = MissionRepositoryProvider(retrofit, missionMapper, dispatcherIO)

        // Builds a repository from values that are already resolved; get uses it, and it needs no
        // Providers.
        fun newInstance(
            retrofit: Retrofit,
            missionMapper: MissionDtoMapper,
            dispatcherIO: CoroutineContext
        ): MissionRepository = MissionRepository(retrofit, missionMapper, dispatcherIO)
    }
}
