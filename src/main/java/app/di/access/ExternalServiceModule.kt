/*
 * Builds a new Moshi enum adapter for ActionSource on each call and wraps it in a
 * TypedJsonAdapter. ServiceProvider reaches the adapter through this module.
 */
package app.di.access

import app.actions.ActionSource
import app.network.di.TypedJsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

object ExternalServiceModule {
    
    fun provideService(): TypedJsonAdapter<ActionSource> {
        // Unknown values fall back to External
        val adapter = EnumJsonAdapter.create(ActionSource::class.java).withUnknownFallback(ActionSource.External)
        // The enum's class is passed with the adapter so the wrapper keeps its target type.
        return TypedJsonAdapter(adapter, ActionSource::class.java)
    }
}
