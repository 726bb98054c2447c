/*
 * A use case holding a LevelUpRepository and a FeatureFlipManager, with no methods of its own.
 */
package levelup2

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import levelupdomain.LevelUpRepository

class LevelUpUseCase(
    private val levelUpRepository: LevelUpRepository,
    private val featureFlipManager: FeatureFlipManager
)
