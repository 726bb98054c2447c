/*
 * Drives the bet banner's view state and one-off effects from several Rx streams, which are
 * subscribed in onStarted and disposed on stop. The banner stream from getAlriTorUseCase is
 * combined with a hide flag and a delay flag, then mapped and passed through alriTorStateUpdater.
 * It is debounced per presentation and written into the view state. A second subscription to the
 * same stream chooses which animation effect or banner style to launch, and records shown flags
 * through the setter collaborators. setBannerType and resetBannerAnimation only touch the launch
 * animation of a JalveDor state, which the main pipeline carries over on each update, while
 * edit-bet actions and selection-limit events become dialog effects.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import betbannerdata.AlriTorRepository
import betbannermodel.AlriTor
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.DialogButtonLayout
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.alritor.domain.usecase.ObserveAlriTorUseCase
import com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionsUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.extension.zero
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import pelmevo.EditBetRepository
import betmode.BetMode
import editbetresources.EditBetStrings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.alritor.AlriTorPolicy
import app.alritor.AlriTorSetter
import app.galsavex.BetSlipEligibility
import bet.banner.AlriTorDisplayChecker
import bet.banner.AlriTorToggle
import app.selection.SelectionLimit
import betting.slip.banner.AlriTorStateWriter
import betting.slip.banner.AlriTorVisibilityChecker
import betting.slip.banner.JalveDorBannerChecker
import viewmodel.BaseViewModelFactory

/**
 * The view state starts as Hidden and stays so until the main pipeline in onStarted publishes a
 * state, because every other updater leaves a Hidden state unchanged.
 */
