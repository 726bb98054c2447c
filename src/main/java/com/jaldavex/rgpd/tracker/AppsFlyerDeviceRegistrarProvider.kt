package com.jaldavex.rgpd.tracker

import ar.AppsFlyersOptOutRepository
import com.jaldavex.rox.RoxManager
import app.consent.ConsentManager
import io.reactivex.Single
import n80.c_2
import n90.a_2
import regulation6.AppBuildConstants

public class AppsFlyerDeviceRegistrarProvider(
  private val advertisingIdSingle: a_2<Single<String>>,
  private val appBuildConstants: a_2<AppBuildConstants>,
  private val appsFlyersOptedOutApiClient: a_2<AppsFlyersOptOutRepository>,
  private val rox: a_2<RoxManager>,
  private val rgpdManager: a_2<ConsentManager>
) : c_2<AppsFlyerDeviceRegistrar> {

  /**
   * Each call builds a new registrar whose constructor subscribes again, so calling this more than
   * once duplicates the device requests and Rox updates.
   */
  override fun get(): AppsFlyerDeviceRegistrar = newInstance(
    advertisingIdSingle.get(),
    appBuildConstants.get(),
    appsFlyersOptedOutApiClient.get(),
    rox.get(),
    rgpdManager.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      advertisingIdSingle: a_2<Single<String>>,
      appBuildConstants: a_2<AppBuildConstants>,
      appsFlyersOptedOutApiClient: a_2<AppsFlyersOptOutRepository>,
      rox: a_2<RoxManager>,
      rgpdManager: a_2<ConsentManager>
    ): AppsFlyerDeviceRegistrarProvider =
      AppsFlyerDeviceRegistrarProvider(advertisingIdSingle, appBuildConstants, appsFlyersOptedOutApiClient, rox, rgpdManager)

    // Builds the registrar from already resolved values, so the a_2 wrappers are not involved.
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
