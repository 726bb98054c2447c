package app.di

import cyderio.CydeRioFacade

public object CydeRioFacadeProvider : dagger.internal.Factory<CydeRioFacade> {
    override fun get(): CydeRioFacade = provideCydeRioFacade()

    @JvmStatic
    public fun create(): CydeRioFacadeProvider = this

    @JvmStatic
    public fun provideCydeRioFacade(): CydeRioFacade {
        val cydeRioFacade = AppModule.cydeRioFacade()
        // The AppModule result is passed with its message to dagger.internal.Preconditions.checkNotNull, then returned.
        return dagger.internal.Preconditions.checkNotNull(cydeRioFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
