package app.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.o

/**
 * The shift amount is fixed at -2F. Callers cannot choose their own.
 */
public fun Modifier.withTopShift(): Modifier {
    return o.a(this, -2F);
}
