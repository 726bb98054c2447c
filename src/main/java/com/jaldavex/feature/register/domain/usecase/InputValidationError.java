package com.jaldavex.feature.register.domain.usecase;

/** Input validation errors */
public enum InputValidationError {
    INVALID_CHARACTER,
    INVALID_LENGTH;

    /**
     * The entries are built once from values() and follow declaration order.
     */
    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
