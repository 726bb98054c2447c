/*
 * Factory for UserStatusHandler. get() resolves the SessionManager provider and builds a new
 * handler on every call. Each handler opens its own session subscription.
 */
package com.jaldavex.user.status

import com.jaldavex.user.SessionManager
import factory.InstanceFactory
import provider.Provider

class UserStatusHandlerProvider(
    private val userManager: Provider<SessionManager>,
) : InstanceFactory<UserStatusHandler> {

    override fun get() = newInstance(userManager.get())

    companion object {
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>
        ) = UserStatusHandlerProvider(
            userManager = userManager,
        )

        // Use this directly when a SessionManager is already at hand.
        fun newInstance(userManager: SessionManager) = UserStatusHandler(userManager)
    }
}
