/*
 * Shows a menu under caller-supplied anchor content and drives it from an external expanded flag.
 * While rendering, it measures the anchor and every menu item. It uses those sizes to cap the menu
 * at three rows and to stretch the menu to the anchor's width. A companion handler turns a
 * StateFlow of item events into dismiss calls, ignoring the flow's initial value and waiting out
 * bursts. A string overload wraps each label as an undecorated item and delegates to the main
 * composable.
 */
package com.jaldavex.tactics.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.tactics.separators.Separator
import app.immutable.ValidationMessages
import immutable.toValidationMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import theme.Spacing
import theme.body16Medium
import theme.dropdownBackground
import theme.dropdownTextColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    itemList: ValidationMessages<DropdownItem>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    version: DropdownType = DropdownType.DEF,
    focusable: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Layout reports sizes in pixels, and the density converts them to dp for comparison with
    // other dp values.
    val density = LocalDensity.current
    // Stays 0.dp until the anchor has been laid out once, and the menu modifier treats that value
    // as unmeasured.
    var anchorWidth by remember { mutableStateOf(0.dp) }
    // Keyed by item index. Entries are only added or overwritten here, never removed.
    val itemHeights = remember { mutableStateMapOf<Int, Dp>() }
    val itemWidths = remember { mutableStateMapOf<Int, Dp>() }
    // Recomputes only when the number of measured items changes. It stays 0.dp until the key of
    // the last index is present. For example, with first three heights of 48, 48 and 52 dp, the
    // cap is 52 × 3 = 156 dp.
    val maxHeight: Dp = remember(itemHeights.size) {
        when {
            itemList.size <= 3 -> 0.dp
            itemHeights.keys.lastOrNull() == itemList.indices.last() -> {
                (itemHeights.values.take(3).maxOf { it.value } * 3F).dp
            }

            else -> 0.dp
        }
    }
    // The key is a fresh copy of the map, so any changed width triggers a recompute, not just a
    // new entry. The result is the widest measured item, or 0.dp until the last index has been
    // measured.
    val minWidth: Dp = remember(itemWidths.toMap()) {
        when {
            itemWidths.isEmpty().not() && itemWidths.keys.last() == itemList.indices.last() -> {
                itemWidths.maxOf { it.value }
            }

            else -> 0.dp
        }
    }

    // onExpandedChange does nothing, so opening and closing depend only on the expanded argument
    // and onDismissRequest.
    ExposedDropdownMenuBox(
        expanded = expanded, onExpandedChange = {},
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .onGloballyPositioned {
                    anchorWidth = with(density) {
                        it.size.toSize().width
                            .toDp()
                    }
                }
        ) {
            content()
        }
        val backgroundColor = dropdownBackground(MaterialTheme.colors)
        // Limits the height to three items when the list is longer, and widens the menu
        // to the anchor when the anchor is wider than the widest item.
        val menuModifier = remember(maxHeight, anchorWidth, minWidth) {
            var baseModifier = Modifier.background(backgroundColor)
            if (itemList.size > 3) {
                baseModifier = baseModifier.then(Modifier.heightIn(max = maxHeight))
            }
            when {
                // When the anchor has not been measured yet, the menu sizes to its content instead
                // of taking a fixed width.
                anchorWidth == 0.dp -> baseModifier.then(Modifier.wrapContentWidth())
                anchorWidth > 0.dp && minWidth > 0.dp && anchorWidth > minWidth ->
                    baseModifier.then(Modifier.width(anchorWidth))

                else -> baseModifier
            }
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = menuModifier
                .testTag("DropdownMenu"),
            offset = DpOffset(0.dp, Spacing.Xsmall.dp),
            properties = PopupProperties(
                focusable = focusable,
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // Each item reports its index to onItemClicked, so callers map clicks back to
            // positions in itemList.
            itemList.forEachIndexed { index, event ->
                DropdownMenuItem(
                    onClick = {
                        onItemClicked(index)
                    },
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Runs on every layout pass, and the recorded sizes feed the height
                            // cap and the minimum width above.
                            itemHeights[index] = with(density) {
                                it.size.toSize().height
                                    .toDp()
                            }
                            itemWidths[index] = with(density) {
                                it.size.toSize().width
                                    .toDp()
                            }
                        }
                ) {
                    DropdownItem(item = event)
                }
                // Draws a separator between items only, never after the last one.
                if (itemList.lastIndex > index) {
                    Separator(
                        modifier = Modifier.fillMaxWidth(),
                        type = version.separatorStyle
                    )
                }
            }
        }
    }
}

/**
 * Calls onDismiss when a DISMISS value arrives and no newer value follows within 200 ms. Because
 * StateFlow skips repeated equal values, emitting DISMISS twice in a row produces only one call.
 * The effect is keyed on Unit, so it keeps the onDismiss lambda from the first composition. The
 * collection is launched in the remembered composition scope, so it ends when this composable
 * leaves the composition.
 */
@Composable
fun DropdownEventHandler(events: StateFlow<DropdownItemType>, onDismiss: () -> Unit) {
    val debouncedClicks = remember {
        // drop(1) skips the value that a StateFlow delivers as soon as collection starts, so only
        // later changes count.
        events
            .drop(1)
            .debounce(200L)
            .filter { it == DropdownItemType.DISMISS }
    }

    val coScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        coScope.launch {
            debouncedClicks.collectLatest {
                onDismiss.invoke()
            }
        }
    }
}

/**
 * Starts at VALUE, which is the value DropdownEventHandler drops, so it produces no dismiss at
 * startup.
 */
@Composable
fun rememberDropdownEvents(): MutableStateFlow<DropdownItemType> =
    remember { MutableStateFlow(DropdownItemType.VALUE) }

/**
 * A plain item may wrap to three lines, while an icon item is limited to one line beside a 24 dp
 * icon. Any other decoration renders nothing.
 */
@Composable
private fun DropdownItem(item: DropdownItem) {
    when (item.decoration) {
        DropdownDecoration.None ->
            Text(
                text = item.text,
                modifier = Modifier.fillMaxWidth(),
                color = dropdownTextColor(MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = body16Medium()
            )

        is DropdownDecoration.Icon ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(item.decoration.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = item.text,
                    modifier = Modifier
                        .padding(start = Spacing.Small.dp)
                        .fillMaxWidth(),
                    color = dropdownTextColor(MaterialTheme.colors),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body16Medium()
                )
            }

        else -> {}
    }
}

/**
 * Both overloads take ValidationMessages with a different type argument, which erases to the same
 * JVM signature, so the JvmName keeps them apart. Each string becomes an item with no decoration.
 */
@Composable
@JvmName("DropdownStrings")
fun Dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    itemList: ValidationMessages<String>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    version: DropdownType = DropdownType.DEF,
    focusable: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) =
    Dropdown(
        expanded,
        onDismissRequest,
        itemList =
        itemList
            .map { DropdownItem(it, DropdownDecoration.None) }
            .toValidationMessages(),
        onItemClicked,
        modifier,
        version,
        focusable,
        content
    )
