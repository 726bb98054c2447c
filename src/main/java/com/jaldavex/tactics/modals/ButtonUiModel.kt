package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * A modal button as the screens describe it: its label and whether it is enabled or loading.
 * ModalButtonData is the primary button, SecondaryButtonUiModel the secondary one.
 */
sealed interface ButtonUiModel {
    val text: String
    val isEnabled: Boolean
    val isLoading: Boolean

    /**
     * The large button the modal draws for this model.
     */
    val buttonViewState: ButtonViewState

    data class ModalButtonData(
        override val text: String,
        override val isEnabled: Boolean = true,
        override val isLoading: Boolean = false,
    ) : ButtonUiModel {
        override val buttonViewState: ButtonViewState
            get() = ButtonViewState(
                text = AnnotatedString(text),
                specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
                enabled = isEnabled,
                loading = isLoading,
            )
    }

    data class SecondaryButtonUiModel(
        override val text: String,
        override val isEnabled: Boolean = true,
        override val isLoading: Boolean = false,
    ) : ButtonUiModel {
        override val buttonViewState: ButtonViewState
            get() = ButtonViewState(
                text = AnnotatedString(text),
                specs = ButtonSpecs(type = ButtonType.SECONDARY, size = ButtonSize.LARGE),
                enabled = isEnabled,
                loading = isLoading,
            )
    }
}
