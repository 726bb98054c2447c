/*
 * Builds AuthAnalytics for dependency injection: get resolves the AnalyticsManager from the stored
 * provider on every call and passes it to createAuthAnalytics, so each get returns a new instance.
 */
package auth.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

internal class AuthAnalyticsFactory(private val baseAnalyticsManager: Provider<AnalyticsManager>) : Factory<AuthAnalytics> {

  companion object {
    @JvmStatic
    fun create(baseAnalyticsManager: Provider<AnalyticsManager>): AuthAnalyticsFactory {
      // Only stores the provider; no manager is resolved until get runs.
      return AuthAnalyticsFactory(
        baseAnalyticsManager = baseAnalyticsManager
      )
    }

    fun createAuthAnalytics(baseAnalyticsManager: AnalyticsManager): AuthAnalytics {
      return AuthAnalytics(
        baseAnalyticsManager = baseAnalyticsManager
      )
    }
  }

  override fun get(): AuthAnalytics {
    return createAuthAnalytics(baseAnalyticsManager.get())
  }
}
