/*
 * Factory for SettingsRepository that holds providers for the preferences repository and the
 * mapper; each get asks both providers for a value and builds a new SettingsRepository through
 * newInstance.
 */
package com.jaldavex.settings.data.repository

import elnetra.CommunicationPreferencesMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.preferences2.CommunicationPreferencesRepository

class SettingsRepositoryFactory(
    private val apiClient: Provider<CommunicationPreferencesRepository>,
    private val mapper: Provider<CommunicationPreferencesMapper>
) : Factory<SettingsRepository> {
    public override fun `get`(): SettingsRepository =
        newInstance(apiClient.`get`(), mapper.`get`())

    public companion object {
        // Builds straight from ready instances, without going through any provider.
        public fun newInstance(
            apiClient: CommunicationPreferencesRepository,
            mapper: CommunicationPreferencesMapper
        ): SettingsRepository = SettingsRepository(apiClient, mapper)

        // JvmStatic lets Java callers call create on the class itself instead of through
        // Companion.
        @JvmStatic
        public fun create(apiClient: Provider<CommunicationPreferencesRepository>,
            mapper: Provider<CommunicationPreferencesMapper>): SettingsRepositoryFactory
            = SettingsRepositoryFactory(apiClient, mapper)
    }
}
