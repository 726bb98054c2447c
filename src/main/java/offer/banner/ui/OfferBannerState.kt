package offer.banner.ui

import app.offer.match.MatchViewState
import app.cyrovan.CyroVanBannerViewState
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV1BannerViewState
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV2BannerViewState
import com.jaldavex.offer.banner.ui.notaxbanner.NoTaxBannerViewState
import com.jaldavex.offer.banner.ui.tls.TlsBannerViewState
import com.jaldavex.offer.banner.ui.welcomeofferpoker.CyroVanPokerBannerViewState
import com.jaldavex.offer.popular.ui.myteam.MyTeamViewState

sealed interface OfferBannerState {
    data class TopPlayers(
        val myTeamViewState: MyTeamViewState,
        val viewStates: List<Any>,
    ) : OfferBannerState
    data class VelvaRo(
        val viewStates: List<Any>,
        val fillParentWidth: Boolean
    ) : OfferBannerState

    data class PeltaRix(
        val viewStates: List<Any>,
        val fillParentWidth: Boolean
    ) : OfferBannerState

    data class Event(val viewState: MatchViewState) : OfferBannerState

    /**
     * Because this is sealed, a when over BannerState must handle every banner kind, including
     * None.
     */
    sealed interface BannerState : OfferBannerState {
        /**
         * Typed Any? so each subtype can narrow it to its own view state type, and None can expose
         * null.
         */
        val viewState: Any?

        data class Tls(
            override val viewState: TlsBannerViewState,
        ) : BannerState

        data class AccountActivationV1(
            override val viewState: AccountActivationV1BannerViewState,
        ) : BannerState

        data class AccountActivationV2(
            override val viewState: AccountActivationV2BannerViewState,
        ) : BannerState

        data class Bonus(
            override val viewState: CyroVanBannerViewState,
        ) : BannerState

        data class CyroVanPoker(
            override val viewState: CyroVanPokerBannerViewState,
        ) : BannerState

        data class NoTax(
            override val viewState: NoTaxBannerViewState,
        ) : BannerState

        /**
         * With viewState typed Nothing?, it can only ever be null while still overriding the Any?
         * property.
         */
        data object None : BannerState {
            override val viewState: Nothing? = null
        }
    }
}
