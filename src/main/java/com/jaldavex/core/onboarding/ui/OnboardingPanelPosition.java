/*
 * Defines two constants, TOP and BOTTOM; $ENTRIES keeps them as Kotlin EnumEntries in declaration
 * order.
 */
package com.jaldavex.core.onboarding.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingPanelPosition {
    TOP,
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
