/*
 * Builds LevelUpRepositoryImpl instances for the injection layer from four untyped providers.
 * get() resolves each provider, casts its value to the type it needs and hands all four to
 * newRepository. Dependencies are looked up only when a repository is requested, not when this
 * provider is built.
 */
package levelup

import app.provider.LevelUpCampaignDetailsMapper
import app.provider.LevelUpMapper
import levelupapi.LevelUpApiClient
import provider.Provider
import kotlin.coroutines.CoroutineContext

class LevelUpRepositoryProvider(
    private val levelUpApiClient: inject.Provider<*>,
    private val levelUpMapper: inject.Provider<*>,
    private val levelUpCampaignDetailsMapper: inject.Provider<*>,
    private val dispatcher: inject.Provider<*>,
) : Provider<LevelUpRepositoryImpl> {
    /**
     * Each call yields a new repository; a provider that returns the wrong type fails here with
     * ClassCastException.
     */
    override fun get(): LevelUpRepositoryImpl = newRepository(
        levelUpApiClient = levelUpApiClient.get() as LevelUpApiClient,
        levelUpMapper = levelUpMapper.get() as LevelUpMapper,
        levelUpCampaignDetailsMapper = levelUpCampaignDetailsMapper.get() as LevelUpCampaignDetailsMapper,
        dispatcher = dispatcher.get() as CoroutineContext
    )

    companion object {
        // Callable from Java as a static method; it only wraps the constructor.
        @JvmStatic
        fun create(
            levelUpApiClient: inject.Provider<*>,
            levelUpMapper: inject.Provider<*>,
            levelUpCampaignDetailsMapper: inject.Provider<*>,
            dispatcher: inject.Provider<*>
        ): LevelUpRepositoryProvider =
            LevelUpRepositoryProvider(
                levelUpApiClient,
                levelUpMapper,
                levelUpCampaignDetailsMapper,
                dispatcher
            )

        // Lacks @JvmStatic, so Java reaches it through Companion.
        fun newRepository(
            levelUpApiClient: LevelUpApiClient,
            levelUpMapper: LevelUpMapper,
            levelUpCampaignDetailsMapper: LevelUpCampaignDetailsMapper,
            dispatcher: CoroutineContext
        ): LevelUpRepositoryImpl =
            LevelUpRepositoryImpl(levelUpApiClient, levelUpMapper, levelUpCampaignDetailsMapper, dispatcher)
    }
}
