package com.jaldavex.feature.galsavex.ui

import app.betting.Event
import app.betting.GalsaVex
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.EvtaVioActivity
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.BettingSlipRepository
import runner.Screen
import screens.bound
import screens.freshFrames

/**
 * The slip's sheet (here under my bets) follows the slip: three selections give the single, multiple and system
 * tabs, the multiple page first; each tab opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class GalsaVexDestinationsTest {

    @Test
    fun threeSelectionsGiveTheTabsAndEachOpensItsPage() {
        freshFrames()
        bound<FeatureFlipManager>("featureFlipManagerProvider").systemBetsEnabled.setValue(true)
        Robolectric.buildActivity(EvtaVioActivity::class.java,
            EvtaVioActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup()
        val screen = Screen().apply { settle() }
        bound<BettingSlipRepository>("bettingSlipRepositoryProvider").updateGalsaVex(GalsaVex(selections = (1..3).map {
            Selection2("$it", MoneyFactory.of(2.0), Event("1$it", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        }))
        screen.settle()
        val shown = screen.describe()
        assertTrue(shown, listOf("Single tab label", "Multiple tab label", "System tab label", "tag=GalsaVexMultipleList").all { it in shown })

        for ((tab, page) in listOf("System" to "GalsaVexFooterSystemTemplate", "Single" to "GalsaVexSingleList", "Multiple" to "GalsaVexMultipleList")) {
            screen.perform("click:$tab tab label", follow = false)
            val opened = screen.describe()
            assertTrue(opened, "tag=$page" in opened)
        }
    }
}
