/*
 * Pairs a modal button style with its button data and turns them into a ButtonStyle. Only text,
 * enabled and loading are copied, and decoration stays at its None default.
 */
package com.jaldavex.tactics.modals

data class DownButtonViewState(
    val type: ModalButtonStyle,
    val buttonViewState: ButtonViewState,
) {
    fun toButton(): ButtonStyle {
        return when (type) {
            ModalButtonStyle.GHOST -> ButtonStyle.Ghost(
                text = buttonViewState.text,
                enabled = buttonViewState.enabled,
                loading = buttonViewState.loading,
            )

            // SECONDARY and TERTIARY both map to Tertiary.
            ModalButtonStyle.SECONDARY,
            ModalButtonStyle.TERTIARY,
            -> ButtonStyle.Tertiary(
                text = buttonViewState.text,
                enabled = buttonViewState.enabled,
                loading = buttonViewState.loading,
            )
        }
    }
}
