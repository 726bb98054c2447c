package com.jaldavex.tactics.modals

/**
 * The style of a modal's up button: primary, or the secondary look that tertiary shares.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
}
