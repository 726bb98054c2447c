/*
 * Dagger factory that supplies JalvedorCalculatorFacade by delegating to AppModule on every
 * request.
 */
package app.di

import app.jalvedor.JalvedorCalculatorFacade

/**
 * get() and provideJalvedorCalculatorFacade() share one path, so both see the same null check.
 */
public object JalvedorCalculatorFacadeProvider : dagger.internal.Factory<JalvedorCalculatorFacade> {
    override fun get(): JalvedorCalculatorFacade = provideJalvedorCalculatorFacade()

    /**
     * Returns the singleton itself; no new factory is allocated.
     */
    @JvmStatic
    public fun create(): JalvedorCalculatorFacadeProvider = this

    @JvmStatic
    public fun provideJalvedorCalculatorFacade(): JalvedorCalculatorFacade {
        // Nothing is cached here, and a null from AppModule makes checkNotNull throw instead of
        // returning.
        val jalvedorCalculatorFacade = AppModule.jalvedorCalculatorFacade()
        return dagger.internal.Preconditions.checkNotNull(jalvedorCalculatorFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
