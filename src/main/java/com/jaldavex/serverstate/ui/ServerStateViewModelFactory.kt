/*
 * Builds ServerStateViewModel instances from three Providers. createViewModel resolves each
 * provider at call time and passes the results to newViewModel, so every call constructs a fresh
 * view-model from whatever the providers return at that moment.
 */
package com.jaldavex.serverstate.ui

import android.content.Context
import app.push.BatchPushInitializer
import com.jaldavex.serverstate.ServerStateManager
import javax.inject.Provider

class ServerStateViewModelFactory(
    private val appContext: Provider<Context>,
    private val pushManager: Provider<BatchPushInitializer>,
    private val serverStateManager: Provider<ServerStateManager>,
) {

    fun createViewModel(): ServerStateViewModel {
        // The providers are read in the order context, push initializer, then server state
        // manager, matching the view-model constructor's parameter order.
        return newViewModel(
            appContext.get(),
            pushManager.get(),
            serverStateManager.get(),
        )
    }

    companion object {
        fun newViewModel(
            appContext: Context,
            pushManager: BatchPushInitializer,
            serverStateManager: ServerStateManager,
        ): ServerStateViewModel {
            return ServerStateViewModel(
                appContext,
                pushManager,
                serverStateManager,
            )
        }

        /**
         * Static entry point for callers that hold only the Providers. The providers are stored
         * unresolved until createViewModel runs.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            pushManager: Provider<BatchPushInitializer>,
            serverStateManager: Provider<ServerStateManager>,
        ): ServerStateViewModelFactory {
            return ServerStateViewModelFactory(
                appContext,
                pushManager,
                serverStateManager,
            )
        }
    }
}
