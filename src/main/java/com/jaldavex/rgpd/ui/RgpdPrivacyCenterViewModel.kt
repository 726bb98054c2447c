/*
 * Holds the consent screens' state and turns taps into consent writes and one-off effects. The
 * flag passed through createArguments decides at init which of the two screens is visible and what
 * the top button does. The switches start from the first stored publicity and audience values,
 * then follow the relays the screen binds. validConsent saves whatever the state holds, while
 * accept all and refuse all go straight to the manager without reading the state. Every saving
 * action, and the top button outside popin mode, ends with a Dismiss effect.
 */
package com.jaldavex.rgpd.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent.ConsentManager
import app.consent.ConsentValue
import com.jaldavex.architecture.FragmentBaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import rgpd.R
import viewmodel.AssistedViewModelFactory

/**
 * The consent popin and the privacy centre. Opened as a popin (the user has not answered yet) it
 * cannot be closed with back, and the centre's top button returns to the popin; opened as the
 * centre (from the settings) back and the top button close it.
 */
class RgpdPrivacyCenterViewModel(
    appContext: Context,
    private val consentManager: ConsentManager,
    savedStateHandle: SavedStateHandle,
) : FragmentBaseViewModel<RgpdPrivacyCenterViewState, RgpdPrivacyCenterEvent>(
    appContext,
    RgpdPrivacyCenterViewState(),
) {

    interface RgpdPrivacyCenterViewModelFactory : AssistedViewModelFactory<RgpdPrivacyCenterViewModel>

    /**
     * A missing argument counts as false, so the centre opens rather than the popin.
     */
    private val popinRequested = savedStateHandle.get<Boolean>(POPIN_REQUESTED) ?: false

    val isPopinDisabled: Boolean = !popinRequested

    init {
        updateViewState { it.copy(popinVisible = popinRequested, centerVisible = !popinRequested) }
        // combineLatest waits until both values have arrived, and take(1) keeps only that first
        // pair, so later stored changes never overwrite switches the user has already moved.
        Observable.combineLatest(consentManager.publicityChanges, consentManager.audienceChanges, ::Pair)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (publicity, audience) ->
                updateViewState { it.copy(publicityEnabled = publicity, audienceEnabled = audience) }
            }
            .addDisposable()
    }

    /**
     * Despite the parameter names, the first relay drives publicity and the second drives
     * audience.
     */
    fun bindRelays(centerSwitchChangeRelay: Observable<Boolean>, popinSwitchChangeRelay: Observable<Boolean>) {
        centerSwitchChangeRelay
            .subscribe { enabled -> updateViewState { it.copy(publicityEnabled = enabled) } }
            .addDestroyDisposable()
        popinSwitchChangeRelay
            .subscribe { enabled -> updateViewState { it.copy(audienceEnabled = enabled) } }
            .addDestroyDisposable()
    }

    fun clickOnAcceptAll() {
        consentManager.acceptAll()
        sendEffect(RgpdPrivacyCenterEvent.Dismiss)
    }

    fun clickOnRefuseAll() {
        consentManager.rejectAll()
        sendEffect(RgpdPrivacyCenterEvent.Dismiss)
    }

    fun clickOnCenter() {
        updateViewState { it.copy(popinVisible = false, centerVisible = true) }
    }

    fun clickOnTopButton() {
        // In popin mode the top button goes back to the popin instead of closing the screen.
        if (popinRequested) {
            updateViewState { it.copy(popinVisible = true, centerVisible = false) }
        } else {
            sendEffect(RgpdPrivacyCenterEvent.Dismiss)
        }
    }

    fun validConsent() {
        val state = getViewState()
        // Saves the switch values as they stand, either as first read from storage or as moved by
        // the user.
        consentManager.saveConsent(ConsentValue(publicity = state.publicityEnabled, audience = state.audienceEnabled))
        sendEffect(RgpdPrivacyCenterEvent.Dismiss)
    }

    fun onPolicyClick() {
        sendEffect(RgpdPrivacyCenterEvent.OpenDeepLink(getString(R.string.rgpd_help_link)))
    }

    companion object {
        private const val POPIN_REQUESTED = "popinRequested"

        /**
         * Pass true to open on the popin.
         */
        fun createArguments(popinRequested: Boolean): Map<String, Any?> = mapOf(POPIN_REQUESTED to popinRequested)
    }
}
