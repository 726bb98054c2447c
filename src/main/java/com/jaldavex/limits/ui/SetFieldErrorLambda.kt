/*
 * Returns a reducer that sets the input state and error message of one limit field, found by its
 * card, universe and limit indexes.
 */
package com.jaldavex.limits.ui

import com.jaldavex.tactics.inputfields.InputFieldState

// limitPosition holds the card, universe and limit indexes of the targeted field.
internal class SetFieldErrorLambda(
    private val limitPosition: List<Int>,
    private val currentFieldState: InputFieldState,
    private val errorMessage: String,
) : (LimitsViewState) -> LimitsViewState {
    /**
     * Every card, universe and limit list is rebuilt, and a field changes only when all three
     * indexes match. With [0, 1, 0], only the first limit of the second universe of the first card
     * gets the error.
     */
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { cardLimitIndex, cardLimitsViewState ->
                cardLimitsViewState.copy(
                    universesLimitsViewState = cardLimitsViewState.universesLimitsViewState.mapIndexed { universeLimitIndex, universeLimitsViewState ->
                        universeLimitsViewState.copy(
                            limitsViewState = universeLimitsViewState.limitsViewState.mapIndexed { limitIndex, singleLimitViewState ->
                                if (cardLimitIndex == limitPosition[0] && universeLimitIndex == limitPosition[1] && limitIndex == limitPosition[2]) {
                                    // The field's text stays as it is.
                                    singleLimitViewState.copy(
                                        fieldState = currentFieldState, fieldErrorMessage = errorMessage
                                    )
                                } else {
                                    singleLimitViewState
                                }
                            })
                    })
            })
    }
}
