/*
 * Tests each offer explanation dialog in the same way through one helper. The dialog is shown on a
 * fresh bare activity under its tag, and the expected texts are read from the screen's
 * description. The helper then clicks the button named by its label and checks that the fragment
 * manager no longer holds the tag. Each test supplies a dialog, its tag, its button label and the
 * texts to find.
 */
package com.jaldavex.offer.tooltip

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogFragment
import com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogFragment
import com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogFragment
import com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsInfoDialogFragment
import com.jaldavex.sdk.extension.showFragmentSafely
import com.jaldavex.sdk.navigation.LocalizedActivity
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.Screen

/** The offer's explanations as the navigator shows them: each shows its texts and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class OfferDialogsTest {

    /** A screen of the app. */
    class Host : LocalizedActivity()

    /**
     * The main looper is idled for a second after showing and again after clicking, so the
     * fragment transaction and posted work run before the screen or the fragment manager is read.
     */
    private fun assertShowsAndCloses(dialog: DialogFragment, tag: String, button: String, vararg texts: String) {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        dialog.showFragmentSafely(activity, tag)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = Screen()
        val shown = screen.describe()
        texts.forEach { assertTrue(shown, shown.contains(it)) }

        screen.perform("click:$button")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        /**
         * A null lookup means the click dismissed the dialog and removed it from the manager, not
         * just hid it.
         */
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun theSuspendedOddsExplanation() = assertShowsAndCloses(SuspendedOddsInfoDialogFragment.newInstance(),
        "SuspendedOddsInfoDialogFragment", "Close", "Suspended odds", "Betting on these odds is paused")

    @Test
    fun theMultiplusExplanation() = assertShowsAndCloses(MultiplusInfoDialogFragment.newInstance(),
        "MultiplusInfoDialogFragment", "Got it", "Multiplus", "Boost your winnings")

    /**
     * This dialog takes its title and description as arguments, so the texts expected on screen
     * are those same two strings.
     */
    @Test
    fun aMarketTypesExplanation() = assertShowsAndCloses(MarketTypeInfoDialogFragment.newInstance("Both teams score", "Each team scores at least once."),
        "MarketTypeInfoDialogFragment", "Got it", "Both teams score", "Each team scores at least once.")

    /**
     * Only the heading is checked for this dialog.
     */
    @Test
    fun theNoTaxExplanation() = assertShowsAndCloses(NoTaxBannerTooltipDialogFragment.newInstance(),
        "NoTaxBannerTooltipDialogFragment", "Close", "Win more!")
}