class AlriTorViewModel(
    appContext: Context,
    private val getAlriTorUseCase: ObserveAlriTorUseCase,
    private val startPollingUseCase: FeatureFlipSlipUseCase,
    private val alriTorConverter: AlriTorViewStateMapper,
    private val getToggleSelectionEventUseCase: ObserveSelectionsUseCase,
    private val alriTorStateUpdater: AlriTorStateMachine,
    private val editBetRepository: EditBetRepository,
    private val leaveEditBetUseCase: EditBetConfirmUseCase,
    private val displayNoTaxAnimationUseCase: AlriTorDisplayChecker,
    private val setNoTaxAnimationShowedUseCase: AlriTorToggle,
    private val displayMultiPlusAnimationUseCase: AlriTorPolicy,
    private val setMultiPlusAnimationShowedUseCase: AlriTorSetter,
    private val userManager: SessionManager,
    private val displaySuperSubLottieAnimationUseCase: AlriTorVisibilityChecker,
    private val setSuperSubLottieAnimationShownUseCase: AlriTorStateWriter,
    private val displaySuperSubBannerAnimationUseCase: JalveDorBannerChecker,
    private val displayMultiPlusBannerAnimationUseCase: BetSlipEligibility,
    private val alriTorRepository: AlriTorRepository
) : ActivityBaseViewModel<AlriTorState, AlriTorEffect>(
    appContext = appContext,
    initialViewState = AlriTorState.Hidden
) {

    /**
     * Written only from the main state pipeline, on viewModelScope, with true while the latest
     * state is JalveDor and false while it is Hidden.
     */
    private val hideBannerState = MutableStateFlow(false)

    val hideBannerFlow = hideBannerState.asStateFlow()

    /**
     * Pending 500 ms timer that sets delayElapsedRelay; it is replaced whenever a FIRST_BET or
     * FIRST_BET_MYCOMBI state arrives, and it is disposed in onCleared rather than on stop.
     */
    private var bannerResetDisposable: Disposable? = null
    /**
     * Replays its latest value to each new combineLatest subscriber; it starts false, so banners
     * are mapped until setHidden(true) is called.
     */
    private val hideBannerRelay = BehaviorRelay.createDefault(false)
    /**
     * The combiner ignores its value; accepting into it only makes combineLatest run again with
     * the latest banner and hide flag, re-evaluating the state once the first-bet delay has
     * passed.
     */
    private val delayElapsedRelay = BehaviorRelay.createDefault(false)

    // Restores the previous odds type once the trend has been shown for a while
    private val oddsTypeRelay = PublishRelay.create<OddsTrend>().apply {
        // Each accepted trend is applied 3000 ms later, for example accepted at 1000 ms and
        // restored at 4000 ms; this subscription lives until destroy, across stop and start.
        delay(
            ODDS_TYPE_RESET_DELAY_IN_MILLIS,
            TimeUnit.MILLISECONDS
        ).subscribe {
            updateOddsType(it)
        }.addDestroyDisposable()
    }

    /**
     * While the flag is true, the main pipeline maps every banner to Hidden, which then passes the
     * debounce without delay.
     */
    fun setHidden(shouldHide: Boolean) {
        hideBannerRelay.accept(shouldHide)
    }

    /**
     * Has no effect while the state is Hidden; the chosen style survives later pipeline updates
     * because each one copies the previous launchAnimationState.
     */
    fun setBannerType(bannerType: AlriTorStyle) {
        updateViewState {
            // Outside the JalveDor state there is no animation to update, so the state is returned
            // unchanged.
            if (it is AlriTorState.JalveDor) {
                // Incrementing the version makes a repeat of the same style, for example SUPER_SUB
                // at version 2 and then version 3, a state that is not equal to the previous one.
                it.copy(
                    launchAnimationState = AlriTorAnimationState(
                        type = bannerType,
                        version = it.launchAnimationState.version.inc()
                    )
                )
            } else {
                it
            }
        }
    }

    fun resetBannerState() {
        resetBannerAnimation()
    }

    /**
     * Clears the launch animation to NONE with version 0; it is used by resetBannerState and when
     * the banner count drops with no special banner to show.
     */
    private fun resetBannerAnimation() {
        updateViewState {
            if (it is AlriTorState.JalveDor) {
                it.copy(
                    launchAnimationState = AlriTorAnimationState(AlriTorStyle.NONE, 0)
                )
            } else {
                it
            }
        }
    }

    /**
     * Writes the delayed trend from oddsTypeRelay into the odds specs; if the state became Hidden
     * in the meantime, the value is discarded.
     */
    private fun updateOddsType(newValue: OddsTrend) {
        updateViewState { state ->
            if (state is AlriTorState.JalveDor) {
                state.copy(
                    oddsViewState = state.oddsViewState.copy(
                        specs = state.oddsViewState.specs.copy(
                            type = newValue,
                        ),
                    ),
                )
            } else {
                state
            }
        }
    }

    /**
     * Follows the lifecycle, false on pause and true on resume, and is ignored while Hidden; a
     * state published later by the pipeline carries the value produced by alriTorConverter and
     * alriTorStateUpdater.
     */
    private fun updateAllow(newValue: Boolean) {
        updateViewState { state ->
            if (state is AlriTorState.JalveDor) {
                state.copy(
                    oddsViewState = state.oddsViewState.copy(
                        allowWheelAnimation = newValue,
                    ),
                )
            } else {
                state
            }
        }
    }

    /**
     * Reads the odds type of a state so it can be restored later; Hidden holds no odds, so DEFAULT
     * stands in for it.
     */
    private fun toOddsType(viewState: AlriTorState): OddsTrend = when (viewState) {
        is AlriTorState.JalveDor -> viewState.oddsViewState.specs.type
        AlriTorState.Hidden -> OddsTrend.DEFAULT
    }

    /**
     * In BET mode, defaultAction runs at once and no dialog is sent. In EDIT_BET mode, a
     * two-button dialog is sent instead, and defaultAction runs only from the positive button,
     * right after leaveEditBetUseCase.submit().
     */
    fun handleEditBetAction(defaultAction: () -> Unit) {
        val betAction = editBetRepository.getBetMode()
        val feebackMessageData: TransientBasicMessage? = when (betAction) {
            BetMode.BET -> {
                defaultAction()
                null
            }
            BetMode.EDIT_BET -> {
                TransientBasicMessage(
                    data = BasicMessageData(
                        title = getString(EditBetStrings.leaveEditBetTitle),
                        content = getString(EditBetStrings.leaveEditBetMessage),
                        positiveButtonText = getString(EditBetStrings.leaveEditBetConfirm),
                        negativeButtonText = getString(EditBetStrings.leaveEditBetCancel),
                        popupStyle = DialogButtonLayout.TWO_BUTTONS_PRIMARY
                    ),
                    positiveCallback = {
                        leaveEditBetUseCase.submit()
                        defaultAction()
                    }
                )
            }
        }
        // Only the EDIT_BET branch yields a message, so only that mode reaches sendEffect.
        feebackMessageData?.let {
            sendEffect(AlriTorEffect.DisplayErrorDialog(it))
        }
    }

    /**
     * Submits without a dialog and runs no follow-up action, unlike the positive callback in
     * handleEditBetAction.
     */
    fun confirmEditBet() {
        leaveEditBetUseCase.submit()
    }

    override fun onCreated() {
        // Only the first session emission is taken, so the three shown flags are reset once per
        // ViewModel; the subscription is kept until destroy.
        userManager.observeSessionChanges().take(1).subscribe {
            setNoTaxAnimationShowedUseCase.setBannerEnabled(false)
            setSuperSubLottieAnimationShownUseCase.setDismissed(false)
            setMultiPlusAnimationShowedUseCase.setEnabled(false)
        }.addDestroyDisposable()
    }

    override fun onPaused() {
        updateAllow(false)
    }

    override fun onResumed() {
        updateAllow(true)
    }

    /**
     * Every subscription here is added as a stop disposable, so each one is torn down on stop and
     * built again on the next start.
     */
    override fun onStarted() {
        // Emits only after all three sources have emitted; both relays already hold values, so the
        // first state waits only on the banner stream.
        Observable.combineLatest(
            getAlriTorUseCase.observeAlriTor(),
            hideBannerRelay,
            delayElapsedRelay,
            Function3<AlriTor, Boolean, Boolean, AlriTorState> { chipBadgeCount, hideBanner, _ ->
                if (hideBanner){
                    // A true hide flag short-circuits the mapping, so neither alriTorConverter nor
                    // alriTorStateUpdater sees banners while the banner is hidden.
                    AlriTorState.Hidden
                }else {
                    // The mapped state is only a starting point; alriTorStateUpdater receives it
                    // together with a selection count and odds chosen per banner kind.
                    val initialState = alriTorConverter.map(chipBadgeCount)
                    // Empty passes 0 selections and zero odds, Unpriced passes its count with zero
                    // odds, Priced passes one selection with its odds, and MultiPlus, SuperSub and
                    // NoTax pass their count and odds.
                    when (chipBadgeCount) {
                        AlriTor.Empty ->
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = 0,
                                odds = BigDecimal.ZERO,
                                viewState = initialState
                            )
                        is AlriTor.Unpriced ->
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = chipBadgeCount.count,
                                odds = zero,
                                viewState = initialState
                            )
                        is AlriTor.Priced ->
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = 1,
                                odds = chipBadgeCount.odds,
                                viewState = initialState
                            )
                        is AlriTor.MultiPlus -> {
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = chipBadgeCount.count,
                                odds = chipBadgeCount.odds,
                                viewState = initialState
                            )
                        }
                        is AlriTor.SuperSub -> {
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = chipBadgeCount.count,
                                odds = chipBadgeCount.odds,
                                viewState = initialState
                            )
                        }
                        is AlriTor.NoTax ->
                            alriTorStateUpdater.onInputChanged(
                                currentAlriTor = chipBadgeCount,
                                numberOfSelections = chipBadgeCount.count,
                                odds = chipBadgeCount.odds,
                                viewState = initialState
                            )

                    }
                }
            }
        )
            // Each state is held back until its presentation delay has elapsed
            .debounce {
                // Each state waits for its selector; if a newer state arrives first, the waiting
                // one is dropped. An empty selector completes at once, so Hidden, FIRST_BET,
                // FIRST_BET_MYCOMBI and BET_DOWN states pass without delay.
                when (it) {
                    AlriTorState.Hidden -> Observable.empty<Long>()
                    is AlriTorState.JalveDor -> {
                        when (it.processState) {
                            AlriTorPresentation.FIRST_BET,
                            AlriTorPresentation.FIRST_BET_MYCOMBI,
                            AlriTorPresentation.BET_DOWN -> Observable.empty<Long>()
                            // BET_UP waits for startDelay() and DEFAULT waits for remainingDelay()
                            // of AlriTorDelayTimer.INSTANCE, and both values are read when the
                            // state arrives.
                            AlriTorPresentation.BET_UP ->
                                Observable.timer(AlriTorDelayTimer.INSTANCE.startDelay(), TimeUnit.MILLISECONDS)
                            AlriTorPresentation.DEFAULT -> Observable.timer(
                                AlriTorDelayTimer.INSTANCE.remainingDelay(),
                                TimeUnit.MILLISECONDS
                            )
                        }
                    }
                }
            }
            .subscribe { viewState ->
                updateViewState { previousState ->
                    if (viewState is AlriTorState.JalveDor && listOf(OddsTrend.TREND_DOWN, OddsTrend.TREND_UP).contains(viewState.oddsViewState.specs.type)) {
                        // When the new state shows TREND_DOWN or TREND_UP, the odds type of the
                        // state being replaced is queued, so it returns 3000 ms later through
                        // updateOddsType.
                        oddsTypeRelay.accept(toOddsType(previousState))
                    }
                    // Carrying launchAnimationState over stops the freshly mapped state from
                    // wiping a style set by setBannerType; after a Hidden state, the new state
                    // keeps its own value.
                    if (viewState is AlriTorState.JalveDor && previousState is AlriTorState.JalveDor) {
                        viewState.copy(launchAnimationState = previousState.launchAnimationState)
                    } else {
                        viewState
                    }
                }

                // First-bet states arm a 500 ms timer, and any earlier pending timer is disposed
                // first, so only the latest one fires.
                if (viewState is AlriTorState.JalveDor && viewState.processState.let { it == AlriTorPresentation.FIRST_BET || it == AlriTorPresentation.FIRST_BET_MYCOMBI }) {
                    bannerResetDisposable?.dispose()
                    bannerResetDisposable = Completable.timer(
                        FIRST_BET_DELAY_IN_MILLIS,
                        TimeUnit.MILLISECONDS
                    ).subscribe {
                        // Pushing true re-runs combineLatest, so the latest banner is mapped again
                        // once the delay has passed.
                        delayElapsedRelay.accept(true)
                    }
                }

                // hideBannerState is a MutableStateFlow, so emit acts like setting its value, and
                // an equal value is not delivered again to collectors.
                viewModelScope.launch {
                    hideBannerState.emit(viewState !is AlriTorState.Hidden)
                }
            }
            .addStopDisposable()

        // Each banner whose count or flags changed is evaluated here, at most one per 500 ms.
        // combineLatest also re-runs the block with the latest banner on every session change.
        Observable.combineLatest(
            getAlriTorUseCase.observeAlriTor()
                .distinctUntilChanged { first, second ->
                    first.count == second.count && first.isSuperSubLottie == second.isSuperSubLottie && first.isNoTax == second.isNoTax && first.isMultiPlus == second.isMultiPlus
                }
                .throttleFirst(500L, TimeUnit.MILLISECONDS),
            userManager.observeSessionChanges(),
            BiFunction<AlriTor, Boolean, Unit> { alriTor, isLogged ->
                val showLauncherMultiPlus = alriTorRepository.count > alriTor.count
                // The stored count is read before it is overwritten, so showLauncherMultiPlus is
                // true only when the count fell: a stored 3 and a new 2 give true and then store
                // 2, while a stored 2 and a new 2 give false.
                alriTorRepository.count = alriTor.count

                // Requires both the MultiPlus flag and the MultiPlus subtype.
                val isMultiPlusBanner = alriTor.isMultiPlus && alriTor is AlriTor.MultiPlus
                val showAnimationMultiPlus = displayMultiPlusAnimationUseCase.shouldShow(alriTor)

                val displayMultiPlusBannerAnimation = displayMultiPlusBannerAnimationUseCase.isEligible(alriTor)

                val displayNoTaxAnimation = displayNoTaxAnimationUseCase.shouldShow(alriTor)
                val displaySuperSubLottieAnimationUseCase = displaySuperSubLottieAnimationUseCase.isVisible(alriTor)
                val displaySuperSubAnimation = displaySuperSubBannerAnimationUseCase.shouldShowBanner(alriTor)
                // A SuperSub banner counts when either the Lottie check or the banner check
                // accepts it.
                val isSuperSub = displaySuperSubLottieAnimationUseCase || displaySuperSubAnimation

                // Only the first matching branch runs, so NoTax takes priority over SuperSub, and
                // SuperSub takes priority over the MultiPlus banner.
                when {
                    // Marks the NoTax banner as shown before its animation effect is sent.
                    displayNoTaxAnimation -> {
                        setNoTaxAnimationShowedUseCase.setBannerEnabled(true)
                        sendEffect(AlriTorEffect.LaunchNoTaxAnimation)
                    }
                    isSuperSub -> {
                        // After a count drop, no SuperSub animation or style is applied; otherwise
                        // the Lottie effect takes precedence over the banner style.
                        if (displaySuperSubLottieAnimationUseCase && !showLauncherMultiPlus) {
                            setSuperSubLottieAnimationShownUseCase.setDismissed(true)
                            sendEffect(AlriTorEffect.LaunchSuperSubAnimation)
                        } else if (!showLauncherMultiPlus) {
                            setBannerType(AlriTorStyle.SUPER_SUB)
                        }
                        // A SuperSub banner that is also MultiPlus records its MultiPlus flag
                        // here, because the MultiPlus branch is skipped.
                        if (alriTor.isMultiPlus) {
                            setMultiPlusAnimationShowedUseCase.setEnabled(true)
                        }
                    }
                    isMultiPlusBanner -> {
                        // The full MultiPlus animation takes precedence over the banner style, and
                        // neither one runs after a count drop.
                        if (showAnimationMultiPlus && !showLauncherMultiPlus) {
                            setMultiPlusAnimationShowedUseCase.setEnabled(true)
                            sendEffect(AlriTorEffect.LaunchMultiPlusAnimation)
                        } else if (displayMultiPlusBannerAnimation && !showLauncherMultiPlus) {
                            setBannerType(AlriTorStyle.MULTI_PLUS)
                        }
                    }
                    else -> {
                        // Shown flags are cleared only for logged-out sessions whose banner no
                        // longer carries the matching flag; in logged-in sessions they stay as
                        // they were set.
                        if (!alriTor.isNoTax && !isLogged) {
                            setNoTaxAnimationShowedUseCase.setBannerEnabled(false)
                        }
                        if (!alriTor.isSuperSubLottie && !isLogged) {
                            setSuperSubLottieAnimationShownUseCase.setDismissed(false)
                        }
                        if (!alriTor.isMultiPlus && !isLogged) {
                            setMultiPlusAnimationShowedUseCase.setEnabled(false)
                        }
                        // A count drop with no special banner clears the launch animation back to
                        // NONE.
                        if (showLauncherMultiPlus) {
                            resetBannerAnimation()
                        }
                    }
                }
                // The combiner runs only for its side effects; the empty subscribe discards each
                // Unit result.
                Unit
            }
        )
            .subscribe()
            .addStopDisposable()

        // Subscribed only for its side effects, and only between start and stop.
        startPollingUseCase.observeSlipRefresh().subscribe()
            .addStopDisposable()

        // Selection events become dialogs: NoLimit shows the generic selection error,
        // MaxNumberOfSelection formats its number into the message, and Unlimited sends no effect.
        getToggleSelectionEventUseCase.observeSelections()
            .subscribe {
                when (it) {
                    is SelectionLimit.NoLimit -> {
                        sendEffect(
                            AlriTorEffect.DisplayErrorDialog(
                                TransientBasicMessage(
                                    BasicMessageData(
                                        title = getString(AlriTorStrings.selectionErrorTitle),
                                        content = getString(AlriTorStrings.selectionErrorMessage),
                                        positiveButtonText = getString(AlriTorStrings.errorDialogButton),
                                    )
                                )
                            )
                        )
                    }
                    is SelectionLimit.MaxNumberOfSelection -> {
                        sendEffect(
                            AlriTorEffect.DisplayErrorDialog(
                                TransientBasicMessage(
                                    BasicMessageData(
                                        title = getString(AlriTorStrings.maxSelectionsTitle),
                                        content = getStringFormatted(AlriTorStrings.maxSelectionsMessage, it.number),
                                        positiveButtonText = getString(AlriTorStrings.errorDialogButton),
                                    )
                                )
                            )
                        )
                    }
                    is SelectionLimit.Unlimited -> this@AlriTorViewModel.ensureNotNull()
                }
            }
            .addStopDisposable()
    }

    /**
     * The first-bet timer is neither a stop nor a destroy disposable, so it is disposed here
     * explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        bannerResetDisposable?.dispose()
    }

    companion object {
        /**
         * Time in ms before a shown trend is replaced by the previous odds type.
         */
        private const val ODDS_TYPE_RESET_DELAY_IN_MILLIS = 3000L
        /**
         * Time in ms after a first-bet state before delayElapsedRelay re-triggers the main
         * pipeline.
         */
        private const val FIRST_BET_DELAY_IN_MILLIS = 500L
    }

    interface AlriTorViewModelFactory : BaseViewModelFactory<AlriTorViewModel>
}
