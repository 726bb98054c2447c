/*
 * Adapts the onboarding store to the Repository contract: both suspend methods, which read and
 * write whether the onboarding should show, forward directly to the store.
 */
package com.jaldavex.feature.data.repository

import javax.inject.Inject
import onboarding.SuperSubOnboardingRepository
import supersub.Repository

class SuperSubRepositoryImpl @Inject constructor(private val superSubLocalDataStore: SuperSubOnboardingRepository) : Repository {

  override suspend fun shouldShowSuperSubOnboarding(): Boolean =
    superSubLocalDataStore.shouldShowSuperSubOnboarding()

  override suspend fun setShouldShowSuperSubOnboarding(shouldShow: Boolean) =
    superSubLocalDataStore.setShouldShowSuperSubOnboarding(shouldShow)
}
