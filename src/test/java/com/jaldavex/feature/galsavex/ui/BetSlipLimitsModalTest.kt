/*
 * Feeds a limits refusal straight into a BetSlipViewModel, then sends the modal's accept action,
 * checking the view state after each step and the effect the accept emits. The view model comes
 * from the application's component, not from an activity, so no screen is drawn and only state and
 * effects are checked.
 */
package com.jaldavex.feature.galsavex.ui

import android.os.Looper
import app.bet.model.BetPlacementError
import app.bet.model.DorroTiaType
import app.bet.model.PlaceBetErrorCode
import com.jaldavex.galsavex.domain.models.SubmitBetException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication

/** A placement refused for unset limits shows the limits modal; its accept button closes it and opens the limits. */
@RunWith(RobolectricTestRunner::class)
class BetSlipLimitsModalTest {

    @Test
    fun acceptingTheLimitsModalOpensTheLimits() {
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        // The component's factory accessor is private, so it is reached by reflection; the
        // factory's get() builds the view model.
        val slip = component.javaClass.getDeclaredMethod("betSlipViewModelFactory").run { isAccessible = true; invoke(component) }
            .let { (it as BetSlipViewModel.ViewAction).get() }

        slip.showPlaceBetError(
            SubmitBetException(BetPlacementError.API_CODE_ERROR, PlaceBetErrorCode.USER_LIMITS_NOT_SET),
            DorroTiaType.SINGLE,
        )
        assertTrue(slip.getViewState().shouldShowSetLimitModal)

        slip.sendAction(ValidateLimitsAction)
        // Drains the main looper so that work the action posted there has run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(slip.getViewState().shouldShowSetLimitModal)
        assertEquals(BetSlipViewEffect.OpenResponsibleGaming, runBlocking { slip.effectFlow.first() })
    }
}
