/*
 * Dagger factory for SystemJalveDorMapper. get resolves four injected providers and builds a
 * mapper. The companion offers create, which wraps the providers in a factory, and newInstance,
 * which builds a mapper from values that are already resolved.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper2
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import app.factory.SportEnumConverter

class SystemJalveDorMapperFactory(
    private val appContextProvider: javax.inject.Provider<Context>,
    private val footerConverterProvider: javax.inject.Provider<BetSlipFooterMapper2>,
    private val sportEnumConverterProvider: javax.inject.Provider<SportEnumConverter>,
    private val featureFlipManagerProvider: javax.inject.Provider<FeatureFlipManager>
) : Factory<SystemJalveDorMapper> {

  /**
   * Each call asks every provider again and builds a new mapper. The argument order must match the
   * mapper's constructor.
   */
  override fun get(): SystemJalveDorMapper {
    return newInstance(
        appContextProvider.get(),
        footerConverterProvider.get(),
        sportEnumConverterProvider.get(),
        featureFlipManagerProvider.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
        appContextProvider: javax.inject.Provider<Context>,
        footerConverterProvider: javax.inject.Provider<BetSlipFooterMapper2>,
        sportEnumConverterProvider: javax.inject.Provider<SportEnumConverter>,
        featureFlipManagerProvider: javax.inject.Provider<FeatureFlipManager>,
    ): SystemJalveDorMapperFactory {
      return SystemJalveDorMapperFactory(
          appContextProvider,
          footerConverterProvider,
          sportEnumConverterProvider,
          featureFlipManagerProvider
      )
    }

    /**
     * Passes its arguments to the constructor in the same order, with no providers involved.
     */
    fun newInstance(
        appContext: Context,
        footerConverter: BetSlipFooterMapper2,
        sportEnumConverter: SportEnumConverter,
        featureFlipManager: FeatureFlipManager,
    ): SystemJalveDorMapper {
      return SystemJalveDorMapper(
          appContext,
          footerConverter,
          sportEnumConverter,
          featureFlipManager,
      )
    }
  }
}
