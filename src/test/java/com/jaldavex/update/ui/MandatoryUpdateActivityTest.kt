package com.jaldavex.update.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.Screen

/** The mandatory update: the version is no longer available; the one button opens the update page and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class MandatoryUpdateActivityTest {
    @Test
    fun theButtonOpensTheUpdatePage() {
        val screen = Screen()
        screen.start(MandatoryUpdateActivity::class.java.name, mapOf("updateUrl" to "https://www.example.test/app"))
        assertTrue(screen.describe(), "This version of the app is no longer available." in screen.describe())

        screen.perform("click:Go to the website")
        assertEquals(Intent.ACTION_VIEW, screen.started?.action)
        assertEquals("https://www.example.test/app", screen.started?.dataString)
        assertTrue(screen.activity!!.isFinishing)
    }
}
