/*
 * Turns login results and registration outcomes into state-machine events while this state is
 * active. On enter it subscribes to the session stream and to the registration state stream, and
 * registers both subscriptions with this state through addTo. It then clears the manual site,
 * language and country codes and the push user id. Each matching emission sends its own event, so
 * a stream that emits twice sends the event twice.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.auth.LoginResponse as LoggingInLogin
import app.push.BatchPushInitializer
import com.jaldavex.feature.login.domain.usecase.login.ObserveSessionUseCase
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import reg.jaldavex.sport.core.states.LoginEvent
import registration.LoggedInRegisteredUser

class LoggingInLifecycle(
    private val countryCodeManager: CountryCodeHolder,
    private val languageCodeManager: LanguageCodeHolder,
    private val pushManager: BatchPushInitializer,
    private val registerManager: RegisterInteractor,
    private val siteCodeManager: SiteCodeHolder,
    private val getLoginStateUseCase: ObserveSessionUseCase
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // Only LoggingInLogin values pass this filter, which is what lets the cast in the
        // subscriber succeed.
        getLoginStateUseCase.observeSession()
            .filter { it is LoggingInLogin }
            .subscribe {
                // For example, a DigestRequiredResult becomes DigestLogin and a LoginSuccessResult
                // becomes FingerprintLogin.
                val event = mapToState(it as LoggingInLogin)
                if (event != null) {
                    eventEmitter.onStateChanged(event)
                }
            }
            .addTo(this)

        // Other registration states are dropped; each LoggedInRegisteredUser emission sends
        // RegisterLogin.
        registerManager.getStateObservable()
            .filter { it is LoggedInRegisteredUser }
            .subscribe {
                eventEmitter.onStateChanged(LoginEvent.RegisterLogin)
            }
            .addTo(this)

        // just ensure that it is null
        siteCodeManager.clearManualSite()
        // These clears run after both subscriptions are made, so an event emitted at subscription
        // time reaches the listener before them.
        languageCodeManager.clearManualLanguage()
        countryCodeManager.clearManualCode()
        pushManager.clearUserId()
    }

    // An error result emits no event
    private fun mapToState(loginState: LoggingInLogin): LoginEvent? = when(loginState) {
        is LoggingInLogin.DigestRequiredResult -> LoginEvent.DigestLogin
        is LoggingInLogin.LoginErrorResult -> null
        is LoggingInLogin.LoginSuccessResult -> LoginEvent.FingerprintLogin
    }
}
