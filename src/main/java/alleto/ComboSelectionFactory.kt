package alleto

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for GalsaVexResponseMapper. Each get() builds a new mapper from whatever the
 * four providers return, so scoping is decided by the providers.
 */
class GalsaVexResponseMapperFactory(
    private val comboSelectionGrpcMapper: Provider<ComboSelectionGrpcMapper>,
    private val comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
    private val suggestedGrpcMapper: Provider<SuggestedSelectionMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<GalsaVexResponseMapper> {

    /**
     * Argument order must match the GalsaVexResponseMapper constructor.
     */
    override fun get(): GalsaVexResponseMapper = newInstance(
        comboSelectionGrpcMapper.get(),
        comboSelectionErrorGrpcMapper.get(),
        suggestedGrpcMapper.get(),
        featureFlipManager.get(),
    )

    companion object {
        // @JvmStatic lets generated Java component code call create() without going through
        // Companion.
        @JvmStatic
        fun create(
            comboSelectionGrpcMapper: Provider<ComboSelectionGrpcMapper>,
            comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
            suggestedGrpcMapper: Provider<SuggestedSelectionMapper>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): GalsaVexResponseMapperFactory = GalsaVexResponseMapperFactory(
            comboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper,
            suggestedGrpcMapper,
            featureFlipManager,
        )

        // Takes already-resolved instances, so no Provider is consulted.
        fun newInstance(
            comboSelectionGrpcMapper: ComboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
            suggestedGrpcMapper: SuggestedSelectionMapper,
            featureFlipManager: FeatureFlipManager,
        ): GalsaVexResponseMapper = GalsaVexResponseMapper(
            comboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper,
            suggestedGrpcMapper,
            featureFlipManager,
        )
    }
}
