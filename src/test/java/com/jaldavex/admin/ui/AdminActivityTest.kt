package com.jaldavex.admin.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.Screen

/** The admin screen opens on the app's information: its environment and the regulation's site, language and country. */
@RunWith(RobolectricTestRunner::class)
class AdminActivityTest {
    @Test
    fun theAdminScreenShowsTheAppInformation() {
        val screen = Screen()
        screen.start(AdminActivity::class.java.name, emptyMap())
        val shown = screen.describe()
        listOf("App informations", "Environment: ", "PROD PL Release", "SiteCode: ", "PL", "LanguageCode: ", "pl")
            .forEach { assertTrue(shown, "\"$it\"" in shown) }
    }
}
