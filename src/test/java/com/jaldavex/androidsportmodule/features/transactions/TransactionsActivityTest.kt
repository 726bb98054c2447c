package com.jaldavex.androidsportmodule.features.transactions

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.Screen

/** The transactions web screen: its title header above the web page of the user's transactions. */
@RunWith(RobolectricTestRunner::class)
class TransactionsActivityTest {
    @Test
    fun theTransactionsPageOpensUnderItsTitle() {
        val screen = Screen()
        screen.start(TransactionsActivity::class.java.name, emptyMap())
        assertTrue(screen.describe(), "\"My transactions\"" in screen.describe())

        val page = webView(screen.activity!!.window.decorView)!!
        val url = shadowOf(page).lastLoadedUrl.orEmpty()
        assertTrue(url, "transactions" in url)
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
