/*
 * Builds BetSlipResponseMapper for Dagger. create wraps the four providers in a factory, get
 * resolves them in constructor order, and newInstance does the actual construction. Callers that
 * already hold resolved collaborators can skip the providers by calling newInstance directly.
 */
package alleto

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for BetSlipResponseMapper. Each get() builds a new mapper from whatever the
 * four providers return, so scoping is decided by the providers.
 */
class BetSlipResponseMapperFactory(
    private val comboSelectionGrpcMapper: Provider<ComboSelectionGrpcMapper>,
    private val comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
    private val suggestedGrpcMapper: Provider<SuggestedSelectionMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<BetSlipResponseMapper> {

    /**
     * Argument order must match the BetSlipResponseMapper constructor.
     */
    override fun get(): BetSlipResponseMapper = newInstance(
        comboSelectionGrpcMapper.get(),
        comboSelectionErrorGrpcMapper.get(),
        suggestedGrpcMapper.get(),
        featureFlipManager.get(),
    )

    companion object {
        // @JvmStatic lets Java code call create as a static method on the class instead of going
        // through the Companion instance.
        @JvmStatic
        fun create(
            comboSelectionGrpcMapper: Provider<ComboSelectionGrpcMapper>,
            comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
            suggestedGrpcMapper: Provider<SuggestedSelectionMapper>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): BetSlipResponseMapperFactory = BetSlipResponseMapperFactory(
            comboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper,
            suggestedGrpcMapper,
            featureFlipManager,
        )

        // Unlike create, this has no @JvmStatic, so Java callers reach it through Companion. It
        // takes ready instances and forwards them to the mapper constructor in the same order.
        fun newInstance(
            comboSelectionGrpcMapper: ComboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
            suggestedGrpcMapper: SuggestedSelectionMapper,
            featureFlipManager: FeatureFlipManager,
        ): BetSlipResponseMapper = BetSlipResponseMapper(
            comboSelectionGrpcMapper,
            comboSelectionErrorGrpcMapper,
            suggestedGrpcMapper,
            featureFlipManager,
        )
    }
}
