package com.jaldavex.offer.banner

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jaldavex.mission.ui.challenge
import com.jaldavex.mission.ui.loadChallenges
import com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipActivity
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.application.appsflyer.JaldavexAppsFlyerConversionListener
import reg.jaldavex.sport.navigation.MainActivity
import registration.RegisterHelper
import runner.Screen
import runner.fakeServerRetrofit
import screens.bound
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.layOut
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The welcome offer's bonus banner on the popular page of a user who never logged in: the offer comes from the
 * acquisition call that AppsFlyer's conversion answer starts; the banner's info button opens the offer's tooltip page.
 * Logged in, the banner and its tooltip are the started welcome-offer mission's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BonusBannerTooltipActivityTest {

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The semantics of every Compose root under [view], those the page's fragment hosts in the main screen's too. */
    private fun nodes(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.all().orEmpty() +
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }.orEmpty()

    /** The banner's image, as Coil loads it from the offer's address. */
    private fun bannerImage(app: JaldavexApplication) = File(app.cacheDir, "welcome.png").apply {
        outputStream().use { Bitmap.createBitmap(90, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The main screen on its popular page (its feed served empty). */
    private fun popularPage(app: JaldavexApplication): MainActivity {
        val popular = fakeServerRetrofit { 200 to """{"events":[]}""" }.callFactory() as OkHttpClient
        app.appComponent.javaClass.getDeclaredField("okHttpClientProvider").apply { isAccessible = true }
            .set(app.appComponent, Provider { popular })
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, "POPULAR_BETS", displayPopups = false)).setup().get()
    }

    /** Once the page shows the BonusBanner, its info button (the banner's last) clicked: the address the tooltip's page loads. */
    private fun tooltipFromBanner(app: JaldavexApplication, activity: MainActivity): String {
        fun info() = nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "BonusBanner" }
            ?.all()?.drop(1)?.lastOrNull { it.config.contains(SemanticsActions.OnClick) }
        frames { activity.layOut(); info() != null }
        val screen = Screen()
        assertTrue(screen.describe(), info() != null)
        info()!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BonusBannerTooltipActivity::class.java.name, intent.component?.className)
        screen.start(intent)
        return screen.loadedUrl().orEmpty()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWelcomeBannersInfoButtonOpensTheOffersTooltip() {
        freshFrames()
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val image = bannerImage(app)
        val requests = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/v3/acquisition/bonus")) 200 to """{"bonus_value":100,"banner_register_step1":null,
                "banner_top_bet":{"banner_url":"${image.toURI()}","tooltip_url":"https://tooltip.example/welcome","weblink":"","applink":""}}"""
            else 404 to ""
        }
        serveStartedServices()

        // Without a dev key AppsFlyer answers nothing on this host: its failure answer, which restarts the acquisition too.
        val offers = app.appComponent.acquisitionTracker.welcomeOffersStream.test()
        // The listener as the application's start hands it to AppsFlyer (AppsFlyer's instance outlives a test's application).
        val component = app.appComponent
        JaldavexAppsFlyerConversionListener(component.registerInteractor, component.acquisitionTracker, component.analyticsTracker,
            component.siteCodeHolder, component.roxTracker).onConversionDataFail("offline")
        idleUntil { offers.valueCount() > 0 }
        assertTrue(requests.toString(), requests.any { it.endsWith("/v3/acquisition/bonus") })

        val url = tooltipFromBanner(app, popularPage(app))
        assertTrue(url, url.startsWith("https://tooltip.example/welcome?is_dark=false&roxSessionUuid="))
    }

    /** Logged in on a device that has seen a login, the banner is the started welcome-offer mission's, and so is its tooltip. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStartedWelcomeOfferMissionsBannerOpensTheMissionsTooltip() {
        freshFrames()
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val image = bannerImage(app)
        // What a login's LoggedInState records.
        runBlocking { RegisterHelper(bound("objectDataStoreProvider")).register() }
        lateinit var activity: MainActivity
        val banner = """"conditions":{},"banner":{"background_image_emotional":"${image.toURI()}","should_display":true,
            "tooltip_url":"https://tooltip.example/mission"}"""
        loadChallenges("""{"order":["MISSION"],"missions":[${challenge("w1", "WELCOME_OFFER", "Welcome", display = banner)}]}""") {
            popularPage(app).also { activity = it }
        }
        val url = tooltipFromBanner(app, activity)
        assertTrue(url, url.startsWith("https://tooltip.example/mission?is_dark=false&roxSessionUuid="))
    }
}
