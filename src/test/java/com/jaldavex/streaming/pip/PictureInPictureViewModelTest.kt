/*
 * Builds the picture-in-picture activity without starting it and injects it from the application's
 * component. Its view model is then created from the injected factory with arguments for one event
 * and competition. With no logged-in user, the first effect the view model emits must be a Close
 * navigation.
 */
package com.jaldavex.streaming.pip

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * The picture-in-picture window as the component builds it (its player over the streams of the
 * events): without a logged-in user, the window closes.
 */
@RunWith(RobolectricTestRunner::class)
class PictureInPictureViewModelTest {

    @Test
    fun theWindowClosesWithoutALoggedInUser() {
        val app = RuntimeEnvironment.getApplication()
        // get() without setup(): the instance is only needed for injection and for its factory.
        val activity = Robolectric.buildActivity(PictureInPictureStreamingActivity::class.java).get()
        (app as JaldavexApplication).appComponent.injectPictureInPictureActivity(activity)

        val viewModel = activity.viewModelFactory.create(
            SavedStateHandle(PictureInPictureViewModel.buildArguments(eventId = 7L, competitionId = 3L))
        )

        // first() suspends until an effect arrives; the five-second timeout makes a missing effect
        // fail the test instead of hanging it.
        assertEquals(NavigationEvent.Close, runBlocking { withTimeout(5_000) { viewModel.effectFlow.first() } })
    }
}
