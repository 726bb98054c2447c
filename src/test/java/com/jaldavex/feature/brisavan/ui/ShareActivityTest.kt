package com.jaldavex.feature.brisavan.ui

import android.content.Intent
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import screens.bound
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows
import screens.texts
import share.ShareType

/** The share page as the slip's recap opens it: the placed bet from the betting API, captured as an image to share; with the share flag on, a pending bet offers the action sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val bet = """{"id":42,"bet_reference":"B42","version":1,"bet_type":"simple","placed_date_utc":"2026-12-01T10:00:00Z",
        "closed_date_utc":null,"result":"NotSet","odds":2.5,"stake":5.0,"winnings":12.5,"is_freebet":false,"bet_selections":[{"id":1,
        "odds":2.5,"result":"NotSet","selection_label":"Lions","market_label":"Match result","match_label":"Lions - Bears",
        "match_id":10,"match_status":"NotStarted","sport_label":"Football","sport_id":"100","sport_code":"football","competition_label":"League",
        "is_boosted_odd":false,"match_date_utc":"2026-12-20T20:00:00Z"}]}"""

    @Before
    fun setUp() = freshFrames()

    /** Until the share page's view model has its bets from the betting API. */
    private fun loaded(activity: ShareActivity) = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<ShareViewModel>()
        .single().let { viewModel -> idleUntil { viewModel.getViewState().items.isNotEmpty() } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePlacedBetIsCapturedAsAnImageToShare() {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val requests = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/dalmerix/bets/42")) 200 to """{"bet":$bet,"display":null}""" else 404 to ""
        }
        serveStartedServices()
        logIn()

        // As SportNavigator2.openShare opens it for the recap's bets.
        val activity = Robolectric.buildActivity(ShareActivity::class.java,
            ShareActivity.createIntent(app, listOf("42"), ShareType.BET_RECAP)).setup().get()
        loaded(activity)
        frames { activity.shows("Share") }
        assertTrue("${activity.texts()} $requests", activity.texts().any { "Lions" in it } && activity.shows("Share"))

        click(activity.button("Share"))
        // The captured page is written to the shared file, then handed to the media scanner (on a device, its
        // callback gives the URI that the chooser shares; the host's scanner calls none back).
        idleUntil { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val image = File(ShadowMediaScannerConnection.getSavedPaths().single())
        assertTrue(image.path, image.path.endsWith("screenshots/brisaVan.png") && image.length() > 0)
    }

    /** A bet that the betting API fails to give shows the page's error. */
    @Test
    fun aBetThatFailsToLoadShowsThePagesError() {
        serveFrontApi { 500 to "" }
        serveStartedServices()
        logIn()
        Robolectric.buildActivity(ShareActivity::class.java,
            ShareActivity.createIntent(RuntimeEnvironment.getApplication(), listOf("42"), ShareType.BET_RECAP)).setup()
        val shown = Screen().apply { settle() }.describe()
        assertTrue(shown, shown.contains("\"Share error title\""))
    }

    /** The share action sheet (ShareActionSheetDialogFragment): its link item gets the bet's share token, closes the sheet and opens the chooser. */
    @Test
    fun withTheFlagOnAPendingBetSharesItsLinkFromTheActionSheet() {
        val requests = serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/dalmerix/bets/42") -> 200 to """{"bet":$bet,"display":null}"""
                request.url.encodedPath.endsWith("/v3/bets/share") -> 200 to """{"token":"T0K3N"}"""
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        bound<FeatureFlipManager>("featureFlipManagerProvider").brisaVanEnabled.setValue(true)
        val activity = Robolectric.buildActivity(ShareActivity::class.java,
            ShareActivity.createIntent(RuntimeEnvironment.getApplication(), listOf("42"), ShareType.BET_RECAP)).setup().get().also(::loaded)
        val screen = Screen().apply { settle() }
        val shown = screen.describe()
        listOf("Share as image", "Share the bet link").forEach { assertTrue(shown, shown.contains("\"$it\"")) }

        screen.perform("click:Share the bet link", follow = false)
        idleUntil { "POST /v3/bets/share" in requests }
        screen.settle(follow = false)
        val text = screen.started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue("$requests $text", requests.contains("POST /v3/bets/share") && text.endsWith("/T0K3N"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("BasicTransientDialogFragment") == null)
    }
}
