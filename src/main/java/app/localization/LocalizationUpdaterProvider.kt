/*
 * Dagger-style factory that resolves RegulationLanguages from an untyped provider on each get and
 * builds a new LocalizationUpdater from it.
 */
package app.localization

import app.regulation10.RegulationLanguages
import javax.inject.Provider

class LocalizationUpdaterProvider(private val regulationBehavior: Provider<*>): dagger.internal.Factory<LocalizationUpdater> {
    companion object {
        @JvmStatic
        fun create(regulationBehavior: Provider<*>) = factory.create(regulationBehavior)

        private val factory = Factory()
    }

    class Factory {
        fun create(regulationBehavior: Provider<*>) = LocalizationUpdaterProvider(
            regulationBehavior = regulationBehavior
        )

        fun wrap(regulationBehavior: RegulationLanguages) =
            LocalizationUpdater(regulationBehavior = regulationBehavior)
    }

    /**
     * The cast throws ClassCastException if the provider returns anything other than
     * RegulationLanguages, and each call yields a separate updater.
     */
    override fun get(): LocalizationUpdater = factory.wrap(regulationBehavior.get() as RegulationLanguages)
}
