/*
 * Builds the deposit confirmation view model the way the application's dependency graph does and
 * checks the view state it exposes. A bare fragment is injected by the application component, and
 * its view model factory creates the view model from a SavedStateHandle filled by createArgs. Each
 * test reads that state once, with no lifecycle or UI involved.
 */
package com.jaldavex.feature.payment.ui

import androidx.lifecycle.SavedStateHandle
import app.payment2.PaymentMethodType
import app.payment2.PaymentResultStatus
import com.jaldavex.feature.payment.R
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * The deposit's outcome sheet as the component builds it: a completed deposit shows its amount, a
 * pending one tells how long its method takes only when the method is known.
 */
@RunWith(RobolectricTestRunner::class)
class DepositConfirmationViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The cast only holds when Robolectric runs the application class that owns the component.
     */
    private val component = (app as JaldavexApplication).appComponent

    /**
     * A new fragment and view model are made on every call, so each state starts fresh; the amount
     * is always 25.0.
     */
    private fun viewState(status: PaymentResultStatus, method: PaymentMethodType?): DepositConfirmationViewState {
        val fragment = DepositConfirmationDialogFragment()
        component.inject(fragment)
        return fragment.viewModelFactory
            .create(SavedStateHandle(DepositConfirmationViewModel.createArgs(status, 25.0, method)))
            .getViewState()
    }

    @Test
    fun aCompletedDepositShowsItsAmount() {
        val state = viewState(PaymentResultStatus.SUCCESS, PaymentMethodType.MBWAY)

        assertEquals(BottomSheetOutcome.POSITIVE, state.status)
        assertEquals(app.getString(R.string.PaymentFlow_DepositComplete_Title), state.title)
        // Only the leading digits are pinned, so the check holds whatever decimals or currency
        // sign the formatting adds after them.
        assertTrue(state.amount, state.amount.startsWith("25"))
        assertFalse(state.displaySubtitle)
    }

    @Test
    fun aPendingDepositExplainsItsDelayOnlyForAKnownMethod() {
        val mbWay = viewState(PaymentResultStatus.PENDING, PaymentMethodType.MBWAY)
        assertEquals(BottomSheetOutcome.PENDING, mbWay.status)
        assertTrue(mbWay.displaySubtitle)
        assertEquals(app.getString(R.string.PaymentFlow_DepositPending_MbWay_Body), mbWay.subtitle)

        // The same pending status with no method gives no subtitle at all.
        assertFalse(viewState(PaymentResultStatus.PENDING, null).displaySubtitle)
    }
}
