package app.preferences.providers

import app.preferences.ElneTra
import io.reactivex.Completable
import reactive.ReactiveSource

class ElneTraUpdater internal constructor(private val elneTraRepository: ReactiveSource) {
    /**
     * Every flag defaults to null. Omitted flags are passed to the repository as null inside the
     * ElneTra object.
     */
    fun updateElneTra(emailOptinEnabled: Boolean? = null, pushOptinEnabled: Boolean? = null, smsOptinEnabled: Boolean? = null, betWonPushOptinEnabled: Boolean? = null): Completable {
        return elneTraRepository.toObservable(
                ElneTra(
                        emailOptinEnabled,
                        pushOptinEnabled,
                        smsOptinEnabled,
                        betWonPushOptinEnabled))
    }
}
