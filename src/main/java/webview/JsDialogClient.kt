/*
 * Turns JavaScript alert, confirm and prompt calls from a WebView into JsDialogEvent values on the
 * events stream, so a subscriber can show the dialog. When WebView supplies a result handle, the
 * handler emits the event and returns true, so the subscriber must finish the dialog through that
 * handle. A null message is reported and replaced by an empty string. A null result is reported
 * and false is returned, so WebView handles the dialog itself.
 */
package webview

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import app.errors2.reportThrowable

class JsDialogClient : WebChromeClient() {

    /**
     * PublishRelay keeps no past events, so a dialog raised while nothing is subscribed is lost.
     */
    private val eventRelay: PublishRelay<JsDialogEvent> = PublishRelay.create()
    /**
     * Exposed as Observable so callers can subscribe but cannot push events.
     */
    val events: Observable<JsDialogEvent> = eventRelay

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Returning true tells WebView a subscriber will call confirm or cancel on result.
        return if (result != null) {
            val msg = message ?: run {
                IllegalArgumentException("message must to be set").reportThrowable()
                ""
            }
            eventRelay.accept(JsDialogEvent.ShowDialogAlert(msg, result))
            true
        } else {
            IllegalArgumentException("result must to be set").reportThrowable()
            false
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return if (result != null) {
            val msg = message ?: run {
                IllegalArgumentException("message must to be set").reportThrowable()
                ""
            }
            eventRelay.accept(JsDialogEvent.ShowDialogConfirm(msg, result))
            true
        } else {
            IllegalArgumentException("result must to be set").reportThrowable()
            false
        }
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return if (result != null) {
            val msg = message ?: run {
                IllegalArgumentException("message must to be set").reportThrowable()
                ""
            }
            // defaultValue may be null and is passed through unchanged as the prompt's initial
            // text.
            eventRelay.accept(JsDialogEvent.ShowDialogPrompt(msg, result, defaultValue))
            true
        } else {
            IllegalArgumentException("result must to be set").reportThrowable()
            false
        }
    }

    companion object {

    }

    /**
     * Each event carries the result handle that the subscriber must complete.
     */
    sealed class JsDialogEvent {

        data class ShowDialogAlert(
            val message: String,
            val result: JsResult
        ) : JsDialogEvent()

        data class ShowDialogConfirm(
            val message: String,
            val result: JsResult
        ) : JsDialogEvent()

        data class ShowDialogPrompt(
            val message: String,
            val result: JsPromptResult,
            val defaultValue: String?
        ) : JsDialogEvent()

    }


}
