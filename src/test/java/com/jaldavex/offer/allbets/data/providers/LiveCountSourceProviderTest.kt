package com.jaldavex.offer.allbets.data.providers

import com.jaldavex.offer.allbets.data.datasources.AllBetsPollingDataSource
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication

/** The bottom bar's live count source as the component binds it: off the new offering platform, the CDN's polled count. */
@RunWith(RobolectricTestRunner::class)
class LiveCountSourceProviderTest {

    @Test
    fun offTheNewOfferingPlatformTheLiveCountIsPolled() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as JaldavexApplication).appComponent
        // The bottom bar's view model factory reads this binding (no accessor on the component).
        @Suppress("UNCHECKED_CAST")
        val binding = component.javaClass.getDeclaredField("liveCountSourceProvider")
            .apply { isAccessible = true }.get(component) as Provider<LiveCountSourceProvider>

        assertTrue(binding.get().observeLiveCountSource().blockingFirst() is AllBetsPollingDataSource)
    }
}
