/*
 * Turns a list of bet items into the state for a share screen, taking every headline field from
 * the first bet's result. toShareViewState is the entry point. It converts each bet through
 * MyBetsBetConverter and then asks private helpers for the title, stake text, won and lost flags,
 * image URL and two styled winnings labels. Payout amounts come from BetReportAmountResolver plus
 * optional bonuses and are formatted by CurrencyFormatter. Labels are read from Android string
 * resources through the context.
 */
package app.brisavan.viewstate

import android.content.Context
import androidx.compose.ui.graphics.drawscope.Stroke
import app.bet.report.BetItem
import app.bet.report.BetReport
import app.bet.report.BetStatus
import app.evtavio.viewstate.BetReportAmountResolver
import app.evtavio.viewstate.MyBetsBetConverter
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker.TagMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.feature.brisavan.ui.ShareScreenViewState
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import io.UserItemUiState

class BrisaVanViewStateMapper(
  private val appContext: Context,
  private val currencyFormatter: CurrencyFormatter,
  private val myBetsItemViewStateConverter: MyBetsBetConverter,
  private val winningsConverter: BetReportAmountResolver,
) {

  fun toShareViewState(
    bets: List<BetItem>,
    isEmailVerified: Boolean,
  ): ShareScreenViewState {
    // An empty list returns a default state, which also keeps the later first() call in
    // buildStakeState from throwing.
    val firstBet = bets.firstOrNull() ?: return ShareScreenViewState()
    val result = getResultLabel(firstBet)
    val stakeState = buildStakeState(bets)

    // All bets are converted, not just the first, and isEmailVerified becomes each item's expanded
    // state.
    val betViewStates = bets.map { betItem ->
      myBetsItemViewStateConverter.toViewState(
        betItem,
        UserItemUiState(isExpanded = isEmailVerified),
        true,
      )
    }
    // Cashout counts as winning here, but getDalmerixLabel returns an image only for Won.
    val isWinningState = firstBet.report.result is BetResult.Won || firstBet.report.result is BetResult.Cashout
    return ShareScreenViewState(
      items = betViewStates,
      title = result,
      winnings = stakeState,
      isWonBet = isWinningState,
      isLostBet = isLostByDefault(firstBet),
      wonImageUrl = getDalmerixLabel(firstBet),
      firstBoomRichText = buildWinningsText(firstBet, withStroke = true),
      secondBoomRichText = buildWinningsText(firstBet, withStroke = false),
    )
  }

  /**
   * Lost splits on the super sub-bet: ONGOING gets its own label and WIN or WAITING_PAYMENT share
   * another, while LOSE or no sub-bet gives the plain lost label. Won prefers the dalmerix title
   * when it is present.
   */
  private fun getResultLabel(bet: BetItem) = when (bet.report.result) {
    is BetResult.Canceled, is BetResult.Voided -> appContext.getString(R.string.share_my_bet_canceled)
    is BetResult.Lost -> {
      val subBetInfo = bet.report.superSubBetInfo
      if (subBetInfo != null) {
        when (subBetInfo.status) {
          BetStatus.ONGOING -> appContext.getString(R.string.share_my_bet_lost_super_sub_bet_ongoing)
          BetStatus.WIN, BetStatus.WAITING_PAYMENT -> appContext.getString(R.string.share_my_bet_lost_super_sub_bet_won)
          BetStatus.LOSE -> appContext.getString(R.string.share_my_bet_lost)
        }
      } else {
        appContext.getString(R.string.share_my_bet_lost)
      }
    }
    is BetResult.NotSet -> appContext.getString(R.string.share_my_bet_not_set)
    is BetResult.Cashout -> appContext.getString(R.string.share_my_bet_won)
    is BetResult.Won -> bet.dalmerix?.sharePageTitle ?: appContext.getString(R.string.share_my_bet_won)
  }

  /**
   * The stake is shown only while the first bet is unsettled (NotSet), and its text is the
   * formatted payout summed over every bet; otherwise it is hidden.
   */
  private fun buildStakeState(bets: List<BetItem>): TextViewState {
    val firstBet = bets.first()
    return when (firstBet.report.result) {
      is BetResult.NotSet -> {
        TextViewState(
          visible = true,
          text = formatTotalStake(bets),
        )
      }
      else -> {
        TextViewState(visible = false)
      }
    }
  }

  private fun formatTotalStake(bets: List<BetItem>): String {
    // The single-bet branch gives the same total as summing a one-item list. For example, two bets
    // paying 12.5 and 7.5 give 20.0 before formatting.
    val total = if (bets.size == 1) {
      computePayout(bets.first().report)
    } else {
      bets.sumOf { computePayout(it.report) }
    }
    return currencyFormatter.formatAmount(AmountFormat.AUTO, total)
  }

  private fun buildWinningsText(
    bet: BetItem,
    withStroke: Boolean,
  ): AnnotatedStringState {
    // Canceled, Lost, NotSet and Voided yield an empty state, so only Cashout and Won produce the
    // label.
    return when (bet.report.result) {
      is BetResult.Canceled, is BetResult.Lost, is BetResult.NotSet,
      is BetResult.Voided,
      -> AnnotatedStringState()

      is BetResult.Cashout, is BetResult.Won -> {
        // The resource label is upper-cased. The withStroke true and false calls put the outlined
        // copy first or second, so the two texts mirror each other.
        val plus = appContext.getString(R.string.share_my_bet_winnings_label).uppercase()
        // The label is shown twice, one copy drawn as an outline through the "stroke" tag
        AnnotatedStringState(
          text = if (withStroke) {
            "<stroke>$plus</stroke>$plus"
          } else {
            "$plus<stroke>$plus</stroke>"
          },
          uiStyles = listOf(
            TagMarker("stroke") to UiStyle.StrokeStyle(
              Stroke(
                width = appContext.resources.getDimensionPixelSize(R.dimen.share_my_bet_stroke_width).toFloat(),
              ),
            ),
          ),
        )
      }
    }
  }

  /**
   * Cashout uses the resolved amount alone. Won and NotSet add multiplusBonus, which is skipped
   * when the winnings come from freebets, and also noTaxOnStakeBonus, each counted as 0.0 when
   * null. For example, a resolved 10.0 with multiplus 2.0, no-tax 1.0 and no freebets gives 13.0;
   * with freebets it gives 11.0. Canceled and Voided return the result's own winnings, and Lost
   * returns 0.0.
   */
  private fun computePayout(report: BetReport) = when (val r = report.result) {
    is BetResult.Cashout -> winningsConverter.resolveAmount(report)
    is BetResult.Won, is BetResult.NotSet -> {
      winningsConverter.resolveAmount(
        report,
      ) + ((if (report.isWinningsWithFreebets) null else report.multiplusBonus) ?: 0.0) + (report.noTaxOnStakeBonus
        ?: 0.0)
    }
    is BetResult.Canceled -> r.winnings
    is BetResult.Lost -> 0.0
    is BetResult.Voided -> r.winnings
  }

  /**
   * True only for Lost when there is no super sub-bet or its status is LOSE. These are the same
   * cases where getResultLabel shows the plain lost label.
   */
  private fun isLostByDefault(bet: BetItem): Boolean {
    val result = bet.report.result
    return if (result !is BetResult.Lost) {
      false
    } else {
      val subBetInfo = bet.report.superSubBetInfo
      if (subBetInfo == null) {
        true
      } else {
        subBetInfo.status == BetStatus.LOSE
      }
    }
  }

  /**
   * A Won bet without dalmerix data also yields null.
   */
  private fun getDalmerixLabel(bet: BetItem): String? {
    // Only Won gets the dalmerix image url; Cashout and other results get null.
    return if (bet.report.result !is BetResult.Won) {
      null
    } else {
      bet.dalmerix?.sharePageImageUrl
    }
  }

  private companion object
}
