/*
 * Dagger factory that hands out the JalveDorSummaryFactory obtained from AppModule.
 */
package app.di

import obnetro.JalveDorSummaryFactory

/**
 * A stateless object, so the factory is shared and any scoping depends on AppModule or the
 * component.
 */
public object JalveDorSummaryFactoryProvider : dagger.internal.Factory<JalveDorSummaryFactory> {
    override fun get(): JalveDorSummaryFactory = provideJalveDorSummaryFactory()

    @JvmStatic
    public fun create(): JalveDorSummaryFactoryProvider = this

    @JvmStatic
    public fun provideJalveDorSummaryFactory(): JalveDorSummaryFactory {
        // The value is fetched on every get(), so no instance is cached here.
        val jalveDorSummaryFactory = AppModule.jalveDorSummaryFactory()
        // A null result fails immediately with a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(jalveDorSummaryFactory, "Cannot return null from a non-@Nullable @Provides method")
    }
}
