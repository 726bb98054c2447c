/*
 * Opens the content center through its own intent and checks that the settled screen shows its
 * title.
 */
package com.jaldavex.contentcenter.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames

/** The content center through the application's component: its title header (the application's toolbar injector). */
@RunWith(RobolectricTestRunner::class)
class ContentCenterActivityTest {

    @Test
    fun opensUnderItsTitle() {
        freshFrames()
        Robolectric.buildActivity(ContentCenterActivity::class.java, ContentCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val shown = Screen().apply { settle() }.describe()

        // The quotes make the match cover the whole shown title, so the text only counts when it
        // appears as that exact title and not inside a longer one.
        assertTrue(shown, shown.contains("\"Actus et nouveautés\""))
    }
}
