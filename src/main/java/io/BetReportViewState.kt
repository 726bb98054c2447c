/*
 * Describes what a bet report card shows, as a sealed state with two variants, single and multiple
 * bets, that share the same abstract fields. Getters in the base class turn those fields into
 * colours, text styles and decoration. Most of them are composable because they read MaterialTheme
 * colours. The winnings colour comes from a priority chain: betting incident, then MultiBoost
 * bonus, then no-tax bonus, then super/sub state, then bet result. Both variants keep the
 * info-button and super/sub flags private and expose them through overriding getters.
 */
package io

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.sdk.viewstate.TextViewState
import app.ui.colors.bonusColor
import app.ui.colors.cashoutColor
import app.ui.colors.inProgressColor
import app.ui.colors.inProgressTextStyle
import app.ui.colors.lostColor
import app.ui.colors.neutralColor
import app.ui.colors.surfaceColor
import app.ui.colors.title16Regular
import app.ui.colors.title22Regular
import app.ui.colors.winningsColor
import telmevel.ui.BetCancellationState

sealed class BetReportViewState {
    abstract val stake: String
    abstract val winningsLabel: TextViewState
    abstract val winningsValue: TextViewState
    abstract val isFreebet: Boolean
    abstract val isFreebetForWinnings: Boolean
    abstract val isLive: Boolean
    abstract val cashoutButtonViewState: BetCancellationState
    abstract val editBetButtonViewState: ButtonViewState
    abstract val shareButtonViewState: BetButtonState
    abstract val copyBetButtonViewState: BetActionState
    abstract val isAwaitingPayment: Boolean
    abstract val result: BetResult
    abstract val isInfoButtonVisible: Boolean
    abstract val isBettingIncident: Boolean
    abstract val noTaxBonusViewState: TextViewState
    abstract val isSuperSubBadgeVisible: Boolean
    abstract val isSuperSubInProgress: Boolean
    abstract val isSuperSubWon: Boolean

    @get:Composable
    val backgroundColor: Color
        get() = MaterialTheme.colors.surfaceColor

    /**
     * During a betting incident, Lost, Canceled and Voided results switch to the winnings colour.
     * Every other result keeps its default colour, so Won stays in the winnings colour and Cashout
     * stays in the cashout colour.
     */
    @get:Composable
    private val bettingIncidentWinningsTextColor: Color
        get() = if (result is BetResult.Lost || result is BetResult.Canceled || result is BetResult.Voided) MaterialTheme.colors.winningsColor
        else defaultWinningsTextColor

    /**
     * This when is an expression with no else branch, so it compiles only while these branches
     * cover every BetResult subtype. A new subtype needs its own branch here.
     */
    @get:Composable
    private val defaultWinningsTextColor: Color
        get() = when (result) {
            is BetResult.Cashout -> MaterialTheme.colors.cashoutColor
            is BetResult.Canceled, is BetResult.Voided, is BetResult.NotSet -> MaterialTheme.colors.neutralColor
            is BetResult.Lost -> MaterialTheme.colors.lostColor
            is BetResult.Won -> MaterialTheme.colors.winningsColor
        }

    @get:Composable
    val stakeTextColor: Color
        get() = MaterialTheme.colors.neutralColor

    /**
     * Only the super/sub in-progress flag changes the label style. Every other state uses the 22
     * regular title style.
     */
    val labelTextStyle: TextStyle
        get() = if (isSuperSubInProgress) inProgressTextStyle else title22Regular()

    /**
     * The when on this is exhaustive over the two sealed variants. Only a multiple bet whose
     * freebet MultiBoost icon is visible gets the smaller 16 style.
     */
    val freebetTextStyle: TextStyle
        get() = when (this) {
            is MultipleBetReportViewState -> if (multiBoostIconFreebetVisible) title16Regular else title22Regular()
            is SimpleBetReportViewState -> title22Regular()
        }

    /**
     * The first matching branch wins, so the order sets precedence. A multiple bet with a visible
     * MultiBoost bonus, a hidden freebet icon and no incident is shown in the bonus colour even
     * when its result is Lost. If the freebet icon is visible, that branch is skipped and the
     * no-tax, super/sub or result rules decide.
     */
    @get:Composable
    val winningsTextColor: Color
        get() = when {
            // Betting incident
            isBettingIncident -> bettingIncidentWinningsTextColor
            // Bonus MultiBoost
            (this is MultipleBetReportViewState) && multiBoostBonusViewState.visible && !multiBoostIconFreebetVisible -> MaterialTheme.colors.bonusColor
            // No tax bonus
            noTaxBonusViewState.visible -> MaterialTheme.colors.bonusColor
            // Super/sub In Progress
            isSuperSubInProgress -> MaterialTheme.colors.inProgressColor
            // This branch is reached only when there is no incident, no bonus colour applies and
            // the super/sub bet is not in progress.
            isSuperSubWon -> MaterialTheme.colors.winningsColor
            else -> defaultWinningsTextColor
        }

