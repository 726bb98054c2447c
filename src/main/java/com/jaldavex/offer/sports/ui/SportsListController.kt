/*
 * Turns a list of sports items into Epoxy models for a recycler list, one model per item, chosen
 * by its subtype. Click, animation and turf callbacks are injected at construction and passed into
 * the item models. ControllerFactory stores the same four callbacks so that a fresh controller can
 * be created on demand.
 */
package com.jaldavex.offer.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.epoxy.ComposeEpoxyModel
import com.jaldavex.epoxy.EmptyItemEpoxy
import com.jaldavex.match.ui.controller.SpaceItemFooterEpoxy
import com.jaldavex.offer.sports.ui.items.SectionItemEpoxy
import com.jaldavex.offer.sports.ui.items.SportTurfComponent
import com.jaldavex.offer.sports.ui.items.SubSectionItemEpoxy
import com.jaldavex.offer.sports.ui.items.TitleItemEpoxy
import designsystem.CornerRadius
import theme.ExtendedSpacing
import designsystem.turfBackground

class SportsListController(
    private val onClick: (SportsAction) -> Unit,
    private val shouldAnimate: (Int) -> Boolean,
    private val onAnimationStarted: (Int) -> Unit,
    private val onTurfClick: () -> Unit,
) : TypedEpoxyController<List<SportsListItem>>() {

    override fun buildModels(data: List<SportsListItem>) {
        // An empty model is always added first, ahead of the items.
        EmptyItemEpoxy
            .id("emptyItem")
            .addTo(this)

        // Each id is a type prefix plus the hash of the item's text or metadata, so a rebuild with
        // equal content keeps the same ids.
        data.forEach { item ->
            when (item) {
                is SportsListItem.TitleItem -> TitleItemEpoxy(item)
                    .id("title-${item.text.hashCode()}")
                    .addTo(this)

                is SportsListItem.SectionItem -> SectionItemEpoxy(
                    item,
                    onClick,
                    shouldAnimate,
                    onAnimationStarted,
                ).id("section-${item.metadata.hashCode()}")
                    .addTo(this)

                is SportsListItem.SectionTurfItem -> ComposeEpoxyModel(item) {
                    // Modifier order matters here: the first padding lies outside the clipped,
                    // coloured rounded shape, and the last padding insets the content inside it.
                    // onTurfClick is wired both into the component and through clickable.
                    SportTurfComponent(
                        item.buttonText,
                        onTurfClick,
                        Modifier
                            .padding(horizontal = ExtendedSpacing.Small.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerRadius.Large.dp))
                            .background(MaterialTheme.colors.turfBackground)
                            .clickable(onClick = onTurfClick)
                            .padding(ExtendedSpacing.Small.dp),
                    )
                }
                    .id("section-turf-${item.text.hashCode()}")
                    .addTo(this)

                is SportsListItem.SubSectionItem -> SubSectionItemEpoxy(
                    item,
                    onClick
                ).id("subsection-${item.metadata.hashCode()}")
                    .addTo(this)
            }
        }
        // The footer is skipped for empty data, which leaves only the empty model.
        if (data.isNotEmpty()) {
            SpaceItemFooterEpoxy
                .id("footer")
                .addTo(this)
        }
    }

    class ControllerFactory(
        private val onClick: (SportsAction) -> Unit,
        private val shouldAnimate: (Int) -> Boolean,
        private val onAnimationStarted: (Int) -> Unit,
        private val onTurfClick: () -> Unit,
    ) {
        /**
         * Each call builds a new controller that shares the same callback instances.
         */
        fun create() = SportsListController(onClick, shouldAnimate, onAnimationStarted, onTurfClick)
    }
}
