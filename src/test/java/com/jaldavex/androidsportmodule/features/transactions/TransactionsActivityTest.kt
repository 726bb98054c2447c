package com.jaldavex.androidsportmodule.features.transactions

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.Screen

/** The transactions web screen: its title header above the web page of the user's transactions. */
@RunWith(RobolectricTestRunner::class)
class TransactionsActivityTest {
    @Test
    fun theTransactionsPageOpensUnderItsTitle() {
        val screen = Screen()
        screen.start(TransactionsActivity::class.java.name, emptyMap())
        assertTrue(screen.describe(), "\"My transactions\"" in screen.describe())

        val url = screen.loadedUrl().orEmpty()
        assertTrue(url, "transactions" in url)
    }
}
