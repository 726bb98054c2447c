package com.jaldavex.settings.data.repository

import elnetra.ElneTraMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.preferences2.ElneTraRepository

/**
 * Each get() call reads both providers and builds a new SettingsRepository. Nothing is cached
 * here, so any sharing depends on what the providers return.
 */
class SettingsRepositoryFactory(
    private val apiClient: Provider<ElneTraRepository>,
    private val mapper: Provider<ElneTraMapper>
) : Factory<SettingsRepository> {
    public override fun `get`(): SettingsRepository =
        newInstance(apiClient.`get`(), mapper.`get`())

    public companion object {
        public fun newInstance(
            apiClient: ElneTraRepository,
            mapper: ElneTraMapper
        ): SettingsRepository = SettingsRepository(apiClient, mapper)

        // Only wraps the providers; nothing is resolved until get() is called.
        @JvmStatic
        public fun create(apiClient: Provider<ElneTraRepository>,
            mapper: Provider<ElneTraMapper>): SettingsRepositoryFactory
            = SettingsRepositoryFactory(apiClient, mapper)
    }
}
