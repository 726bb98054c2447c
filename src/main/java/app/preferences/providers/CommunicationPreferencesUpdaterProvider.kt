/*
 * A provider that builds a new CommunicationPreferencesUpdater on each get(), over the
 * ReactiveSource its injected provider yields. create() makes the provider itself, and
 * createUpdater() makes an updater from a source.
 */
package app.preferences.providers

import provider.Provider
import reactive.ReactiveSource

class CommunicationPreferencesUpdaterProvider(private val communicationPreferencesRepository: inject.Provider<ReactiveSource>)
    : Provider<CommunicationPreferencesUpdater> {

    override fun get(): CommunicationPreferencesUpdater {
        // The source is fetched on every call rather than held, so each updater gets whatever the
        // provider returns at that time.
        return createUpdater(communicationPreferencesRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(communicationPreferencesRepository: inject.Provider<ReactiveSource>): CommunicationPreferencesUpdaterProvider {
            return CommunicationPreferencesUpdaterProvider(communicationPreferencesRepository)
        }

        /**
         * Usable directly where a ReactiveSource is already at hand.
         */
        fun createUpdater(communicationPreferencesRepository: ReactiveSource): CommunicationPreferencesUpdater {
            return CommunicationPreferencesUpdater(communicationPreferencesRepository)
        }
    }
}
