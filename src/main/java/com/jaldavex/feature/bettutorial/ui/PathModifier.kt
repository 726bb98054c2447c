package com.jaldavex.feature.bettutorial.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer

// Cuts the given path out of the drawn content; the offscreen layer keeps the clear blend local to it.
internal fun Modifier.drawPath(path: Path) =
    Modifier.graphicsLayer {
        // Without an offscreen layer, BlendMode.Clear would also erase whatever lies behind this
        // layer.
        compositingStrategy = CompositingStrategy.Offscreen
    }.drawWithContent {
        // The content has to be drawn first, so the clear has pixels to remove.
        drawContent()
        // Under BlendMode.Clear the color has no effect. Only the area the path covers matters.
        drawPath(
            path = path,
            color = Color.Black,
            blendMode = BlendMode.Clear
        )
    }.let(::then)
