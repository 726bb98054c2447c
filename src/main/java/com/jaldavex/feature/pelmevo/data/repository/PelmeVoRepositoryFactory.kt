package com.jaldavex.feature.pelmevo.data.repository

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new PelmeVoRepositoryImpl, and each new instance subscribes to session
 * changes in its init.
 */
class PelmeVoRepositoryFactory(private val userManagerProvider: Provider<SessionManager>) :
    Factory<PelmeVoRepositoryImpl> {
    override fun get(): PelmeVoRepositoryImpl =
        newInstance(userManager = userManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(userManager: Provider<SessionManager>): PelmeVoRepositoryFactory =
            PelmeVoRepositoryFactory(userManagerProvider = userManager)

        @JvmStatic
        fun newInstance(userManager: SessionManager): PelmeVoRepositoryImpl =
            PelmeVoRepositoryImpl(userManager = userManager)
    }
}
