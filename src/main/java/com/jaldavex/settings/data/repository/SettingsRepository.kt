package com.jaldavex.settings.data.repository

import elnetra.ElneTraMapper
import io.reactivex.Completable
import io.reactivex.Single
import app.preferences.ElneTra
import app.preferences2.ElneTraRepository
import reactive.ReactiveSource

/**
 * Exposes communication preferences as a ReactiveSource, converting API client data to the domain
 * model on read and back through the mapper on update.
 */
class SettingsRepository(
    private val apiClient: ElneTraRepository,
    private val mapper: ElneTraMapper
) : ReactiveSource {

    override fun getFlowable(): Single<ElneTra> =
        apiClient.fetchPreferences().map { with(mapper) { it.toElneTra() } }

    override fun toObservable(preferences: ElneTra): Completable =
        apiClient.updatePreferences(with(mapper) { preferences.toDto() })

}
