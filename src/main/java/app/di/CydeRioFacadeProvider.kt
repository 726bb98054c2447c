package app.di

import cyderio.CydeRioFacade

public object CydeRioFacadeProvider : n80.c_2<CydeRioFacade> {
    override fun get(): CydeRioFacade = provideCydeRioFacade()

    @JvmStatic
    public fun create(): CydeRioFacadeProvider = this

    @JvmStatic
    public fun provideCydeRioFacade(): CydeRioFacade {
        val cydeRioFacade = AppModule.cydeRioFacade()
        // The AppModule result is passed with its message to n80.e_2.b, then returned.
        return n80.e_2.b(cydeRioFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
