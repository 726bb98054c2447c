/*
 * Renders one entry of the popular list by choosing a composable from the type of the
 * OfferBannerState at a given index. The item list, the action sink and the item modifier are
 * fixed at construction, and each render reads items[index] and branches on its type. Banner and
 * event branches wrap onAction in small callback objects, so every user gesture ends as a
 * PopularBetsAction sent to the same onAction.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.core.event.ui.EventCardComponent
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV1Banner
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV2Banner
import com.jaldavex.offer.banner.ui.bonus.BonusBanner
import com.jaldavex.offer.banner.ui.notaxbanner.NoTaxBannerComposable
import com.jaldavex.offer.banner.ui.tls.TlsBanner
import com.jaldavex.offer.banner.ui.welcomeofferpoker.WelcomeOfferPokerBanner
import offer.banner.ui.OfferBannerState
import offer.banner.ui.OfferBannerState.BannerState

/**
 * Holds what one lazy list needs to draw its rows. The index is read straight from items with
 * List.get, so items must be the same list the lazy list was sized from, and an index past its end
 * throws IndexOutOfBoundsException.
 */
class PopularListItemContent(
    private val items: List<OfferBannerState>,
    private val onAction: (PopularBetsAction) -> Unit,
    private val itemModifier: Modifier
) {

    /**
     * Entry point for the lazy list's item lambda. It runs renderItem with the given scope as
     * receiver, so the branches render inside that LazyItemScope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.renderItem(index)

    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        // Banners and event cards get itemModifier. The BoostedOdds, VelvaRo and TopPlayers
        // carousels get Modifier.fillMaxWidth() instead, so nothing set on itemModifier applies to
        // them. NoneBanner draws nothing, which leaves an empty item at that index. For events,
        // onBindStream forwards to StreamFocus only when surfaceView is non-null, and a null
        // surface is dropped without any action.
        when (val item = items[index]) {
            is BannerState.AccountActivationV1Banner -> AccountActivationV1Banner(
                viewState = item.viewState,
                onClick = MessageBannerClick(onAction),
                onDismiss = MessageAckClick(onAction),
                modifier = itemModifier
            )

            is BannerState.AccountActivationV2Banner -> AccountActivationV2Banner(
                viewState = item.viewState,
                onClick = MessageBannerTap(onAction),
                onDismiss = MessageAckTap(onAction),
                modifier = itemModifier
            )

            is BannerState.BonusBanner -> BonusBanner(
                viewState = item.viewState,
                onClick = TlsBannerClick(onAction),
                onTooltipClick = CloseClick(onAction),
                onCloseClick = ScrollClick(onAction),
                onError = ScrollTap(onAction),
                modifier = itemModifier
            )

            is BannerState.NoneBanner -> {
                // not rendered in the popular list
            }

            is BannerState.NoTaxBanner -> NoTaxBannerComposable(
                state = item.viewState,
                onTooltipClick = BannerClick(onAction),
                modifier = itemModifier
            )

            is BannerState.TlsBanner -> TlsBanner(
                viewState = item.viewState,
                onClick = { onAction(ClickOnNoTaxBanner) },
                onCloseClick = RetryClick(onAction),
                onTimerFinished = RetryClickAlt(onAction),
                modifier = itemModifier
            )

            is BannerState.WelcomeOfferPokerBanner -> WelcomeOfferPokerBanner(
                viewState = item.viewState,
                onAction = onAction,
                modifier = itemModifier
            )

            is OfferBannerState.BoostedOddsState -> BoostedOddsCarousel(
                item = item,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth()
            )

            is OfferBannerState.EventState -> EventCardComponent(
                viewState = item.viewState,
                onClick = CardClick(onAction),
                onOddsClick = OddsEventClick(onAction, item),
                onEmptyMarketClick = EmptyMarketClick(onAction),
                onSuspendedOddsClick = SuspendedOddsClick(onAction),
                onBindStream = { eventId, surfaceView -> surfaceView?.let { StreamFocus(onAction)(eventId, it) } },
                modifier = itemModifier
            )

            is OfferBannerState.VelvaRoState -> VelvaRoCarousel(
                item = item,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth()
            )

            is OfferBannerState.TopPlayersState -> TopPlayersCarousel(
                item = item,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
