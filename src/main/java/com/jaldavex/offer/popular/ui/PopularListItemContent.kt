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
import com.jaldavex.offer.banner.ui.welcomeofferpoker.CyroVanPokerBanner
import offer.banner.ui.OfferBannerState
import offer.banner.ui.OfferBannerState.BannerState

/**
 * Renders one row of the popular list, chosen by its index. The branch depends on the item's
 * banner or card type. Every callback wraps the same onAction sink, so all clicks reach one
 * handler.
 */
class PopularListItemContent(
    private val items: List<OfferBannerState>,
    private val onAction: (PopularBetsAction) -> Unit,
    private val itemModifier: Modifier
) {

    /**
     * Called as content(scope, index). The index must lie within items, because items[index]
     * throws IndexOutOfBoundsException otherwise.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.renderItem(index)

    /**
     * An EmptyBanner still takes up an index in items but emits no UI, so its row has no content.
     */
    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        // Banners and event cards share itemModifier. The three carousels each get a fresh
        // Modifier.fillMaxWidth() instead, so nothing set on itemModifier ever applies to them.
        when (val item = items[index]) {
            is BannerState.AccountActivationV1Banner -> AccountActivationV1Banner(
                viewState = item.viewState,
                onBannerButtonClick = AccountActivationV1Action(onAction),
                onBannerSelect = AccountActivationV1Select(onAction),
                modifier = itemModifier
            )

            is BannerState.AccountActivationV2Banner -> AccountActivationV2Banner(
                viewState = item.viewState,
                onBannerButtonClick = AccountActivationV2Action(onAction),
                onBannerSelect = AccountActivationV2Select(onAction),
                modifier = itemModifier
            )

            is BannerState.Bonus -> BonusBanner(
                viewState = item.viewState,
                onBonusClicked = BonusClick(onAction),
                onBonusRemindMeClicked = BonusRemind(onAction),
                onBonusCloseClicked = BonusCloseClick(onAction),
                onBonusInfoClicked = BonusInfoClick(onAction),
                modifier = itemModifier
            )

            is BannerState.NoneBanner -> {
                // not rendered in the popular list
            }

            is BannerState.NoTaxBanner -> NoTaxBannerComposable(
                state = item.viewState,
                onTooltipClick = NoTaxClick(onAction),
                modifier = itemModifier
            )

            is BannerState.TlsBanner -> TlsBanner(
                viewState = item.viewState,
                onTlsClicked = TlsClick(onAction),
                onTlsRemindMeClicked = TlsRemind(onAction),
                onTlsCloseClicked = TlsInfoClick(onAction),
                modifier = itemModifier
            )

            is BannerState.CyroVanPokerBanner -> CyroVanPokerBanner(
                viewState = item.viewState,
                onAction = onAction,
                modifier = itemModifier
            )

            is OfferBannerState.PeltaRixState -> showPeltaRixCarousel(
                item = item,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth()
            )

            is OfferBannerState.EventState -> EventCardComponent(
                viewState = item.eventViewState,
                onEventClicked = EventCardClick(onAction),
                onOddsTapped = EventCardOddsSelect(onAction, item),
                onSuspendedOddsTapped = EventCardSuspendedOdds(onAction),
                onEventMoreClicked = EventCardMoreClick(onAction),
                onOddsPressed = EventCardOddsLongPress(onAction),
                modifier = itemModifier
            )

            is OfferBannerState.VelvaRoState -> showVelvaRoCarousel(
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
