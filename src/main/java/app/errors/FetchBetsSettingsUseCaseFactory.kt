package app.errors

import com.jaldavex.user.settings.BetsSettingsManager
import n80.c_2
import n90.a_2

class FetchBetsSettingsUseCaseFactory(
        private val betsSettingsManager: a_2<BetsSettingsManager>
): c_2<FetchBetsSettingsUseCase> {
    /**
     * Each call resolves the dependency through get() and builds a new use case.
     */
    override fun `get`() = newInstance(betsSettingsManager.`get`())

    
    companion object {
        // JvmStatic lets Java callers use create as a static method.
        @JvmStatic
        fun create(betsSettingsManager: a_2<BetsSettingsManager>):
                FetchBetsSettingsUseCaseFactory = FetchBetsSettingsUseCaseFactory(betsSettingsManager)
                        
        
        // Direct construction, also used by get().
        fun newInstance(betsSettingsManager: BetsSettingsManager) =
                FetchBetsSettingsUseCase(betsSettingsManager)
    }
}
