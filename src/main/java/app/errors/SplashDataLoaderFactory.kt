package app.errors

import app.brimeto.BrimetoInteractor
import app.update.GetUpdateUseCase
import com.jaldavex.core.abtest.domain.usecase.SyncAbTestsUseCase
import n80.c_2
import n90.a_2

class SplashDataLoaderFactory(
        private val fetchAbTestsUseCase: a_2<SyncAbTestsUseCase>,
        private val fetchBetsSettingsUseCase: a_2<FetchBetsSettingsUseCase>,
        private val getUpdateUseCase: a_2<GetUpdateUseCase>,
        private val getBrimetoFirstFetchUseCase: a_2<BrimetoInteractor>
): c_2<SplashDataLoader> {
    /**
     * The four dependencies are resolved in the same order as the constructor parameters. Every
     * call resolves them again and builds a new loader.
     */
    override fun `get`() = newInstance(fetchAbTestsUseCase.`get`(),
            fetchBetsSettingsUseCase.`get`(), getUpdateUseCase.`get`(), getBrimetoFirstFetchUseCase.`get`())

    
    companion object {
        // JvmStatic makes create callable as a static method from Java.
        @JvmStatic
        fun create(
                fetchAbTestsUseCase: a_2<SyncAbTestsUseCase>,
                fetchBetsSettingsUseCase: a_2<FetchBetsSettingsUseCase>,
                getUpdateUseCase: a_2<GetUpdateUseCase>,
                getBrimetoFirstFetchUseCase: a_2<BrimetoInteractor>
        ): SplashDataLoaderFactory = SplashDataLoaderFactory(fetchAbTestsUseCase, fetchBetsSettingsUseCase,
                getUpdateUseCase, getBrimetoFirstFetchUseCase)
                        
        
        // Argument order must match the SplashDataLoader constructor. Two parameters share a type,
        // so a swap here would not fail to compile.
        fun newInstance(
                fetchAbTestsUseCase: SyncAbTestsUseCase,
                fetchBetsSettingsUseCase: FetchBetsSettingsUseCase,
                getUpdateUseCase: GetUpdateUseCase,
                getBrimetoFirstFetchUseCase: BrimetoInteractor
        ) = SplashDataLoader(fetchAbTestsUseCase, fetchBetsSettingsUseCase, getUpdateUseCase,
                getBrimetoFirstFetchUseCase)
    }
}
