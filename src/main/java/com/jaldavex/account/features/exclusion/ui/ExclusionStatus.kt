package com.jaldavex.account.features.exclusion.ui

/**
 * Result of the last exclusion request on the Polish self-exclusion screen; NONE before any.
 */
enum class ExclusionStatus {
    NONE,
    SUCCESS,
    FAILURE
}
