package com.jaldavex.limits.ui

/**
 * Whether the limits screen has limits to show, is loading them, or has none.
 */
enum class LimitsState {
    NONE,
    LOADING,
    LIMITS_SET,
    LIMITS_NOT_SET,
}
