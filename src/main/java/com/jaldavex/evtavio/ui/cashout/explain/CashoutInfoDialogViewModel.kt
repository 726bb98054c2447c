/*
 * Builds a fixed example bet for a cash-out explanation dialog and relays dismiss requests to the
 * hosting fragment. The init block reads every value from resources once, at construction. It
 * parses the numeric strings into amounts, odds and contestant ids, formats them, and assembles a
 * single view state that includes odds and scoreboard sub-states. buildLogo turns a resource
 * string into a contestant logo URL, or falls back to no logo. onDismissDialog sends the one-off
 * Dismiss effect that the fragment consumes.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewState
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import config.ResourceIds
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.factory.DamImageUrls
import app.factory.SportEnumConverter
import io.MarketViewState
import app.parse.SportType
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.IconLayout
import period.type.ScoreboardStyle2
import scoreboard.viewstate.LogoViewState
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardDateViewState
import scoreboard.viewstate.ScoreboardViewState
import state.LegacyVisibilityState
import viewmodel.BaseViewModelFactory

class CashoutInfoDialogViewModel @AssistedInject constructor(
    appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val sportEnumConverter: SportEnumConverter,
    private val iconPathBuilder: DamImageUrls
) : FragmentBaseViewModel<CashoutInfoDialogViewState, CashoutInfoAction>(
    appContext,
    CashoutInfoDialogViewState()
) {

    /**
     * The state is set once here, and nothing in this class updates it again.
     */
    init {
        // The dialog shows an example bet whose values are all read from string resources
        updateViewState {
            val mockBetLabel = getString(R.string.cashout_info_title_mock)
            val mockMarketName = getString(R.string.ic_launcher)
            val mockSelectedOutcome = getString(R.string.evtavio_virtual_football)
            // The resource text is parsed with toInt and nothing catches the error, so a
            // non-integer string throws NumberFormatException and construction of the view model
            // fails. For example, a string of 10 yields formatWhole(AUTO, 10).
            val mockStake =
                currencyFormatter.formatWhole(AmountFormat.AUTO, getString(R.string.sport).toInt())
            val mockBetMarketName = getString(R.string.autopromo_qualification)
            val mockTotalOddsOfPosition =
                currencyFormatter.formatAmount(AmountFormat.AUTO, getString(R.string.cashout_info_winnings_mock).toDouble())
            // The result is the same text used for mockBetLabel, then a single space, then the
            // formatted amount parsed from the second resource.
            val mockTotalOddsOfPositionQualif =
                "${getString(R.string.cashout_info_title_mock)} ${
                    currencyFormatter.formatAmount(
                        AmountFormat.AUTO,
                        getString(R.string.bets_cashout_no_payment_8_exit).toDouble()
                    )
                }"
            val mockQualificationTitle =
                getString(R.string.cashout_info_slider_description_mock)
            val mockQualificationDescription =
                getString(R.string.cashout_info_slider_title_mock)
            val mockPromoCodeAppPromo = getString(R.string.evtavio_status)

            // Unlike the other values, this one is not read through getString; the ResourceIds
            // value is passed on unchanged.
            val mockSeeMyBetsLabel = ResourceIds.cashout_info_res
            // The odds string is parsed to a Double before OddsFormatter formats it, so a
            // non-numeric resource fails here as well.
            val mockBetDetailOddsIndicatorViewState =
                MarketViewState.MyBetsViewState(
                    odds = OddsFormatter.formatAmount(getString(R.string.menu_cnt_launch_my_bets).toDouble()),
                    isSingleBet = true,
                    sportIcon = sportEnumConverter.toIconRes(SportType.FOOTBALL),
                    selectionLabel = getString(R.string.evtavio_scoreboard_def_round),
                    marketLabel = getString(R.string.evtavio_donot_match)
                )
            // The home logo is built first and handed into the home contestant; the away logo is
            // built the same way inline. Either logo may be LogoNone without affecting the rest of
            // the scoreboard.
            val mockBetDetailScoreboardLivePeriodViewState = buildLogo(R.string.chat_img_bet).let { teamHomeLogo ->
                MyBetsScoreboardViewState(
                    ScoreboardViewState.PreLive.Horizontal(
                        homeContestantViewState = ScoreboardContestantViewState.PreLive(
                            name = getString(R.string.evtavio_donot_match),
                            logoViewState = teamHomeLogo,
                            type = ContestantType.Home,
                            style = ContestantLayout.Horizontal,
                            scoreboardStyle = ScoreboardStyle2.LightAlt,
                        ),
                        awayContestantViewState = buildLogo(R.string.modal_sharebet_cd).let { teamAwayLogo ->
                            ScoreboardContestantViewState.PreLive(
                                name = getString(R.string.modal_compare_bets_free_tip),
                                logoViewState = teamAwayLogo,
                                type = ContestantType.Away,
                                style = ContestantLayout.Horizontal,
                                scoreboardStyle = ScoreboardStyle2.LightAlt,
                            )
                        },
                        dateViewState = ScoreboardDateViewState(
                            hour = getString(R.string.evtavio_status_in_progress),
                            date = LegacyVisibilityState(
                                true,
                                getString(R.string.modal_share_login_or_join)
                            ),
                            firstLeg = LegacyVisibilityState(
                                false,
                                ""
                            ),
                            scoreboardStyle = ScoreboardStyle2.LightAlt
                        )
                    )
                )
            }

            // The arguments are positional, and most of them are strings. Their order must match
            // the CashoutInfoDialogViewState constructor, because a swapped pair would still
            // compile and would only show up as wrong text in the dialog.
            CashoutInfoDialogViewState(
                mockBetLabel,
                mockSeeMyBetsLabel,
                mockMarketName,
                mockSelectedOutcome,
                mockStake,
                mockBetMarketName,
                mockTotalOddsOfPosition,
                mockTotalOddsOfPositionQualif,
                mockQualificationTitle,
                mockQualificationDescription,
                mockPromoCodeAppPromo,
                mockBetDetailOddsIndicatorViewState,
                mockBetDetailScoreboardLivePeriodViewState,
            )
        }
    }

    /**
     * Reads the string for resIdLogoId, parses it as a Long contestant id, and builds that
     * contestant's image URL at the horizontal logo size. Only NumberFormatException is caught. A
     * string of 123 gives a URL for contestant 123, while a string of abc gives LogoNone.
     */
    private fun buildLogo(resIdLogoId: Int): LogoViewState =
        try {
            LogoViewState.LogoAvailable(
                url =
                iconPathBuilder.contestantImageUrl(
                    contestantId = getString(resIdLogoId).toLong()
                ),
                size = R.dimen.scoreboard_logo_horizontal
            )
        } catch (nfe: NumberFormatException) {
            LogoViewState.LogoNone
        }

    fun onDismissDialog() {
        // The fragment observes this effect and calls dismissSafely. The view state itself is left
        // unchanged.
        sendEffect(CashoutInfoAction.Dismiss)
    }

    /**
     * The fragment obtains instances through this factory's create method, and it calls create
     * with no arguments.
     */
    @AssistedFactory
    interface Factory : BaseViewModelFactory<CashoutInfoDialogViewModel>
}
