/*
 * Builds the lazy-list content for a boosted-odds entry, rendering PopularBoostedOddsComponent
 * with the view state found at the given index and routing odds taps through OddsSelectionClick.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.boost.ui.BoostedOddsViewState
import com.jaldavex.feature.peltarix.ui.popular.PopularBoostedOddsComponent
import offer.banner.ui.OfferBannerState

/**
 * items[index] must be a BoostedOddsViewState.Popular for the cast to succeed; fillParentWidth
 * gives full parent width, otherwise 90%, and remember(onAction) keeps one click object until the
 * callback changes.
 */
fun PopularBetItem(
  items: List<Any?>,
  item: OfferBannerState.BoostedOddsState,
  onAction: (PopularBetsAction) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
  val viewState = items[index] as BoostedOddsViewState.Popular
  val fillWidth = item.fillParentWidth
  val modifier = Modifier.fillParentMaxWidth(if (fillWidth) 1f else 0.9f)
  PopularBoostedOddsComponent(
    viewState = viewState,
    onOddsClick = remember(onAction) { OddsSelectionClick(onAction) },
    modifier = modifier,
  )
}
