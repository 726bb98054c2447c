/*
 * Returns a reducer that records the selected gaming limit level. It also writes new text, input
 * state and error message into one limit field, found by its card, universe and limit indexes.
 */
package com.jaldavex.limits.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import app.limits2.GamingLimitLevel

// limitPosition holds the card, universe and limit indexes of the targeted field.
internal class SetFieldValueLambda(
    private val selectedSimpleLimitsProfile: GamingLimitLevel,
    private val limitPosition: List<Int>,
    private val newValue: TextFieldValue,
    private val currentFieldState: InputFieldState,
    private val errorMessage: String,
) : (LimitsViewState) -> LimitsViewState {
    /**
     * limitPosition is indexed only when some universe has at least one limit. Because &&
     * short-circuits, a card index that does not match never reads the universe or limit index.
     */
    override fun invoke(it: LimitsViewState): LimitsViewState {
        // profileSelected is replaced on every call, even when limitPosition matches no field.
        return it.copy(
            profileSelected = selectedSimpleLimitsProfile,
            cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { cardLimitIndex, cardLimitsViewState ->
                cardLimitsViewState.copy(
                    universesLimitsViewState = cardLimitsViewState.universesLimitsViewState.mapIndexed { universeLimitIndex, universeLimitsViewState ->
                        universeLimitsViewState.copy(
                            limitsViewState = universeLimitsViewState.limitsViewState.mapIndexed { limitIndex, singleLimitViewState ->
                                if (cardLimitIndex == limitPosition[0] && universeLimitIndex == limitPosition[1] && limitIndex == limitPosition[2]) {
                                    // Value, state and message are set in one copy, so the field
                                    // never pairs its new text with an earlier error message.
                                    singleLimitViewState.copy(
                                        fieldValue = newValue,
                                        fieldState = currentFieldState,
                                        fieldErrorMessage = errorMessage
                                    )
                                } else {
                                    singleLimitViewState
                                }
                            })
                    })
            })
    }
}
