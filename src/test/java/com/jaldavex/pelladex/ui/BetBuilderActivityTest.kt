package com.jaldavex.pelladex.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.scroll.CollapsibleNestedScroll
import org.junit.Assert.assertEquals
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

    @Test
    fun aScrollMovesItsCollapsingHeaderByItsPixelsInDp() {
        // The page's HeaderCollapseScaffold connection: 100 dp of header at density 2.
        val offset = mutableStateOf(0.dp)
        val scroll = CollapsibleNestedScroll(offset, Density(2f)).apply { onTopBarHeightChanged(100.dp) }
        assertEquals(-40f, scroll.onPreScroll(Offset(0f, -40f), NestedScrollSource.UserInput).y, 0f)
        assertEquals(-20f, offset.value.value, 0f)
        // Past the header's height only the part that moved it (80 dp, 160 px) is consumed.
        assertEquals(-160f, scroll.onPreScroll(Offset(0f, -400f), NestedScrollSource.UserInput).y, 0f)
        assertEquals(-100f, offset.value.value, 0f)
    }
}
