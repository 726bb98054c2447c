/*
 * Exposes the in-app message adapter factory through Dagger's Factory interface. Each get builds a
 * fresh factory by calling createAdapterFactory.
 */
package app.di.mission

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object InAppMessageAdapterProvider : Factory<JsonAdapter.Factory> {
  override fun get(): JsonAdapter.Factory = provideAdapterFactory()

  @JvmStatic
  fun create(): InAppMessageAdapterProvider = this

  @JvmStatic
  fun provideAdapterFactory(): JsonAdapter.Factory =
    Preconditions.checkNotNull(
      InAppMessageAdapterFactory.createAdapterFactory(),
      "Cannot return null from a non-@Nullable @Provides method"
    )
}