    @get:Composable
    val winningsTextDecoration: TextDecoration
        get() = when {
            // This strikes the amount through under the same bonus conditions that give the bonus
            // colour above, but it has no incident check first. A bet with an incident and a
            // visible no-tax bonus is therefore struck through, yet coloured by the incident rule.
            noTaxBonusViewState.visible -> TextDecoration.LineThrough
            // MultiBoost bonus
            (this is MultipleBetReportViewState) && multiBoostBonusViewState.visible && !multiBoostIconFreebetVisible -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }

    /**
     * Unlike the winnings colour, this ignores the bonus and super/sub flags and depends only on
     * the incident flag and the result.
     */
    @get:Composable
    val bonusTextColor: Color
        get() = if (isBettingIncident) bettingIncidentWinningsTextColor else defaultWinningsTextColor

    @get:Composable
    val badgeTextColor: Color
        get() = MaterialTheme.colors.neutralColor

    /**
     * With every default, the state has an empty stake, hidden texts and buttons, and a NotSet
     * result with all three amounts at zero.
     */
    data class SimpleBetReportViewState(
        override val stake: String = "",
        override val winningsLabel: TextViewState = TextViewState(false),
        override val winningsValue: TextViewState = TextViewState(false),
        override val isFreebet: Boolean = false,
        override val isFreebetForWinnings: Boolean = false,
        override val isLive: Boolean = false,
        override val cashoutButtonViewState: BetCancellationState = BetCancellationState.GoneViewState,
        override val editBetButtonViewState: ButtonViewState = ButtonViewState.HiddenViewState,
        override val shareButtonViewState: BetButtonState = BetButtonState.Hidden,
        override val copyBetButtonViewState: BetActionState = BetActionState.Hidden,
        override val isAwaitingPayment: Boolean = false,
        override val result: BetResult = BetResult.NotSet(0.0, 0.0, 0.0),
        private val infoButtonVisible: Boolean = false,
        override val isBettingIncident: Boolean = false,
        override val noTaxBonusViewState: TextViewState = TextViewState(false, ""),
        private val superSubBadgeVisible: Boolean = false,
        private val superSubInProgress: Boolean = false,
        private val superSubWon: Boolean = false,
    ) : BetReportViewState() {
        /**
         * The private constructor names are what copy() and equality use, while readers see only
         * the is-prefixed overrides.
         */
        override val isInfoButtonVisible: Boolean
            get() = infoButtonVisible
        override val isSuperSubBadgeVisible: Boolean
            get() = superSubBadgeVisible
        override val isSuperSubInProgress: Boolean
            get() = superSubInProgress
        override val isSuperSubWon: Boolean
            get() = superSubWon
    }

    /**
     * Adds total odds, the mission icon and the MultiBoost texts. multiBoostBonusViewState and
     * multiBoostIconFreebetVisible feed the winnings colour, decoration and freebet style rules in
     * the base class.
     */
    data class MultipleBetReportViewState(
        val totalOdds: String = "",
        val iconMissionVisible: Boolean = false,
        val multiBoostBonusViewState: TextViewState = TextViewState(false),
        val multiBoostBonusPercentViewState: TextViewState = TextViewState(false),
        val multiBoostIconFreebetVisible: Boolean = false,
        override val stake: String = "",
        override val winningsLabel: TextViewState = TextViewState(false),
        override val winningsValue: TextViewState = TextViewState(false),
        override val isFreebet: Boolean = false,
        override val isFreebetForWinnings: Boolean = false,
        override val isLive: Boolean = false,
        override val cashoutButtonViewState: BetCancellationState = BetCancellationState.GoneViewState,
        override val editBetButtonViewState: ButtonViewState = ButtonViewState.HiddenViewState,
        override val shareButtonViewState: BetButtonState = BetButtonState.Hidden,
        override val copyBetButtonViewState: BetActionState = BetActionState.Hidden,
        override val isAwaitingPayment: Boolean = false,
        override val result: BetResult = BetResult.NotSet(0.0, 0.0, 0.0),
        private val infoButtonVisible: Boolean = false,
        override val isBettingIncident: Boolean = false,
        override val noTaxBonusViewState: TextViewState = TextViewState(false, ""),
        private val superSubBadgeVisible: Boolean = false,
        private val superSubInProgress: Boolean = false,
        private val superSubWon: Boolean = false,
    ) : BetReportViewState() {
        // The same private-field-and-getter pattern as the single variant, so both variants answer
        // the shared flags identically.
        override val isInfoButtonVisible: Boolean
            get() = infoButtonVisible
        override val isSuperSubBadgeVisible: Boolean
            get() = superSubBadgeVisible
        override val isSuperSubInProgress: Boolean
            get() = superSubInProgress
        override val isSuperSubWon: Boolean
            get() = superSubWon
    }
}
