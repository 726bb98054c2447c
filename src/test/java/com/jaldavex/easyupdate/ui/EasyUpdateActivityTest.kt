package com.jaldavex.easyupdate.ui

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import update.UpdateType

/** The optional update, as the splash opens it: the user may put it off, and goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class EasyUpdateActivityTest {
    @Test
    fun anOptionalUpdateCanBePutOffForTheMainScreen() {
        screens.freshFrames()
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screen().apply { start(EasyUpdateActivity.createIntent(splash, UpdateType.OPTIONAL, "https://www.example.test/app.apk")) }
        listOf("Update available", "Download", "Not now").forEach { assertTrue(screen.describe(), "\"$it\"" in screen.describe()) }

        screen.perform("click:Not now", follow = false)
        assertEquals(MainActivity::class.java.name, screen.started?.component?.className)
        assertTrue(screen.activity!!.isFinishing)
    }
}
