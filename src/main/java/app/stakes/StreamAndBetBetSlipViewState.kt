/*
 * Holds everything the stream-and-bet bet slip draws as one immutable value; since every property
 * is a val, each update goes through copy.
 */
package app.stakes

import com.jaldavex.galsavex.feature.reoffer.ReOfferViewState
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Every parameter has a default, so the empty call gives blank winnings, freebet unchecked but
 * switchable, the UI unlocked and no re-offer.
 */
data class StreamAndBetBetSlipViewState(
    val selectionViewState: SelectionViewState = SelectionViewState(),
    val counterViewState: CounterViewState = CounterViewState(),
    val suggestedStakesViewState: SuggestedStakesViewState = SuggestedStakesViewState(),
    val winnings: String = "",
    val hasFreebet: Boolean = false,
    val isFreebetChecked: Boolean = false,
    val buttonViewState: ButtonViewState = ButtonViewState(),
    val errorMessage: TextViewState = TextViewState(false),
    val reOfferViewState: ReOfferViewState? = null,
    val enableFreebetSwitch: Boolean = true,
    val lockUI: Boolean = false,
    val taxBannerTextViewState: TextViewState = TextViewState(false),
    val taxOnStakeTextViewState: TextViewState = TextViewState(false)
)
