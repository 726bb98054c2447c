package com.jaldavex.mission.ui

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.missions.MissionsLocalStorage
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.layOut
import screens.logIn
import screens.nodes
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows
import screens.texts

/** The missions tab as the main screen hosts it: a logged-out user is asked to log in, a logged-in one gets the served challenges. */
@RunWith(RobolectricTestRunner::class)
class MissionsFragmentTest {
    @Before
    fun setUp() = freshFrames()

    @Test
    fun aLoggedOutUserSeesTheEmptyListWhoseButtonOpensTheLogin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, missions.SportMissionsFragment.newInstance()).commitNow()
        frames { activity.shows("Se connecter") }

        assertTrue(activity.texts().toString(), activity.shows("Les défis", "Se connecter"))
        click(activity.button("Se connecter"))
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component)
    }

    private fun challenge(id: String, type: String, title: String) = """{"identifier":"$id","concrete_mission_identifier":"c$id","status":"STARTED",
        "start_delay":-60,"end_delay":86400,"display":{"type":"$type","images_v2":{},"card":{"title":"$title","quantity":3,"progress":1},
        "editorial_conditions":{},"conditions":{}}}"""

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLoggedInUserSeesTheServedChallengesWhoseCardsOpenTheirDetails() {
        val requests = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/challenges")) 200 to """{"order":["LEADERBOARD","MISSION"],
                "leaderboards":[${challenge("l1", "LEADERBOARD_RANKING", "Weekly race")}],"missions":[${challenge("m1", "MASTER", "Three wins")}]}"""
            else if (request.url.encodedPath.endsWith("/v2/me")) 200 to "{}" else 404 to ""
        }
        serveStartedServices()
        logIn()
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        // The user has been through the missions' onboarding (else its popin comes up a second after the tab).
        app.appComponent.javaClass.getDeclaredField("missionsLocalStorageProvider").apply { isAccessible = true }
            .get(app.appComponent).let { (it as Provider<*>).get() as MissionsLocalStorage }.setOnboardingCompleted()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, missions.SportMissionsFragment.newInstance()).commitNow()
        // The challenges load once the feature flips have, which wait for the app in the foreground (the
        // process lifecycle is not started under Robolectric) and a network: both come up.
        app.appComponent.appLifecycleObserver.onStart(activity)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        frames { activity.layOut(); activity.shows("Weekly race") }

        assertTrue(requests.toString() + activity.texts(), activity.shows("Weekly race"))
        fun card(title: String) = activity.nodes().last { node ->
            node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title }
        }
        click(card("Weekly race"))
        assertEquals(LeaderboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The master mission's card, further down, opens the master mission's details.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "RefreshableLazyColumn" }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        frames { activity.layOut(); activity.shows("Three wins") }
        assertTrue(activity.texts().toString(), activity.shows("Three wins"))
        click(card("Three wins"))
        assertEquals(MasterMissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
