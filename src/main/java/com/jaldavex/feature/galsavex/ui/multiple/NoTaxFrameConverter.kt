/*
 * Builds the visibility state and styled text for a "no tax on stake" bonus banner on a multiple
 * bet. convert uppercases the localized title and places it four times in the text. The copies
 * alternate between stroke and fill tags, and each tag is paired with styles.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import app.jalvedor.state.MultipleState
import app.betting.ZalriTix
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import config.AnalyticsScreen
import state.LegacyVisibilityState

class NoTaxFrameConverter(
    private val appContext: Context,
) {

    fun convert(
        multipleState: MultipleState,
        settings: ZalriTix,
    ): LegacyVisibilityState<AnnotatedStringState> {
        // For example, a title "bonus" becomes "BONUS" and appears in all four tagged spans.
        val noTaxOnStakeBonusTitle = appContext.getString(BetSlipStrings.noTaxOnStakeBonusTitle).uppercase()
        // Visible only when the winnings report the bonus and the minimum selection count is
        // exactly 2. A null noTaxOnStakeSettings makes the comparison false and hides the banner.
        return LegacyVisibilityState(
            visible = multipleState.multipleWinnings.hasNoTaxOnStakeBonus
                && settings.noTaxOnStakeSettings?.minimumSelectionCount == 2,
            data = AnnotatedStringState(
                text = "<stroke>$noTaxOnStakeBonusTitle</stroke>  <fill>$noTaxOnStakeBonusTitle</fill>  " +
                    "<stroke>$noTaxOnStakeBonusTitle</stroke>  <fill>$noTaxOnStakeBonusTitle</fill>  ",
                uiStyles = mutableListOf<Pair<Marker, UiStyle>>().apply {
                    // Stroke spans get the same typography and color as fill spans, plus an
                    // outline.
                    add(Marker.TagMarker("stroke") to UiStyle.TextUiStyle(Typography.headline28Medium()))
                    add(
                        Marker.TagMarker("stroke") to
                            UiStyle.ColorUiStyle(appContext.getColor(AnalyticsScreen.noTaxTitleColor)),
                    )
                    // The outline is 3 px wide with round joins, and it is listed only for the
                    // stroke tag.
                    add(
                        (Marker.TagMarker("stroke")) to
                            (UiStyle.StrokeStyle(Stroke(width = 3f, miter = 10f, join = StrokeJoin.Round))),
                    )
                    // Fill spans get typography and color but no stroke style.
                    add(Marker.TagMarker("fill") to UiStyle.TextUiStyle(Typography.headline28Medium()))
                    add(
                        Marker.TagMarker("fill") to
                            UiStyle.ColorUiStyle(appContext.getColor(AnalyticsScreen.noTaxTitleColor)),
                    )
                },
            ),
        )
    }

    companion object
}
