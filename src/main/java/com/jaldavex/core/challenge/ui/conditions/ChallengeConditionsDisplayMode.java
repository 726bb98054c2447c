/*
 * Three ways to show challenge conditions: FULL, WITHOUT_SELECTION and TOOLTIP.
 */
package com.jaldavex.core.challenge.ui.conditions;

public enum ChallengeConditionsDisplayMode {

    FULL,
    WITHOUT_SELECTION,
    TOOLTIP
}
