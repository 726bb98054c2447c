/*
 * Factory for StreamIntentProvider: each get call reads a Context from the injected provider and
 * builds a new instance through provide; create wraps a provider in a factory.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class StreamIntentProviderFactory(private val appContextProvider: Provider<Context>) :
  Factory<StreamIntentProvider> {
  override fun get(): StreamIntentProvider = provide(appContextProvider.get())

  companion object {
    @JvmStatic
    fun create(appContextProvider: Provider<Context>): StreamIntentProviderFactory =
      StreamIntentProviderFactory(appContextProvider)

    fun provide(appContext: Context): StreamIntentProvider =
      StreamIntentProvider(appContext)
  }
}
