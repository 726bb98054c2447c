package sharebet

import android.content.Context
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.feature.galsavex.ui.BetSlipViewEffect

/**
 * Builds the slip's share effect: the placed bets of a recap, or the link to the slip's
 * selections.
 */
class ShareBetConverter(
    private val appContext: Context,
) {

    fun convert(betIds: List<String>, text: String): BetSlipViewEffect.ShareBet =
        BetSlipViewEffect.ShareBet(
            title = appContext.getString(BetSlipStrings.share_selections),
            text = text,
            betIds = betIds,
        )
}
