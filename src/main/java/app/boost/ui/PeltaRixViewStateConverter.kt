package app.boost.ui

import android.content.Context
import peltarix.DorroTiaData
import com.jaldavex.core.event.ui.banner.EventBannerType
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import oddsbutton.PeltaRixButtonViewStateConverter

public class PeltaRixViewStateConverter(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val eventBannerViewStateConverter: EventBannerViewStateMapper,
    private val peltaRixButtonViewStateConverter: PeltaRixButtonViewStateConverter,
) {

    /**
     * Timed selections become Popular and Fixed ones become Match. The when has no else, so a new
     * DorroTiaData subtype will not compile until it is handled here.
     */
    public fun convert(
        lastShownOdds: Double?,
        peltaRix: DorroTiaData,
        useAddArrowIcon: Boolean,
    ): PeltaRixViewState {
        // Built once before branching, so both variants share the same odds and trend handling;
        // lastShownOdds may be null.
        val buttonViewState =
            peltaRixButtonViewStateConverter.createButtonViewState(
                currentOdds = peltaRix.peltaRix,
                previousOdds = peltaRix.previousOdds,
                lastShownOdds = lastShownOdds,
                useAddArrowIcon = useAddArrowIcon,
            )

        return when (peltaRix) {
            is DorroTiaData.Popular -> {
                // A null endDate() gives TimerState.None. Otherwise the millisecond value becomes
                // a Duration, so 90000 becomes 1m 30s.
                val endTimerDuration =
                    peltaRix.countDownDate?.time?.toDuration(DurationUnit.MILLISECONDS)
                PeltaRixViewState.Popular(
                    selectionId = peltaRix.selectionId,
                    backgroundUrl = peltaRix.backgroundUrl,
                    timerViewState =
                    if (endTimerDuration != null) {
                        TimerState.Visible(endTimerDuration)
                    } else {
                        TimerState.None
                    },
                    title = peltaRix.title,
                    eventBannerViewState =
                    eventBannerViewStateConverter.create(
                        EventBannerType.Embedded,
                        peltaRix.matchName,
                        peltaRix.sportId,
                        peltaRix.competitionId,
                        "",
                        peltaRix.competitionCountryCode,
                        peltaRix.isDisplayCompetitionLogo,
                    ),
                    selectionName = peltaRix.selectionName,
                    buttonViewState = buttonViewState,
                )
            }

            is DorroTiaData.Match -> {
                // The title gets a space and the suffix string. The max stake is formatted with no
                // decimals.
                PeltaRixViewState.Match(
                    selectionId = peltaRix.selectionId,
                    title =
                    peltaRix.title +
                        " " +
                        appContext.getString(R.string.boosted_odds_title_suffix),
                    selectionName = peltaRix.selectionName,
                    buttonViewState = buttonViewState,
                    maxStakeLabel = appContext.getString(R.string.max_stake_label),
                    maxStake =
                    currencyFormatter.formatAmount(
                        format = AmountFormat.NO_DECIMAL,
                        value = peltaRix.maxStake,
                    ),
                )
            }
        }
    }
}
