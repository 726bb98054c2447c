package app.di.access

import app.actions.ActionSource
import app.network.di.TypedJsonAdapter
import c80.a_2

object ExternalServiceModule {
    
    /**
     * Builds a new adapter on every call; nothing is cached here.
     */
    fun provideService(): TypedJsonAdapter<ActionSource> {
        // Unknown values fall back to External
        val adapter = a_2.l(ActionSource::class.java).o(ActionSource.External)
        return TypedJsonAdapter(adapter, ActionSource::class.java)
    }
}
