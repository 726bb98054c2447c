/*
 * Drives the single-bet placement screen of the Zenvaza flow. It combines the bet settings stream
 * with started-match states from the parent ZenvazaViewModel, then switches to a bet-availability
 * stream for the match's minimum stake. Each availability value rebuilds the stake, taxes,
 * winnings, presets and error dialog. Mutable fields hold the latest match details, stake,
 * selection and taxes, and refreshTaxes must run after the stake or odds change before winnings
 * are read. Submitting places the bet, then shows either a confirmation or an error, waits two
 * seconds, refetches the challenge and then navigates. While a bet is being placed, the
 * isPlacingBet flag blocks availability updates.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import app.betting.Decimal
import amountstrings.AmountStrings
import android.content.Context
import zalritix.ZalriTix
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.GetSelectionUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.SingleBetPlacementUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.SingleBetRequestBuilder
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.BetsSettingsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import galsavex.mapper.BetMapper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.zenvaza.analytics.ZenvazaAnalytics
import resources.Drawables as ZenvazaDrawables
import app.dorvelix.BetAvailability
import app.dorvelix.BetGuess
import app.dorvelix.MatchState
import app.dorvelix.Sport
import app.dorvelix.StakeErrorReason
import resources.ZenvazaStrings
import app.jalvedor.state.SingleState
import state.LegacyVisibilityState
import state.StringResource

/**
 * Built through the assisted factory below with the parent ZenvazaViewModel. The initial state
 * shows the toolbar logo and balance, a hidden subtitle, a disabled bet, and the place-bet label
 * on the bottom button with no loading indicator.
 */
