package com.jaldavex.feature.register.domain.usecase;

/** Specific email validation errors */
public enum EmailValidationError {
    INVALID_EMAIL,
    EMPTY;

    /**
     * The entries are built once from values() and follow declaration order.
     */
    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
