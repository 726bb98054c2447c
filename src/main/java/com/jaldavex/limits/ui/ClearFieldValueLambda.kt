/*
 * Returns a reducer that empties the text of one limit field, found by its card, universe and
 * limit indexes, and leaves everything else as it was.
 */
package com.jaldavex.limits.ui

import androidx.compose.ui.text.input.TextFieldValue

// limitPosition holds the card, universe and limit indexes of the targeted field.
internal class ClearFieldValueLambda(
    private val limitPosition: List<Int>,
) : (LimitsViewState) -> LimitsViewState {
    /**
     * limitPosition is read only while a level is being walked, so an empty card list never
     * indexes it. An index that matches nothing returns an unchanged copy.
     */
    override fun invoke(it: LimitsViewState): LimitsViewState {
        return it.copy(
            cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { cardLimitIndex, cardLimitsViewState ->
                if (cardLimitIndex == limitPosition[0]) {
                    cardLimitsViewState.copy(
                        universesLimitsViewState = cardLimitsViewState.universesLimitsViewState.mapIndexed { universeLimitIndex, universeLimitsViewState ->
                            if (universeLimitIndex == limitPosition[1]) {
                                universeLimitsViewState.copy(limitsViewState = universeLimitsViewState.limitsViewState.mapIndexed { limitIndex, singleLimitViewState ->
                                    if (limitIndex == limitPosition[2]) {
                                        // Only the text is reset, and fieldState and
                                        // fieldErrorMessage keep their values. For example,
                                        // position [1, 0, 2] clears the third limit of the first
                                        // universe of the second card.
                                        singleLimitViewState.copy(fieldValue = TextFieldValue())
                                    } else {
                                        singleLimitViewState
                                    }
                                })
                            } else {
                                universeLimitsViewState
                            }
                        }
                    )
                } else {
                    cardLimitsViewState
                }
            })
    }
}
