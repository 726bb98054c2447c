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

/** The optional update, as the splash opens it: the user may download it or put it off. */
@RunWith(RobolectricTestRunner::class)
class EasyUpdateActivityTest {
    private fun open() = Screen().apply {
        screens.freshFrames()
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(EasyUpdateActivity.createIntent(splash, UpdateType.OPTIONAL, "https://www.example.test/app.apk"))
    }

    @Test
    fun anOptionalUpdateOffersToDownloadOrWait() {
        val screen = open()
        listOf("Update available", "Download", "Not now").forEach { assertTrue(screen.describe(), "\"$it\"" in screen.describe()) }
    }

    @Test
    fun notNowOpensThePopularBetsOfTheMainScreen() {
        // Logged out, the main screen's start sends the user to register (MainViewModel.onCreated).
        screens.logIn()
        val screen = open()
        val update = screen.activity!!
        screen.perform("click:Not now")

        assertTrue(update.isFinishing)
        assertEquals(MainActivity::class.java, screen.activity!!.javaClass)
        assertTrue(screen.describe(), "tag=PopularList" in screen.describe())
    }
}
