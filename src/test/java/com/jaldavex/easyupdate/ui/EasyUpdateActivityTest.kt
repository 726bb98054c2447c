package com.jaldavex.easyupdate.ui

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runner.Screen
import update.UpdateType

/** The optional update, as the splash opens it: the user may download it or put it off. */
@RunWith(RobolectricTestRunner::class)
class EasyUpdateActivityTest {
    @Test
    fun anOptionalUpdateOffersToDownloadOrWait() {
        screens.freshFrames()
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screen().apply { start(EasyUpdateActivity.createIntent(splash, UpdateType.OPTIONAL, "https://www.example.test/app.apk")) }
        listOf("Update available", "Download", "Not now").forEach { assertTrue(screen.describe(), "\"$it\"" in screen.describe()) }
    }
}
