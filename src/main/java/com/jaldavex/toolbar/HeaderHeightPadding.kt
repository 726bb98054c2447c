/*
 * Adds top padding equal to the toolbar height resource, so content starts below the header.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource

fun Modifier.headerHeightPadding(): Modifier = composed {
    then(padding(top = dimensionResource(id = ToolbarDimens.toolbarHeight)))
}
