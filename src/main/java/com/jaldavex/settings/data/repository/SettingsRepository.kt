/*
 * Adapts a preferences repository to ReactiveSource: reads come from fetchPreferences and are
 * mapped into CommunicationPreferences, and writes are mapped to the repository's form and sent
 * through updatePreferences.
 */
package com.jaldavex.settings.data.repository

import elnetra.CommunicationPreferencesMapper
import io.reactivex.Completable
import io.reactivex.Single
import app.preferences.CommunicationPreferences
import app.preferences2.CommunicationPreferencesRepository
import reactive.ReactiveSource

class SettingsRepository(
    private val apiClient: CommunicationPreferencesRepository,
    private val mapper: CommunicationPreferencesMapper
) : ReactiveSource {

    /**
     * The mapper runs once, on the single emitted value; errors from the repository pass through
     * unchanged.
     */
    override fun getFlowable(): Single<CommunicationPreferences> =
        apiClient.fetchPreferences().map { with(mapper) { it.toCommunicationPreferences() } }

    override fun toObservable(preferences: CommunicationPreferences): Completable =
        apiClient.updatePreferences(with(mapper) { preferences.toDto() })

}
