/*
 * Holds one shared composable lambda that draws a full-width Separator of the given SeparatorType
 * with small horizontal padding, so list code can reuse a single lambda instance.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType

internal object CompetitionListComposableSingletons {

    val lambda1: @Composable (SeparatorType) -> Unit = {
        Separator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value),
            type = it
        )
    }
}
