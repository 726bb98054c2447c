package com.jaldavex.iban.usecase;

/**
 * Only two outcomes exist, with no partial or unknown state.
 */
public enum IbanValidity {
    Valid, Invalid;

    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
