package com.jaldavex.limits.ui

/**
 * The state of a limit toggle: on, off, or waiting for the server.
 */
enum class LimitsToggleState {
    ENABLED,
    DISABLED,
    LOADING,
}
