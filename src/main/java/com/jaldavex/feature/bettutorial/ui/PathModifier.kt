package com.jaldavex.feature.bettutorial.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath

// Cuts the given path out of the drawn content: the content is drawn everywhere but inside the path, so what lies
// behind shows through there (a clear blend would also erase what lies behind wherever no offscreen layer is made, as
// in a software-drawn window).
internal fun Modifier.drawPath(path: Path) =
    drawWithContent {
        clipPath(path, ClipOp.Difference) { this@drawWithContent.drawContent() }
    }.let(::then)
