/*
 * Dagger factory for EditBetRepositoryImpl: get resolves the SessionManager Provider on each call
 * and builds a new repository, so each get returns a fresh instance.
 */
package com.jaldavex.feature.pelmevo.data.repository

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class EditBetRepositoryFactory(private val userManagerProvider: Provider<SessionManager>) :
    Factory<EditBetRepositoryImpl> {
    override fun get(): EditBetRepositoryImpl =
        newInstance(userManager = userManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(userManager: Provider<SessionManager>): EditBetRepositoryFactory =
            EditBetRepositoryFactory(userManagerProvider = userManager)

        @JvmStatic
        fun newInstance(userManager: SessionManager): EditBetRepositoryImpl =
            EditBetRepositoryImpl(userManager = userManager)
    }
}
