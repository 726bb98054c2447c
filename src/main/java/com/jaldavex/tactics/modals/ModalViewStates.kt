package com.jaldavex.tactics.modals

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * What the modals show (see ModalKt): a title, a message or the caller's own content, an up
 * button, an optional middle button, an optional down button, and whether tapping outside
 * dismisses the modal. The brand variants add an icon beside the title.
 */
sealed interface ModalViewStates {

    data class ModalViewState(
        val title: String,
        val message: AnnotatedString,
        val upButton: ButtonUiModel,
        val middleButton: ButtonViewState? = null,
        val downButtonStyle: ButtonStyle? = null,
        val dismissible: Boolean = true,
    ) : ModalViewStates

    data class BasicContentViewState(
        val title: String,
        val upButton: ButtonUiModel,
        val middleButton: ButtonViewState? = null,
        val downButtonStyle: ButtonStyle? = null,
        val dismissible: Boolean = true,
    ) : ModalViewStates

    data class BrandModalViewState(
        val title: String,
        @DrawableRes val titleDrawableRes: Int? = null,
        val message: AnnotatedString,
        val upButton: ButtonUiModel,
        val middleButton: ButtonViewState? = null,
        val downButtonStyle: ButtonStyle? = null,
        val dismissible: Boolean = true,
    ) : ModalViewStates

    data class BrandContentViewState(
        val title: String,
        @DrawableRes val titleDrawableRes: Int? = null,
        val upButton: ButtonUiModel,
        val middleButton: ButtonViewState? = null,
        val downButtonStyle: ButtonStyle? = null,
        val dismissible: Boolean = true,
    ) : ModalViewStates

    data class CustomModalViewState(
        val upButton: ButtonUiModel,
        val middleButton: ButtonViewState? = null,
        val downButtonStyle: ButtonStyle? = null,
        val dismissible: Boolean = true,
    ) : ModalViewStates
}
