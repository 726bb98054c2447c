/*
 * Holds one shared composable that draws the sub-filter icon at medium size with the theme's
 * sub-filter tint.
 */
package com.jaldavex.match.ui.chips

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.IconSize
import app.ui.colors.subFilterIconTint
import resources.Drawables

object CustomChipsGroupSubFilterSingletons {
    /**
     * As a val in an object, the same lambda instance is returned on every access; the null
     * contentDescription marks the icon as decorative for accessibility services.
     */
    val subFilterLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = Drawables.subFilterIcon),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Medium.dp),
            tint = MaterialTheme.colors.subFilterIconTint,
        )
    }
}
