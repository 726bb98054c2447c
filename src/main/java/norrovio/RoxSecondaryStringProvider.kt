/*
 * Dagger-style factory for a String binding. get() resolves the RoxConfig, and provideString
 * returns RoxConfigResolver.resolveSecondValue, which gives the override when set and otherwise
 * secondaryValue.
 */
package norrovio

import app.rox.config.RoxConfig
import dagger.internal.Factory as BindingFactory
import binding.ProvisionChecks
import javax.inject.Provider as DependencySource

internal class RoxSecondaryStringProvider(private val roxConfig: DependencySource<RoxConfig>) : BindingFactory<String> {
    /**
     * Nothing is cached, so each call reflects the current config and override.
     */
    override fun get(): String {
        return Companion.provideString(roxConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(roxConfig: DependencySource<RoxConfig>): RoxSecondaryStringProvider {
            return RoxSecondaryStringProvider(roxConfig)
        }

        fun provideString(roxConfig: RoxConfig): String {
            return ProvisionChecks.checkNotNull(
                RoxConfigResolver.resolveSecondValue(roxConfig),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
