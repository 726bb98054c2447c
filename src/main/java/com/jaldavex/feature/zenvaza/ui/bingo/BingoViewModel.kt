/*
 * Drives a winnings recap screen from the parent ZenvazaViewModel. At creation it formats the
 * bingo total, and each ReadyToClaim state fills the logo, the box and one card per won guess.
 * Claiming shows a loading CTA and calls the use case with the input identifier. Success refreshes
 * the balance and closes the parent, and failure shows an error view with retry and next actions.
 * Sharing hides the toolbar action and CTA and sends Cancel 200 ms later; shareBitmap then
 * restores both and sends either an OpenShareIntent or a Dismiss effect.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import regulation6.AppBuildConstants
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeCompletableUseCase
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.sharing.BitmapSharer
import com.jaldavex.user.balance.BalanceManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import designsystem.ResourceIds
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlin.random.Random
import localization.Strings
import logging.Logger
import app.dorvelix.BetGuessStatus
import app.dorvelix.BetType
import app.dorvelix.MatchState
import state.StringResource
import java.util.concurrent.TimeUnit

class BingoViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val sharingScreenHelperProvider: BitmapSharer.BitmapSharerFactory,
    private val appBuildConstants: AppBuildConstants,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val claimChallengeUseCase: ChallengeCompletableUseCase,
    private val selectionCardConverter: SelectionCardMapper,
    private val analyticsManager: ZenvazaAnalytics
) : SimpleBaseViewModel<BingoViewState, BingoViewEvent>(
    appContext,
    BingoViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            isLeftButtonVisible = false,
            rightButtonIcon = ResourceIds.toolbar_right_icon,
            isRightButtonVisible = true
        )
    ),
    savedStateHandle
) {

    /**
     * The cast is nullable, so null inputs leave bingoInputs null and skip both the initial
     * winnings setup and claiming; inputs of another subtype make the `as` throw at construction.
     */
    private val bingoInputs = zenvazaViewModel.zenvazaInputs as ZenvazaInputs.BingoInputs?

    private val screenshotsSingle by lazy {
        sharingScreenHelperProvider.createSharerSingle(
            filename = buildShareFileName(),
            directory = "screenshots",
            appId = appBuildConstants.applicationId
        )
    }

    /**
     * These consumers serve both the sharer creation and the share itself, so a failure in either
     * step ends in handleShareError.
     */
    private val onShareSuccess = Consumer<Intent> { intent -> handleShareSuccess(intent) }
    private val onShareError = Consumer<Throwable> { throwable -> handleShareError(throwable) }

    /**
     * Random.nextInt can be negative, giving names such as "shareMyZenvazaWin-42.png".
     */
    private fun buildShareFileName(): String = "shareMyZenvazaWin${Random.nextInt()}.png"

    init {
        // Winnings are formatted without decimals and the CTA gets the claim label only when
        // inputs exist; otherwise the initial state is kept.
        bingoInputs?.let { input ->
            updateViewState {
                it.copy(
                    winnings = currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, input.totalAmount),
                    bottomCtaViewState = it.bottomCtaViewState.copy(
                        text = StringResource.Singular(Strings.bingo_claim_cta)
                    )
                )
            }
        }

        // The filter admits only ReadyToClaim, which is what lets the unchecked cast below
        // succeed; each emission rebuilds the card list, replacing the previous one.
        val disposable = zenvazaViewModel.stateStream.filter { it is MatchState.ReadyToClaim }
            .subscribe { details ->
                details as MatchState.ReadyToClaim
                val betGuesses = details.betGuesses
                updateViewState { state ->
                    val isFreeBetReward = details.guessReward.type == BetType.FREEBET
                    state.copy(
                        toolbarViewState = state.toolbarViewState.copy(
                            logoUrl = details.logoUrl
                        ),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        selectionCardViewStates = betGuesses.filter { it.status == BetGuessStatus.WON }.map { betGuess ->
                            selectionCardConverter.createSelectionCard(
                                betGuess = betGuess,
                                sport = details.sport,
                                amount = details.guessReward.amount,
                            )
                        },
                        isWinningsFreebetVisible = isFreeBetReward
                    )
                }
            }
        addDisposable(disposable)
    }

    private fun claimChallenge() {
        // Without an identifier nothing happens and the CTA keeps its current state.
        bingoInputs?.identifier?.let { id ->
            updateViewState {
                it.copy(bottomCtaViewState = it.bottomCtaViewState.copy(isEnabled = false, isLoading = true))
            }
            // Success goes to finishClaim and any error to showClaimError; the error itself is not
            // inspected.
            val disposable = claimChallengeUseCase.execute(id)
                .subscribe(
                    { finishClaim() },
                    { showClaimError() }
                )

            addDisposable(disposable)
        }
    }

    private fun finishClaim() {
        // The balance is re-fetched with forceRefresh before the parent is closed.
        balanceManager.fetchBalance(forceRefresh = true)
        zenvazaViewModel.close()
    }

    private fun retryClaim() {
        // The error view is cleared first, so the retried claim starts from the loading CTA state
        // alone.
        updateViewState { it.copy(errorViewState = null) }
        claimChallenge()
    }

    private fun showClaimError() {
        updateViewState {
            it.copy(
                bottomCtaViewState = it.bottomCtaViewState.copy(isEnabled = false, isLoading = false),
                errorViewState = ErrorViewState(
                    Strings.claim_error_title,
                    Strings.claim_error_message,
                    Strings.claim_error_retry,
                    { retryClaim() },
                    Strings.claim_error_next,
                    { openNextScreen() }
                )
            )
        }
    }

    private fun handleShareError(throwable: Throwable) {
        // The failure is logged, the toolbar action and CTA hidden by observeShareClicks are
        // restored, and Dismiss is sent.
        Logger.d(throwable)
        updateViewState {
            it.copy(
                toolbarViewState = it.toolbarViewState.copy(
                    rightButtonIcon = ResourceIds.toolbar_right_icon,
                    isRightButtonVisible = true
                ),
                bottomCtaVisible = true
            )
        }
        sendEffect(BingoViewEvent.Dismiss)
    }

    private fun handleShareSuccess(intent: Intent) {
        updateViewState {
            it.copy(
                toolbarViewState = it.toolbarViewState.copy(
                    rightButtonIcon = ResourceIds.toolbar_right_icon,
                    isRightButtonVisible = true
                ),
                bottomCtaVisible = true
            )
        }
        // The same restore as on error runs before the share intent is handed to the view.
        sendEffect(BingoViewEvent.OpenShareIntent(intent))
    }

    private fun observeShareClicks() {
        // Hide the toolbar action and bottom CTA before the screenshot is requested
        updateViewState {
            it.copy(
                toolbarViewState = it.toolbarViewState.copy(isRightButtonVisible = false),
                bottomCtaVisible = false
            )
        }

        // Cancel is emitted 200 ms after the hide update; any error is ignored and the timer is
        // tied to the lifecycle disposables.
        val disposable = Single
            .just(BingoViewEvent.Cancel)
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribe({ sendEffect(it) }, { })
        addLifecycleDisposable(disposable)
    }

    /**
     * The given bitmap is wrapped in Single.just, so the sharer encodes exactly the bitmap passed
     * in on each call.
     */
    fun shareBitmap(bitmap: Bitmap) {
        // Sharer creation is tied to the lifecycle, while the share itself is tied to the view
        // model. Errors while creating the sharer are handled like share errors.
        screenshotsSingle
            .subscribe({ bitmapSharer: BitmapSharer ->
                addDisposable(
                    bitmapSharer.shareBitmap { Single.just(bitmap) }
                        .subscribe(onShareSuccess, onShareError)
                )
            }, onShareError)
            .let { addLifecycleDisposable(it) }
    }

    /**
     * The "RecapWinnings" screen event is tracked only after the base class has run its own
     * teardown.
     */
    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("RecapWinnings")
    }

    /**
     * Submit and Cancel both start a claim, while Refresh starts the share flow.
     */
    fun onAction(action: BingoEvents) {
        when (action) {
            is BingoEvents.BingoSubmit,
            is BingoEvents.BingoCancel -> claimChallenge()

            is BingoEvents.BingoRefresh -> observeShareClicks()
        }
    }

    private fun openNextScreen() {
        // The error view's next action hands control to the parent's retry instead of claiming
        // again here.
        zenvazaViewModel.retry()
    }

    /**
     * Supplies the two assisted arguments; every other constructor dependency comes from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel
        ): BingoViewModel
    }

    companion object
}
