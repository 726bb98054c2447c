/*
 * Turns the server state manager's maintenance displays into view state for the server-state
 * screen and into one-off effects for the activity. It subscribes to the state stream at
 * construction, so updates can arrive before any fetch. loadServerState shows loading and fetches
 * again: success sends Dismiss, failure only clears loading. The last display URL is kept so
 * emitPendingMessage can open it later.
 */
package com.jaldavex.serverstate.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.serverstate.AppMaintenanceDisplay
import com.jaldavex.serverstate.EmptyServerState
import com.jaldavex.serverstate.MaintenanceDisplay
import com.jaldavex.serverstate.PokerMaintenanceDisplay
import com.jaldavex.serverstate.ServerStateManager
import com.jaldavex.serverstate.SportMaintenanceDisplay
import app.push.BatchPushInitializer
import viewmodel.BaseViewModelFactory

/**
 * ViewModel managing the ServerState states.
 */
class ServerStateViewModel(
    appContext: Context,
    private val pushManager: BatchPushInitializer,
    private val serverStateManager: ServerStateManager
) : ActivityBaseViewModel<ServerStateViewState, ServerStateEvent>(appContext, ServerStateViewState()) {

    /**
     * The activity's injected factory implements this, and its create() supplies this view model.
     */
    interface Factory : BaseViewModelFactory<ServerStateViewModel>

    /**
     * Holds the URL of the last app or sport display. Poker and empty states leave it unchanged.
     */
    private var lastMessage: String? = null

    init {
        serverStateManager.stateStream
            .subscribe(::updateDisplay)
            .addDisposable()
    }

    private fun updateDisplay(display: MaintenanceDisplay) {
        when (display) {
            is AppMaintenanceDisplay -> {
                updateViewState {
                    it.copy(
                        isLoading = false,
                        title = display.title,
                        text = display.text,
                        urlTitle = display.urlTitle.orEmpty(),
                        urlVisible = display.url != null && display.urlTitle != null
                    )
                }
                lastMessage = display.url
            }
            is SportMaintenanceDisplay -> {
                updateViewState {
                    it.copy(
                        isLoading = false,
                        title = display.title,
                        text = display.text,
                        urlTitle = display.urlTitle.orEmpty(),
                        urlVisible = display.url != null && display.urlTitle != null
                    )
                }
                lastMessage = display.url
            }
            is PokerMaintenanceDisplay,
            EmptyServerState -> {
                // No view state change happens here. The activity closes the screen or navigates
                // on its own.
                sendEffect(ServerStateEvent.ExitRequested)
            }
        }
    }

    fun emitPendingMessage() {
        // Sends nothing when no URL has been seen. lastMessage is not cleared, so each call
        // resends the same OpenUrl.
        lastMessage?.let { ServerStateEvent.OpenUrl(it) }?.let(::sendEffect)
    }

    fun handleNewIntent(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity, intent)
    }

    fun loadServerState() {
        // Loading is switched on before the request and cleared only in the error branch. On
        // success the Dismiss effect takes the user off this screen.
        updateViewState { it.copy(isLoading = true) }
        serverStateManager
            .fetchState()
            .subscribe(
                { sendEffect(ServerStateEvent.Dismiss) },
                { updateViewState { it.copy(isLoading = false) } }
            )
            .addPauseDisposable()
    }
}
