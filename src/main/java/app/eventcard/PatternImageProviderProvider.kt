/*
 * Dagger factory for PatternImageProvider. Each get call resolves the damUrl and
 * FeatureFlipManager providers and builds a new instance through createPatternImageProvider;
 * create only wraps the two providers.
 */
package app.eventcard

import com.jaldavex.sdk.featureflip.FeatureFlipManager

class PatternImageProviderProvider(
    private val damUrl: javax.inject.Provider<String>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>
) : dagger.internal.Factory<PatternImageProvider> {

    override fun get(): PatternImageProvider = createPatternImageProvider(
        damUrl = damUrl.get(),
        featureFlipManager = featureFlipManager.get()
    )

    companion object Factory {

        @JvmStatic
        fun create(
            damUrl: javax.inject.Provider<String>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>
        ): PatternImageProviderProvider = PatternImageProviderProvider(damUrl, featureFlipManager)

        // Used by get, and can be called directly when both values are already resolved.
        fun createPatternImageProvider(
            damUrl: String,
            featureFlipManager: FeatureFlipManager
        ): PatternImageProvider = PatternImageProvider(damUrl, featureFlipManager)
    }
}
