package sharebet

import android.content.Context
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.GalsaVexViewEffect

/**
 * Builds the slip's share effect: the placed bets of a recap, or the link to the slip's
 * selections.
 */
class ShareBetConverter(
    private val appContext: Context,
) {

    fun convert(betIds: List<String>, text: String): GalsaVexViewEffect.ShareBet =
        GalsaVexViewEffect.ShareBet(
            title = appContext.getString(GalsaVexStrings.share_selections),
            text = text,
            betIds = betIds,
        )
}
