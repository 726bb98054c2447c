/*
 * Hands updated communication opt-ins to a reactive source and returns a Completable for the
 * write.
 */
package app.preferences.providers

import app.preferences.CommunicationPreferences
import io.reactivex.Completable
import reactive.ReactiveSource

class CommunicationPreferencesUpdater internal constructor(private val communicationPreferencesRepository: ReactiveSource) {
    /**
     * A flag left out stays null in the CommunicationPreferences built. The flags are passed in
     * the order email, push, sms, bet-won push.
     */
    fun updateCommunicationPreferences(emailOptinEnabled: Boolean? = null, pushOptinEnabled: Boolean? = null, smsOptinEnabled: Boolean? = null, betWonPushOptinEnabled: Boolean? = null): Completable {
        return communicationPreferencesRepository.toObservable(
                CommunicationPreferences(
                        emailOptinEnabled,
                        pushOptinEnabled,
                        smsOptinEnabled,
                        betWonPushOptinEnabled))
    }
}
