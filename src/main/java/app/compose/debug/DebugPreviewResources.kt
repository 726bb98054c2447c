/*
 * Supplies painters and color filters that exist only while Compose renders in inspection mode,
 * such as previews, and are null otherwise. Each helper reads LocalInspectionMode on every
 * composition.
 */
package app.compose.debug

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

/**
 * Placeholder painter that is only provided in inspection mode (previews); null otherwise.
 */
@Composable
internal fun debugImagePlaceholder(debugPreview: () -> Int): Painter? {
    return if (LocalInspectionMode.current) {
        // The lambda runs only in inspection mode, so its work is skipped at runtime.
        painterResource(debugPreview())
    } else {
        null
    }
}

/**
 * Same as the lambda overload, but the drawable id is evaluated by the caller even outside
 * previews.
 */
@Composable
internal fun debugImagePlaceholder(@DrawableRes imagePlaceholder: Int): Painter? {
    return if (LocalInspectionMode.current) {
        painterResource(imagePlaceholder)
    } else {
        null
    }
}

/**
 * SrcIn tints drawn pixels with the color while keeping their alpha.
 */
@Composable
internal fun debugColorFilter(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter? {
    return if (LocalInspectionMode.current) {
        ColorFilter.tint(color, blendMode)
    } else {
        null
    }
}
