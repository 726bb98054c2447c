/*
 * Backs `ProofAddressPage1Activity`. It logs the screen opening to analytics and turns each user
 * event into a `ProofAddressPage1State`, which it emits as a one-off effect. The base class is
 * given `Unit` as its initial value, so no persistent state is held here.
 */
package com.jaldavex.documents.ui.proofaddress.page1

import android.content.Context
import analytics6.AnalyticsManager
import com.jaldavex.architecture.ActivityBaseViewModel
import viewmodel.BaseViewModelFactory

internal class ProofAddressPage1ViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsManager,
) : ActivityBaseViewModel<Unit, ProofAddressPage1State>(appContext, Unit) {

    /**
     * Adds no members of its own. It gives the activity and `ProofAddressPage1Injector` a named
     * type for the factory of this ViewModel.
     */
    interface ViewModelFactory : BaseViewModelFactory<ProofAddressPage1ViewModel>

    override fun trackScreen() {
        /**
         * Logs a fixed screen path. When this method is called is decided by
         * `ActivityBaseViewModel`.
         */
        analyticsManager.trackOpenScreen("MyAccount/Choose/Proof")
    }

    fun onAction(action: ProofAddressPage1Event) {
        // The mapped state goes out through `sendEffect` and is not stored. For example,
        // `ContinueEvent` sends `ReadyState`, `RetryEvent` sends `LoadingState` and `CancelEvent`
        // sends `ErrorState`. An event that matches none of these returns early and sends nothing.
        sendEffect(
        when (action) {
            ProofAddressPage1Event.RetryEvent.INSTANCE -> ProofAddressPage1State.LoadingState.INSTANCE
            ProofAddressPage1Event.ContinueEvent.INSTANCE -> ProofAddressPage1State.ReadyState.INSTANCE
            ProofAddressPage1Event.CancelEvent.INSTANCE -> ProofAddressPage1State.ErrorState.INSTANCE
            // The three events are Java singletons, so Kotlin needs a branch for any other.
            else -> return
        }
        )
    }
}
