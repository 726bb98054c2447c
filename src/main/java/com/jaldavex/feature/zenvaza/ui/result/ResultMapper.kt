/*
 * Converts a finished match state into three pieces of view data: the score banner, the won or
 * lost outcome, and a title with a subtitle. Text comes from string resources through the
 * application context, and reward amounts are formatted by the currency formatter. Each method
 * reads only its argument, so they can be called in any order.
 */
package com.jaldavex.feature.zenvaza.ui.result

import android.content.Context
import app.dorvelix.BetType
import app.dorvelix.FinalScore
import app.dorvelix.MatchState
import app.dorvelix.Sport
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySize
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySpecs
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import resources.Strings

class ResultMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
) {

    /**
     * The score line passes home then away scores into the format string, for example 2 and 1.
     */
    fun toEventDisplay(details: MatchState.Finished): EventDisplayViewState =
        EventDisplayViewState(
            specs = EventDisplaySpecs(type = EventDisplaySize.MEDIUM),
            iconHome = details.iconHomeUrl,
            text = appContext.getString(Strings.result_score_format, details.score.homeScore, details.score.awayScore),
            iconAway = details.iconAwayUrl,
        )

    fun toOutcome(details: MatchState.Finished): ResultSpecs {
        // Any match that is not lost counts as won.
        val resultType = if (details.isLost) ResultType.LOST else ResultType.WON
        return ResultSpecs(type = resultType)
    }

    fun toResultSummary(details: MatchState.Finished): ResultTitleSubTitle =
        if (details.isLost && details.score.isZeroScore()) {
            val title = when (details.sport) {
                Sport.FOOTBALL -> appContext.getString(Strings.result_zero_score_football_title)
                Sport.RUGBY -> appContext.getString(Strings.result_zero_score_rugby_title)
            }
            ResultTitleSubTitle(
                title = title,
                subTitle = appContext.getString(Strings.result_zero_score_subtitle),
            )
        } else {
            if (details.isLost) {
                ResultTitleSubTitle(
                    title = appContext.getString(Strings.result_lost_title),
                    subTitle = appContext.getString(Strings.result_lost_subtitle),
                )
            } else {
                val title = appContext.getString(Strings.result_won_title)
                // Guesses without reward details add 0. For example, rewards of 5, none and 10 sum
                // to 15, which is formatted with no decimals.
                val reward = details.betGuesses.sumOf { betGuess ->
                    betGuess.rewardDetails?.amount ?: 0
                }
                val rewardText = appContext.getString(
                    when (details.guessReward.type) {
                        BetType.FREEBET -> Strings.result_won_freebet_subtitle
                        else -> Strings.result_won_subtitle
                    },
                    currencyFormatter.formatWhole(AmountFormat.NO_DECIMAL, reward),
                )
                ResultTitleSubTitle(title, rewardText)
            }
        }

    private fun FinalScore.isZeroScore(): Boolean {
        return homeScore == 0 && awayScore == 0
    }
}
