/*
 * Stateless injection factory. get and provideBetSlipTabsFacade both take the facade from
 * AppModule, and create returns the object itself.
 */
package app.di

import galsavex.tabs.BetSlipTabsFacade

public object BetSlipTabsFacadeProvider : dagger.internal.Factory<BetSlipTabsFacade> {
    override fun get(): BetSlipTabsFacade = provideBetSlipTabsFacade()

    @JvmStatic
    public fun create(): BetSlipTabsFacadeProvider = this

    @JvmStatic
    public fun provideBetSlipTabsFacade(): BetSlipTabsFacade {
        val betSlipTabsFacade = AppModule.betSlipTabsFacade()
        // A null from AppModule throws NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(betSlipTabsFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
