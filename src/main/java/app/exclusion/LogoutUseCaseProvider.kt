/*
 * Builds LogoutUseCase instances from two lazily supplied dependencies. One of them is itself a
 * use case, SetLogoutHandledStateUseCase. create wraps both providers. Each get call resolves them
 * and passes the results to createUseCase, which constructs the LogoutUseCase.
 */
package app.exclusion

import com.jaldavex.user.SessionManager
import factory.InstanceFactory
import provider.Provider

class LogoutUseCaseProvider(
    private val userManager: Provider<SessionManager>,
    private val setLogoutHandledStateUseCase: Provider<SetLogoutHandledStateUseCase>,
) : InstanceFactory<LogoutUseCase> {

    /**
     * Both providers are resolved on every call, so each LogoutUseCase gets whatever session
     * manager and handled-state use case the providers return at that moment.
     */
    override fun get(): LogoutUseCase = createUseCase(
        userManager = userManager.get(),
        setLogoutHandledStateUseCase = setLogoutHandledStateUseCase.get(),
    )

    companion object {

        // @JvmStatic makes this reachable from Java as a static method.
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            setLogoutHandledStateUseCase: Provider<SetLogoutHandledStateUseCase>,
        ): LogoutUseCaseProvider = LogoutUseCaseProvider(
            userManager = userManager,
            setLogoutHandledStateUseCase = setLogoutHandledStateUseCase,
        )

        // Builds directly from resolved dependencies without going through the providers.
        fun createUseCase(
            userManager: SessionManager,
            setLogoutHandledStateUseCase: SetLogoutHandledStateUseCase,
        ): LogoutUseCase = LogoutUseCase(
            userManager = userManager,
            setLogoutHandledStateUseCase = setLogoutHandledStateUseCase,
        )
    }
}
