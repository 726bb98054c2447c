/*
 * Two email validation outcomes; ENTRIES holds the constants as a Kotlin EnumEntries list.
 */
package com.jaldavex.feature.register.domain.usecase;

/** Specific email validation errors */
public enum EmailValidationError {
    INVALID_EMAIL,
    EMPTY;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
