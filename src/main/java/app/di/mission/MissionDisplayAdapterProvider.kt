package app.di.mission

import com.squareup.moshi.JsonAdapter
import n80.c_2
import dagger.internal.Preconditions

object MissionDisplayAdapterProvider : c_2<JsonAdapter.Factory> {
  override fun get(): JsonAdapter.Factory = provideAdapterFactory()

  @JvmStatic
  fun create(): MissionDisplayAdapterProvider = this

  /**
   * Each get delegates to MissionDisplayModule's provider method. create returns this shared
   * object.
   */
  @JvmStatic
  fun provideAdapterFactory(): JsonAdapter.Factory =
    Preconditions.checkNotNull(
      MissionDisplayModule.provideMissionDisplayAdapterFactory(),
      "Cannot return null from a non-@Nullable @Provides method"
    )
}
