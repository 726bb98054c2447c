/*
 * Runs a screen where the user picks a match period for a bet guess and submits it. Navigation
 * arguments are read once from the saved state. Each Started match state from the parent view
 * model is then cached and mapped into this screen's view state. Clicking the bottom button sends
 * the chosen period through the use case: the button shows loading, success shows a confirmation,
 * and failure restores the controls and shows an error dialog through the parent. Two seconds
 * after a successful result the screen closes, either by closing the parent or by emitting
 * navigation to scorer details.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import app.zenvaza.analytics.ZenvazaAnalytics as ZenvazaAnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.dorvelix.MatchState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaException
import com.jaldavex.feature.zenvaza.domain.usecase.SelectPeriodUseCase
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.android.AndroidSdk as VibrationManager
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.extension.orZero
import config.ResourceIds
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import resources.ZenvazaStrings
import state.StringResource
import java.util.concurrent.TimeUnit

/**
 * Period selection screen. It mirrors the parent ZenvazaViewModel's Started state and submits the
 * chosen period through SelectPeriodUseCase.
 */
class PeriodSelectionViewModel @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val selectPeriodUseCase: SelectPeriodUseCase,
    private val converter: PeriodSelectionMapper,
    private val vibrator: VibrationManager,
    private val analyticsManager: ZenvazaAnalyticsManager,
) : SimpleBaseViewModel<
    PeriodSelectionViewState,
    PeriodSelectionEvent2,
    >(
    appContext,
    PeriodSelectionViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            leftButtonIcon = ResourceIds.toolbarLeftIcon,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
        bottomCtaViewState = TopCurveButtonViewState(
            text = StringResource.Singular(ZenvazaStrings.periodSelectionCta),
            isEnabled = false,
        ),
    ),
    savedStateHandle,
) {

    private val betId: String = savedStateHandle.get<String>(BetId) ?: ""
    private val selectionId: Long? = savedStateHandle.get<Long>(SelectionId)
    /**
     * IsLive is the only required argument: if the key is missing, the !! throws while the view
     * model is being built. The other arguments fall back or stay nullable.
     */
    private val isLive: Boolean = savedStateHandle.get<Boolean>(IsLive)!!
    private val periodId: String? = savedStateHandle.get<String>(PeriodId)
    private val closeAfterSelection: Boolean = savedStateHandle.get<Boolean>(CloseAfterSelection) ?: false

    /**
     * Latest Started state from the parent. It is null until the first emission, and selectPeriod
     * shows the generic error while it is still null.
     */
    private var details: MatchState.Started? = null

    init {
        // distinctUntilChanged skips re-rendering when an equal state is emitted again. The CTA
        // starts disabled and is enabled here, so it stays off until the first Started state
        // arrives.
        zenvazaViewModel.stateStream
            .filter { it is MatchState.Started }
            .map { it as MatchState.Started }
            .distinctUntilChanged()
            .subscribe {
                details = it
                updateViewState { previousState ->
                    val logoResId = converter.getSportTitleResId(it)
                    val scorerCountry = converter.findBetDescription(it, betId)
                    val periods = it.timeRanges.map { timeRange ->
                        converter.mapTimeRange(timeRange)
                    }
                    // For example, if periodId matches the third range, the index is 2. If there
                    // is no match or periodId is null, indexOfFirst gives -1, which is coerced to
                    // 0, the first period.
                    val defaultPeriod = it.timeRanges.indexOfFirst { it.rangeId == periodId }.coerceAtLeast(0)
                    // The box view state is read again from the parent on every emission, so it
                    // follows the parent's current value.
                    previousState.copy(
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        isLoadingVisible = false,
                        title = logoResId,
                        toolbarViewState = previousState.toolbarViewState.copy(logoUrl = it.logoUrl),
                        scorerName = scorerCountry,
                        periods = periods,
                        defaultPeriodIndex = defaultPeriod,
                        bottomCtaViewState = previousState.bottomCtaViewState.copy(isEnabled = true),
                    )
                }
            }
            .addDisposable()
    }

    /**
     * With closeAfterSelection the parent closes the whole flow. Otherwise this screen navigates
     * to scorer details, passing the isLive argument it was opened with.
     */
    private fun close() {
        if (closeAfterSelection) {
            zenvazaViewModel.close()
        } else {
            sendEffect(PeriodSelectionEvent2.GoToScorerDetails(isLive))
        }
    }

    /**
     * The screen-open analytics event is sent from the teardown hook, after the base class has run
     * its own teardown.
     */
    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/PeriodSelection")
    }

    private fun onDismiss() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(PeriodSelectionEvent2.Dismiss.INSTANCE)
    }

    /**
     * The periodId parameter is the user's choice and shadows the property of the same name that
     * came from the arguments.
     */
    private fun selectPeriod(periodId: String) {
        // Copying the mutable property into a local lets the null check smart-cast it for the rest
        // of the method.
        val details = details
        if (details == null) {
            showError(null)
            return
        }
        val bet = details.betGuesses.firstOrNull { it.betId == betId }
        // The selectionId argument wins. Without it, the matching guess's selectionId is used, and
        // if neither exists orZero yields 0.
        val selectionId = selectionId ?: bet?.selectionId.orZero()

        // The match and market ids fall back to 0 when the cached state has no conditions.
        selectPeriodUseCase
            .selectPeriod(
                details.identifier,
                details.conditions?.matchId.orZero(),
                details.conditions?.marketId.orZero(),
                betId,
                selectionId,
                periodId,
            )
            .doOnSubscribe {
                analyticsManager.trackPeriodZenvazaSelected()
                // While the request is in flight the CTA is disabled and shows a loading state.
                // The error path turns both back.
                updateViewState { previousState ->
                    previousState.copy(
                        bottomCtaViewState = previousState.bottomCtaViewState.copy(isEnabled = false, isLoading = true),
                    )
                }
            }
            .doOnSuccess { refreshedDetails ->
                if (refreshedDetails is MatchState.Started) {
                    // The confirmation appears only when the refreshed state is Started and still
                    // holds this bet. Otherwise the view is left as it was, but close still runs
                    // after the delay.
                    val betGuess = refreshedDetails.betGuesses.firstOrNull { it.betId == betId }
                    if (betGuess != null) {
                        analyticsManager.trackPeriodZenvazaValidated()
                        updateViewState { state ->
                            val confirmationText = converter.buildConfirmation(
                                sport = refreshedDetails.sport,
                                betGuess = betGuess,
                            )
                            // Both toolbar buttons are hidden and the box animates while the
                            // confirmation is showing. The error path makes the buttons visible
                            // again.
                            state.copy(
                                toolbarViewState = state.toolbarViewState.copy(
                                    isLeftButtonVisible = false,
                                    isRightButtonVisible = false,
                                ),
                                zenvazaBoxViewState = state.zenvazaBoxViewState.copy(isAnimated = true),
                                isConfirmationVisible = true,
                                confirmationViewState = confirmationText,
                            )
                        }
                    }
                }
            }
            .doOnError { error ->
                updateViewState { previousState ->
                    previousState.copy(
                        toolbarViewState = previousState.toolbarViewState.copy(
                            isLeftButtonVisible = true,
                            isRightButtonVisible = true,
                        ),
                        bottomCtaViewState = previousState.bottomCtaViewState.copy(isEnabled = true, isLoading = false),
                    )
                }
                // View state is restored before the error dialog goes out through the parent
                // ZenvazaViewModel.
                showError(error)
            }
            .delay(2000, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    // This runs only on success, 2000 ms after the result. Errors end in the empty
                    // handler below, so after a failure the screen stays open behind the dialog.
                    close()
                },
                {
                    // Do nothing
                },
            )
            .addDisposable()
    }

    /**
     * A ZenvazaException gets a specific dialog whose confirm and dismiss both navigate to scorer
     * details. Any other error, including the null passed when no state is cached, gets a generic
     * dialog with no callbacks. Both dialogs are shown through the parent's OnError action.
     */
    private fun showError(throwable: Throwable?) {
        analyticsManager.trackZenvazaErrorDisplayed()
        if (throwable is ZenvazaException) {
            // The live-or-over flag is read from the cached state when the error occurs and is
            // false if nothing is cached.
            val matchIsLiveOrOver = details?.matchIsLiveOrOver ?: false
            val data = BasicMessageData(
                title = appContext.getString(ZenvazaStrings.zenvazaErrorTitle),
                content = appContext.getString(ZenvazaStrings.zenvazaErrorMessage),
                positiveButtonText = appContext.getString(ZenvazaStrings.zenvazaErrorButton),
            )
            val message = TransientBasicMessage(
                data = data,
                positiveCallback = { sendEffect(PeriodSelectionEvent2.GoToScorerDetails(matchIsLiveOrOver)) },
                dismissCallback = { sendEffect(PeriodSelectionEvent2.GoToScorerDetails(matchIsLiveOrOver)) },
            )
            zenvazaViewModel.handleAction(ZenvazaAction.OnError(message))
        } else {
            val data = BasicMessageData(
                title = appContext.getString(ZenvazaStrings.genericErrorTitle),
                content = appContext.getString(ZenvazaStrings.genericErrorMessage),
                positiveButtonText = appContext.getString(ZenvazaStrings.genericErrorButton),
            )
            zenvazaViewModel.handleAction(ZenvazaAction.OnError(TransientBasicMessage(data = data)))
        }
    }

    /**
     * Close and dismissed events both go through close(). Retry goes to onDismiss, which tracks a
     * tooltip event and emits Dismiss. Back only vibrates lightly, and the bottom button submits
     * the chosen period.
     */
    fun handleAction(action: PeriodSelectionEvent) {
        when (action) {
            PeriodSelectionEvent.OnCloseClick -> close()
            PeriodSelectionEvent.OnRetryClick -> onDismiss()
            PeriodSelectionEvent.OnDismissed -> close()
            PeriodSelectionEvent.OnBackClick -> vibrator.vibrate(VibratorHelper.VibratorType.LIGHT)
            is PeriodSelectionEvent.OnBottomButtonClick -> selectPeriod(action.periodId)
        }
    }

    /**
     * Assisted factory: the caller passes the saved state and the parent view model, and Hilt
     * injects the other constructor dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): PeriodSelectionViewModel
    }

    companion object {

        private const val BetId = "BetId"
        private const val SelectionId = "SelectionId"
        private const val IsLive = "IsLive"
        private const val PeriodId = "PeriodId"
        private const val CloseAfterSelection = "CloseAfterSelection"

        /**
         * Builds the argument map under the same private keys the property initializers read back,
         * so the two must stay in step. isLive must always be present in the map.
         */
        fun createArgs(
            betId: String,
            selectionId: Long?,
            isLive: Boolean,
            periodId: String?,
            closeAfterSelection: Boolean,
        ): Map<String, Any?> = mapOf(
            BetId to betId,
            SelectionId to selectionId,
            IsLive to isLive,
            PeriodId to periodId,
            CloseAfterSelection to closeAfterSelection,
        )
    }
}
