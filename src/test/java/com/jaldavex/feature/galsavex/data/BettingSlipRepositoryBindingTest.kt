/*
 * Pulls the slip repository and the clearer straight out of the application's component through
 * its private provider fields. It then records the slip's stream while a selection is added and
 * the slip is cleared.
 */
package com.jaldavex.feature.galsavex.data

import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import repository.BettingSlipRepository

/** The slip as the component builds it: one repository for the application; a selection added to it reaches the slip's stream, the clear button empties it. */
@RunWith(RobolectricTestRunner::class)
class BettingSlipRepositoryBindingTest {

    /**
     * Reads a private field by name through reflection and casts it to Provider. If the field is
     * renamed, getDeclaredField throws NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.binding(name: String) = javaClass.getDeclaredField(name).run { isAccessible = true; get(this@binding) } as Provider<T>

    @Test
    fun aSelectionAddedToTheSlipReachesItsStreamAndTheClearButtonEmptiesIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as JaldavexApplication).appComponent
        val slip = component.binding<BettingSlipRepository>("bettingSlipRepositoryProvider")
        val repository = slip.get()
        // Two get() calls return the same instance, so the provider hands out one repository per
        // component.
        assertSame(repository, slip.get())
        // The subscriber gets the current, empty slip at once, which is the first value asserted
        // below.
        val stream = repository.slipStream().map { betSlip -> betSlip.selections.map { it.id } }.test()

        val selection = Selection2("42", MoneyFactory.of(1.5), Event("7", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        repository.updateBetSlip(BetSlip(selections = listOf(selection)))
        component.binding<BetSlipClearer>("betSlipClearerProvider").get().clear()

        // The three values are the initial empty slip, the updated slip and the slip after the
        // clear.
        stream.assertValues(emptyList(), listOf("42"), emptyList())
        // After the clear, the stored slip equals a default BetSlip, not just one with no
        // selections.
        assertEquals(BetSlip(), repository.getBetSlip())
    }
}
