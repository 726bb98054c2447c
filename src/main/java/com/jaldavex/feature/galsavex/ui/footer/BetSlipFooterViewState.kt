package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.switch_.SwitchViewState
import app.outcome.StakeFieldViewState

/**
 * Every field has a default, so BetSlipFooterViewState() gives a footer with bonus and stake
 * rows, tax popup button and non-boosted odds hidden, no system templates, and null tax, total
 * stake, freebet switch and current template.
 */
data class BetSlipFooterViewState(
    val winnings: WinningsViewState = WinningsViewState(),
    val errorViewState: FooterErrorViewState = FooterErrorViewState(),
    val taxOnStake: String? = null,
    val displayTaxDetailsButton: Boolean = false,
    val betButtonViewState: BetButtonViewState = BetButtonViewState(),
    val freebetSwitchViewState: SwitchViewState? = null,
    val displayBonusRow: Boolean = false,
    val displayStakeRow: Boolean = false,
    val isEligibleForMission: Boolean = false,
    val nonBoostedOdds: TextViewState = TextViewState(visible = false),
    val bettingTagViewState: BettingTagViewState = BettingTagViewState(),
    val bonusPercentage: AnnotatedStringState = AnnotatedStringState(),
    val bonus: AnnotatedStringState = AnnotatedStringState(),
    val stakeState: StakeFieldViewState = StakeFieldViewState(),
    val currentSystemTemplate: SystemTemplateState? = null,
    val availableSystemTemplates: List<SystemTemplateState> = emptyList(),
    val totalStake: String? = null,
)
