package com.jaldavex.feature.galsavex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

/**
 * GalsaVexScreen for a composable screen: the content is hosted in a ComposeView that keeps the
 * caller's composition locals (theme), and the betting slip sheet is drawn over it.
 */
@Composable
fun GalsaVexBottomSheet(
    maxSheetPeekHeight: Dp,
    onSlide: (Float) -> Unit,
    factories: GalsaVexFactories,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val parent = rememberCompositionContext()
    val view = remember { ComposeView(context).apply { setParentCompositionContext(parent) } }
    view.setContent(content)
    GalsaVexScreen(maxSheetPeekHeight, onSlide, view, factories, modifier)
}
