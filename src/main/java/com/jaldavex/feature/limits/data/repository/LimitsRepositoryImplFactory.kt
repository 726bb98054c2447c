/*
 * Builds LimitsRepositoryImpl from six Providers. Every call to get resolves each provider and
 * constructs a new repository, so each call yields a separate instance with its own status
 * subject. The companion can also construct the repository directly from resolved values, or build
 * the factory itself from providers.
 */
package com.jaldavex.feature.limits.data.repository

import com.jaldavex.feature.limits.data.api.LimitsRepository as LimitsApiClient
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor

import factory.Factory

import kotlin.coroutines.CoroutineContext

import app.limits.RegulationLimits
import limits.mapper.LimitsMapper

import provider.Provider

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class LimitsRepositoryImplFactory(
  private val limitsApiClient: Provider<LimitsApiClient>,
  private val userStatusManager: Provider<UserStatusMonitor>,
  private val userManager: Provider<SessionManager>,
  private val limitsRegulationBehavior: Provider<RegulationLimits>,
  private val limitsMapper: Provider<LimitsMapper>,
  private val defaultDispatcher: Provider<CoroutineContext>,
) : Factory<LimitsRepositoryImpl> {
  /**
   * The providers are read here, not in the constructor, so each dependency is resolved only when
   * get is called. Whether repeated calls receive the same dependency objects depends on each
   * Provider.
   */
  override fun get(): LimitsRepositoryImpl = createLimitsRepositoryImpl(
      limitsApiClient.get(),
      userStatusManager.get(),
      userManager.get(),
      limitsRegulationBehavior.get(),
      limitsMapper.get(),
      defaultDispatcher.get()
  )

  companion object {
    // The argument order matches LimitsRepositoryImpl's constructor. Since all six parameter types
    // differ, swapped arguments would fail to compile.
    fun createLimitsRepositoryImpl(
      limitsApiClient: LimitsApiClient,
      userStatusManager: UserStatusMonitor,
      userManager: SessionManager,
      limitsRegulationBehavior: RegulationLimits,
      limitsMapper: LimitsMapper,
      defaultDispatcher: CoroutineContext,
    ): LimitsRepositoryImpl = LimitsRepositoryImpl(
        limitsApiClient, userStatusManager, userManager, limitsRegulationBehavior, limitsMapper,
        defaultDispatcher
    )

    // @JvmStatic lets Java code call newInstance on the class without going through Companion. It
    // only stores the providers, and nothing is resolved until get is called.
    @JvmStatic
    fun newInstance(
      limitsApiClient: Provider<LimitsApiClient>,
      userStatusManager: Provider<UserStatusMonitor>,
      userManager: Provider<SessionManager>,
      limitsRegulationBehavior: Provider<RegulationLimits>,
      limitsMapper: Provider<LimitsMapper>,
      defaultDispatcher: Provider<CoroutineContext>,
    ): LimitsRepositoryImplFactory = LimitsRepositoryImplFactory(
        limitsApiClient, userStatusManager, userManager,
        limitsRegulationBehavior, limitsMapper, defaultDispatcher
    )
  }
}
