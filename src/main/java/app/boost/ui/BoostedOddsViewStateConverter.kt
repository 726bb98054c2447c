/*
 * Turns a DorroTiaData selection into a BoostedOddsViewState that the UI can render. The odds
 * button is built first and is shared by both branches. Then the subtype decides which variant is
 * filled: a timer and an event banner for Popular, or string resources and a currency-formatted
 * stake for Match. The Context, currency formatter and banner mapper are held for the converter's
 * lifetime and are used on every call.
 */
package app.boost.ui

import android.content.Context
import peltarix.DorroTiaData
import com.jaldavex.core.event.ui.banner.EventBannerType
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import oddsbutton.BoostedOddsButtonViewStateConverter

public class BoostedOddsViewStateConverter(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val eventBannerViewStateConverter: EventBannerViewStateMapper,
    private val boostedOddsButtonViewStateConverter: BoostedOddsButtonViewStateConverter,
) {

    /**
     * Timed selections become Popular and Fixed ones become Match. The when has no else, so a new
     * DorroTiaData subtype will not compile until it is handled here.
     */
    public fun convert(
        lastShownOdds: Double?,
        boostedOdds: DorroTiaData,
        useAddArrowIcon: Boolean,
    ): BoostedOddsViewState {
        // Built once before branching, so both variants share the same odds and trend handling;
        // lastShownOdds may be null.
        val buttonViewState =
            boostedOddsButtonViewStateConverter.createButtonViewState(
                currentOdds = boostedOdds.boostedOdds,
                previousOdds = boostedOdds.previousOdds,
                lastShownOdds = lastShownOdds,
                useAddArrowIcon = useAddArrowIcon,
            )

        return when (boostedOdds) {
            is DorroTiaData.Popular -> {
                // The Date's epoch millis become a Duration, so this is an absolute timestamp, not
                // a remaining time. For example, getTime() of 90_000 becomes 1m 30s. A null
                // countDownDate or a null Date yields null here.
                val endTimerDuration =
                    boostedOdds.countDownDate?.time?.toDuration(DurationUnit.MILLISECONDS)
                // The banner mapper gets a fixed Embedded type and an empty string in the fifth
                // position, so only the match, sport, competition, country and logo flag vary per
                // selection.
                BoostedOddsViewState.Popular(
                    selectionId = boostedOdds.selectionId,
                    backgroundUrl = boostedOdds.backgroundUrl,
                    timerViewState =
                    if (endTimerDuration != null) {
                        // A countdown is shown only when a date was present.
                        TimerState.Visible(endTimerDuration)
                    } else {
                        // No date means no timer at all, rather than a zero-length one.
                        TimerState.None
                    },
                    title = boostedOdds.title,
                    eventBannerViewState =
                    eventBannerViewStateConverter.create(
                        EventBannerType.Embedded,
                        boostedOdds.matchName,
                        boostedOdds.sportId,
                        boostedOdds.competitionId,
                        "",
                        boostedOdds.competitionCountryCode,
                        boostedOdds.isDisplayCompetitionLogo,
                    ),
                    selectionName = boostedOdds.selectionName,
                    buttonViewState = buttonViewState,
                )
            }

            is DorroTiaData.Match -> {
                // The title is the selection title, a single space, then the localised suffix. The
                // stake is formatted with no decimals, so fractional parts are not shown.
                BoostedOddsViewState.Match(
                    selectionId = boostedOdds.selectionId,
                    title =
                    boostedOdds.title +
                        " " +
                        appContext.getString(R.string.boosted_odds_title_suffix),
                    selectionName = boostedOdds.selectionName,
                    buttonViewState = buttonViewState,
                    maxStakeLabel = appContext.getString(R.string.max_stake_label),
                    maxStake =
                    currencyFormatter.formatAmount(
                        format = AmountFormat.NO_DECIMAL,
                        value = boostedOdds.maxStake,
                    ),
                )
            }
        }
    }
}
