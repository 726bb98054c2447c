package app.ui.colors

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * Compose colour members that the component enums call from Java, where Kotlin's suffix on members
 * taking or returning a Color (box-impl, copy-wmQWz5c, colors-SQMK_m0) can't be written; the JvmNames
 * give them plain names.
 */

/** The colour as an object (Color.box-impl), for getters that may give null. */
@JvmName("boxed")
fun boxed(color: Color): Color? = color

/** color.copy(alpha = alpha). */
@JvmName("withAlpha")
fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** SwitchDefaults.colors with every colour and alpha given. */
@Composable
@JvmName("switchColors")
fun switchColors(
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    checkedTrackAlpha: Float,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
    uncheckedTrackAlpha: Float,
    disabledCheckedThumbColor: Color,
    disabledCheckedTrackColor: Color,
    disabledUncheckedThumbColor: Color,
    disabledUncheckedTrackColor: Color,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor,
    checkedTrackAlpha = checkedTrackAlpha,
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor,
    uncheckedTrackAlpha = uncheckedTrackAlpha,
    disabledCheckedThumbColor = disabledCheckedThumbColor,
    disabledCheckedTrackColor = disabledCheckedTrackColor,
    disabledUncheckedThumbColor = disabledUncheckedThumbColor,
    disabledUncheckedTrackColor = disabledUncheckedTrackColor,
)
