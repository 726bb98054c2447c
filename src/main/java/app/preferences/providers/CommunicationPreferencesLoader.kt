/*
 * Exposes a reactive source's communication preferences as a Single.
 */
package app.preferences.providers

import io.reactivex.Single
import app.preferences.CommunicationPreferences
import reactive.ReactiveSource

class CommunicationPreferencesLoader internal constructor(private val communicationPreferencesRepository: ReactiveSource) {
    fun observeCommunicationPreferences(): Single<CommunicationPreferences> {
        // The cast checks only that flowable is a Single, not its element type, so a wrong payload
        // fails where it is read.
        @Suppress("UNCHECKED_CAST")
        return communicationPreferencesRepository.flowable as Single<CommunicationPreferences>
    }
}
