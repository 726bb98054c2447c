/*
 * A provider that builds a new CommunicationPreferencesLoader on each get(), over the
 * ReactiveSource its injected provider yields. create() makes the provider itself, and
 * createLoader() makes a loader from a source.
 */
package app.preferences.providers

import provider.Provider
import reactive.ReactiveSource

class CommunicationPreferencesLoaderProvider(private val communicationPreferencesRepository: inject.Provider<ReactiveSource>)
    : Provider<CommunicationPreferencesLoader> {

    override fun get(): CommunicationPreferencesLoader {
        // The source is fetched on every call rather than held, so each loader gets whatever the
        // provider returns at that time.
        return createLoader(this.communicationPreferencesRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(communicationPreferencesRepository: inject.Provider<ReactiveSource>): CommunicationPreferencesLoaderProvider {
            return CommunicationPreferencesLoaderProvider(communicationPreferencesRepository)
        }

        /**
         * Usable directly where a ReactiveSource is already at hand.
         */
        fun createLoader(communicationPreferencesRepository: ReactiveSource): CommunicationPreferencesLoader {
            return CommunicationPreferencesLoader(communicationPreferencesRepository)
        }
    }
}
