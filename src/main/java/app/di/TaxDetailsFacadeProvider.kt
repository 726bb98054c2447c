/*
 * Stateless injection factory for TaxDetailsFacade. get calls provideTaxDetailsFacade, which takes
 * a new facade from AppModule and rejects null.
 */
package app.di

import cyderio.TaxDetailsFacade

public object TaxDetailsFacadeProvider : dagger.internal.Factory<TaxDetailsFacade> {
    override fun get(): TaxDetailsFacade = provideTaxDetailsFacade()

    @JvmStatic
    public fun create(): TaxDetailsFacadeProvider = this

    @JvmStatic
    public fun provideTaxDetailsFacade(): TaxDetailsFacade {
        val taxDetailsFacade = AppModule.taxDetailsFacade()
        // The AppModule result is passed with its message to dagger.internal.Preconditions.checkNotNull, then returned.
        return dagger.internal.Preconditions.checkNotNull(taxDetailsFacade, "Cannot return null from a non-@Nullable @Provides method")
    }
}
