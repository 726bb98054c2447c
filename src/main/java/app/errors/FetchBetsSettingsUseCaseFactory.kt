/*
 * Implements Dagger's Factory for FetchBetsSettingsUseCase. create only stores a provider of the
 * settings manager. Each get call then resolves that provider and passes the result to
 * newInstance, which builds a new use case directly. newInstance can also be called on its own
 * when a manager is already at hand.
 */
package app.errors

import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory
import javax.inject.Provider

class FetchBetsSettingsUseCaseFactory(
        private val betsSettingsManager: Provider<BetsSettingsManager>
): Factory<FetchBetsSettingsUseCase> {
    override fun `get`() = newInstance(betsSettingsManager.`get`())

    
    companion object {
        @JvmStatic
        fun create(betsSettingsManager: Provider<BetsSettingsManager>):
                FetchBetsSettingsUseCaseFactory = FetchBetsSettingsUseCaseFactory(betsSettingsManager)
                        
        
        fun newInstance(betsSettingsManager: BetsSettingsManager) =
                FetchBetsSettingsUseCase(betsSettingsManager)
    }
}
