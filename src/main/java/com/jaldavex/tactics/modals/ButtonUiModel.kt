package com.jaldavex.tactics.modals

/**
 * A modal button as the screens describe it: its label and whether it is enabled or loading.
 * ModalButtonData is the primary button, SecondaryButtonUiModel the secondary one.
 */
sealed interface ButtonUiModel {
    val text: String
    val isEnabled: Boolean
    val isLoading: Boolean

    data class ModalButtonData(
        override val text: String,
        override val isEnabled: Boolean = true,
        override val isLoading: Boolean = false,
    ) : ButtonUiModel

    data class SecondaryButtonUiModel(
        override val text: String,
        override val isEnabled: Boolean = true,
        override val isLoading: Boolean = false,
    ) : ButtonUiModel
}
