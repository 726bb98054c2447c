/*
 * Resets user-bound state after a logout and then sends LoggedOut. All cleanup calls run
 * synchronously inside onEnter, in the order written, covering crash reporting, currency, tokens,
 * feature flips, caches, analytics and several per-user display flags. The event goes out only
 * after the last of them returns, so a call that throws stops the sequence and no LoggedOut is
 * sent.
 */
package reg.jaldavex.sport.core.states.lifecycles

import analytics.BettingAnalyticsTracker
import app.payment3.PaymentCancel
import app.result.JwtTokenInterceptor
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.referral.domain.usecase.ClearReferralUseCase
import com.jaldavex.offer.banner.domain.usecase.ClearBannersUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import error.StreamingIntroInteractor
import reg.jaldavex.sport.core.states.LoginEvent
import regulation3.RegulationRefresher

class LogoutCleanupState(
    private val jwtInterceptor: JwtTokenInterceptor,
    private val featureFlipManager: FeatureFlipManager,
    private val analyticsManager: BettingAnalyticsTracker,
    private val documentManager: DocumentManager,
    private val crashlyticsInstance: FirebaseCrashlytics,
    private val clearPersonalInformationCacheUseCase: RegulationRefresher,
    private val clearBannersDismissedUseCase: ClearBannersUseCase,
    private val resetAutomaticWithdrawalDisplayStateUseCase: PaymentCancel,
    private val currencyManager: CurrencyManager,
    private val resetReferralCodeUseCase: ClearReferralUseCase,
    private val resetStreamingIntroUseCase: StreamingIntroInteractor
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {

        super.onEnter(eventEmitter)

        // An empty string replaces the previous user id in crash reports.
        crashlyticsInstance.setUserId("")
        currencyManager.restoreSelected()

        // The interceptor is cleared before the feature flips reload, so by the time reload is
        // called no token of the old session is held here.
        jwtInterceptor.clear()
        featureFlipManager.reload()
        resetAutomaticWithdrawalDisplayStateUseCase.cancel()

        documentManager.clearAllCaches()
        // Despite the field's name, this calls refresh on a RegulationRefresher.
        clearPersonalInformationCacheUseCase.refresh()
        analyticsManager.trackCustomerLoggedOut()
        // The logout is tracked first, while the analytics user is still set, and only then is the
        // user cleared with null.
        analyticsManager.trackUser(null)

        clearBannersDismissedUseCase.clearBanners()
        resetReferralCodeUseCase.clearReferral()
        resetStreamingIntroUseCase.dismissIntro()

        // Sent only once every cleanup call above has returned without throwing.
        eventEmitter.onStateChanged(LoginEvent.LoggedOut)
    }

}
