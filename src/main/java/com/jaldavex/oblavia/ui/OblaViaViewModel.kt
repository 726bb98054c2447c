/*
 * Turns the user's session state into a ready-to-load game page. Each session change maps to a
 * display mode and a script-URL request. `switchMapSingle` drops any request still in flight when
 * the session changes again. A result with both parts present becomes an HTML host page and a
 * start script in the view state. Errors only set a flag. After an error the Rx subscription ends,
 * so later session changes are ignored. Both the close and exit actions emit `Idle`.
 */
package com.jaldavex.oblavia.ui

import android.content.Context
import app.display.DisplayMode
import app.display.ScriptUrlResult
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.oblavia.domain.OblaViaRepository
import com.jaldavex.sdk.extension.toJavascriptUrl
import com.jaldavex.user.SessionManager
import dagger.assisted.AssistedInject
import viewmodel.BaseViewModelFactory

class OblaViaViewModel @AssistedInject constructor(
    appContext: Context,
    oblaViaManager: OblaViaRepository,
    userManager: SessionManager
) : ActivityBaseViewModel<OblaViaViewState, OblaViaUiState>(appContext, OblaViaViewState()) {

    init {
        userManager.observeSessionChanges()
            .switchMapSingle {
                // true → REAL, false → FUN.
                val mode = if (it) DisplayMode.REAL else DisplayMode.FUN
                oblaViaManager.getScriptUrl(mode)
            }
            .subscribe(::handleNext, ::handleError)
            .addDisposable()
    }

    private fun handleError(error: Throwable?) {
        updateViewState { it.copy(hasErrorOccurred = true) }
    }

    private fun handleNext(it: ScriptUrlResult) {
        // State changes only when both `startGameBlob` and `scriptUrl` are non-null and non-empty.
        // Otherwise the previous state stays. Example: `{"exitUrl":"abc","x":1}` becomes
        // `{"exitUrl":"<EXIT_URL>","x":1}`. A blob with no `exitUrl` key passes through unchanged.
        it.startGameBlob?.let { startGameBlob ->
            it.scriptUrl?.let { scriptUrl ->
                if (scriptUrl.isNotEmpty() && startGameBlob.isNotEmpty()) {
                    // Replace the game's exit URL with EXIT_URL.
                    val customizedStartGameBlob = startGameBlob.replace("\"exitUrl\":\"[^\"]+\"".toRegex(), "\"exitUrl\":\"$EXIT_URL\"")
                    updateViewState { state ->
                        state.copy(
                            data = getHtmlPage(scriptUrl),
                            startGameJS = getStartGameScript(customizedStartGameBlob),
                            overrideUrl = EXIT_URL
                        )
                    }
                }
            }
        }
    }

    private fun getHtmlPage(scriptUrl: String): String {
        // The body holds the element with id `divParentId` that the start script mounts the game
        // into.
        return "<html><head><script src=" + scriptUrl + "></script></head><body><div id=\"divParentId\"></div></body></html>"
    }

    private fun getStartGameScript(startGameBlob: String): String {
        // Sets the body margin to zero first. Then the init and start calls, with the raw blob
        // inserted as the first argument, go through `toJavascriptUrl`.
        return "document.body.style.margin=0;${(
            "var initParams = { logger: console }; " +
                "CasinoStartGame.Init(initParams); " +
                "CasinoStartGame.StartGame($startGameBlob, \"divParentId\") ").toJavascriptUrl()}"
    }

    fun onCloseClicked() {
        sendEffect(OblaViaUiState.Idle)
    }

    fun onExitRequested() {
        sendEffect(OblaViaUiState.Idle)
    }

    companion object {
        private const val EXIT_URL = "https://ongameclose/"
    }

    interface OblaViaViewModelFactory : BaseViewModelFactory<OblaViaViewModel>
}
