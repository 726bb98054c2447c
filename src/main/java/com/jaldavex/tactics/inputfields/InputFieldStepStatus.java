/*
 * Lists the statuses an input field step can show: off, on, error, positive and neutral.
 */
package com.jaldavex.tactics.inputfields;

public enum InputFieldStepStatus {
    STEP_OFF,
    STEP_ON,
    ERROR,
    POSITIVE,
    NEUTRAL;
}
