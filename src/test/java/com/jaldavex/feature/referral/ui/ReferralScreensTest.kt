/*
 * Opens the referral activities through the application's component and checks what each screen
 * shows or which activity it starts. Without answered referral calls the screens still open with
 * their titles or retry offers. In the last test the front API is answered and the referral flag
 * is switched on, so a user's code leads to the QR code and the referral center.
 */
package com.jaldavex.feature.referral.ui

import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import screens.bound
import screens.freshFrames
import screens.serveFrontApi
import screens.serveStartedServices

/** The referral screens through the application's component: without the referral API they still open; a user's code leads on. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun referralOpensUnderItsTitle() {
        // Frames are reset at the start of each test so no earlier screen's frames are drawn.
        freshFrames()
        Robolectric.buildActivity(ReferralActivity::class.java, ReferralActivity.createIntent(app)).setup()
        // settle lets pending work and frames run before the screen is described.
        val shown = Screen().apply { settle() }.describe()

        assertTrue(shown, shown.contains("\"Refer a friend\""))
    }

    @Test
    fun referralCenterOffersToRetryItsList() {
        freshFrames()
        Robolectric.buildActivity(ReferralCenterActivity::class.java, ReferralCenterActivity.createIntent(app)).setup()
        val shown = Screen().apply { settle() }.describe()

        // The list load fails here, so the center shows its error text and a retry button under
        // its title.
        listOf("My referrals", "Your referrals could not be loaded.", "Try again").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
    }

    @Test
    fun aUsersCodeLeadsToItsQrCodeAndToTheReferralCenter() {
        freshFrames()
        // The referral API keeps the application's front Retrofit (its result call adapter), over the answered client.
        val component = (app as JaldavexApplication).appComponent
        // The provider is read by reflection before serveFrontApi and serveStartedServices, then
        // written back after them, so whatever those calls bound in that field gives way to the
        // saved provider.
        val front = component.javaClass.getDeclaredField("authFrontRetrofitProvider").apply { isAccessible = true }
        val own = front.get(component)
        serveFrontApi { 200 to """{"referralCode":"ab12","eligibilityRequirements":null}""" }
        serveStartedServices()
        front.set(component, own)
        // The flag is switched on before the screen starts, so the screen can offer the way to the
        // referral center.
        bound<FeatureFlipManager>("featureFlipManagerProvider").referralCenterPageFrontEnabled.setValue(true)
        val screen = Screen()
        screen.start(ReferralActivity.createIntent(app))

        // With follow = false the started intent is recorded but its activity is not opened, so
        // the same screen takes the next click.
        screen.perform("click:Scan to join", follow = false)
        assertEquals(ReferralQrCodeActivity::class.java.name, screen.started?.component?.className)
        // The server's code "ab12" reaches the QR code screen uppercased.
        assertTrue(screen.started!!.extras.toString(), "AB12" in screen.started!!.extras.toString())
        screen.perform("click:See my referrals", follow = false)
        assertEquals(ReferralCenterActivity::class.java.name, screen.started?.component?.className)
    }
}
