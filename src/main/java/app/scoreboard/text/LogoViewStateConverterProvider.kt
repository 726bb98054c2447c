/*
 * Dagger factory for LogoViewStateConverter. It keeps providers for the image URL builder and the
 * feature flag manager, and get builds a converter from their current values.
 */
package app.scoreboard.text

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.factory.DamImageUrls

class LogoViewStateConverterProvider(
    private val iconPathBuilder: javax.inject.Provider<DamImageUrls>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>
) : dagger.internal.Factory<LogoViewStateConverter> {

    /**
     * Every call resolves both providers and creates a new converter instance.
     */
    override fun get(): LogoViewStateConverter = newInstance(
        iconPathBuilder = iconPathBuilder.get(),
        featureFlipManager = featureFlipManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            iconPathBuilder: javax.inject.Provider<DamImageUrls>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>
        ): LogoViewStateConverterProvider = LogoViewStateConverterProvider(iconPathBuilder, featureFlipManager)

        // Builds the converter from resolved dependencies without going through providers.
        fun newInstance(
            iconPathBuilder: DamImageUrls,
            featureFlipManager: FeatureFlipManager
        ): LogoViewStateConverter = LogoViewStateConverter(iconPathBuilder, featureFlipManager)
    }
}
