package sankatheme

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.getAmber
import app.ui.theme.getWhite

// Zenvaza screen colours and text spacing, written plainly from their callers (GUESS on values).

/** Title text colour of the zenvaza screens. */
val Colors.zenvazaTitle: Color
    get() = getAmber()

/** Secondary text colour of the zenvaza screens. */
val Colors.zenvazaSecondary: Color
    get() = getWhite()

/** Keeps zenvaza screen text clear of the slanted box edges. */
fun Modifier.zenvazaText(): Modifier = padding(horizontal = 8.dp)

/** Lifts zenvaza screen elements slightly upwards. */
fun Modifier.withTopShift(): Modifier = offset(y = (-4).dp)
