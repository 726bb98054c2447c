/*
 * Two-valued IBAN check outcome, with a Kotlin EnumEntries list holding both constants.
 */
package com.jaldavex.iban.usecase;

public enum IbanValidity {
    Valid, Invalid;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
