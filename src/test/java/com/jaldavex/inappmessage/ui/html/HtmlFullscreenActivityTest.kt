package com.jaldavex.inappmessage.ui.html

import com.jaldavex.inappmessage.model.HtmlFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.tactics.buttons.ButtonView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.freshFrames
import reg.jaldavex.sport.R
import runner.Screen

/**
 * The HTML in-app message through the application's component: its CTA's reward game deeplink goes
 * through the user's reward game (RewardGameDeeplinkUseCase); without one in the missions the error modal shows.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlFullscreenActivityTest {

    @Test
    fun rewardGameLinkWithoutARewardGameShowsTheErrorModal() {
        freshFrames()
        val message = InAppMessage("message-1", null, null, HtmlFullscreenTemplate("html", "about:blank", "Play now", "app://reward-game"),
            listOf("Homepage"), -1, 1, System.currentTimeMillis() + 86_400_000L, false)
        val activity = Robolectric.buildActivity(HtmlFullscreenActivity::class.java,
            HtmlFullscreenActivity.createIntent(RuntimeEnvironment.getApplication(), message)).setup().get()
        val screen = Screen().apply { settle() }
        assertTrue(screen.describe().contains("\"Play now\""))

        // The button's tap (its touch listener calls onClick).
        activity.findViewById<ButtonView>(R.id.button)!!.onClick()
        screen.settle()

        assertTrue(screen.describe().contains("\"Une erreur est survenue\""))
    }
}
