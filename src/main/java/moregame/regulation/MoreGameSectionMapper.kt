package moregame.regulation

import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameCategory
import javax.inject.Inject
import regulation6.TelroTra

class MoreGameSectionMapper @Inject constructor(private val telroTra: TelroTra) {
    /**
     * The when has no else branch, so a new TelroTra will not compile until it is given a
     * category here.
     */
    fun toMoreGameFeature(): MoreGameCategory = when (telroTra) {
        TelroTra.FR -> MoreGameCategory.POKER
        TelroTra.PT, TelroTra.COM -> MoreGameCategory.CASINO
        TelroTra.PL -> MoreGameCategory.LIVE_BETTING
        TelroTra.CI -> MoreGameCategory.NO_CROSS_SELL
    }
}
