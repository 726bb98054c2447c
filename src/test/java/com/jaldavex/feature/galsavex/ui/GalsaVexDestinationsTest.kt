package com.jaldavex.feature.galsavex.ui

import app.betting.Event
import app.betting.GalsaVex
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import android.view.View
import android.view.ViewGroup
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.EvtaVioActivity
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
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
 * tabs, the multiple page first; each tab opens its page; a stake field brings up the bet keyboard.
 */
@RunWith(RobolectricTestRunner::class)
class GalsaVexDestinationsTest {

    @Test
    fun threeSelectionsGiveTheTabsAndEachOpensItsPage() {
        freshFrames()
        bound<FeatureFlipManager>("featureFlipManagerProvider").systemBetsEnabled.setValue(true)
        val activity = Robolectric.buildActivity(EvtaVioActivity::class.java,
            EvtaVioActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()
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

        // A stake field's focus brings up the bet keyboard (as the multiple page's AttachCustomKeyboard hands it on).
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
        val slip = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<GalsaVexViewModel>().single()
        slip.sendAction(GalsaVexAction.AttachKeyboard(views(activity.window.decorView).filterIsInstance<StakeFieldView>().first(), "multiple_live_bet"))
        screen.settle()
        assertTrue(views(activity.window.decorView).any { it is KeyboardView })
    }
}
