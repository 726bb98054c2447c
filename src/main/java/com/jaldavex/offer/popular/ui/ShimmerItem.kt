package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.BaseSpacing as Spacing
import com.jaldavex.core.event.ui.EventCardShimmer
import com.jaldavex.core.event.ui.MediumHeight
import i0.g_2

/**
 * Shimmer is always shown and index is ignored; height is mediumHeight, with corners clipped by
 * Spacing.Large.
 */
internal fun ShimmerItem(
  itemModifier: Modifier,
): @Composable LazyItemScope.(index: Int) -> Unit = {
  EventCardShimmer(
    shouldShow = true,
    modifier = e1_2.i(itemModifier, MediumHeight)
      .clip(g_2.c(Spacing.Large.size)),
  )
}