class BetPlacementPresenter @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    placeBetConfigurationUseCase: PlaceBetConfigurationUseCase,
    betsSettingsManager: BetsSettingsManager,
    private val currencyFormatter: CurrencyFormatter,
    private val placeBetUseCase: SingleBetPlacementUseCase,
    private val placeBetErrorHelper: ZenvazaBetErrorMapper,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: ZenvazaBetConfirmationMapper,
    private val zenvazaChallengeAmountConverter: AmountStateFactory,
    private val fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
    private val analyticsManager: ZenvazaAnalytics,
    private val balanceManager: BalanceManager,
    private val zenvazaTaxesUseCase: SingleBetRequestBuilder,
    private val frontSharedComponentsMapper: BetMapper,
    getSelectionUseCase: GetSelectionUseCase,
) : SimpleBaseViewModel<PlaceBetViewState, PlaceBetNavigation>(
    appContext,
    PlaceBetViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            logoRes = ZenvazaDrawables.logo,
            isRightButtonVisible = true,
            shouldShowHeaderTitle = false,
            isBalanceVisible = true,
        ),
        subTitle = LegacyVisibilityState(false, StringResource.Singular()),
        isBetEnabled = false,
        bottomCtaViewState = TopCurveButtonViewState(
            text = StringResource.Singular(ZenvazaStrings.placeBetLabel),
            isLoading = false,
        ),
    )
) {

    // Set only after a successful placement that returns at least one bet id. Null means no bet
    // has been placed yet, which decides the branch in onPlaceBetClicked and whether
    // submitCurrentBet navigates.
    private var betId: String? = null
    // Set when a placement is subscribed and cleared when it ends. While it is true, the
    // availability stream drops emissions so a refreshed stake state cannot overwrite a placement
    // in progress.
    private var isPlacingBet = false

    // Reset to 0.0 when no bet is available, set to the minimum stake when a bet becomes
    // available, or set to the value of a chosen preset.
    private var stake = 0.0
    private var matchId: Long? = null
    private var selectionId: Long? = null
    private var challengeId: String? = null
    private var title: String? = null
    private var isLive: Boolean = false
    // Starts as not available for a disconnected user with a zero balance, so formatStakeText has
    // a value before the first availability arrives.
    private var betState: BetAvailability = BetAvailability.BetNotAvailable(StakeErrorReason.UserNotConnected, 0.0)
    // Read once at construction; only a reoffer replaces it, with the new odds.
    private var selection: Selection = getSelectionUseCase.execute()
    private var sport: Sport = Sport.FOOTBALL
    private var availableBets: List<BetGuess> = emptyList()
    private var zalriTix: ZalriTix = ZalriTix()

    // Holds the tax and winnings result last computed by refreshTaxes. It starts with zero
    // winnings and no taxes, so currentOddsText yields an empty string until the first refresh.
    private var taxesState = SingleState(
        Decimal(0.0),
        null,
        Decimal(0.0),
        Decimal(0.0),
        emptyList(),
        null,
        false,
        false,
        emptyList()
    )

    init {
        // Fills the parts that do not depend on match details: balance text from the initial
        // betState, player name, formatted odds and zero possible winnings.
        updateViewState {
            it.copy(
                toolbarViewState = it.toolbarViewState.copy(
                    balance = formatStakeText(),
                ),
                playerName = selection.name,
                odds = OddsFormatter.formatOdds(selection.odds.toBigDecimal()),
                possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(0.0),
            )
        }

        // setup creation dependencies
        val zalriTixStream = betsSettingsManager.settingsStream
        // Only started matches pass. distinctUntilChanged keeps an identical repeated state from
        // restarting the availability subscription further down.
        val stateStream = zenvazaViewModel.stateStream
            .filter { it is MatchState.Started }
            .map { it as MatchState.Started }
            .distinctUntilChanged()

        // Emits when either the settings or the match state change, once both have emitted at
        // least once. As a side effect, the combiner copies match details and settings into the
        // presenter's fields, so later tax and placement calls read the latest values.
        val combinedStream = Observable.combineLatest(
            zalriTixStream,
            stateStream
        ) { deprecatedZalriTix, details ->
            sport = details.sport
            matchId = details.matchId
            challengeId = details.identifier
            title = selection.name
            availableBets = details.betGuesses
            // The first guess's selection id is used; when there are no guesses it becomes null.
            selectionId = details.betGuesses.firstOrNull()?.selectionId
            isLive = details.matchIsLiveOrOver
            zalriTix = deprecatedZalriTix
            details
        }

        // switchMap drops the availability subscription for the previous details, so only the
        // latest match's minimum stake is observed. The subtitle is shown with that minimum
        // formatted to two decimals.
        val placeBetStream = combinedStream.switchMap { details ->
            updateViewState {
                it.copy(
                    subTitle = LegacyVisibilityState(
                        true,
                        StringResource.Singular(
                            ZenvazaStrings.stakeInfoLabel,
                            listOf(currencyFormatter.formatAmount(AmountFormat.TWO_DECIMALS, details.conditions.minStake)),
                        ),
                    ),
                )
            }
            // Each emitted value is handled as either BetAvailable or BetNotAvailable below.
            placeBetConfigurationUseCase.observeBetAvailability(details.conditions.minStake)
        }.filter { !isPlacingBet } // preventing changes to kick in when a bet is in placement
            .subscribe { availability ->
                betState = availability
                val placeBetErrorViewState: PlaceBetErrorViewState?
                val possibleWinnings: ZenvazaChallengeAmountViewState
                val possibleWinningsTaxViewState: LegacyVisibilityState<StringResource>
                val isBetEnabled: Boolean
                val stakeAvailable: List<BetStakeState>
                val betStakePreselectedValueState: List<BetStakePreselectedValueState>
                when (availability) {
                    is BetAvailability.BetNotAvailable -> {
                        // Each of the two reasons maps to a prepared error from the error mapper.
                        val betPlacementError = when (availability.reason) {
                            StakeErrorReason.UserNotConnected -> placeBetErrorHelper.createUserNotConnectedState()
                            StakeErrorReason.NotEnoughBalance -> placeBetErrorHelper.createBalanceTooLowState()
                        }
                        trackBetError(betPlacementError)
                        // Clears the stake and presets so no stale amount remains for placement;
                        // winnings are shown as an empty text.
                        stake = 0.0
                        stakeAvailable = emptyList()
                        possibleWinnings = ZenvazaChallengeAmountViewState("", true)
                        possibleWinningsTaxViewState = LegacyVisibilityState(false, StringResource.Singular())
                        placeBetErrorViewState = toErrorViewState(betPlacementError)
                        betStakePreselectedValueState = emptyList()
                        isBetEnabled = false
                    }
                    is BetAvailability.BetAvailable -> {
                        // An available state starts at its minimum stake. Taxes are recomputed
                        // before totalPotentialWinnings is read, so the winnings shown match the
                        // new stake.
                        stake = availability.minStake
                        refreshTaxes()
                        possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                            taxesState.totalPotentialWinnings.toBigDecimal().toDouble(),
                            true
                        )
                        possibleWinningsTaxViewState = converter.buildWinningTaxWarning(currentOddsText())
                        stakeAvailable = converter.mapBetStates(availability.preselectedValues)
                        // Index 0 marks the first preselected value as selected.
                        betStakePreselectedValueState = buildStakePresets(0)
                        placeBetErrorViewState = null
                        isBetEnabled = true
                    }
                }
                // A single update applies the results of either branch, together with balance text
                // from the new betState and the parent's box state.
                updateViewState {
                    it.copy(
                        placeBetErrorViewState = placeBetErrorViewState,
                        toolbarViewState = it.toolbarViewState.copy(
                            balance = formatStakeText(),
                        ),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        possibleWinnings = possibleWinnings,
                        possibleWinningsTaxViewState = possibleWinningsTaxViewState,
                        isBetEnabled = isBetEnabled,
                        stakeAvailable = stakeAvailable,
                        betStakePreselectedValueState = betStakePreselectedValueState,
                    )
                }
            }

        addDisposable(placeBetStream)
    }

    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/BetPlacement")
    }

    // Single entry point for UI events. Each event maps to one private handler, and BetSelected
    // carries the index of the tapped preset.
    fun handleAction(action: BetEvents) {
        when (action) {
            is BetEvents.BetRefresh -> onPlaceBetClicked()
            is BetEvents.BetCancel -> onBetDetailsClosed()
            is BetEvents.BetSubmit -> placeChallengeBet()
            is BetEvents.BetSelected -> selectStakePreset(action.index)
        }
    }

    // When a bet is available, shows the maximum stake with no decimals; otherwise shows the
    // current balance in automatic format. The local copy shadows the field so the smart cast
    // applies to a stable value.
    private fun formatStakeText(): String = when (val betState = betState) {
        is BetAvailability.BetAvailable -> currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, betState.maxStake)
        is BetAvailability.BetNotAvailable -> currencyFormatter.formatAmount(AmountFormat.AUTO, betState.currentBalance)
    }

    /**
     * Creates the stake preset buttons from the available stake values.
     *
     * A preset is selected when its value equals the preselected value at [selectedIndex].
     * A last preset for a custom amount is appended, selected when [selectedIndex] points to
     * the last preselected value.
     *
     * @param selectedIndex The index of the selected value in the preselected values.
     * @return The preset states, or an empty list if no bet is available.
     */
    private fun buildStakePresets(selectedIndex: Int): List<BetStakePreselectedValueState> {
        // Requires preselectedValues to be non-empty and to contain selectedIndex, or the lookups
        // below throw. For example, with preselected values [5.0, 10.0, 20.0], stake values [5.0,
        // 10.0] and index 1: the 10.0 preset is selected, and the custom preset gets index 2,
        // selected only when index 2 is chosen.
        val betAvailable =
            betState as? BetAvailability.BetAvailable ?: return emptyList()

        val stakes = betAvailable.stakeValues
        val selectedIndexStake = betAvailable.preselectedValues[selectedIndex]

        // Each preset's index is its value's position in preselectedValues, or -1 if the value is
        // absent. Selection compares values, so several presets with the same value would all show
        // as selected.
        val standardPresets = stakes.map { stake ->
            BetStakePreselectedValueState(
                zenvazaChallengeAmountConverter.createAmountState(stake),
                betAvailable.preselectedValues.indexOf(stake),
                selectedIndexStake == stake,
            )
        }

        // Appended after the standard presets, showing a text label instead of an amount.
        val specialFinalPreset = BetStakePreselectedValueState(
            zenvazaChallengeAmountConverter.createTextState(getString(AmountStrings.otherAmount)),
            betAvailable.preselectedValues.size - 1,
            selectedIndexStake == betAvailable.preselectedValues.last(),
        )

        return buildList {
            addAll(standardPresets)
            add(specialFinalPreset)
        }
    }

    // Maps each error type to a dialog whose buttons continue, close or clear the error. Only the
    // low-balance error has a negative button, and both of its buttons report to analytics which
    // choice was made.
    private fun toErrorViewState(error: BetError): PlaceBetErrorViewState = when (error) {
        is BetError.BalanceTooLowError -> PlaceBetErrorViewState(
            title = error.title,
            content = error.content,
            positiveButtonText = error.ctaPositive,
            positiveCallback = {
                analyticsManager.trackDepositNecessaryError(true)
                zenvazaViewModel.handleAction(ZenvazaAction.Continue)
            },
            negativeButtonText = error.ctaNegative,
            negativeCallback = {
                analyticsManager.trackDepositNecessaryError(false)
                clearBetError()
                zenvazaViewModel.close()
            },
        )

        is BetError.MatchAlreadyStartedError ->
            PlaceBetErrorViewState(
                title = error.title,
                content = error.content,
                positiveButtonText = error.cta,
                positiveCallback = {
                    zenvazaViewModel.handleAction(ZenvazaAction.Close)
                },
            )

        is BetError.UserLimitError -> PlaceBetErrorViewState(
            title = error.title,
            content = error.content,
            positiveButtonText = error.cta,
            positiveCallback = {
                zenvazaViewModel.handleAction(ZenvazaAction.Close)
            },
        )

        is BetError.GenericError -> PlaceBetErrorViewState(
            title = error.title,
            content = error.content,
            positiveButtonText = error.cta,
            positiveCallback = {
                clearBetError()
                if (error.isBetSuspended) {
                    // A suspended bet returns to the previous Zenvaza step. Otherwise the user goes
                    // to period selection when guesses exist, else the flow closes.
                    zenvazaViewModel.handleAction(ZenvazaAction.Back)
                } else if (availableBets.isNotEmpty()) {
                    // When guesses exist, this navigates to scorer details and passes whether the
                    // match is live or over.
                    sendEffect(PlaceBetNavigation.GoToScorerDetails(isLive))
                } else {
                    // With no guesses left, the parent flow is closed.
                    zenvazaViewModel.close()
                }
            },
        )

        is BetError.ReofferError -> PlaceBetErrorViewState(
            title = error.title,
            content = error.content,
            positiveButtonText = error.cta,
            positiveCallback = {
                applyWinningsUpdate(error.newOdds?.toDouble())
                clearBetError()
            },
        )
    }

    // Hides only the error dialog and leaves all other state unchanged.
    private fun clearBetError() {
        updateViewState {
            it.copy(placeBetErrorViewState = null)
        }
    }

    // Converts the tax-on-winnings rate into a percentage with one decimal, so a rate of 0.2
    // becomes 20.0. Returns an empty string when no taxes are known.
    private fun currentOddsText(): String {
        val currentTax = taxesState.taxes
        return currentTax?.taxOnWinningsRate?.multiply(Decimal(100.0))?.withScale(1)
            ?.toString().orEmpty()
    }

    /**
     * Before a bet is placed this steps back in the Zenvaza flow. Once a bet id exists it goes to
     * period selection instead.
     */
    private fun onPlaceBetClicked() {
        // BetRefresh events reach this branch.
        if (betId == null) {
            zenvazaViewModel.handleAction(ZenvazaAction.Back)
        } else {
            sendEffect(PlaceBetNavigation.GoToScorerDetails(isLive))
        }
    }

    private fun placeChallengeBet() {
        // Without a challenge id from the match details nothing happens, and a placement is only
        // attempted when a bet is available.
        val challengeId = this.challengeId ?: return
        when (betState) {
            is BetAvailability.BetAvailable -> {
                // Disables the button and shows loading before the request is sent, so the user
                // cannot submit again meanwhile.
                updateViewState {
                    it.copy(
                        toolbarViewState = it.toolbarViewState.copy(
                            balance = formatStakeText(),
                        ),
                        isBetEnabled = false,
                        bottomCtaViewState = it.bottomCtaViewState.copy(
                            isEnabled = false,
                            isLoading = true,
                        ),
                    )
                }
                // The chain places the bet, handles success or error, waits two seconds, refetches
                // the challenge, and then navigates. It is registered with addDisposable, so it is
                // disposed together with the presenter.
                addDisposable(
                    placeBetUseCase.placeBet(
                        selection,
                        stake,
                        frontSharedComponentsMapper.toZalriTix(zalriTix),
                    )
                        .doOnSubscribe {
                            // Set when the request is subscribed, so availability updates are
                            // blocked from this point.
                            isPlacingBet = true
                            analyticsManager.trackSelectionBet(
                                bet = selection,
                                totalAmount = balanceManager.availableBalance,
                                bonusAmount = balanceManager.bonusBalance,
                                amount = stake,
                            )
                        }
                        .doOnSuccess { betPlacementResponse ->
                            if (betPlacementResponse.betIds.isEmpty()) {
                                // A success response without ids is treated as an error: it is
                                // mapped, tracked and shown, and the button is re-enabled. betId
                                // stays null, so submitCurrentBet later returns without
                                // navigating.
                                val error = placeBetErrorHelper.mapError(
                                    IllegalStateException("empty bet id in positive bet placement answer")
                                )
                                trackBetError(error)
                                updateViewState { state ->
                                    state.copy(
                                        placeBetErrorViewState = toErrorViewState(error),
                                        isBetEnabled = true,
                                        bottomCtaViewState = state.bottomCtaViewState.copy(
                                            isEnabled = true,
                                            isLoading = false,
                                        ),
                                    )
                                }
                            } else {
                                analyticsManager.trackBetAdded(
                                    bet = selection,
                                    betIds = betPlacementResponse.betIds.map { it.toString() },
                                    totalAmount = balanceManager.availableBalance,
                                    bonusAmount = balanceManager.bonusBalance,
                                    amount = stake,
                                )
                                // Only the first returned id is kept.
                                this.betId = betPlacementResponse.betIds.first()?.toString()
                                updateViewState { state ->
                                    val confirmationViewState = converter.buildConfirmationState(
                                        taxesState.totalPotentialWinnings.toBigDecimal().toDouble(),
                                        currentOddsText()
                                    )
                                    // Shows the titled toolbar, animates the box, and displays the
                                    // confirmation with winnings and tax percentage. The button
                                    // stays disabled because the bet has been placed.
                                    state.copy(
                                        toolbarViewState = ZenvazaToolbarViewState(
                                            isCollapsed = false,
                                            title = title ?: "",
                                        ),
                                        zenvazaBoxViewState = state.zenvazaBoxViewState.copy(isAnimated = true),
                                        confirmationVisibilityViewState = confirmationViewState,
                                        isBetEnabled = false,
                                        bottomCtaViewState = state.bottomCtaViewState.copy(
                                            isEnabled = false,
                                            isLoading = false,
                                        ),
                                    )
                                }
                            }
                        }
                        .doOnError { error ->
                            isPlacingBet = false
                            // The error also reaches the final subscribe callback directly,
                            // skipping the delay and the refetch.
                            val betError = placeBetErrorHelper.mapError(error)
                            trackBetError(betError)
                            updateViewState {
                                it.copy(
                                    placeBetErrorViewState = toErrorViewState(betError),
                                    isBetEnabled = true,
                                    bottomCtaViewState = it.bottomCtaViewState.copy(
                                        isEnabled = true,
                                        isLoading = false,
                                    ),
                                )
                            }
                        }
                        .delay(2000L, TimeUnit.MILLISECONDS)
                        .flatMap { fetchZenvazaDetailsUseCase.fetchChallenge(challengeId) }
                        .subscribe { _, _ ->
                            submitCurrentBet()
                            // The two-argument subscribe runs on both success and error, so the
                            // flag is always cleared here after the outcome.
                            isPlacingBet = false
                        }
                )
            }

            is BetAvailability.BetNotAvailable -> Unit
        }
    }

    private fun submitCurrentBet() {
        // Navigates only once a bet id exists, passing the selection's id and match id.
        val betId = betId ?: return

        sendEffect(
            PlaceBetNavigation.GoToPeriodSelection(
                betId,
                selection.id,
                selection.matchId,
                isLive,
            )
        )
    }

    private fun selectStakePreset(selectedStake: Int) {

        val betAvailable = betState as? BetAvailability.BetAvailable

        // The index must lie within preselectedValues. When no bet is available, the stake falls
        // back to 0.0.
        stake = betAvailable?.preselectedValues?.get(selectedStake) ?: 0.0

        // update state
        refreshTaxes()
        // Taxes are refreshed first so that updateSelectedStake reads the winnings for the new
        // stake.
        updateSelectedStake(selectedStake)
    }

    private fun onBetDetailsClosed() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(PlaceBetNavigation.GoBack)
    }

    // A low-balance error has its own analytics event; every other error type is tracked as a
    // generic error display.
    private fun trackBetError(error: BetError) {
        if (error is BetError.BalanceTooLowError) {
            analyticsManager.trackInsufficientBalanceError()
        } else {
            analyticsManager.trackZenvazaErrorDisplayed()
        }
    }

    /**
     * Applies winnings and tax updates based on the supplied odds value.
     *
     * @param winnings The new odds value in decimal format, or `null` if no update should occur.
     */
    private fun applyWinningsUpdate(winnings: Double?) {
        // Null odds leave the selection, taxes and view unchanged; otherwise the odds are replaced
        // and winnings are recomputed from them.
        if (winnings != null) {
            selection = selection.copy(odds = winnings)
            refreshTaxes()

            // update state
            updateViewState { baseState ->
                baseState.copy(
                    odds = OddsFormatter.formatOdds(selection.odds.toBigDecimal()),
                    possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                        taxesState.totalPotentialWinnings.toBigDecimal().toDouble(),
                        true
                    ),
                    possibleWinningsTaxViewState = converter.buildWinningTaxWarning(currentOddsText())
                )
            }
        }
    }

    /**
     * Recomputes [taxesState] for the current stake and selection through [zenvazaTaxesUseCase].
     */
    private fun refreshTaxes() {
        // Uses the first guess's player name, or an empty string, plus the sport, selection id and
        // settings copied in from the combined stream.
        taxesState = zenvazaTaxesUseCase.buildBetRequest(
            stake,
            selection.odds,
            availableBets.firstOrNull()?.playerName.orEmpty(),
            selectionId.toString(),
            sport,
            zalriTix
        )
    }

    private fun updateSelectedStake(selectedIndex: Int) {
        // Redraws the winnings and tax warning from the current taxesState and rebuilds the
        // presets around selectedIndex.
        updateViewState {
            it.copy(
                possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                    taxesState.totalPotentialWinnings.toBigDecimal().toDouble(),
                    true
                ),
                possibleWinningsTaxViewState = converter.buildWinningTaxWarning(currentOddsText()),
                betStakePreselectedValueState = buildStakePresets(selectedIndex),
                selectedIndex = selectedIndex,
            )
        }
    }

    /**
     * Only the ZenvazaViewModel is passed at creation; every other dependency is injected.
     */
    @AssistedFactory
    interface BetPlacementPresenterFactory {
        fun create(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter
    }
}
