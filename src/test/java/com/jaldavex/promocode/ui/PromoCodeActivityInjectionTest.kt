package com.jaldavex.promocode.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import screens.freshFrames

/**
 * The promo code screen as the account menu opens it: under its title, its back button closes it; its view
 * model as the component gives it: a code too short to redeem is refused on the form.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeActivityInjectionTest {

    @Test
    fun theScreensViewModelRefusesATooShortCode() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java).get()
        (app as JaldavexApplication).appComponent.inject(activity)
        val viewModel = activity.viewModelFactory.create().also { it.onStart(activity) }

        viewModel.handleAction(PromoCodeViewAction.ValueChanged(TextFieldValue("AB")))
        viewModel.handleAction(PromoCodeViewAction.SubmitClick)

        assertEquals(InputFieldState.ERROR, viewModel.getViewState().inputFieldViewState.inputFieldState)
    }

    @Test
    fun opensUnderItsTitleAndItsBackButtonClosesIt() {
        freshFrames()
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java,
            PromoCodeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val screen = Screen().apply { settle() }
        assertTrue(screen.describe(), screen.describe().contains("\"Promo code\""))

        screen.perform("click:ToolbarLeftButton")
        assertTrue(activity.isFinishing)
    }
}
