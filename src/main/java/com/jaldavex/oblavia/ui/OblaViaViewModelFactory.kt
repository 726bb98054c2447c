/*
 * Builds OblaViaViewModel instances from injected providers of a context, a repository and a
 * session manager. Each createViewModel call takes one instance from every provider and passes the
 * three to the companion's createViewModel, which calls the constructor.
 */
package com.jaldavex.oblavia.ui

import android.content.Context
import com.jaldavex.oblavia.domain.OblaViaRepository
import com.jaldavex.user.SessionManager
import javax.inject.Provider

class OblaViaViewModelFactory(
    private val appContext: Provider<Context>,
    private val oblaViaManager: Provider<OblaViaRepository>,
    private val userManager: Provider<SessionManager>
) {

    /**
     * The providers are resolved on each call, not when the factory is built, so every view model
     * gets whatever the providers return at that moment.
     */
    fun createViewModel(): OblaViaViewModel = createViewModel(
        appContext.get(),
        oblaViaManager.get(),
        userManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            oblaViaManager: Provider<OblaViaRepository>,
            userManager: Provider<SessionManager>
        ): OblaViaViewModelFactory {
            return OblaViaViewModelFactory(appContext, oblaViaManager, userManager)
        }

        fun createViewModel(
            appContext: Context,
            oblaViaManager: OblaViaRepository,
            userManager: SessionManager
        ): OblaViaViewModel {
            return OblaViaViewModel(
                appContext,
                oblaViaManager,
                userManager
            )
        }
    }
}
