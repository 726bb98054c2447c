/*
 * Two input validation failure kinds; ENTRIES keeps the constants as a Kotlin EnumEntries list.
 */
package com.jaldavex.feature.register.domain.usecase;

/** Input validation errors */
public enum InputValidationError {
    INVALID_CHARACTER,
    INVALID_LENGTH;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
