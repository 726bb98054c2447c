/*
 * Holds view state for four suggested-stake buttons. Each button defaults to a fresh
 * SuggestedStakeButtonViewState, so SuggestedStakesViewState() is a complete initial state.
 */
package app.stakes

data class SuggestedStakesViewState(
    val button1: SuggestedStakeButtonViewState = SuggestedStakeButtonViewState(),
    val button2: SuggestedStakeButtonViewState = SuggestedStakeButtonViewState(),
    val button3: SuggestedStakeButtonViewState = SuggestedStakeButtonViewState(),
    val button4: SuggestedStakeButtonViewState = SuggestedStakeButtonViewState()
)
