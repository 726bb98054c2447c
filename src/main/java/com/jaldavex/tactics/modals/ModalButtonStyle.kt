package com.jaldavex.tactics.modals

/**
 * The style of a modal's down button; SECONDARY renders as TERTIARY.
 */
enum class ModalButtonStyle {
    GHOST,
    SECONDARY,
    TERTIARY,
}
