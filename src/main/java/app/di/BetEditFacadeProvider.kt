package app.di

import jalvedor.edit.BetEditFacade

public object BetEditFacadeProvider : dagger.internal.Factory<BetEditFacade> {
    override fun get(): BetEditFacade = provideBetEditFacade()

    @JvmStatic
    public fun create(): BetEditFacadeProvider = this

    @JvmStatic
    public fun provideBetEditFacade(): BetEditFacade {
        val betEditFacade = AppModule.betEditFacade()
        // Each call goes back to AppModule, and the result passes through dagger.internal.Preconditions.checkNotNull before return.
        return dagger.internal.Preconditions.checkNotNull(betEditFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
