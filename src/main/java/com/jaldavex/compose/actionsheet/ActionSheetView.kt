/*
 * Renders a bottom sheet that lists tappable rows, one for each item in the view state, in list
 * order. ActionSheetView passes viewState.isDisplayed to the sheet's show flag, so visibility
 * follows the state. When the sheet is hidden, it reports this through onHide. Each row sends its
 * item's action to onAction, and rows whose action is null ignore taps. The preview functions
 * render sample sheets at phone and tablet sizes.
 */
package com.jaldavex.compose.actionsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import resources.R
import theme.ExtendedSpacing
import theme.body16Medium
import theme.iconTint
import theme.textColor

/**
 * Generic over the action type T, so onAction receives the same typed value stored in each item;
 * screenContent defaults to empty and is passed unchanged to BottomSheet.
 */
@Composable
internal fun <T> ActionSheetView(
    viewState: ActionSheetViewState<T>,
    onAction: (T) -> Unit,
    onHide: () -> Unit,
    screenContent: @Composable () -> Unit = { }
) =
    BottomSheet(
        show = viewState.isDisplayed,
        bottomSheetType = BottomSheetState2.EmptyState {
            // Rows are emitted in list order, and an empty items list yields a sheet with no rows.
            viewState.items.forEach {
                ActionSheetItemView(it, onAction)
            }
        },
        onHidden = onHide,
        screenContent = screenContent
    )

@Suppress("FunctionNaming")
@Composable
private fun <T> ActionSheetItemView(
    itemViewState: ActionSheetItemViewState<T>,
    onAction: (T) -> Unit
) {
    // Remembered so the same interaction source survives recomposition of this row.
    val interactionSource = remember { MutableInteractionSource() }
    // Each row has a fixed height of 56dp; vertical padding comes after clickable in the modifier
    // chain, so the whole 56dp area stays tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(interactionSource = interactionSource,
                role = Role.Button,
                indication = null,
                onClick = {
                    itemViewState.action?.let {
                        // Only a non-null action reaches onAction, so tapping an item built with
                        // the default null action does nothing; no ripple shows either, since
                        // indication is null.
                        onAction(it)
                    }
                }
            )
            .padding(vertical = ExtendedSpacing.Medium.dp)
            .withTestTag(itemViewState.automationTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconVisible is false, no icon is drawn and the text starts at the row's leading
        // edge, with its start padding still applied.
        if (itemViewState.iconVisible) {
            Icon(
                painterResource(itemViewState.icon),
                contentDescription = null,
                Modifier.size(48.dp),
                tint = MaterialTheme.colors.iconTint
            )
        }
        Text(
            text = itemViewState.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ExtendedSpacing.Medium.dp),
            color = MaterialTheme.colors.textColor,
            style = body16Medium()
        )
    }
}

/**
 * Preview with icons; the actions are null, so taps in the preview call nothing.
 */
@Preview(device = "id:pixel_7", name = "Phone")
@Preview(device = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=240",
    name = "Tablet Portrait")
@Preview(device = "spec:shape=Normal,width=800,height=1280,unit=dp,dpi=240",
    name = "Tablet Landscape")
@Composable
private fun actionSheetFilledDisplayedPreview() {
    ActionSheetView(
        ActionSheetViewState<Unit>(
            true,
            listOf(
                ActionSheetItemViewState(icon = R.drawable.ic_camera, text = "Prendre une photo"),
                ActionSheetItemViewState(icon = R.drawable.ic_file, text = "Envoyer un fichier")
            )
        ),
        {},
        {},
        {}
    )
}

@Preview(device = "id:pixel_7", name = "Phone")
@Preview(device = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=240",
    name = "Tablet Portrait")
@Preview(device = "spec:shape=Normal,width=800,height=1280,unit=dp,dpi=240",
    name = "Tablet Landscape")
@Composable
private fun actionSheetFilledNoIconPreview() {
    // Same sheet without icons, showing text-only rows.
    ActionSheetView(
        ActionSheetViewState<Unit>(
            true,
            listOf(
                ActionSheetItemViewState(iconVisible = false, text = "Partager l'image"),
                ActionSheetItemViewState(iconVisible = false, text = "Partager mon pari")
            )
        ),
        {},
        {},
        {}
    )
}
