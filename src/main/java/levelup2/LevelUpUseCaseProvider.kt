/*
 * Builds LevelUpUseCase instances from two injected providers. Each get call asks both providers
 * for their current values and passes them to createUseCase, so every call makes a new use case.
 * Whether the dependencies are shared between use cases depends on those providers.
 */
package levelup2

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import inject.Provider as InjectProvider
import levelupdomain.LevelUpRepository
import provider.Provider

class LevelUpUseCaseProvider(
    private val levelUpRepository: InjectProvider<LevelUpRepository>,
    private val featureFlipManager: InjectProvider<FeatureFlipManager>,
) : Provider<LevelUpUseCase> {

    override fun get(): LevelUpUseCase {
        val levelUpRepository = levelUpRepository.get()
        val featureFlipManager = featureFlipManager.get()
        return createUseCase(levelUpRepository, featureFlipManager)
    }

    companion object {

        @JvmStatic
        fun create(
            levelUpRepository: InjectProvider<LevelUpRepository>,
            featureFlipManager: InjectProvider<FeatureFlipManager>,
        ): LevelUpUseCaseProvider {
            return LevelUpUseCaseProvider(levelUpRepository, featureFlipManager)
        }

        fun createUseCase(
            levelUpRepository: LevelUpRepository,
            featureFlipManager: FeatureFlipManager,
        ): LevelUpUseCase {
            return LevelUpUseCase(levelUpRepository, featureFlipManager)
        }
    }
}
