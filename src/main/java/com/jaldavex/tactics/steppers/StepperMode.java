/*
 * Two stepper modes, NONE and START, plus a read-only list of both constants.
 */
package com.jaldavex.tactics.steppers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepperMode {
    NONE,
    START;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
