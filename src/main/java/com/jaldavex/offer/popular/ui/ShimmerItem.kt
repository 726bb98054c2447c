/*
 * Supplies lazy-list item content that draws an event-card loading shimmer with a thumbnail,
 * whatever the index.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.BaseSpacing as Spacing
import com.jaldavex.core.event.ui.EventCardShimmer
import com.jaldavex.core.event.ui.MediumHeight
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The caller's modifier first gets the MediumHeight height, then is clipped to rounded corners
 * sized by Spacing.Large.
 */
internal fun ShimmerItem(
  itemModifier: Modifier,
): @Composable LazyItemScope.(index: Int) -> Unit = {
  EventCardShimmer(
    withThumbnail = true,
    modifier = itemModifier.height(MediumHeight)
      .clip(RoundedCornerShape(Spacing.Large.size)),
  )
}
