/*
 * Starts a session for the registered user. On entry it pushes the currency, country, site and
 * language codes, plus the session, into their holders, then launches registerHelper.sync on this
 * state's own coroutine scope. SessionStarted is emitted whether or not a user was found, and
 * without waiting for the sync to finish.
 */
package reg.jaldavex.sport.core.states.lifecycles.register

import app.errors2.reportThrowable
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import register.RegisterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import reg.jaldavex.sport.core.states.LoginEvent
import registration.LoggedInRegisteredUser
import registration.toSession

internal class RegisterSyncState(
    coroutineContext: CoroutineContext,
    private val countryCodeManager: CountryCodeHolder,
    private val currencyManager: CurrencyManager,
    private val languageCodeManager: LanguageCodeHolder,
    private val registerManager: RegisterInteractor,
    private val siteCodeManager: SiteCodeHolder,
    private val userManager: SessionManager,
    private val registerHelper: RegisterHelper,
) : State() {

    /**
     * If the injected context carries a Job, that Job becomes the parent of every sync launched
     * here, so cancelling it also cancels them.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)

    private var syncJob: Job? = null

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // The value from getState is cast to LoggedInRegisteredUser without a check, so any other
        // non-null type throws ClassCastException here.
        registerManager.getState()?.let { registeredUser ->
            registeredUser as LoggedInRegisteredUser
            currencyManager.setCurrencyCode(registeredUser.user.currency)
            countryCodeManager.setManualCode(registeredUser.countryCode)
            siteCodeManager.overrideManualSite(registeredUser.siteCode)
            languageCodeManager.setManualLanguage(registeredUser.languageCode)
            userManager.setSession(registeredUser.toSession())

            // Only one sync runs at a time
            syncJob?.cancel()
            // Each re-entry cancels the previous job before replacing it, so syncJob always points
            // at the newest sync.
            syncJob = coroutineScope.launch {
                registerHelper.sync()
            }
        } ?: IllegalStateException().reportThrowable()
        eventEmitter.onStateChanged(LoginEvent.SessionStarted)
    }
}
