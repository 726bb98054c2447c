package com.jaldavex.settings.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import screens.frames
import screens.nodes
import screens.serveFrontApi
import screens.shows
import session.RegisterCode
import session.UserSession

/** The settings of a logged-in user, through the application's component: the switches show what the Kong API keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsActivityTest {
    @Test
    fun theSwitchesShowTheContactAndBetPreferencesTheApiKeeps() {
        screens.freshFrames()
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        val sessions = component.javaClass.getDeclaredField("sessionManagerProvider").apply { isAccessible = true }
            .get(component) as Provider<*>
        (sessions.get() as SessionManager).setSession(UserSession(User(1, ProtectedPropertyJson("player"),
            ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))
        val requests = serveFrontApi("kongRetrofitProvider") { request ->
            200 to if (request.url.encodedPath.endsWith("communication-preferences")) {
                """{"opt_in_email":true,"opt_in_push":true,"opt_in_sms":false,"opt_in_push_bet_won":false}"""
            } else {
                """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":20,
                   "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},
                   "is_freebet_enabled":false,"freebet_mode":"NONE","cashout_confirmation":true,"auto_accept_reoffer":"ACCEPT_ALL"}"""
            }
        }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        frames { activity.shows("Newsletter") }

        assertTrue(requests.toString(), activity.shows("My contact preferences", "My bet preferences", "Accept odds changes automatically"))
        fun switch(tag: String) = activity.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config.getOrNull(SemanticsProperties.ToggleableState)
        assertEquals(ToggleableState.On, switch("NewsletterItemSwitch"))
        assertEquals(ToggleableState.Off, switch("SmsItemSwitch"))
        assertEquals(ToggleableState.On, switch("AutoAcceptItemSwitch"))
        assertEquals(ToggleableState.Off, switch("CashoutItemSwitch"))
    }
}
