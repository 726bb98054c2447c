/*
 * Models every state an offer banner slot can be in as a closed hierarchy, so a `when` over
 * OfferBannerState can cover all cases without an else branch. The list-based variants carry
 * untyped view states. The event variant wraps a single match view state. BannerState groups the
 * single-banner variants, and each one narrows the shared viewState to its own concrete type.
 */
package offer.banner.ui

import app.offer.match.MatchViewState
import app.cyrovan.WelcomeOfferBannerViewState
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV1BannerViewState
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV2BannerViewState
import com.jaldavex.offer.banner.ui.notaxbanner.NoTaxBannerViewState
import com.jaldavex.offer.banner.ui.tls.TlsBannerViewState
import com.jaldavex.offer.banner.ui.welcomeofferpoker.WelcomeOfferPokerBannerViewState
import com.jaldavex.offer.popular.ui.myteam.MyTeamViewState

sealed interface OfferBannerState {
    /**
     * Elements of viewStates are typed Any, so consumers must check each element's type before
     * rendering it.
     */
    data class TopPlayersState(
        val myTeamViewState: MyTeamViewState,
        val viewStates: List<Any>,
    ) : OfferBannerState
    data class VelvaRoState(
        val viewStates: List<Any>,
        val fillParentWidth: Boolean
    ) : OfferBannerState

    /**
     * Has the same fields as VelvaRoState, but as a separate type it never compares equal to one
     * and gets its own `when` branch.
     */
    data class BoostedOddsState(
        val viewStates: List<Any>,
        val fillParentWidth: Boolean
    ) : OfferBannerState

    data class EventState(val viewState: MatchViewState) : OfferBannerState

    sealed interface BannerState : OfferBannerState {
        /**
         * Declared as nullable Any so that each subclass can override it with a narrower non-null
         * type. Code holding only a BannerState sees Any? and must cast.
         */
        val viewState: Any?

        data class TlsBanner(
            override val viewState: TlsBannerViewState,
        ) : BannerState

        data class AccountActivationV1Banner(
            override val viewState: AccountActivationV1BannerViewState,
        ) : BannerState

        data class AccountActivationV2Banner(
            override val viewState: AccountActivationV2BannerViewState,
        ) : BannerState

        data class BonusBanner(
            override val viewState: WelcomeOfferBannerViewState,
        ) : BannerState

        data class WelcomeOfferPokerBanner(
            override val viewState: WelcomeOfferPokerBannerViewState,
        ) : BannerState

        data class NoTaxBanner(
            override val viewState: NoTaxBannerViewState,
        ) : BannerState

        data object NoneBanner : BannerState {
            /**
             * Nothing? admits only null, so this variant can never expose a view state.
             */
            override val viewState: Nothing? = null
        }
    }
}
