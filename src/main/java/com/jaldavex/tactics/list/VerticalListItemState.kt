/*
 * Sealed hierarchy of row states. WithSubtitleState fixes the height to a default value and adds a
 * nullable subtitle. Action sets isEmphasized to false and isDismissible to true, and it adds
 * actionText.
 */
package com.jaldavex.tactics.list

import androidx.compose.ui.unit.dp

sealed class VerticalListItemState(
    open val title: String,
    val height: Float,
    open val isEmphasized: Boolean,
    open val isDismissible: Boolean,
) {
    sealed class WithSubtitleState(
        override val title: String,
        override val isEmphasized: Boolean,
        override val isDismissible: Boolean,
        open val subtitle: String?,
    ) : VerticalListItemState(title, height = defaultHeight, isEmphasized = isEmphasized, isDismissible = isDismissible) {
        data class Action(
            override val title: String,
            override val subtitle: String?,
            val actionText: String,
        ) : WithSubtitleState(title, isEmphasized = false, isDismissible = true, subtitle = subtitle)

        companion object {
            /**
             * `.value` turns 76.dp into the plain Float 76, which VerticalListItem turns back into
             * dp for the minimum row height.
             */
            private val defaultHeight: Float = 76.dp.value
        }
    }
}
