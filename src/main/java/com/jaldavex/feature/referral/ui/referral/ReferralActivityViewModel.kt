/*
 * Drives the referral screen. onStarted loads the referral state, stores it in eligibility, and
 * maps it into a view state; the screen closes when the load fails or when the mapper returns
 * null. The click handlers read that stored result. Share and invite send nothing until a Code
 * result is stored, and next-step sends nothing until an Eligible result is stored. Every outcome
 * goes out as a ReferralAction effect. Copy, share, invite and next-step clicks are also reported
 * to the analytics tracker.
 */
package com.jaldavex.feature.referral.ui.referral

import android.content.Context
import app.deposit.ReferralCodeResult
import app.deposit.ReferralRequirement
import app.deposit.RequirementStatus
import app.deposit.VerificationStep
import account.verification.VerificationType
import app.regulation.RegulationConfig
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase
import com.jaldavex.feature.referral.domain.usecase.ReferralRequirementResolver
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.android.VibratorHelper
import config.ResourceIds
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import viewmodel.BaseViewModelFactory
import referral.analytics.ReferralAnalyticsTracker
import resources.DocumentType2
import java.util.concurrent.TimeUnit

class ReferralActivityViewModel @AssistedInject constructor(
    context: Context,
    private val analyticsManager: ReferralAnalyticsTracker,
    private val referralRegulationBehavior: RegulationConfig,
    private val vibratorHelperInjected: AndroidSdk,
    private val getReferralBonusAmountUseCase: GetReferralCountUseCase,
    private val getReferralEligibilityUseCase: GetReferralStateUseCase,
    private val getNextRequirementUseCase: ReferralRequirementResolver,
    private val referralViewStateConverter: ReferralViewStateMapper
) :
    ActivityBaseViewModel<ReferralViewState, ReferralAction>(
        appContext = context,
        initialViewState = ReferralViewState.LoadingViewState
    ) {

    /**
     * Last result from the state use case, set in doOnSuccess before applyEligibility runs. It
     * stays null until a load succeeds, and the getters below read it.
     */
    private var eligibility: ReferralCodeResult? = null

    /**
     * Any failure of the load closes the activity, whatever the error is.
     */
    private fun closeOnError(error: Throwable) {
        sendEffect(ReferralAction.FinishActivity)
    }

    /**
     * Non-null only when the stored result is a Code; Eligible, NotEligible or no result yet all
     * give null.
     */
    private fun getReferralCode(): String? {
        return (eligibility as? ReferralCodeResult.Code)?.code
    }

    /**
     * Non-null only for an Eligible result, so the requirement list and the referral code are
     * never both available at once.
     */
    private fun getRequirements(): List<ReferralRequirement>? {
        return (eligibility as? ReferralCodeResult.Eligible)?.requirements
    }

    /**
     * Read from the count use case on every call rather than kept in a field.
     */
    private fun getBonusAmount(): Int {
        return getReferralBonusAmountUseCase.getReferralCount()
    }

    private fun List<ReferralRequirement>.mapRequirementsToDocuments(): List<VerificationType> {
        return mapNotNull { (step, status) ->
            when (step) {
                VerificationStep.IDENTITY -> VerificationType.IDENTITY
                VerificationStep.ADDRESS -> VerificationType.ADDRESS
                VerificationStep.BANK -> VerificationType.BANK
                VerificationStep.DEPOSIT -> null
            }.takeIf { status == RequirementStatus.Todo }
        }
    }

    /**
     * When the mapper returns null, the activity is closed instead; no view state is set and no
     * screen is tracked.
     */
    private fun applyEligibility(eligibility: ReferralCodeResult) {
        val screenState = referralViewStateConverter.mapToViewState(
            eligibility = eligibility,
            rewardAmount = getBonusAmount(),
            hasFreebetDisclaimer = referralRegulationBehavior.isStrictMode()
        ) ?: return sendEffect(ReferralAction.FinishActivity)

        updateViewState { screenState }

        // Eligible is tracked under the not-eligible screen name and Code under the eligible one;
        // NotEligible is not tracked.
        when (eligibility) {
            is ReferralCodeResult.Eligible -> analyticsManager.trackOpenScreen(
                screenName = REFERRAL_NOT_ELIGIBLE_SCREEN_NAME
            )
            is ReferralCodeResult.Code -> analyticsManager.trackOpenScreen(
                screenName = REFERRAL_ELIGIBLE_SCREEN_NAME
            )
            is ReferralCodeResult.NotEligible -> Unit
        }
    }


    /**
     * Every start shows the loading state again and refetches with the flag set to true. The
     * subscription is registered through addDisposable.
     */
    override fun onStarted() {
        updateViewState { ReferralViewState.LoadingViewState }

        addDisposable(
            getReferralEligibilityUseCase.fetch(true)
                .doOnSuccess { eligibility -> this.eligibility = eligibility }
                .subscribe(
                    { applyEligibility(it) },
                    { closeOnError(it) }
                )
        )
    }

    fun onCloseClicked() = sendEffect(ReferralAction.FinishActivity)

    /**
     * The clipboard effect is sent only when a code exists, but the copied label and icon are
     * applied in every case. This expects the current state to be ReferralDetailViewState.
     */
    fun onCopyReferralCode() {
        getReferralCode()?.let { referralCode ->
            sendEffect(ReferralAction.CopyToClipboard(code = referralCode))
        }
        updateViewState {
            (it as ReferralViewState.ReferralDetailViewState).copy(
                copyText = DocumentType2.copiedText,
                copyIcon = ResourceIds.copiedIcon
            )
        }
        vibratorHelperInjected.vibrate(VibratorHelper.VibratorType.LIGHT)
        // Restores the copy label and icon after three seconds
        addDisposable(
            Completable.timer(3L, TimeUnit.SECONDS)
                .subscribe {
                    // Uses as? here because the state may have changed during the delay, and any
                    // other state is returned unchanged. Each tap starts its own timer.
                    updateViewState {
                        (it as? ReferralViewState.ReferralDetailViewState)?.copy(
                            copyText = DocumentType2.copyText,
                            copyIcon = ResourceIds.copyIcon
                        ) ?: it
                    }
                }
        )
        analyticsManager.trackCopyCodeCta()
    }

    /**
     * The regulation URL is used as a format string whose placeholder receives the upper-cased
     * code, e.g. code "ab12" is filled in as "AB12". Without a code nothing is sent or tracked.
     */
    fun onShareClicked() {
        getReferralCode()?.let { code ->
            sendEffect(
                ReferralAction.GoToQrCode(
                    referralUrl = String.format(
                        referralRegulationBehavior.getUrl(),
                        code.uppercase()
                    ),
                    bonusAmount = getReferralBonusAmountUseCase.getReferralCount()
                )
            )
            analyticsManager.trackDisplayQrCta()
        }
    }

    fun onNextRequirementClicked() {
        getRequirements()?.let { requirements ->
            getNextRequirementUseCase.findFirstRequirement(requirements)?.let { next ->
                when (next) {
                    VerificationStep.DEPOSIT -> ReferralAction.GoToDeposit
                    VerificationStep.IDENTITY,
                    VerificationStep.ADDRESS,
                    VerificationStep.BANK -> {
                        if (requirements.mapRequirementsToDocuments().isEmpty()) {
                            ReferralAction.GoToDocumentsActivationCodeValidationStep
                        } else {
                            ReferralAction.GoToDocuments
                        }
                    }
                }.also {
                    sendEffect(it)
                    analyticsManager.trackFinalizeRegistrationCta()
                }
            }
        }
    }

    fun onBackClicked() = sendEffect(ReferralAction.GoToReferralCenter)

    /**
     * The shared text is the formatted bonus text, a newline, then the URL built as in
     * onShareClicked. For example, bonus text "B" and URL "U" give "B\nU".
     */
    fun onInviteClicked() {
        getReferralCode()?.let { code ->
            val url = String.format(referralRegulationBehavior.getUrl(), code.uppercase())
            val bonusText = getStringFormatted(
                DocumentType2.shareBonusText,
                getReferralBonusAmountUseCase.getReferralCount()
            )
            sendEffect(ReferralAction.ShareReferralLink(link = StringBuilder().append(bonusText).append("\n").append(url).toString()))
            analyticsManager.trackShareInviteCta()
        }
    }

    /**
     * Assisted factory for this view model; ReferralActivityViewModelFactoryImpl implements it.
     */
    @AssistedFactory
    interface Factory : BaseViewModelFactory<ReferralActivityViewModel>
    companion object {
        private const val REFERRAL_ELIGIBLE_SCREEN_NAME = "MyAccount/Sponsor"
        private const val REFERRAL_NOT_ELIGIBLE_SCREEN_NAME = "MyAccount/Sponsor/noteligible"
    }
}
