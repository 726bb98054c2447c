/*
 * Rotates the modified element a fixed two degrees counterclockwise through rotate(-2F).
 */
package app.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

public fun Modifier.withTopShift(): Modifier {
    return this.rotate(-2F)
}
