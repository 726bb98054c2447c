package com.jaldavex.offer.banner

import com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames

/** A banner's tooltip as the navigator opens it (openBannerTooltip): its page loads, in light mode, with the Rox session. */
@RunWith(RobolectricTestRunner::class)
class BannerTooltipActivityTest {

    @Test
    fun theTooltipsPageLoads() {
        freshFrames()
        val screen = Screen().apply { start(BannerTooltipActivity.createIntent(RuntimeEnvironment.getApplication(), "https://tooltip.example/welcome", "popular")) }
        val url = screen.loadedUrl().orEmpty()
        assertTrue(url, url.startsWith("https://tooltip.example/welcome?is_dark=false&roxSessionUuid="))
    }
}
