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
import sankadrawables.ZenvazaDrawables
import app.dorvelix.BetAvailability
import app.dorvelix.DorveLix
import app.dorvelix.MatchState
import app.dorvelix.Sport
import app.dorvelix.StakeErrorReason
import resources.ZenvazaStrings
import app.jalvedor.state.SingleState
import state.LegacyVisibilityState
import state.StringResource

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
        stakeInfoViewState = LegacyVisibilityState(false, StringResource.Res()),
        isBetEnabled = false,
        bottomCtaViewState = TopCurveButtonViewState(
            label = StringResource.Res(ZenvazaStrings.placeBetLabel),
            isLoading = false,
        ),
    )
) {

    private var betId: String? = null
    /**
     * True from subscription of a placement until its final callback; while set, availability
     * updates are dropped so they cannot reset stake or buttons mid-placement.
     */
    private var isPlacingBet = false

    private var stake = 0.0
    private var matchId: Long? = null
    private var selectionId: Long? = null
    private var challengeId: String? = null
    private var title: String? = null
    /**
     * Until the first availability emission the screen behaves as not connected: no presets, bet
     * placement ignored, balance shown as zero.
     */
    private var betState: BetAvailability = BetAvailability.BetNotAvailable(StakeErrorReason.UserNotConnected, 0.0)
    private var selection: Selection = getSelectionUseCase.get()
    private var sport: Sport = Sport.FOOTBALL
    private var availableBets: List<DorveLix> = emptyList()
    private var zalriTix: ZalriTix = ZalriTix()

    /**
     * All-zero placeholder, used until refreshTaxes first runs for a real stake.
     */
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
        updateViewState {
            it.copy(
                toolbarViewState = it.toolbarViewState.copy(
                    balance = formatStakeText(),
                ),
                selectionName = selection.name,
                oddsText = selection.odds.let(OddsFormatter::formatOdds),
                possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(0.0),
            )
        }

        // setup creation dependencies
        val zalriTixStream = betsSettingsManager.settingsStream
        // Only started matches drive this screen; repeated equal states are dropped so
        // availability is not requested again for the same match.
        val stateStream = zenvazaViewModel.stateStream
            .filter { it is MatchState.Started }
            .map { it as MatchState.Started }
            .distinctUntilChanged()

        // combineLatest emits only once both settings and a started state have arrived. Until then
        // challengeId stays null and placing a bet is ignored.
        val combinedStream = Observable.combineLatest(
            zalriTixStream,
            stateStream
        ) { deprecatedZalriTix, details ->
            sport = details.sport
            // These fields are cached for later use by refreshTaxes, placeChallengeBet and the
            // error buttons, which run outside this stream.
            matchId = details.challenge.matchId
            challengeId = details.challengeId
            title = details.title
            availableBets = details.guesses
            selectionId = details.selectionId
            zalriTix = deprecatedZalriTix
            details
        }

        val placeBetStream = combinedStream.flatMap { details ->
            updateViewState {
                it.copy(
                    stakeInfoViewState = LegacyVisibilityState(
                        true,
                        StringResource.Res(
                            ZenvazaStrings.stakeInfoLabel,
                            listOf(currencyFormatter.format(AmountFormat.TWO_DECIMALS, details.challenge.amount)),
                        ),
                    ),
                )
            }
            // Availability is computed against the challenge amount, not the user's chosen stake.
            placeBetConfigurationUseCase.observeBetAvailability(details.challenge.amount)
        }.filter { !isPlacingBet } // preventing changes to kick in when a bet is in placement
            .subscribe { availability ->
                betState = availability
                val placeBetErrorViewState: PlaceBetErrorViewState?
                val possibleWinnings: ZenvazaChallengeAmountViewState
                val possibleWinningsTaxViewState: LegacyVisibilityState<StringResource>
                val isBetEnabled: Boolean
                val stakeAvailable: List<StakeAvailableViewState>
                val betStakePreselectedValueState: List<BetStakePreselectedValueState>
                when (availability) {
                    is BetAvailability.BetNotAvailable -> {
                        val betPlacementError = when (availability.reason) {
                            StakeErrorReason.UserNotConnected -> placeBetErrorHelper.createUserNotConnectedState()
                            StakeErrorReason.NotEnoughBalance -> placeBetErrorHelper.createBalanceTooLowState()
                        }
                        trackPlaceBetError(betPlacementError)
                        // With no bet available the stake is zeroed; placeChallengeBet does
                        // nothing in this state anyway.
                        stake = 0.0
                        stakeAvailable = emptyList()
                        possibleWinnings = ZenvazaChallengeAmountViewState("", true)
                        possibleWinningsTaxViewState = LegacyVisibilityState(false, StringResource.Res())
                        placeBetErrorViewState = toErrorViewState(betPlacementError)
                        betStakePreselectedValueState = emptyList()
                        isBetEnabled = false
                    }
                    is BetAvailability.BetAvailable -> {
                        // Each availability emission resets the stake to the minimum, discarding
                        // any preset picked before.
                        stake = availability.minStake
                        // Must run before possibleReturn is read below, otherwise the winnings
                        // show the previous stake's figures.
                        refreshTaxes()
                        possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                            taxesState.possibleReturn.value.toDouble(),
                            true
                        )
                        possibleWinningsTaxViewState = converter.buildWinningTaxWarning(currentOddsText())
                        stakeAvailable = converter.mapBetStates(availability.preselectedValues)
                        // Marks the preset at index 0 as selected, matching the reset stake only
                        // if minStake equals the first preselected value.
                        betStakePreselectedValueState = buildStakePresets(0)
                        placeBetErrorViewState = null
                        isBetEnabled = true
                    }
                }
                updateViewState {
                    it.copy(
                        placeBetErrorViewState = placeBetErrorViewState,
                        toolbarViewState = it.toolbarViewState.copy(
                            balance = formatStakeText(),
                        ),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBoxViewState,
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
        analyticsManager.trackScreen("Zenvaza/BetPlacement")
    }

    fun handleAction(action: PlaceBetAction) {
        when (action) {
            PlaceBetAction.Back -> onPlaceBetClicked()
            PlaceBetAction.Close -> onBetDetailsClosed()
            is PlaceBetAction.PlaceBet -> placeChallengeBet()
            is PlaceBetAction.SelectStake -> selectStakePreset(action.selectedStake)
        }
    }

    /**
     * Available: the max stake, with no decimals. Not available: the current balance.
     */
    private fun formatStakeText(): String = when (val betState = betState) {
        is BetAvailability.BetAvailable -> currencyFormatter.format(AmountFormat.NO_DECIMAL, betState.maxStake)
        is BetAvailability.BetNotAvailable -> currencyFormatter.format(AmountFormat.AUTO, betState.currentBalance)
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
        val betAvailable =
            betState as? BetAvailability.BetAvailable ?: return emptyList()

        val stakes = betAvailable.stakeValues
        // Throws if selectedIndex is outside preselectedValues, including when that list is empty.
        val selectedIndexStake = betAvailable.preselectedValues[selectedIndex]

        // A stake missing from preselectedValues gets index -1. Selection compares Double values
        // exactly.
        val standardPresets = stakes.map { stake ->
            BetStakePreselectedValueState(
                zenvazaChallengeAmountConverter.createAmountState(stake),
                betAvailable.preselectedValues.indexOf(stake),
                selectedIndexStake == stake,
            )
        }

        // The custom-amount preset reuses the last preselected index, so tapping it stakes that
        // last value. Example: preselected [2.0, 5.0, 10.0] and stakes [2.0, 5.0] give presets at
        // 0 and 1 plus custom at 2; index 2 stakes 10.0 and highlights custom.
        val specialFinalPreset = BetStakePreselectedValueState(
            zenvazaChallengeAmountConverter.createAmountWithoutStroke(getString(AmountStrings.otherAmount)),
            betAvailable.preselectedValues.size - 1,
            selectedIndexStake == betAvailable.preselectedValues.last(),
        )

        return buildList {
            addAll(standardPresets)
            add(specialFinalPreset)
        }
    }

    private fun toErrorViewState(error: PlaceBetError): PlaceBetErrorViewState = when (error) {
        is PlaceBetError.BalanceTooLow -> PlaceBetErrorViewState(
            title = error.title,
            message = error.content,
            primaryButtonLabel = error.ctaPositive,
            onPrimaryButtonTapped = {
                analyticsManager.trackBalanceTooLowChoice(true)
                zenvazaViewModel.onAction(ZenvazaAction.Deposit)
            },
            secondaryButtonLabel = error.ctaNegative,
            onSecondaryButtonTapped = {
                analyticsManager.trackBalanceTooLowChoice(false)
                clearPlaceBetError()
                zenvazaViewModel.close()
            },
        )

        is PlaceBetError.MatchAlreadyStarted ->
            PlaceBetErrorViewState(
                title = error.title,
                message = error.content,
                primaryButtonLabel = error.cta,
                onPrimaryButtonTapped = {
                    zenvazaViewModel.onAction(ZenvazaAction.Exit)
                },
            )

        is PlaceBetError.UserLimitError -> PlaceBetErrorViewState(
            title = error.title,
            message = error.content,
            primaryButtonLabel = error.cta,
            onPrimaryButtonTapped = {
                zenvazaViewModel.onAction(ZenvazaAction.Exit)
            },
        )

        is PlaceBetError.GenericError -> PlaceBetErrorViewState(
            title = error.title,
            message = error.content,
            primaryButtonLabel = error.cta,
            onPrimaryButtonTapped = {
                clearPlaceBetError()
                if (error.isBetSuspended) {
                    // A suspended bet returns to the previous Zenvaza step. Otherwise the user goes
                    // to period selection when guesses exist, else the flow closes.
                    zenvazaViewModel.onAction(ZenvazaAction.Back)
                } else if (availableBets.isNotEmpty()) {
                    sendEffect(PlaceBetNavigation.GoToPeriodSelection(selection.matchId))
                } else {
                    zenvazaViewModel.close()
                }
            },
        )

        is PlaceBetError.ReofferError -> PlaceBetErrorViewState(
            title = error.title,
            message = error.content,
            primaryButtonLabel = error.cta,
            onPrimaryButtonTapped = {
                applyWinningsUpdate(error.reofferedOdds?.toDouble())
                clearPlaceBetError()
            },
        )
    }

    private fun clearPlaceBetError() {
        updateViewState {
            it.copy(placeBetErrorViewState = null)
        }
    }

    /**
     * Returns the tax rate as a percentage: a rate of 0.2 becomes 20 before scaling. Empty when
     * there is no tax or no rate.
     */
    private fun currentOddsText(): String {
        val currentTax = taxesState.tax
        return currentTax?.rate?.multiply(Decimal(100.0))?.withScale(1)
            ?.toString().orEmpty()
    }

    /**
     * Before a bet is placed this steps back in the Zenvaza flow. Once a bet id exists it goes to
     * period selection instead.
     */
    private fun onPlaceBetClicked() {
        if (betId == null) {
            zenvazaViewModel.onAction(ZenvazaAction.Back)
        } else {
            sendEffect(PlaceBetNavigation.GoToPeriodSelection(selection.matchId))
        }
    }

    private fun placeChallengeBet() {
        // No challenge yet means the combined stream has not emitted, so there is nothing to bet
        // on.
        val challengeId = this.challengeId ?: return
        when (betState) {
            is BetAvailability.BetAvailable -> {
                // Button disabled and loading before the request starts, so repeated taps cannot
                // place a second bet.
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
                // After the placement result, waits 2 s, refetches the challenge, then navigates.
                // The final subscribe receives success and error alike.
                addDisposable(
                    placeBetUseCase.placeBet(
                        selection,
                        stake,
                        frontSharedComponentsMapper.toZalriTix(zalriTix),
                    )
                        .doOnSubscribe {
                            // Set on subscribe rather than on tap, so the availability filter only
                            // blocks while a request is actually in flight.
                            isPlacingBet = true
                            analyticsManager.trackBetAdded(
                                selection = selection,
                                balancePre = balanceManager.available,
                                bonusPre = balanceManager.bonus,
                                amount = stake,
                            )
                        }
                        .doOnSuccess { betPlacementResponse ->
                            if (betPlacementResponse.betIds.isEmpty()) {
                                // A success without bet ids is shown as an error and the button is
                                // re-enabled. isPlacingBet stays set until the final callback.
                                val error = placeBetErrorHelper.mapError(
                                    IllegalStateException("empty bet id in positive bet placement answer")
                                )
                                trackPlaceBetError(error)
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
                                analyticsManager.trackBetPlaced(
                                    selection = selection,
                                    stakeList = betPlacementResponse.betIds,
                                    balancePre = balanceManager.available,
                                    bonusPre = balanceManager.bonus,
                                    amount = stake,
                                )
                                // Only the first returned id is kept and used for navigation.
                                this.betId = betPlacementResponse.betIds.first()
                                updateViewState { state ->
                                    val confirmationViewState = converter.buildConfirmationState(
                                        taxesState.possibleReturn.value.toDouble(),
                                        currentOddsText()
                                    )
                                    // Replaces the whole toolbar state instead of copying it, so
                                    // fields not set here fall back to their defaults.
                                    state.copy(
                                        toolbarViewState = ZenvazaToolbarViewState(
                                            isCollapsed = false,
                                            title = title ?: "",
                                        ),
                                        zenvazaBoxViewState = state.zenvazaBoxViewState.copy(isBetPlaced = true),
                                        confirmationViewState = confirmationViewState,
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
                            val betError = placeBetErrorHelper.mapError(error)
                            trackPlaceBetError(betError)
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
                            // Cleared here for both outcomes. On failure, submitCurrentBet finds
                            // no bet id and does nothing.
                            isPlacingBet = false
                        }
                )
            }

            is BetAvailability.BetNotAvailable -> Unit
        }
    }

    private fun submitCurrentBet() {
        // Nothing to show until a placement succeeded with at least one id.
        val betId = betId ?: return

        sendEffect(
            PlaceBetNavigation.GoToScorerDetails(
                betId,
                selection.id,
                selection.marketId,
                selection.matchId,
            )
        )
    }

    private fun selectStakePreset(selectedStake: Int) {

        val betAvailable = betState as? BetAvailability.BetAvailable

        // selectedStake is an index into preselectedValues, not an amount; an out-of-range index
        // throws. Without an available bet the stake becomes 0.
        stake = betAvailable?.preselectedValues?.get(selectedStake) ?: 0.0

        // update state
        refreshTaxes()
        // Runs after refreshTaxes, so the winnings shown come from the new stake.
        updateSelectedStake(selectedStake)
    }

    private fun onBetDetailsClosed() {
        analyticsManager.trackSelectionBet()
        sendEffect(PlaceBetNavigation.GoBack)
    }

    private fun trackPlaceBetError(error: PlaceBetError) {
        if (error is PlaceBetError.BalanceTooLow) {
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
        if (winnings != null) {
            // Stores the reoffered odds on the selection; the displayed odds are then read back
            // from selection.odds.
            selection = selection.copy(reofferedOdds = winnings)

            // update state
            updateViewState { baseState ->
                baseState.copy(
                    oddsText = selection.odds.let(OddsFormatter::formatOdds),
                    possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                        taxesState.possibleReturn.value.toDouble(),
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
        // matchTitle comes from the first guess's player name, empty when there are no guesses.
        // challengeTitle becomes the text "null" if no selection id has arrived.
        taxesState = zenvazaTaxesUseCase.buildBetRequest(
            stake = stake,
            odds = selection.odds,
            matchTitle = availableBets.firstOrNull()?.playerName.orEmpty(),
            challengeTitle = selectionId.toString(),
            sport = sport,
            zalriTix = zalriTix
        )
    }

    private fun updateSelectedStake(selectedIndex: Int) {
        updateViewState {
            it.copy(
                possibleWinnings = zenvazaChallengeAmountConverter.createAmountState(
                    taxesState.possibleReturn.value.toDouble(),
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
