/*
 * Drives the account feature's activities under Robolectric through the shared screen helpers.
 * Each test opens a screen with the launch arguments its callers pass, may log in and serve fake
 * front API answers, then reads the rendered description or clicks through it. The serve helper
 * routes requests by path suffix and records them. Tests that depend on served data wait on frames
 * until the expected text appears before asserting. Flows that end elsewhere check the next
 * activity or the request body that was sent.
 */
package com.jaldavex.account.features

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity
import com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionActivity
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.deposit.DepositActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jaldavex.limits.ui.LimitsActivity
import exclusion.ExclusionRepository
import exclusion.ExclusionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import runner.bodyText
import screens.bound
import screens.frames
import screens.freshFrames
import screens.logIn
import screens.nodes
import screens.open
import screens.serveFrontApi
import screens.serveStartedServices

/** The account's screens as the application's component builds them (with their callers' launch arguments): what each shows on opening. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * A getter, so each use reads the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs freshFrames before each test, so every test starts from the same frame state.
     */
    @Before
    fun frames() = freshFrames()

    /** Each request answered by [answers] (the first whose path ends with its key), else 404; the requests sent in the list. */
    private fun serve(vararg answers: Pair<String, String>, sent: MutableList<String> = mutableListOf()): List<String> {
        // The first matching key wins. A match is recorded as method, key and body, using the key
        // rather than the full path, so assertions compare against bare keys such as "GET
        // v2/me/self-exclusion/reasons " with a trailing space for an empty body.
        serveFrontApi { request ->
            val answer = answers.firstOrNull { request.url.encodedPath.endsWith(it.first) }
            if (answer != null) sent += "${request.method} ${answer.first} ${request.bodyText()}"
            // Unmatched paths get 404 with an empty JSON object and are not recorded.
            answer?.let { 200 to it.second } ?: (404 to "{}")
        }
        serveStartedServices()
        // The list is returned live and fills as the screen sends requests after this call, so
        // callers read it only after waiting on frames.
        return sent
    }

    /**
     * Builds one self-exclusion reason with a minimum of 1 DAY and a maximum of 1 maxUnit, and
     * uses the code again as the action name. trimMargin removes the bar on the continued line.
     * With maxUnit DAY the longest exclusion is one day, which the panic test relies on.
     */
    private fun reason(code: String, maxUnit: String = "YEAR") = """{"reason_code":"$code","minimum_duration_unit":"DAY","minimum_duration_value":1,
        |"maximum_duration_unit":"$maxUnit","maximum_duration_value":1,"rox_action_name":"$code"}""".trimMargin()

    @Test
    fun myAccountShowsTheBalanceActionsAndTheLogout() {
        val shown = open(MyAccountActivity::class.java)
        // Each label is checked in quotes, so only a whole text matches and not a longer string
        // that contains it.
        listOf("Retirer", "Déposer", "Déconnexion").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    /** A user not excluded (`is_restricted_access` false): every item of the account opens, and Déposer opens the deposit screen. */
    @Test
    fun aUserNotExcludedOpensEveryItemAndDepositsOnTheDepositScreen() {
        logIn()
        // The statuses allow deposit, betting and withdrawal, and the one available wallet holds
        // 100 EUR.
        serve("v1/me/statuses" to """{"has_to_set_bank_account":false,"has_to_set_limits":false,"has_already_deposited":true,
            |"can_deposit":true,"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true}""".trimMargin(),
            "v4/me/wallets" to """[{"name":"available","currency":"EUR","balance":100.0}]""")
        val screen = Screen()
        screen.start(MyAccountActivity::class.java.name, emptyMap())
        // Collects the text of every node that has a click action, so an item that is shown but
        // not clickable fails the check below.
        val clickable = screen.activity!!.nodes().filter { it.config.contains(SemanticsActions.OnClick) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        listOf("Retirer", "Déposer", "Mon profil", "Actus et nouveautés", "Code Promo", "Mes messages", "Mes documents", "Préférences")
            .forEach { assertTrue("$it in $clickable", it in clickable) }

        // The click's outcome is read from screen.started, the intent the account screen launched.
        screen.perform("click:Déposer", follow = false)
        assertEquals(DepositActivity::class.java.name, screen.started?.component?.className)
    }

    @Test
    fun theSelfExclusionScreenOpens() {
        val shown = open(ExclusionActivity::class.java, ExclusionActivity.createIntent(app, ExclusionType.SELF_EXCLUSION))
        assertTrue(shown.contains("\"Self exclusion title\""))
    }

    @Test
    fun theTemporaryExclusionOffersAReactivationDate() {
        val shown = open(TemporaryExclusionActivity::class.java,
            TemporaryExclusionActivity.createIntent(app, ExclusionType.SELF_EXCLUSION, ExclusionReason("TEMPORARY")))
        assertTrue(shown.contains("\"Temporary exclusion title\"") && shown.contains("\"Validate reactivation date\""))
    }

    @Test
    fun theJustifiedSelfExclusionListsTheServedReasonsAndOpensTheChosenOne() {
        // Two reasons are served. The assertions below show loss_of_control as the label "Loss of
        // control" and as the upper-cased button tag.
        val sent = serve("v2/me/self-exclusion/reasons" to "[${reason("loss_of_control")}, ${reason("unknown")}]")
        open(JustifiedSelfExclusionActivity::class.java, JustifiedSelfExclusionActivity.createIntent(app))
        val screen = Screen()
        // Waits for the served reasons to render before reading the requests, since they arrive
        // asynchronously.
        frames { "\"Loss of control\"" in screen.describe() }
        // distinct() lets the reasons request repeat while still requiring it to be the only kind
        // sent.
        assertEquals(listOf("GET v2/me/self-exclusion/reasons "), sent.distinct())
        assertTrue(screen.describe().contains("tag=JustifiedSelfExclusionReasonButton_LOSS_OF_CONTROL"))

        screen.perform("click:JustifiedSelfExclusionReasonButton_LOSS_OF_CONTROL")
        assertEquals(TemporaryExclusionActivity::class.java, screen.activity?.javaClass)
    }

    @Test
    fun thePlPanicButtonExcludesForADayAndShowsTheResult() {
        // panic_button allows at most one DAY, and the second key answers the exclusion POST with
        // an empty object.
        val sent = serve("v2/me/self-exclusion/reasons" to "[${reason("panic_button", maxUnit = "DAY")}, ${reason("default_temporary")}]",
            "v2/me/self-exclusion" to "{}")
        open(SelfExclusionPlActivity::class.java, SelfExclusionPlActivity.createIntent(app))
        val screen = Screen()
        frames { "tag=ExclusionItem_panic_button" in screen.describe() }
        screen.perform("click:ExclusionItem_panic_button")
        screen.perform("click:Exclusion confirmation confirm")
        frames { "\"Account deactivation success title\"" in screen.describe() }
        // The posted body carries the reason code and duration_in_days 1, the one-day maximum from
        // the served reason. sent.last() is the POST because it follows the reasons fetch.
        assertEquals("POST v2/me/self-exclusion {\"reason_code\":\"panic_button\",\"duration_in_days\":1}", sent.last())
        assertTrue(screen.describe().contains("\"Account deactivation success title\""))
    }

    @Test
    fun theResponsibleGamingExclusionListsItsWays() {
        val shown = open(ResponsibleGamingExclusionActivity::class.java, ResponsibleGamingExclusionActivity.newIntent(app))
        assertTrue(shown.contains("tag=ExclusionItem_0") && shown.contains("tag=ExclusionItem_1"))
    }

    @Test
    fun thePlSelfExclusionOpens() {
        val shown = open(SelfExclusionPlActivity::class.java, SelfExclusionPlActivity.createIntent(app))
        assertTrue(shown.contains("tag=SelfExclusionPlView") && shown.contains("\"Self exclusion title\""))
    }

    @Test
    fun theExclusionConfirmationShowsItsSheet() {
        val shown = open(ExclusionEndOfFlowActivity::class.java,
            ExclusionEndOfFlowActivity.createIntent(app, ExclusionType.SELF_EXCLUSION, "17/01/2027"))
        listOf("Self exclusion message", "Discover responsible gaming", "Close").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    @Test
    fun anExclusionReportedOnTheMainScreenOpensItsEndOfFlow() {
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())
        // As the exclusion screens report a done exclusion; the main view model listens while the main screen is resumed.
        bound<ExclusionRepository>("exclusionRepositoryProvider").reportExclusion(ExclusionType.SELF_EXCLUSION, "17/01/2027")
        // Lets the report be handled and the next activity start before the checks.
        screen.settle()
        assertEquals(ExclusionEndOfFlowActivity::class.java, screen.activity?.javaClass)
        assertTrue(screen.describe().contains("\"Self exclusion message\""))
    }

    /**
     * The served limits: three custom profiles, daily and monthly sport wagers of 100 and 1000
     * EUR, and daily and monthly sessions of 120 and 600.
     */
    private val limits = """{"custom_profiles":[{"index":0,"code":"b","wagers":[]},{"index":1,"code":"a","wagers":[]},{"index":2,"code":"e","wagers":[]}],
        |"wagers":[{"frequency":"DAILY","universe":"SPORT","amount":100.0,"currency":"EUR"},{"frequency":"MONTHLY","universe":"SPORT","amount":1000.0,"currency":"EUR"}],
        |"sessions":[{"frequency":"DAILY","universe":"ALL","time":120},{"frequency":"MONTHLY","universe":"ALL","time":600}]}""".trimMargin()

    @Test
    fun theLimitsScreenShowsTheServedLimitsAndSendsAChange() {
        logIn()
        val sent = serve("v2/me/limits" to limits, "v1/me/statuses" to """{"has_to_set_bank_account":false,"has_to_set_limits":false,
            |"has_already_deposited":true,"can_deposit":true,"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true}""".trimMargin())
        open(LimitsActivity::class.java)
        val screen = Screen()
        frames { "tag=LimitsFieldDailyBetSport" in screen.describe() }
        // Amounts can contain a no-break space, which is replaced by a plain one before matching.
        // The served 100 shows as "100 zł", and the monthly session's 600 shows as 10.
        listOf("field value=\"100 zł\" \"Daily bet sport label\"", "field value=\"10 Time unit pl\" \"Monthly time label\"")
            .forEach { assertTrue(it, screen.describe().replace('\u00a0', ' ').contains(it)) }

        // Changes the daily sport limit from 100 to 150, then saves and confirms the pre-update
        // dialog.
        screen.perform("type:Daily bet sport label=150")
        screen.perform("click:Save")
        screen.perform("click:Pre update confirm button")
        frames { "\"Limits updated title\"" in screen.describe() }
        assertTrue(sent.any { it.startsWith("POST v2/me/limits") && "\"amount\":150" in it })
        assertTrue(screen.describe().contains("\"Limits updated title\""))
    }

    @Test
    fun aRefusedLimitsChangeShowsTheErrorSheet() {
        logIn()
        // Only the GET of the limits succeeds. The POST and every other request get 500, so the
        // save is refused.
        serveFrontApi { request -> if (request.method == "GET" && request.url.encodedPath.endsWith("v2/me/limits")) 200 to limits else 500 to "{}" }
        serveStartedServices()
        open(LimitsActivity::class.java)
        val screen = Screen()
        frames { "tag=LimitsFieldDailyBetSport" in screen.describe() }
        screen.perform("type:Daily bet sport label=150")
        screen.perform("click:Save")
        screen.perform("click:Pre update confirm button")
        frames { "\"Limits update error message\"" in screen.describe() }
        val shown = screen.describe()
        // The error sheet and its button must show, and the success title must not.
        assertTrue(shown, shown.contains("\"Limits update error message\"") && shown.contains("\"Limits modal button\"") && !shown.contains("\"Limits updated title\""))
    }
}
