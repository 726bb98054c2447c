package com.jaldavex.easyupdate.ui

import android.app.Activity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.navigation.MainActivity
import runner.DeviceDownloads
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

    /** A download still running at the first poll offers Install once the device has it all. */
    @Test
    @Config(shadows = [DeviceDownloads::class])
    fun aDownloadLongerThanAPollEndsOnInstall() {
        DeviceDownloads.server = MockWebServer().apply {
            enqueue(MockResponse().setBody(Buffer().write(ByteArray(100_000))).throttleBody(25_000, 1, TimeUnit.SECONDS))
        }.url("/")
        val screen = open()
        screen.perform("click:Download")
        screens.idleUntil { screen.settle(); "ready to install" in screen.describe() }
        assertTrue(screen.describe(), "ready to install" in screen.describe())
    }
}
