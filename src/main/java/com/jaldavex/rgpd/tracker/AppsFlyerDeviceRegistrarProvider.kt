/*
 * A Dagger factory that holds one Provider for each of the registrar's five constructor arguments.
 * It resolves them only when get is called, then hands the values to newInstance.
 */
package com.jaldavex.rgpd.tracker

import ar.AppsFlyersOptOutRepository
import com.jaldavex.rox.RoxManager
import app.consent.ConsentManager
import io.reactivex.Single
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.AppBuildConstants

public class AppsFlyerDeviceRegistrarProvider(
  private val advertisingIdSingle: Provider<Single<String>>,
  private val appBuildConstants: Provider<AppBuildConstants>,
  private val appsFlyersOptedOutApiClient: Provider<AppsFlyersOptOutRepository>,
  private val rox: Provider<RoxManager>,
  private val rgpdManager: Provider<ConsentManager>
) : Factory<AppsFlyerDeviceRegistrar> {

  /**
   * Each call resolves every Provider again and builds a new registrar. That constructor
   * subscribes to the consent streams at once and may send a device request, so repeated calls
   * repeat that work.
   */
  override fun get(): AppsFlyerDeviceRegistrar = newInstance(
    advertisingIdSingle.get(),
    appBuildConstants.get(),
    appsFlyersOptedOutApiClient.get(),
    rox.get(),
    rgpdManager.get()
  )

  public companion object {
    // Exposed as a static method for Java callers. It only stores the providers and resolves none
    // of them, unlike get.
    @JvmStatic
    public fun create(
      advertisingIdSingle: Provider<Single<String>>,
      appBuildConstants: Provider<AppBuildConstants>,
      appsFlyersOptedOutApiClient: Provider<AppsFlyersOptOutRepository>,
      rox: Provider<RoxManager>,
      rgpdManager: Provider<ConsentManager>
    ): AppsFlyerDeviceRegistrarProvider =
      AppsFlyerDeviceRegistrarProvider(advertisingIdSingle, appBuildConstants, appsFlyersOptedOutApiClient, rox, rgpdManager)

    // Builds the registrar from already resolved values, so the Provider wrappers are not involved.
    public fun newInstance(
      advertisingIdSingle: Single<String>,
      appBuildConstants: AppBuildConstants,
      appsFlyersOptedOutApiClient: AppsFlyersOptOutRepository,
      rox: RoxManager,
      rgpdManager: ConsentManager
    ): AppsFlyerDeviceRegistrar =
      AppsFlyerDeviceRegistrar(advertisingIdSingle, appBuildConstants, appsFlyersOptedOutApiClient, rox, rgpdManager)
  }
}
