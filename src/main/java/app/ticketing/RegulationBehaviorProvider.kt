/*
 * Builds RegulationBehavior objects for a Factory/Provider injection setup. get() resolves both
 * providers on every call and passes the results to createBehavior. Each call therefore returns a
 * new RegulationBehavior, built from whatever the providers return at that moment. create wraps
 * the two providers into this factory, and createBehavior builds a behavior directly from values
 * that are already resolved.
 */
package app.ticketing

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import provider.Provider
import regulation6.TelroTra

class RegulationBehaviorProvider(
    private val telroTra: Provider<TelroTra>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<RegulationBehavior> {
    override fun get(): RegulationBehavior {
        return createBehavior(
            telroTra.get(),
            featureFlipManager.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            telroTra: Provider<TelroTra>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): RegulationBehaviorProvider {
            return RegulationBehaviorProvider(
                telroTra = telroTra,
                featureFlipManager = featureFlipManager,
            )
        }

        fun createBehavior(
            telroTra: TelroTra,
            featureFlipManager: FeatureFlipManager,
        ): RegulationBehavior {
            return RegulationBehavior(
                telroTra = telroTra,
                featureFlipManager = featureFlipManager,
            )
        }
    }
}
