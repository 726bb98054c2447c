/*
 * Adapts the stored mission display adapter factory to Dagger's Factory interface, so every caller
 * receives the same factory instance rather than a newly built one.
 */
package app.di.mission

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object MissionDisplayAdapterProvider : Factory<JsonAdapter.Factory> {
  override fun get(): JsonAdapter.Factory = provideAdapterFactory()

  @JvmStatic
  fun create(): MissionDisplayAdapterProvider = this

  /**
   * Each get returns MissionDisplayAdapter.displayTypeAdapter. create returns this shared
   * object.
   */
  @JvmStatic
  fun provideAdapterFactory(): JsonAdapter.Factory =
    Preconditions.checkNotNull(
      MissionDisplayAdapter.displayTypeAdapter,
      "Cannot return null from a non-@Nullable @Provides method"
    )
}
