package app.di

import galsavex.tabs.GalsaVexTabsFacade

public object GalsaVexTabsFacadeProvider : dagger.internal.Factory<GalsaVexTabsFacade> {
    override fun get(): GalsaVexTabsFacade = provideGalsaVexTabsFacade()

    @JvmStatic
    public fun create(): GalsaVexTabsFacadeProvider = this

    @JvmStatic
    public fun provideGalsaVexTabsFacade(): GalsaVexTabsFacade {
        val galsaVexTabsFacade = AppModule.galsaVexTabsFacade()
        // Both get() and the static method end here, so the null-check message is shared.
        return dagger.internal.Preconditions.checkNotNull(galsaVexTabsFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
