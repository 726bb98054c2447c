/*
 * Holds two regexes, each built once in the static block and handed out through its getter.
 */
package com.jaldavex.feature.register.domain.usecase;

import kotlin.text.Regex;

/** Regex patterns used for validation */
public abstract class ValidationPatterns {

    private static final Regex alphanumericPattern;

    private static final Regex namePattern;

    public static final Regex getAlphanumericPattern() {
        return alphanumericPattern;
    }

    public static final Regex getNamePattern() {
        return namePattern;
    }

    static {
        alphanumericPattern = new Regex("^[a-zA-Z0-9_]+$");
        // A name needs a leading letter, at least two characters and at most one underscore, which
        // may not come last: "a_b" matches, while "a", "ab_" and "a__b" fail.
        namePattern = new Regex("^[A-Za-z]+[A-Za-z0-9]*_?[A-Za-z0-9]+$");
    }
}
