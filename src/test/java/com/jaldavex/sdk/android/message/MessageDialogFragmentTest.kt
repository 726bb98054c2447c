/*
 * Shows message dialogs over an empty localized host, either through showInRouter or directly
 * under a chosen tag. The tests check the dialogs' texts, their buttons and what the caller
 * receives. `dialogViews` settles the screen and then flattens the dialog fragment's own view
 * tree, so tests can reach buttons and text fields as Android views. Visible texts are checked
 * through Screen's description. A button is pressed by calling its onClick, and a further settle
 * lets the dismissal finish before the fragment lookup.
 */
package com.jaldavex.sdk.android.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.message.transientmessage.TransientAppMessage
import app.message.transientmessage.showInRouter
import app.ui.dialog.OutcomeBias
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.buttons.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runner.Screen

/** The app's message dialogs over a screen: what they show, and what their buttons hand back. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {
    class Host : LocalizedActivity()

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val screen = Screen()

    /**
     * The settle must come first: the fragment is added by a transaction, and requireView throws
     * until its view exists. The cast throws if the tag holds another fragment type.
     */
    private fun dialogViews(tag: String): List<View> {
        screen.settle()
        /**
         * Recursive flattening of a view and its children, parent first.
         */
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all((host.supportFragmentManager.findFragmentByTag(tag) as AppMessageDialogFragment).requireView())
    }

    /**
     * single() throws when no button, or more than one, carries that text.
     */
    private fun button(views: List<View>, text: String) = views.filterIsInstance<ButtonView>().single { it.text == text }

    @Test
    fun aMessageShowsItsTextsAndItsButtonRunsTheCallerThenCloses() {
        var confirmed = false
        // The positive callback only flips `confirmed`, so the later assertion proves the Go
        // button ran it.
        host.showInRouter(TransientAppMessage.build("Limits", "Your deposit limit is reached", "Go", "Cancel", positiveCallback = { confirmed = true }))
        val views = dialogViews("SimpleTransientDialogFragment")
        val shown = screen.describe()
        listOf("\"Limits\"", "\"Your deposit limit is reached\"", "\"Go\"", "\"Cancel\"").forEach { assertTrue(shown, it in shown) }

        button(views, "Go").onClick()
        // Settle lets the dismissal complete before the fragment is looked up.
        screen.settle()
        assertTrue(confirmed)
        assertNull(host.supportFragmentManager.findFragmentByTag("SimpleTransientDialogFragment"))
    }

    @Test
    fun aPromptHandsTheTypedTextOn() {
        var typed: String? = null
        // isPrompt makes this a prompt, and the text callback receives whatever was typed.
        host.showInRouter(TransientAppMessage(AppMessageData("Promo code", positiveBtnText = "Send", isPrompt = true), positiveTextCallback = { typed = it }))
        val views = dialogViews("PromptTransientDialogFragment")
        assertTrue(screen.describe().contains("\"Promo code\""))

        // A prompt must contain exactly one text field.
        views.filterIsInstance<EditText>().single().setText("WELCOME10")
        button(views, "Send").onClick()
        screen.settle()
        assertEquals("WELCOME10", typed)
        assertNull(host.supportFragmentManager.findFragmentByTag("PromptTransientDialogFragment"))
    }

    @Test
    fun aOneButtonMessageHidesTheOtherButtonAndCannotBeCancelledWhenNotDismissable() {
        // Created and shown directly under its own tag, bypassing the router.
        AppMessageDialogFragment.create(AppMessageData(message = "Device not supported", positiveBtnText = "OK",
            buttonsWidthFormat = OutcomeBias.ONLY_POSITIVE, dismissable = false)).showFragmentInActivity(host, "SimpleDialogFragment")
        val views = dialogViews("SimpleDialogFragment")
        assertTrue(screen.describe().contains("\"Device not supported\""))
        assertEquals(View.VISIBLE, button(views, "OK").visibility)
        // The other button is found as the single one not labelled OK; with ONLY_POSITIVE it must
        // not be shown.
        assertFalse(views.filterIsInstance<ButtonView>().single { it.text != "OK" }.isShown)
        // dismissable = false shows up as a fragment that cannot be cancelled.
        assertFalse((host.supportFragmentManager.findFragmentByTag("SimpleDialogFragment") as AppMessageDialogFragment).isCancelable)
    }
}
