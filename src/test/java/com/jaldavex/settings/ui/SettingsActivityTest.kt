/*
 * Opens settings for a logged-in user over a fake front API. The API serves the communication
 * preferences and a bet-settings body, answers every PUT with an empty body, and records each
 * request with its body. Once frames show the newsletter row, each switch's toggle state is read
 * by test tag. The SMS switch is then tapped, and the test checks that only that field was sent.
 */
package com.jaldavex.settings.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import runner.bodyText
import screens.click
import screens.frames
import screens.logIn
import screens.nodes
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows

/** A logged-in user's settings: the switches show what the Kong API keeps (contact and bet preferences) and send a change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsActivityTest {
    @Test
    fun theSwitchesShowTheServedPreferences() {
        screens.freshFrames()
        val sent = mutableListOf<String>()
        serveFrontApi { request ->
            sent += "${request.method} ${request.url.encodedPath} ${request.bodyText()}".trim()
            // Requests are routed by method first, so a PUT to the preferences path gets an empty
            // body rather than the preferences.
            200 to when {
                request.method == "PUT" -> ""
                // SMS is served off while the other contact options include on values; the switch
                // states below are checked against this body.
                request.url.encodedPath.endsWith("communication-preferences") ->
                    """{"opt_in_email":true,"opt_in_push":true,"opt_in_sms":false,"opt_in_push_bet_won":false}"""
                else -> """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":20,
                   "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},
                   "is_freebet_enabled":false,"freebet_mode":"NONE","cashout_confirmation":true,"auto_accept_reoffer":"ACCEPT_ALL"}"""
            }
        }
        serveStartedServices()
        logIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The preferences arrive asynchronously, so frames run until the newsletter row is
        // composed.
        frames { activity.shows("Newsletter") }

        // sent.toString() is the failure message, listing which requests went out.
        assertTrue(sent.toString(), activity.shows("My contact preferences", "My bet preferences", "Accept odds changes automatically"))
        // single() throws if the tag is missing or appears more than once.
        fun state(tag: String) = activity.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config.getOrNull(SemanticsProperties.ToggleableState)
        assertEquals(ToggleableState.On, state("NewsletterItemSwitch"))
        // opt_in_sms false in the served body gives Off here.
        assertEquals(ToggleableState.Off, state("SmsItemSwitch"))
        assertEquals(ToggleableState.On, state("AutoAcceptItemSwitch"))

        // A switch sends its own change only (the other preferences unset); the switch stays on.
        click(activity.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "SmsItemSwitch" })
        // The body holds only opt_in_sms, now true after the tap.
        assertTrue(sent.toString(), """PUT /v1/me/communication-preferences {"opt_in_sms":true}""" in sent)
        // The switch stays On after the PUT's empty 200 reply.
        assertEquals(ToggleableState.On, state("SmsItemSwitch"))

    }
}
