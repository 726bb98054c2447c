/*
 * Models a bottom sheet as one of three states, and every state carries its composable content.
 * GenericState describes each button with a ButtonState, which keeps the label, flags and click
 * handler together. toCustomState splits each button into a ButtonViewState and a separate click
 * callback, which gives the CustomState form. EmptyState carries only content.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.buttons.ButtonViewState

sealed interface BottomSheetState2 {
    val content: @Composable () -> Unit

    data class GenericState(
        val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
        val title: String,
        val subtitle: String? = null,
        override val content: @Composable () -> Unit,
        val buttonPrimary: ButtonState? = null,
        val buttonSecondary: ButtonState? = null,
    ) : BottomSheetState2 {
        /**
         * A null button becomes both a null view state and a null click handler, so the two halves
         * of a button are always absent together; iconStatus, title, subtitle and content pass
         * through unchanged.
         */
        fun toCustomState() = CustomState(
            iconStatus = iconStatus,
            title = title,
            subtitle = subtitle,
            content = content,
            buttonPrimary = buttonPrimary?.let {
                // buttonSpecs becomes specs; onClick is left out here and set separately through
                // buttonPrimaryOnClick.
                ButtonViewState(
                    text = it.text,
                    specs = it.buttonSpecs,
                    enabled = it.enabled,
                    loading = it.loading,
                    selected = it.selected,
                )
            },
            buttonPrimaryOnClick = buttonPrimary?.onClick,
            buttonSecondary = buttonSecondary?.let {
                // Same mapping as the primary button, feeding buttonSecondaryOnClick for the
                // click.
                ButtonViewState(
                    text = it.text,
                    specs = it.buttonSpecs,
                    enabled = it.enabled,
                    loading = it.loading,
                    selected = it.selected,
                )
            },
            buttonSecondaryOnClick = buttonSecondary?.onClick,
        )
    }

    data class CustomState(
        val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
        val title: String,
        val subtitle: String? = null,
        override val content: @Composable () -> Unit,
        val buttonPrimary: ButtonViewState? = null,
        val buttonPrimaryOnClick: (() -> Unit)? = null,
        val buttonSecondary: ButtonViewState? = null,
        val buttonSecondaryOnClick: (() -> Unit)? = null,
    ) : BottomSheetState2

    /**
     * Has no title, icon or buttons, only the content.
     */
    data class EmptyState(
        override val content: @Composable () -> Unit,
    ) : BottomSheetState2
}
