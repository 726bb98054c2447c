/*
 * Opens the two rating modals through a StoreRatingLauncher built from the application's
 * component. The environment is fixed to production and the build mode is taken from the
 * component. The boolean passed to showRatingDialog picks the store modal (true) or the no-store
 * modal (false). A shared Screen settles frames and describes the visible UI. The local `click`
 * searches every window root, not only the host's view tree, to reach a Compose button and run its
 * click action.
 */
package com.jaldavex.rating

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jaldavex.sdk.navigation.LocalizedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import regulation6.AppEnvironment
import runner.Screen

/**
 * The rating modals as the main screen's launcher opens them: a store-compliant build off a
 * production release asks to rate on the store, any other build asks for a rating and a comment.
 */
@RunWith(RobolectricTestRunner::class)
class RatingDialogsTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    /**
     * An empty localized activity, used only to host the modals.
     */
    class Host : LocalizedActivity()

    /**
     * Cast to the app's own application type to reach its component.
     */
    private val app = RuntimeEnvironment.getApplication() as JaldavexApplication
    /**
     * Built through setup(), so the host is created, started and resumed before the launcher shows
     * fragments on it.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val screen = Screen()
    /**
     * The component's repository is cast to AppRatingActions; the cast throws at construction if
     * it does not implement that type.
     */
    private val launcher = StoreRatingLauncher(app.appComponent.ratingRepository as AppRatingActions,
        AppEnvironment.PROD, app.appComponent.appBuildMode)

    /** Taps the button that shows [text], leaving what it starts unread (Screen's settle reads it). */
    private fun click(text: String) {
        // Depth-first list of a view and all its descendants, starting with the view itself.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
        // The same walk over a Compose semantics tree.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Reads the window manager's private list of root views by reflection, which covers every
        // window rather than just the host's.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Keeps only Compose roots and flattens their semantics trees. It picks the first node
        // that has a click action and whose text list contains exactly [text], then invokes that
        // action; first() throws if no such button is shown.
        roots.flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theStoreModalOpensTheStoreListingAndCloses() {
        launcher.showRatingDialog(host, true)
        // The modal arrives through a fragment transaction and animates in, so the screen is
        // settled before it is described.
        screen.settle()
        val shown = screen.describe()
        listOf("Do you like our app ?", "Yes, I would like to rate the app", "Remind me later").forEach { assertTrue(shown, "\"$it\"" in shown) }

        click("Yes, I would like to rate the app")
        // Runs the work the click queued, which starts the store activity and dismisses the modal.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent targets the market details page for this app's own package name.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // A null lookup by tag shows the store dialog fragment was removed after the tap.
        assertNull(host.supportFragmentManager.findFragmentByTag("StoreRatingDialogFragment"))
    }

    @Test
    fun theNoStoreModalAsksForARatingAndACommentThenCloses() {
        launcher.showRatingDialog(host, false)
        screen.settle()
        val shown = screen.describe()
        listOf("Do you like our app ?", "0 / 240", "Rate", "Later").forEach { assertTrue(shown, "\"$it\"" in shown) }

        // Tapping Later must remove the no-store fragment, checked by its tag below.
        screen.perform("click:Later")
        assertNull(host.supportFragmentManager.findFragmentByTag("NoStoreRatingDialogFragment"))
    }
}
