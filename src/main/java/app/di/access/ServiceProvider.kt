/*
 * Dagger-style singleton factory for the ActionSource adapter from ExternalServiceModule. The get
 * method and the static provideService both build a fresh adapter on every call, and getInstance
 * returns this same object.
 */
package app.di.access

import app.actions.ActionSource
import app.network.di.TypedJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object ServiceProvider : Factory<TypedJsonAdapter<ActionSource>> {
    
    @JvmStatic
    fun getInstance(): ServiceProvider {
        return this
    }
    
    @JvmStatic
    fun provideService(): TypedJsonAdapter<ActionSource> {
        // If the module returned null, this would throw a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
            ExternalServiceModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
    
    override fun get(): TypedJsonAdapter<ActionSource> {
        return provideService()
    }
}
