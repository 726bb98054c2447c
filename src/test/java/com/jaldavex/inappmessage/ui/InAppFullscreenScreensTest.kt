/*
 * Opens each fullscreen in-app message activity under Robolectric, with the choreographer paused,
 * and checks the texts it shows. Each screen is opened with the intent its createIntent builds,
 * except the image screen, whose intent is built by hand. message() wraps a template in an
 * InAppMessage. open() builds whichever activity class the intent names, then settles the shared
 * Screen so that assertShows can read its description. A few tests also tap a button and check
 * whether the activity finishes. The account reminder test first logs in against a served
 * validations answer.
 */
package com.jaldavex.inappmessage.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.jaldavex.inappmessage.model.AccountActivationReminderFullscreenTemplate
import com.jaldavex.inappmessage.model.AccountActivationReminderV2FullscreenTemplate
import com.jaldavex.inappmessage.model.BirthdayFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.GodfatherEligibleFullscreenTemplate
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.RewardGameFullscreenTemplate
import com.jaldavex.inappmessage.model.Template
import com.jaldavex.inappmessage.model.WelcomeRecapFullscreenTemplate
import com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenActivity
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2FullscreenActivity
import com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameFullscreenActivity
import com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.freespins.FreespinImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity
import com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivity
import com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenActivity
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The in-app messages' fullscreen screens, each opened with the intent MissionNavigator builds for its
 * template, through the application's component: what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class InAppFullscreenScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test has its own Screen.
     */
    private val screen = Screen()

    /**
     * With Robolectric's choreographer paused, frame callbacks do not run on their own.
     */
    @Before
    fun pace() = ShadowChoreographer.setPaused(true)

    // Shown without limit (-1): displaying it asks nothing of the server.
    private fun message(template: Template) =
        InAppMessage("message-1", null, null, template, listOf("Homepage"), -1, 1, System.currentTimeMillis() + DAY, false)

    /** Opens the screen of [intent] and answers what it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // The class is loaded by the name in the intent's component, so one helper opens every
        // screen, including the image screen, which is referenced only by name. Each intent here
        // sets an explicit component, so the !! holds.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The screen is settled before returning, so assertions see the drawn content.
        screen.settle()
        return activity
    }

    private fun assertShows(vararg texts: String) {
        val shown = screen.describe()
        // Each text must appear in quotes, so it matches a whole shown text: "Spin" would not
        // match inside "20 spins".
        texts.forEach { assertTrue("\"$it\" not in:\n$shown", shown.contains("\"$it\"")) }
    }

    @Test
    fun imageMessageWithoutARewardGameStaysOpen() {
        // The image screen is internal to its module: its intent as its createIntent writes it.
        val activity = open(Intent().setClassName(app, "com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity")
            .putExtra("InAppMessageExtra", message(ImageFullscreenTemplate("image", "https://images.test/a.png", "See the game", "app://reward-game"))))
        assertShows("See the game")
        screen.perform("click:See the game")
        assertFalse(activity.isFinishing)
        assertNull(screen.activity)
    }

    @Test
    fun genericMessage() {
        open(GenericFullscreenActivity.createIntent(app,
            message(GenericFullscreenTemplate("generic", "10 EUR", "offered to you", "Take it", "app://home", "Under conditions"))))
        assertShows("10 EUR", "offered to you", "Take it")
    }

    @Test
    fun birthdayMessage() {
        open(BirthdayFullscreenActivity.createIntent(app,
            message(BirthdayFullscreenTemplate("birthday", "5 EUR", "for your birthday", "Celebrate", "app://home", null))))
        assertShows("for your birthday", "Celebrate")
    }

    @Test
    fun casinoBonusDepositMessage() {
        open(CasinoBonusDepositFullscreenActivity.createIntent(app,
            message(CasinoBonusFullscreenTemplate("casino", "Casino bonus", "Deposit", "and get more", "icon", "2 of 3", 60, "Deposit now"))))
        // The title "Casino bonus" is expected in upper case, as "CASINO BONUS".
        assertShows("CASINO BONUS", "2 of 3", "Deposit now")
    }

    @Test
    fun casinoBonusImmediateMessage() {
        open(CasinoBonusImmediateFullscreenActivity.createIntent(app,
            message(CasinoBonusImmediateFullscreenTemplate("casino-now", "https://images.test/b.png", "Bonus ready", "Play at once", "https://rules.test", "Play", "Later"))))
        assertShows("Bonus ready", "Play at once", "Play")
    }

    @Test
    fun freespinDepositMessage() {
        open(FreespinDepositFullscreenActivity.createIntent(app,
            message(FreespinFullscreenTemplate("freespin", "Up to", "20 spins", "free", "On your deposit", "Spin", "app://casino"))))
        assertShows("20 spins", "On your deposit", "Spin")
    }

    @Test
    fun freespinImmediateMessage() {
        val activity = open(FreespinImmediateFullscreenActivity.createIntent(app,
            message(FreespinImmediateFullscreenTemplate("freespin-now", "10", "spins", "are yours", "app://casino", "Use them", "Close", "No thanks"))))
        assertShows("spins", "Use them", "No thanks")
        screen.perform("click:No thanks") // declines: the message closes, no mission is claimed
        assertTrue(activity.isFinishing)
    }

    @Test
    fun godfatherEligibleMessage() {
        open(GodfatherEligibleFullscreenActivity.createIntent(app,
            message(GodfatherEligibleFullscreenTemplate("godfather", "Invite a friend", "and both win", "Invite", "app://referral"))))
        // The title and subtitle are expected as one text, joined by a space.
        assertShows("Invite a friend and both win", "Invite")
    }

    @Test
    fun welcomeRecapMessage() {
        open(WelcomeRecapFullscreenActivity.createIntent(app,
            message(WelcomeRecapFullscreenTemplate("welcome", "Welcome", "100 EUR", "10 EUR", "Bet now", "app://home"))))
        assertShows("Welcome", "100 EUR", "Bet now")
    }

    @Test
    fun rewardGameMessage() {
        open(RewardGameFullscreenActivity.createIntent(app, message(RewardGameFullscreenTemplate("reward-game", "Your game", "Play to win",
            "A prize", "Play", "OK", "https://images.test/c.png", "https://images.test/d.png"))))
        assertShows("Your game", "Play to win", "A prize")
    }

    @Test
    fun accountActivationReminderCountsTheDaysLeft() {
        open(AccountActivationReminderV2FullscreenActivity.createIntent(app, message(AccountActivationReminderV2FullscreenTemplate(
            "reminder-2", "Activate now", "Send your id", listOf(), Date(), 3 * DAY, "Send", "app://documents"))))
        // A delay of 3 * DAY that starts now shows as "3 DAYS", in the same text as the title,
        // after a newline.
        assertShows("Activate now\n3 DAYS", "Send your id", "Send")
    }

    @Test
    fun accountActivationReminderShowsTheAccountsDaysLeft() {
        // The days are the logged-in account's, from its validations on the kong API.
        serveFrontApi { if (it.url.encodedPath.endsWith("/v2/me/validations")) 200 to """{"kyc_validations":[],"remaining_days_to_validate":5}""" else 404 to "" }
        serveStartedServices()
        logIn()
        open(AccountActivationReminderFullscreenActivity.createIntent(app, message(AccountActivationReminderFullscreenTemplate(
            "reminder", "Only", "to activate", "Send your id", "Send", "app://documents"))))
        assertShows("5 DAYS", "to activate", "Send")
    }

    private companion object {
        /**
         * 24 * 60 * 60 * 1000 milliseconds. It sets each message's expiry a day ahead and the
         * reminder's 3-day delay.
         */
        const val DAY = 86_400_000L
    }
}
