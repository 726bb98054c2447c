/*
 * Each get() reads the FeatureFlipManager from the injected provider and builds a new
 * RegistrationFixtureFactory through newInstance. create stores the provider without reading it,
 * so the manager is fetched only when get() runs. newInstance serves callers that already hold a
 * manager.
 */
package app.registration2

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import inject.Provider as InjectProvider
import provider.Provider

/**
 * Provides [RegistrationFixtureFactory] instances built from an injected [FeatureFlipManager].
 */
class RegistrationFixtureFactoryProvider(
    private val featureFlipManagerProvider: InjectProvider<FeatureFlipManager>,
) : Provider<RegistrationFixtureFactory> {
    override fun get(): RegistrationFixtureFactory =
        newInstance(featureFlipManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(featureFlipManager: InjectProvider<FeatureFlipManager>): RegistrationFixtureFactoryProvider =
            RegistrationFixtureFactoryProvider(featureFlipManager)

        fun newInstance(featureFlipManager: FeatureFlipManager): RegistrationFixtureFactory =
            RegistrationFixtureFactory(featureFlipManager)
    }
}
