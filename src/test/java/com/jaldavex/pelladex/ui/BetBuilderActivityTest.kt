package com.jaldavex.pelladex.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/**
 * The bet builder page of a match through the application's component (its data sources routed by the
 * offering platform's flag): the page opens under its header with the slip below.
 */
@RunWith(RobolectricTestRunner::class)
class BetBuilderActivityTest {

    @Test
    fun opensUnderItsHeader() {
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(BetBuilderActivity::class.java, BetBuilderActivity.create(RuntimeEnvironment.getApplication(), 42L)).setup()
        val screen = Screen().apply { settle() }.describe()

        assertTrue(screen, screen.contains("\"BET BUILDER\""))
    }
}
