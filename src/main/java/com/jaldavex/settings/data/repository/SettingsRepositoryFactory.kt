package com.jaldavex.settings.data.repository

import elnetra.ElneTraMapper
import n80.c_2
import n90.a_2
import app.preferences2.ElneTraRepository

/**
 * Each get() call reads both providers and builds a new SettingsRepository. Nothing is cached
 * here, so any sharing depends on what the providers return.
 */
class SettingsRepositoryFactory(
    private val apiClient: a_2<ElneTraRepository>,
    private val mapper: a_2<ElneTraMapper>
) : c_2<SettingsRepository> {
    public override fun `get`(): SettingsRepository =
        newInstance(apiClient.`get`(), mapper.`get`())

    public companion object {
        public fun newInstance(
            apiClient: ElneTraRepository,
            mapper: ElneTraMapper
        ): SettingsRepository = SettingsRepository(apiClient, mapper)

        // Only wraps the providers; nothing is resolved until get() is called.
        @JvmStatic
        public fun create(apiClient: a_2<ElneTraRepository>,
            mapper: a_2<ElneTraMapper>): SettingsRepositoryFactory
            = SettingsRepositoryFactory(apiClient, mapper)
    }
}
